/*
 * Wires FetchSendCarOrderActivity's layout views into the activity's fields and sends taps on four
 * views to the activity's onClick. The constructor finds each view under source and assigns it to
 * the target. It also keeps the four tapped views so unbind can detach their listeners. unbind
 * nulls every field it filled, removes those listeners and clears the target, and it throws if
 * called again.
 */
package com.velranor.kotlin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * Binding for one activity instance, valid from construction until unbind.
 */
public final class FetchSendCarOrderActivity_ViewBinding implements Unbinder {
  private FetchSendCarOrderActivity target;

  /**
   * Four kept views, one per listener set in the constructor.
   */
  private View view2131493422;

  private View view2131494474;

  private View view2131492996;

  private View view2131493425;

  /**
   * Runs on the main thread once the layout is under source; a missing or wrongly typed view
   * throws IllegalStateException naming the field from its description string.
   */
  @UiThread
  public FetchSendCarOrderActivity_ViewBinding(final FetchSendCarOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // These fscoa_ text views are display-only bindings with no listener, so unbind just nulls
    // them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.fscoa_tv_carModel = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_carModel, "field 'fscoa_tv_carModel'", TextView.class);
    target.fscoa_tv_plateNumber = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_plateNumber, "field 'fscoa_tv_plateNumber'", TextView.class);
    target.fscoa_tv_store = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_store, "field 'fscoa_tv_store'", TextView.class);
    target.fscoa_tv_enterTime = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_enterTime, "field 'fscoa_tv_enterTime'", TextView.class);
    target.fscoa_tv_q_time = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_q_time, "field 'fscoa_tv_q_time'", TextView.class);
    target.fscoa_tv_q_address = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_q_address, "field 'fscoa_tv_q_address'", TextView.class);
    target.fscoa_tv_q_contact = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_q_contact, "field 'fscoa_tv_q_contact'", TextView.class);
    target.fscoa_tv_q_mobile = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_q_mobile, "field 'fscoa_tv_q_mobile'", TextView.class);
    target.fscoa_tv_storeAddress = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_storeAddress, "field 'fscoa_tv_storeAddress'", TextView.class);
    target.fscoa_tv_s_time = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_s_time, "field 'fscoa_tv_s_time'", TextView.class);
    target.fscoa_tv_s_address = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_s_address, "field 'fscoa_tv_s_address'", TextView.class);
    target.fscoa_tv_s_contact = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_s_contact, "field 'fscoa_tv_s_contact'", TextView.class);
    target.fscoa_tv_s_mobile = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_s_mobile, "field 'fscoa_tv_s_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fscoa_btn_confirmApply, "field 'fscoa_btn_confirmApply' and method 'onClick'");
    // castView takes TextView here even though the id contains btn, so a TextView or any subclass
    // of it satisfies the cast.
    target.fscoa_btn_confirmApply = Utils.castView(view, R.id.fscoa_btn_confirmApply, "field 'fscoa_btn_confirmApply'", TextView.class);
    view2131493422 = view;
    // Like every listener here, it forwards the tapped view to the one target.onClick, which must
    // tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs only when the library's debouncing lets the click through, so a tap repeated before
        // the main thread re-enables clicks is dropped.
        target.onClick(p0);
      }
    });
    // The field jfgz_content_layout is filled from the id fscoa_tv_jfgz_content_layout; the two
    // names differ, so search by the id when changing the layout.
    target.jfgz_content_layout = Utils.findRequiredViewAsType(source, R.id.fscoa_tv_jfgz_content_layout, "field 'jfgz_content_layout'", LinearLayout.class);
    target.tv_take_car_milege = Utils.findRequiredViewAsType(source, R.id.tv_take_car_milege, "field 'tv_take_car_milege'", TextView.class);
    target.tv_back_car_milege = Utils.findRequiredViewAsType(source, R.id.tv_back_car_milege, "field 'tv_back_car_milege'", TextView.class);
    target.tv_take_car_free = Utils.findRequiredViewAsType(source, R.id.tv_take_car_free, "field 'tv_take_car_free'", TextView.class);
    target.tv_back_car_free = Utils.findRequiredViewAsType(source, R.id.tv_back_car_free, "field 'tv_back_car_free'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_select_discount, "field 'rel_select_discount' and method 'onClick'");
    // rel_select_discount is both a RelativeLayout field and a tap target.
    target.rel_select_discount = Utils.castView(view, R.id.rel_select_discount, "field 'rel_select_discount'", RelativeLayout.class);
    view2131494474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", RelativeLayout.class);
    // view_pay is taken as a plain View with no cast, so any view type in the layout fits.
    target.view_pay = Utils.findRequiredView(source, R.id.view_pay, "field 'view_pay'");
    // btn_back and fscoa_tv_jfgz_click_layout only get listeners; no target field refers to them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131492996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fscoa_tv_jfgz_click_layout, "method 'onClick'");
    view2131493425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FetchSendCarOrderActivity target = this.target;
    // A repeat unbind sees target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all twenty-seven fields the constructor set, so the activity no longer holds its
    // views.
    target.mTitle = null;
    target.fscoa_tv_carModel = null;
    target.fscoa_tv_plateNumber = null;
    target.fscoa_tv_store = null;
    target.fscoa_tv_enterTime = null;
    target.fscoa_tv_q_time = null;
    target.fscoa_tv_q_address = null;
    target.fscoa_tv_q_contact = null;
    target.fscoa_tv_q_mobile = null;
    target.fscoa_tv_storeAddress = null;
    target.fscoa_tv_s_time = null;
    target.fscoa_tv_s_address = null;
    target.fscoa_tv_s_contact = null;
    target.fscoa_tv_s_mobile = null;
    target.fscoa_btn_confirmApply = null;
    target.jfgz_content_layout = null;
    target.tv_take_car_milege = null;
    target.tv_back_car_milege = null;
    target.tv_take_car_free = null;
    target.tv_back_car_free = null;
    target.rel_select_discount = null;
    target.tv_total = null;
    target.root = null;
    target.tv_pay_money = null;
    target.tv_discount_money = null;
    target.ll_pay = null;
    target.view_pay = null;

    // Detaching each listener drops the listener's captured reference to the activity before the
    // kept view is nulled.
    view2131493422.setOnClickListener(null);
    view2131493422 = null;
    view2131494474.setOnClickListener(null);
    view2131494474 = null;
    view2131492996.setOnClickListener(null);
    view2131492996 = null;
    view2131493425.setOnClickListener(null);
    view2131493425 = null;
    // Cleared last, so a later unbind hits the null check above.
    this.target = null;
  }
}
