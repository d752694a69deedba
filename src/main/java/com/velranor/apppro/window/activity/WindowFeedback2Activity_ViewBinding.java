/*
 * Binds the feedback list screen's title, back button, list, refresh layout and action bar onto a
 * WindowFeedback2Activity. The constructor finds each required view by id and writes it into the
 * target's field. Only the back button gets a listener; it forwards the clicked view to
 * target.onClick, which then checks the view's id. unbind clears every bound field and the back
 * button's listener, and can run only once.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowFeedback2Activity_ViewBinding<T extends WindowFeedback2Activity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button only so that unbind can remove its listener after the target field is
     * cleared.
     */
    private View view2131756253;

    @UiThread
    public WindowFeedback2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class throws at bind time, so the activity never
        // sees a null or wrongly typed field.
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged because the activity's onClick reads its
                // id.
                target.onClick(p0);
            }
        });
        target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        // The list and refresh layout are only assigned here; the activity hands them to its
        // presenter through the contract getters.
        target.timaFeedback2Recycler = Utils.findRequiredViewAsType(source, R.id.tima_feedback2_recycler, "field 'timaFeedback2Recycler'", RecyclerView.class);
        target.timaFeedback2SwipeLayout = Utils.findRequiredViewAsType(source, R.id.tima_feedback2_swipeLayout, "field 'timaFeedback2SwipeLayout'", SwipeRefreshLayout.class);
        target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws IllegalStateException.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.timaFeedback2Recycler = null;
        target.timaFeedback2SwipeLayout = null;
        target.timaCommonActionbar = null;

        // Removing the listener breaks the link from the back button to the activity; then the
        // field is cleared.
        view2131756253.setOnClickListener(null);
        view2131756253 = null;

        this.target = null;
    }
}
