/*
 * Binds the activity's views and click handlers by resource id. Each required view is looked up in
 * the source view, cast to its field type and stored in the target's fields. Three of them get
 * debouncing listeners that forward to target.onClick. unbind reverses this by nulling the fields
 * and detaching those listeners, and it may run only once.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowPasswordEXEnterActivity_ViewBinding<T extends WindowPasswordEXEnterActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The three views that received click listeners are kept here so unbind can detach them after
   * the target's fields are nulled.
   */
  private View timaCommonBackBtnView;

  private View timaCommonNext1View;

  private View timaRegisterPersonalView;

  @UiThread
  public WindowPasswordEXEnterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    timaCommonBackBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // before the activity applies its own time-based check.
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
    // Bound as a plain View because the activity only changes its layout height.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // Needed by initView, which hides this row.
    target.timaPersonalShow = Utils.findRequiredViewAsType(source, R.id.tima_personal_show, "field 'timaPersonalShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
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
    target.timaPersonalShow = null;

    // Listeners are removed so the views no longer hold anonymous classes that capture the target.
    timaCommonBackBtnView.setOnClickListener(null);
    timaCommonBackBtnView = null;
    timaCommonNext1View.setOnClickListener(null);
    timaCommonNext1View = null;
    timaRegisterPersonalView.setOnClickListener(null);
    timaRegisterPersonalView = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
