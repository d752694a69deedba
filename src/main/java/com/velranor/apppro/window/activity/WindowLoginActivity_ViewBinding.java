/*
 * Connects WindowLoginActivity's annotated fields to views found in the given source view, and
 * routes six clickable views to the activity's onClick(View). The constructor looks up each id and
 * casts it to the field's type. For clickable views it also keeps the view in a private field and
 * attaches a debouncing click listener. unbind reverses all of this and may run at most once,
 * since a second call finds target null and throws.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowLoginActivity_ViewBinding<T extends WindowLoginActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; they are
   * set in the constructor and cleared in unbind.
   */
  private View view2131756354;

  private View view2131756350;

  private View view2131756351;

  private View view2131756352;

  private View view2131756344;

  private View view2131756349;

  @UiThread
  public WindowLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timaLoginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tima_login_phone_number, "field 'timaLoginPhoneNumber'", EditText.class);
    // Clickable views are found as plain View, then cast, so one reference serves both the typed
    // field and the listener field.
    view = Utils.findRequiredView(source, R.id.tima_login_getvalid_code_1, "field 'timaLoginGetvalidCode1' and method 'onClick'");
    target.timaLoginGetvalidCode1 = Utils.castView(view, R.id.tima_login_getvalid_code_1, "field 'timaLoginGetvalidCode1'", TextView.class);
    view2131756344 = view;
    // The debouncing listener ignores a click that arrives before the main thread has run its
    // re-enable step after the previous one, then forwards the clicked view to target.onClick; the
    // activity adds its own 2000 ms check per id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaLoginPhoneController1 = Utils.findRequiredViewAsType(source, R.id.tima_login_phone_controller_1, "field 'timaLoginPhoneController1'", CardView.class);
    target.timaLoginEnterValidCode = Utils.findRequiredViewAsType(source, R.id.tima_login_enter_valid_code, "field 'timaLoginEnterValidCode'", EditText.class);
    target.timaLoginPhoneController2 = Utils.findRequiredViewAsType(source, R.id.tima_login_phone_controller_2, "field 'timaLoginPhoneController2'", CardView.class);
    target.timaLoginPsEdNumber = Utils.findRequiredViewAsType(source, R.id.tima_login_ps_ed_number, "field 'timaLoginPsEdNumber'", EditText.class);
    target.timaLoginPsController1 = Utils.findRequiredViewAsType(source, R.id.tima_login_ps_controller_1, "field 'timaLoginPsController1'", CardView.class);
    target.timaLoginPsEdEnterps = Utils.findRequiredViewAsType(source, R.id.tima_login_ps_ed_enterps, "field 'timaLoginPsEdEnterps'", EditText.class);
    target.timaLoginPsShowhideps1 = Utils.findRequiredViewAsType(source, R.id.tima_login_ps_showhideps_1, "field 'timaLoginPsShowhideps1'", CheckBox.class);
    target.timaLoginPsController2 = Utils.findRequiredViewAsType(source, R.id.tima_login_ps_controller_2, "field 'timaLoginPsController2'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tima_login_phone_1, "field 'timaLoginPhone1' and method 'onClick'");
    target.timaLoginPhone1 = Utils.castView(view, R.id.tima_login_phone_1, "field 'timaLoginPhone1'", TextView.class);
    view2131756349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_login_forgetps_1, "field 'timaLoginForgetps1' and method 'onClick'");
    target.timaLoginForgetps1 = Utils.castView(view, R.id.tima_login_forgetps_1, "field 'timaLoginForgetps1'", TextView.class);
    view2131756351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_login_login_btn, "field 'timaLoginLoginBtn' and method 'onClick'");
    target.timaLoginLoginBtn = Utils.castView(view, R.id.tima_login_login_btn, "field 'timaLoginLoginBtn'", Button.class);
    view2131756352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_login_newuser_1, "field 'timaLoginNewuser1' and method 'onClick'");
    target.timaLoginNewuser1 = Utils.castView(view, R.id.tima_login_newuser_1, "field 'timaLoginNewuser1'", TextView.class);
    view2131756350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are typed View, so they need no cast.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    target.thirdLoginNotice = Utils.findRequiredView(source, R.id.third_login_notice, "field 'thirdLoginNotice'");
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWeChat' and method 'onClick'");
    target.imgWeChat = Utils.castView(view, R.id.img_wechat, "field 'imgWeChat'", ImageView.class);
    view2131756354 = view;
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding these views.
    target.timaLoginPhoneNumber = null;
    target.timaLoginGetvalidCode1 = null;
    target.timaLoginPhoneController1 = null;
    target.timaLoginEnterValidCode = null;
    target.timaLoginPhoneController2 = null;
    target.timaLoginPsEdNumber = null;
    target.timaLoginPsController1 = null;
    target.timaLoginPsEdEnterps = null;
    target.timaLoginPsShowhideps1 = null;
    target.timaLoginPsController2 = null;
    target.timaLoginPhone1 = null;
    target.timaLoginForgetps1 = null;
    target.timaLoginLoginBtn = null;
    target.timaLoginNewuser1 = null;
    target.timaCommonActionbar = null;
    target.thirdLoginNotice = null;
    target.imgWeChat = null;

    // Each listener is removed while its view field is still set, and only then is the field
    // cleared.
    view2131756344.setOnClickListener(null);
    view2131756344 = null;
    view2131756349.setOnClickListener(null);
    view2131756349 = null;
    view2131756351.setOnClickListener(null);
    view2131756351 = null;
    view2131756352.setOnClickListener(null);
    view2131756352 = null;
    view2131756350.setOnClickListener(null);
    view2131756350 = null;
    view2131756354.setOnClickListener(null);
    view2131756354 = null;

    // Clearing target last marks the binding as used for the check at the top.
    this.target = null;
  }
}
