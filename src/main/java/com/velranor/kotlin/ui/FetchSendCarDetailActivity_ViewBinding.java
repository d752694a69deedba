/*
 * Connects FetchSendCarDetailActivity to its layout. The constructor finds each required view in
 * source and stores it in target, twenty fields in all. Clicks on the pay, driving-record,
 * discount and back views go to target.onClick through debounced listeners. unbind can run only
 * once: it nulls each field and then detaches the four listeners.
 */
package com.velranor.kotlin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * 取送车详情页面的视图绑定
 */

public final class FetchSendCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value afterwards marks the binding as
   * spent.
   */
  private FetchSendCarDetailActivity target;

  /**
   * Click-wired views are kept for unbind. viewBtnBack is the only one of the four with no field
   * on target, so this is its sole reference here.
   */
  private View viewFscdaBtnToPay;

  private View viewFscdaBtnDrivingRecord;

  private View viewRelDiscount;

  private View viewBtnBack;

  /**
   * Any missing id or mismatched type makes Utils throw IllegalStateException quoting the
   * description string, such as "field 'fscda_tv_VIN'", so layout and field declarations must stay
   * in step.
   */
  @UiThread
  public FetchSendCarDetailActivity_ViewBinding(FetchSendCarDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.fscda_tv_carModel = Utils.findRequiredViewAsType(source, R.id.fscda_tv_carModel, "field 'fscda_tv_carModel'", TextView.class);
    target.fscda_tv_VIN = Utils.findRequiredViewAsType(source, R.id.fscda_tv_VIN, "field 'fscda_tv_VIN'", TextView.class);
    target.fscda_tv_plateNumber = Utils.findRequiredViewAsType(source, R.id.fscda_tv_plateNumber, "field 'fscda_tv_plateNumber'", TextView.class);
    target.fscda_tv_q_address = Utils.findRequiredViewAsType(source, R.id.fscda_tv_q_address, "field 'fscda_tv_q_address'", TextView.class);
    target.fscda_tv_q_contact = Utils.findRequiredViewAsType(source, R.id.fscda_tv_q_contact, "field 'fscda_tv_q_contact'", TextView.class);
    target.fscda_tv_q_mobile = Utils.findRequiredViewAsType(source, R.id.fscda_tv_q_mobile, "field 'fscda_tv_q_mobile'", TextView.class);
    target.fscda_tv_s_address = Utils.findRequiredViewAsType(source, R.id.fscda_tv_s_address, "field 'fscda_tv_s_address'", TextView.class);
    target.fscda_tv_s_contact = Utils.findRequiredViewAsType(source, R.id.fscda_tv_s_contact, "field 'fscda_tv_s_contact'", TextView.class);
    target.fscda_tv_s_mobile = Utils.findRequiredViewAsType(source, R.id.fscda_tv_s_mobile, "field 'fscda_tv_s_mobile'", TextView.class);
    target.fscda_ll_Q = Utils.findRequiredViewAsType(source, R.id.fscda_ll_Q, "field 'fscda_ll_Q'", LinearLayout.class);
    target.fscda_ll_S = Utils.findRequiredViewAsType(source, R.id.fscda_ll_S, "field 'fscda_ll_S'", LinearLayout.class);
    target.fscda_tv_totalCost = Utils.findRequiredViewAsType(source, R.id.fscda_tv_totalCost, "field 'fscda_tv_totalCost'", TextView.class);
    target.fscda_tv_pay_status = Utils.findRequiredViewAsType(source, R.id.fscda_tv_pay_status, "field 'fscda_tv_pay_status'", TextView.class);
    // The view is found once as a View, then cast to Button for the field and reused for the
    // listener, so the field and the listener share one instance.
    View view = Utils.findRequiredView(source, R.id.fscda_btn_to_pay, "field 'fscda_btn_to_pay' and method 'onClick'");
    target.fscda_btn_to_pay = Utils.castView(view, R.id.fscda_btn_to_pay, "field 'fscda_btn_to_pay'", Button.class);
    viewFscdaBtnToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fscda_btn_driving_record, "field 'fscda_btn_driving_record' and method 'onClick'");
    target.fscda_btn_driving_record = Utils.castView(view, R.id.fscda_btn_driving_record, "field 'fscda_btn_driving_record'", Button.class);
    viewFscdaBtnDrivingRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same find, cast and listen sequence as above; a layout that declares rel_discount as another
    // view type fails the cast here.
    view = Utils.findRequiredView(source, R.id.rel_discount, "field 'rel_discount' and method 'onClick'");
    target.rel_discount = Utils.castView(view, R.id.rel_discount, "field 'rel_discount'", RelativeLayout.class);
    viewRelDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.view_discount = Utils.findRequiredView(source, R.id.view_discount, "field 'view_discount'");
    // btn_back is bound only for its click, so no target field is set.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FetchSendCarDetailActivity target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on the nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops target from holding on to the views after unbind.
    target.mTitle = null;
    target.fscda_tv_carModel = null;
    target.fscda_tv_VIN = null;
    target.fscda_tv_plateNumber = null;
    target.fscda_tv_q_address = null;
    target.fscda_tv_q_contact = null;
    target.fscda_tv_q_mobile = null;
    target.fscda_tv_s_address = null;
    target.fscda_tv_s_contact = null;
    target.fscda_tv_s_mobile = null;
    target.fscda_ll_Q = null;
    target.fscda_ll_S = null;
    target.fscda_tv_totalCost = null;
    target.fscda_tv_pay_status = null;
    target.fscda_btn_to_pay = null;
    target.fscda_btn_driving_record = null;
    target.rel_discount = null;
    target.tv_discount_money = null;
    target.root = null;
    target.view_discount = null;

    // Each listener captured target, so detaching them also ends the views' references to the
    // activity.
    viewFscdaBtnToPay.setOnClickListener(null);
    viewFscdaBtnToPay = null;
    viewFscdaBtnDrivingRecord.setOnClickListener(null);
    viewFscdaBtnDrivingRecord = null;
    viewRelDiscount.setOnClickListener(null);
    viewRelDiscount = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
