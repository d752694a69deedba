// Stand-in for xUtils 2's BitmapUtils (com.lidroid.xutils), which no registry serves: hands image
// loading on to xUtils 3 (org.xutils.x.image()).
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import org.xutils.x;

public class BitmapUtils {

    /**
     * The context is ignored here, whereas xUtils 2's BitmapUtils builds its memory and disk
     * caches from it.
     */
    public BitmapUtils(Context context) {
    }

    public void display(ImageView container, String uri) {
        x.image().bind(container, uri);
    }
}
