/*
 * xUtils image callback that acts only on failure, by putting the default image into the target
 * ImageView. A successful load leaves the loaded image as it is.
 */
package com.velranor.app.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.velranor.app.R;

import org.xutils.common.Callback;

/**
 * 图片加载回调：加载失败时显示默认图
 */
public class BaseImageCommonCallback implements Callback.CommonCallback<Drawable> {

    private final Context context;
    private final ImageView imageView;

    public BaseImageCommonCallback(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(Drawable result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Replaces whatever the view showed before, so a failed load ends with the default image.
        imageView.setImageResource(R.mipmap.app_img_default);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
