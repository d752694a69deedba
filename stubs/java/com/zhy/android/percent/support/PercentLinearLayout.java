// Stand-in for PercentLinearLayout of the android-percent-support library (com.zhy), which no
// registry serves: a plain LinearLayout, as the layouts here give their sizes without percentages.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    /**
     * Percent attributes such as layout_widthPercent are ignored here, unlike the library's
     * layout.
     */
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
