// Stand-in for the Banner library's image loader hook (see com.youth.banner.Banner).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * There is no createImageView hook as in the library, so Banner always makes a plain ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
