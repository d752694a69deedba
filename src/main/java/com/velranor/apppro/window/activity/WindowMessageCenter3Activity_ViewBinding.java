/*
 * Connects WindowMessageCenter3Activity's annotated fields to views looked up in a source view,
 * and sends clicks on the detail text and the back image to onClick. Only those two views are kept
 * in private fields, because unbind has to detach their listeners. unbind nulls every bound field,
 * detaches both listeners and drops target. A second unbind call throws IllegalStateException.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowMessageCenter3Activity_ViewBinding<T extends WindowMessageCenter3Activity>
        implements Unbinder {
    /**
     * The activity being bound. It is non-null until unbind, which treats null as the bindings
     * already being cleared.
     */
    protected T target;

    /**
     * This field and the next hold the two clickable views whose listeners unbind removes.
     */
    private View view2131756238;

    private View view2131756253;

    @UiThread public WindowMessageCenter3Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.timaMessageCenter3Title = Utils.findRequiredViewAsType(source, R.id
                .tima_message_center3_title, "field 'timaMessageCenter3Title'", TextView.class);
        target.timaMessageCenter3Time = Utils.findRequiredViewAsType(source, R.id
                .tima_message_center3_time, "field 'timaMessageCenter3Time'", TextView.class);
        target.timaMessageCenter3Cotent = Utils.findRequiredViewAsType(source, R.id
                .tima_message_center3_cotent, "field 'timaMessageCenter3Cotent'", TextView.class);
        // The detail view is looked up untyped so the same view can take a listener, and it is
        // then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tima_message_center3_detail,
                "field 'timaMessageCenter3Detail' and method 'onClick'");
        target.timaMessageCenter3Detail = Utils.castView(view, R.id.tima_message_center3_detail,
                "field 'timaMessageCenter3Detail'", TextView.class);
        view2131756238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaCommonActionbar = Utils.findRequiredView(source, R.id
                .tima_common_actionbar, "field 'timaCommonActionbar'");
        view = Utils.findRequiredView(source, R.id.tima_newcommon_back,
                "field 'timaNewcommonBack' and method 'onClick'");
        target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back,
                "field 'timaNewcommonBack'", ImageView.class);
        view2131756253 = view;
        // The listener captures target, so unbind must clear it for the activity to stop being
        // referenced by this view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id
                .tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
        // The WebView is also required, so the layout must contain it or the lookup fails here.
        target.webview = Utils.findRequiredViewAsType(source, R.id
                .tima_message_center3_webview, "field 'webview'", WebView.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // target acts as the "still bound" flag, so this guard is what rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.timaMessageCenter3Title = null;
        target.timaMessageCenter3Time = null;
        target.timaMessageCenter3Cotent = null;
        target.timaMessageCenter3Detail = null;
        target.timaCommonActionbar = null;
        target.timaNewcommonBack = null;
        target.timaNewcommonTitle = null;
        target.webview = null;

        // Both listeners are detached after the fields are nulled, and the stored view references
        // are dropped too.
        view2131756238.setOnClickListener(null);
        view2131756238 = null;
        view2131756253.setOnClickListener(null);
        view2131756253 = null;

        // Cleared last, so a later unbind fails at the guard instead of reaching the
        // already-nulled view fields.
        this.target = null;
    }
}
