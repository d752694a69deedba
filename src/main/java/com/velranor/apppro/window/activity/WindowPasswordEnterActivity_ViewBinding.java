/*
 * Wires the registration screen's views into its fields by id. Back, next and the
 * tima_register_personal text are connected to onClick through debouncing listeners. unbind undoes
 * both steps and may run only once. No row container is bound, unlike the password-reset binding.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowPasswordEnterActivity_ViewBinding<T extends WindowPasswordEnterActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind, and the null check in unbind relies on this.
   */
  protected T target;

  /**
   * References to the clickable views are kept only so their listeners can be removed in unbind.
   */
  private View timaCommonBackBtnView;

  private View timaCommonNext1View;

  private View timaRegisterPersonalView;

  @UiThread
  public WindowPasswordEnterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    timaCommonBackBtnView = view;
    // Every click listener forwards to the same onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    target.timaCommonFirstPs = Utils.findRequiredViewAsType(source, R.id.tima_common_first_ps, "field 'timaCommonFirstPs'", EditText.class);
    target.timaCommonSecondPs = Utils.findRequiredViewAsType(source, R.id.tima_common_second_ps, "field 'timaCommonSecondPs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tima_common_next1, "field 'timaCommonNext1' and method 'onClick'");
    target.timaCommonNext1 = Utils.castView(view, R.id.tima_common_next1, "field 'timaCommonNext1'", TextView.class);
    timaCommonNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonFirstPsSh = Utils.findRequiredViewAsType(source, R.id.tima_common_first_ps_sh, "field 'timaCommonFirstPsSh'", CheckBox.class);
    target.timaCommonSecondPsSh = Utils.findRequiredViewAsType(source, R.id.tima_common_second_ps_sh, "field 'timaCommonSecondPsSh'", CheckBox.class);
    target.timaRegisterChecked = Utils.findRequiredViewAsType(source, R.id.tima_register_checked, "field 'timaRegisterChecked'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tima_register_personal, "field 'timaRegisterPersonal' and method 'onClick'");
    target.timaRegisterPersonal = Utils.castView(view, R.id.tima_register_personal, "field 'timaRegisterPersonal'", TextView.class);
    timaRegisterPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spacer is only resized in onStart, so no specific widget type is required.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaCommonFirstPs = null;
    target.timaCommonSecondPs = null;
    target.timaCommonNext1 = null;
    target.timaCommonFirstPsSh = null;
    target.timaCommonSecondPsSh = null;
    target.timaRegisterChecked = null;
    target.timaRegisterPersonal = null;
    target.timaCommonActionbar = null;

    // Detaching listeners drops the anonymous classes that hold target.
    timaCommonBackBtnView.setOnClickListener(null);
    timaCommonBackBtnView = null;
    timaCommonNext1View.setOnClickListener(null);
    timaCommonNext1View = null;
    timaRegisterPersonalView.setOnClickListener(null);
    timaRegisterPersonalView = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
