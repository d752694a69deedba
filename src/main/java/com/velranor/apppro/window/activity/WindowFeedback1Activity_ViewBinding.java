/*
 * Binds the first feedback screen's views and click handlers onto a WindowFeedback1Activity and
 * later releases them. The constructor looks up each required view in the source view by id and
 * stores it in the matching field of the target. Four of those views get a debouncing listener
 * that forwards the clicked view to target.onClick. The four view2131756253-style fields keep
 * those clickable views so that unbind can detach their listeners. The constructor must run before
 * the activity uses any bound field, and unbind may run only once.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowFeedback1Activity_ViewBinding<T extends WindowFeedback1Activity> implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Clickable views kept only so that unbind can remove their listeners; they are assigned in
     * the constructor and nulled in unbind.
     */
    private View view2131756253;

    private View view2131756258;

    private View view2131756278;

    private View view2131756274;

    @UiThread
    public WindowFeedback1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent, and castView fails when
        // the view is not the expected class, so a layout mismatch fails here rather than later.
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the current one, so a double tap gives the activity a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and cast in one call and get no listener.
        target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tima_newcommon_right, "field 'timaNewcommonRight' and method 'onClick'");
        target.timaNewcommonRight = Utils.castView(view, R.id.tima_newcommon_right, "field 'timaNewcommonRight'", TextView.class);
        view2131756258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaFeedback1Editext = Utils.findRequiredViewAsType(source, R.id.tima_feedback1_editext, "field 'timaFeedback1Editext'", EditText.class);
        target.timaFeedback1Sumword = Utils.findRequiredViewAsType(source, R.id.tima_feedback1_sumword, "field 'timaFeedback1Sumword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tima_feedback_offer, "field 'timaFeedbackOffer' and method 'onClick'");
        target.timaFeedbackOffer = Utils.castView(view, R.id.tima_feedback_offer, "field 'timaFeedbackOffer'", TextView.class);
        view2131756278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaFeedback1ProType = Utils.findRequiredViewAsType(source, R.id.tima_feedback1_pro_type, "field 'timaFeedback1ProType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tima_feedback1_select_pro, "field 'timaFeedback1SelectPro' and method 'onClick'");
        // The select view is stored as a plain View with no cast, because its field accepts any
        // View type.
        target.timaFeedback1SelectPro = view;
        view2131756274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The action bar container gets no listener; the activity uses it only to read and set its
        // height.
        target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding can be used only once; a second unbind finds target null and throws instead of
        // clearing fields again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.timaNewcommonRight = null;
        target.timaFeedback1Editext = null;
        target.timaFeedback1Sumword = null;
        target.timaFeedbackOffer = null;
        target.timaFeedback1ProType = null;
        target.timaFeedback1SelectPro = null;
        target.timaCommonActionbar = null;

        // Detaching the listeners drops the anonymous classes' references to the target, so those
        // views no longer reach the activity.
        view2131756253.setOnClickListener(null);
        view2131756253 = null;
        view2131756258.setOnClickListener(null);
        view2131756258 = null;
        view2131756278.setOnClickListener(null);
        view2131756278 = null;
        view2131756274.setOnClickListener(null);
        view2131756274 = null;

        this.target = null;
    }
}
