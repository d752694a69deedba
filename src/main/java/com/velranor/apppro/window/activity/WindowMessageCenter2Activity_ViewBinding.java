/*
 * Connects WindowMessageCenter2Activity's annotated fields to views looked up in a source view,
 * and sends clicks from five of them to the activity's onClick. The constructor finds each
 * required view and casts it where a type is given. The views that get a click listener are also
 * kept in private fields, so unbind can detach their listeners. unbind clears the activity's
 * fields, detaches the listeners and drops target. A second unbind call throws
 * IllegalStateException because target is then null.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowMessageCenter2Activity_ViewBinding<T extends WindowMessageCenter2Activity> implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which uses null to
     * mean the bindings are already cleared.
     */
    protected T target;

    /**
     * This field and the four below each hold a clickable view whose listener unbind must remove.
     * All are set in the constructor.
     */
    private View view2131756233;

    private View view2131756253;

    private View view2131756257;

    private View view2131756230;

    private View view2131756229;

    @UiThread public WindowMessageCenter2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail while the binding is being built if the layout lacks the id, so
        // the layout must contain every view bound here.
        target.timaMessageCenter2Item =
                Utils.findRequiredViewAsType(source, R.id.tima_message_center2_item, "field 'timaMessageCenter2Item'",
                        RecyclerView.class);
        target.timaMessageCenter2Swipelayout =
                Utils.findRequiredViewAsType(source, R.id.tima_message_center2_swipelayout,
                        "field 'timaMessageCenter2Swipelayout'", SwipeRefreshLayout.class);
        // The message names both the field and the onClick method and is used only in the error
        // text if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tima_message_center2_bottom_leftbtn,
                "field 'timaMessageCenter2BottomLeftbtn' and method 'onClick'");
        target.timaMessageCenter2BottomLeftbtn =
                Utils.castView(view, R.id.tima_message_center2_bottom_leftbtn, "field 'timaMessageCenter2BottomLeftbtn'",
                        TextView.class);
        view2131756233 = view;
        // ButterKnife's debouncing listener runs beneath the activity's own 2000 ms check in
        // onClick. The anonymous listener holds on to target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaMessageCenter2BottomLeftview =
                Utils.findRequiredViewAsType(source, R.id.tima_message_center2_bottom_leftview,
                        "field 'timaMessageCenter2BottomLeftview'", TextView.class);
        view =
                Utils.findRequiredView(source, R.id.tima_message_center2_bottom_rightbtn, "field 'timaMessageCenter2BottomRightbtn' and method 'onClick'");
        target.timaMessageCenter2BottomRightbtn =
                Utils.castView(view, R.id.tima_message_center2_bottom_rightbtn, "field 'timaMessageCenter2BottomRightbtn'",
                        TextView.class);
        view2131756230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tima_message_center2_bottom_all,
                "field 'timaMessageCenter2BottomAll' and method 'onClick'");
        target.timaMessageCenter2BottomAll =
                Utils.castView(view, R.id.tima_message_center2_bottom_all, "field 'timaMessageCenter2BottomAll'",
                        TextView.class);
        view2131756229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaMessageCenter2BottomView =
                Utils.findRequiredViewAsType(source, R.id.tima_message_center2_bottom_view,
                        "field 'timaMessageCenter2BottomView'", RelativeLayout.class);
        // No cast is made here because the activity declares this field as a plain View.
        target.timaCommonActionbar =
                Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaNewcommonTitle =
                Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tima_common_edit_btn, "field 'timaCommonEditBtn' and method 'onClick'");
        target.timaCommonEditBtn =
                Utils.castView(view, R.id.tima_common_edit_btn, "field 'timaCommonEditBtn'", TextView.class);
        view2131756257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // target doubles as the "still bound" flag, which is why the guard tests it before
        // anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaMessageCenter2Item = null;
        target.timaMessageCenter2Swipelayout = null;
        target.timaMessageCenter2BottomLeftbtn = null;
        target.timaMessageCenter2BottomLeftview = null;
        target.timaMessageCenter2BottomRightbtn = null;
        target.timaMessageCenter2BottomAll = null;
        target.timaMessageCenter2BottomView = null;
        target.timaCommonActionbar = null;
        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.timaCommonEditBtn = null;

        // Each listener captures target, so detaching it stops these views from keeping the
        // activity reachable.
        view2131756233.setOnClickListener(null);
        view2131756233 = null;
        view2131756230.setOnClickListener(null);
        view2131756230 = null;
        view2131756229.setOnClickListener(null);
        view2131756229 = null;
        view2131756253.setOnClickListener(null);
        view2131756253 = null;
        view2131756257.setOnClickListener(null);
        view2131756257 = null;

        // Cleared last, so a second unbind call fails at the guard instead of reaching the nulled
        // view fields.
        this.target = null;
    }
}
