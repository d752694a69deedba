/*
 * Binds the feedback detail screen's text views, reply containers, title, back button and action
 * bar onto a WindowFeedback3Activity. The constructor finds every required view by id, casting
 * where the field has a narrower type. It attaches one debouncing listener to the back button that
 * calls the target's no-argument onClick. unbind clears all eight fields and that listener, and
 * can run only once per binding.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowFeedback3Activity_ViewBinding<T extends WindowFeedback3Activity> implements Unbinder {
    protected T target;

    private View view2131756253;

    @UiThread
    public WindowFeedback3Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The detail and reply views are bound without listeners; showDatailBack later fills them
        // and toggles the visibility of the two containers.
        target.timaFeedback3Textback = Utils.findRequiredViewAsType(source, R.id.tima_feedback3_textback, "field 'timaFeedback3Textback'", TextView.class);
        target.timaFeedback3Comtime = Utils.findRequiredViewAsType(source, R.id.tima_feedback3_comtime, "field 'timaFeedback3Comtime'", TextView.class);
        // Existview1 is fetched as a plain View with no cast, since its field takes any View.
        target.timaFeedback3Existview1 = Utils.findRequiredView(source, R.id.tima_feedback3_existview1, "field 'timaFeedback3Existview1'");
        target.timaFeedback3Textreback = Utils.findRequiredViewAsType(source, R.id.tima_feedback3_textreback, "field 'timaFeedback3Textreback'", TextView.class);
        target.timaFeedback3Existview2 = Utils.findRequiredViewAsType(source, R.id.tima_feedback3_existview2, "field 'timaFeedback3Existview2'", LinearLayout.class);
        // The failure message names both the field and the method, so a missing back button
        // reports that both bindings failed.
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's onClick takes no parameters.
                target.onClick();
            }
        });
        target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reusing a binding after unbind throws instead of silently doing nothing.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaFeedback3Textback = null;
        target.timaFeedback3Comtime = null;
        target.timaFeedback3Existview1 = null;
        target.timaFeedback3Textreback = null;
        target.timaFeedback3Existview2 = null;
        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.timaCommonActionbar = null;

        // The listener is removed before the reference is cleared, so the back button no longer
        // holds the activity.
        view2131756253.setOnClickListener(null);
        view2131756253 = null;

        this.target = null;
    }
}
