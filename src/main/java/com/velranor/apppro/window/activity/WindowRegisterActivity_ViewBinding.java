/*
 * Connects WindowRegisterActivity's annotated view fields and onClick handler to the views under a
 * root view. The constructor finds each required view by id, casts it to its field type and stores
 * it on the target. The back, next and get-code views are also kept here and given a
 * DebouncingOnClickListener that calls target.onClick. unbind clears all ten target fields,
 * removes those three listeners and forgets the target, and it throws if called again.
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

public class WindowRegisterActivity_ViewBinding<T extends WindowRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three click-bound views, needed to detach their listeners in unbind.
   */
  private View view2131756253;

  private View view2131755331;

  private View view2131755327;

  @UiThread
  public WindowRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131756253 = view;
    // This debounce only drops repeat clicks until its re-enable runs on the main thread; the
    // activity adds its own isFastDoubleClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_common_next1, "field 'timaCommonNext1' and method 'onClick'");
    // Attaching the listener marks the next button clickable; the activity's initView sets it
    // unclickable again, which holds only if it runs after this.
    target.timaCommonNext1 = Utils.castView(view, R.id.tima_common_next1, "field 'timaCommonNext1'", TextView.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaRegisterCommonEnterphone = Utils.findRequiredViewAsType(source, R.id.tima_register_common_enterphone, "field 'timaRegisterCommonEnterphone'", EditText.class);
    target.timaRegisterCommonEnterCap = Utils.findRequiredViewAsType(source, R.id.tima_register_common_enter_cap, "field 'timaRegisterCommonEnterCap'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tima_common_getcap_valid1, "field 'timaCommonGetcapValid1' and method 'onClick'");
    target.timaCommonGetcapValid1 = Utils.castView(view, R.id.tima_common_getcap_valid1, "field 'timaCommonGetcapValid1'", TextView.class);
    view2131755327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up without a type check because the activity uses it as a plain View.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // The checkbox, agreement links and input fields get no listener here; the activity wires the
    // checkbox and links itself.
    target.timaRegisterChecked = Utils.findRequiredViewAsType(source, R.id.tima_register_checked, "field 'timaRegisterChecked'", CheckBox.class);
    target.timaRegisterPersonal = Utils.findRequiredViewAsType(source, R.id.tima_register_personal, "field 'timaRegisterPersonal'", TextView.class);
    target.timaRegisterPersonal2 = Utils.findRequiredViewAsType(source, R.id.tima_register_personal2, "field 'timaRegisterPersonal2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaCommonNext1 = null;
    target.timaRegisterCommonEnterphone = null;
    target.timaRegisterCommonEnterCap = null;
    target.timaCommonGetcapValid1 = null;
    target.timaCommonActionbar = null;
    target.timaRegisterChecked = null;
    target.timaRegisterPersonal = null;
    target.timaRegisterPersonal2 = null;

    // Listeners are detached through the kept references, since the target's fields were cleared
    // above.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;

    this.target = null;
  }
}
