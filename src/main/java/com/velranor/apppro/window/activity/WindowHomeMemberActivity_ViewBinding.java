/*
 * Binds the member screen's back button, title, member button and action bar onto a
 * WindowHomeMemberActivity. The constructor finds each required view by id and stores it in the
 * target. It attaches a debouncing listener to both buttons that forwards the clicked view to
 * target.onClick, which tells them apart by id. unbind clears the four fields and both listeners,
 * and throws if called a second time.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowHomeMemberActivity_ViewBinding<T extends WindowHomeMemberActivity> implements Unbinder {
    protected T target;

    /**
     * These two views are kept only so that unbind can detach their listeners; each is assigned
     * once in the constructor.
     */
    private View view2131756253;

    private View view2131756312;

    @UiThread
    public WindowHomeMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent or the view is not an ImageView, so a
        // layout change breaks binding at once.
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        // The member button is stored in the field named timaHomeAgentBtn, as the failure message
        // also states.
        view = Utils.findRequiredView(source, R.id.tima_home_member_btn, "field 'timaHomeAgentBtn' and method 'onClick'");
        target.timaHomeAgentBtn = Utils.castView(view, R.id.tima_home_member_btn, "field 'timaHomeAgentBtn'", ImageView.class);
        view2131756312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the view itself, because the activity decides what to do
                // from view.getId().
                target.onClick(p0);
            }
        });
        target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind target is null, so any further call throws IllegalStateException.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.timaHomeAgentBtn = null;
        target.timaCommonActionbar = null;

        view2131756253.setOnClickListener(null);
        view2131756253 = null;
        // Each listener is removed before its reference is dropped, so neither button keeps the
        // activity reachable.
        view2131756312.setOnClickListener(null);
        view2131756312 = null;

        this.target = null;
    }
}
