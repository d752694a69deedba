/*
 * Connects WindowPasswordEXActivity's annotated fields and click method to the views under a given
 * root. The constructor looks up seven views. Three of them (back, get code, next) are cast to
 * their field types and given listeners that call target.onClick. unbind clears the fields and the
 * listeners and throws if called twice.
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

public class WindowPasswordEXActivity_ViewBinding<T extends WindowPasswordEXActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back view's listener; the next two fields do the same for
   * the get-code and next views.
   */
  private View view2131756253;

  private View view2131755327;

  private View view2131755331;

  @UiThread
  public WindowPasswordEXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View so the same object can be kept for clearing its
    // listener. castView then checks that it is an ImageView and throws, naming the field, if it
    // is not.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131756253 = view;
    // The debouncing listener ignores a second click that arrives before an earlier click's
    // re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.tima_common_next1, "field 'timaCommonNext1' and method 'onClick'");
    target.timaCommonNext1 = Utils.castView(view, R.id.tima_common_next1, "field 'timaCommonNext1'", TextView.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click handler; the activity's onStart sets its height.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaRegisterCommonEnterphone = null;
    target.timaRegisterCommonEnterCap = null;
    target.timaCommonGetcapValid1 = null;
    target.timaCommonNext1 = null;
    target.timaCommonActionbar = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // destroyed activity reachable.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131755327.setOnClickListener(null);
    view2131755327 = null;
    view2131755331.setOnClickListener(null);
    view2131755331 = null;

    this.target = null;
  }
}
