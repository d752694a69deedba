/*
 * Builds a title-less Dialog whose position, width and outer padding come from a Builder, with a
 * transparent window so the content view draws its own background.
 */
package com.velranor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框：内容、位置、是否占满宽度与边距由 Builder 设置
 */
public class BaseDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private BaseDialog(Context context) {
        super(context);
        // Has to run before setContentView, which create calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private int gravity = Gravity.CENTER;
        private boolean fillWidth;
        /**
         * Applied as padding on the window's decor view, not as layout margins; all are zero by
         * default.
         */
        private int left, top, right, bottom;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setFillWidth(boolean fillWidth) {
            this.fillWidth = fillWidth;
            return this;
        }

        public Builder setMargin(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Padding the decor view insets the content from the window edges; setMargin(16, 0,
            // 16, 0) with fill width leaves 16 px on each side.
            window.getDecorView().setPadding(left, top, right, bottom);
            window.setGravity(gravity);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width goes through the window attributes after setContentView; with fillWidth
            // false the window wraps its content.
            lp.width = fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            return dialog;
        }
    }
}
