/*
 * Compound title bar. The constructor inflates its layout into itself, reads the title from XML
 * and wires the back button to finish the page that hosts it. The refresh button only gets a
 * listener, and is made visible, through setOnRightRefreshListener.
 */
package com.quarero.jmc.core.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.jmc.core.R;

/**
 * 标题栏：返回（关闭所在页面）、标题（属性 tima_title 或 setTitle）、右侧刷新（设置了监听器才显示）
 */
public class TimaTitleView extends RelativeLayout {
    private TextView tvTitle;
    private View tvRefresh;

    public TimaTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this RelativeLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tima_layout_title_view, this, true);
        tvTitle = (TextView) findViewById(R.id.tv_tima_title);
        tvRefresh = findViewById(R.id.iv_tima_title_refresh);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimaTitleView);
        tvTitle.setText(a.getString(R.styleable.TimaTitleView_tima_title));
        // A TypedArray must be recycled once read. A missing tima_title gives null, which leaves
        // the title empty.
        a.recycle();
        // The view must be inflated with an Activity context, because the back button casts the
        // context to finish that page.
        findViewById(R.id.iv_tima_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnRightRefreshListener(View.OnClickListener listener) {
        // Visibility is tied to setting a listener, so the button never appears without one.
        tvRefresh.setVisibility(View.VISIBLE);
        tvRefresh.setOnClickListener(listener);
    }
}
