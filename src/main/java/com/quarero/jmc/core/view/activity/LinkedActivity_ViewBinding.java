/*
 * Binds LinkedActivity's username field, submit button and notice text, and sends clicks on the
 * button and the notice to the activity's onClick. The two clickable views are also kept
 * privately, so unbind can remove their listeners after clearing the activity's three fields.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LinkedActivity_ViewBinding<T extends LinkedActivity> implements Unbinder {
  protected T target;

  private View view2131757400;

  private View view2131757421;

  @UiThread
  public LinkedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // etUsername gets no listener, so it has no private reference and unbind only nulls the
    // activity field.
    target.etUsername = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.dialog_ok, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, com.velranor.app.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131757400 = view;
    // Both listeners call the same onClick, which must branch on the view it receives. The
    // debounce suppresses a repeat tap that arrives before the prior click's posted runnable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velranor.apppro.window.R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, com.velranor.apppro.window.R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view2131757421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.btnSubmit = null;
    target.tvNotice = null;

    view2131757400.setOnClickListener(null);
    view2131757400 = null;
    view2131757421.setOnClickListener(null);
    view2131757421 = null;

    this.target = null;
  }
}
