/*
 * Wires MaintenanceBillActivity's layout views into the activity's fields and sends taps on five
 * views to the activity's onClick. The constructor finds, casts and assigns each view under
 * source, and it keeps the five tapped views so their listeners can be removed later. unbind nulls
 * the seventeen fields it filled, detaches those five listeners and clears the target, and it
 * throws if it has already run.
 */
package com.velranor.kotlin.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * Valid from construction until unbind; after that it holds nothing.
 */
public final class MaintenanceBillActivity_ViewBinding implements Unbinder {
  private MaintenanceBillActivity target;

  /**
   * One kept view per listener: mba_tv_toDetails, the three mba_btn_ buttons and btn_back.
   */
  private View view2131494275;

  private View view2131494263;

  private View view2131494264;

  private View view2131494265;

  private View view2131492996;

  /**
   * Call on the main thread with source holding the inflated layout; a missing view or a view of
   * the wrong type throws IllegalStateException naming the field.
   */
  @UiThread
  public MaintenanceBillActivity_ViewBinding(final MaintenanceBillActivity target, View source) {
    this.target = target;

    View view;
    // These text views and mba_ll_wxDetails get no listener, so unbind only nulls them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mba_tv_work_order = Utils.findRequiredViewAsType(source, R.id.mba_tv_work_order, "field 'mba_tv_work_order'", TextView.class);
    target.mba_tv_plateNumber = Utils.findRequiredViewAsType(source, R.id.mba_tv_plateNumber, "field 'mba_tv_plateNumber'", TextView.class);
    target.mba_tv_VIN = Utils.findRequiredViewAsType(source, R.id.mba_tv_VIN, "field 'mba_tv_VIN'", TextView.class);
    target.mba_tv_enterTime = Utils.findRequiredViewAsType(source, R.id.mba_tv_enterTime, "field 'mba_tv_enterTime'", TextView.class);
    target.mba_tv_mileage = Utils.findRequiredViewAsType(source, R.id.mba_tv_mileage, "field 'mba_tv_mileage'", TextView.class);
    target.mba_tv_dealer = Utils.findRequiredViewAsType(source, R.id.mba_tv_dealer, "field 'mba_tv_dealer'", TextView.class);
    target.mba_tv_advisor = Utils.findRequiredViewAsType(source, R.id.mba_tv_advisor, "field 'mba_tv_advisor'", TextView.class);
    target.mba_tv_advisor_tel = Utils.findRequiredViewAsType(source, R.id.mba_tv_advisor_tel, "field 'mba_tv_advisor_tel'", TextView.class);
    target.mba_tv_maintainType = Utils.findRequiredViewAsType(source, R.id.mba_tv_maintainType, "field 'mba_tv_maintainType'", TextView.class);
    target.mba_ll_wxDetails = Utils.findRequiredViewAsType(source, R.id.mba_ll_wxDetails, "field 'mba_ll_wxDetails'", LinearLayout.class);
    target.mba_tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.mba_tv_totalPrice, "field 'mba_tv_totalPrice'", TextView.class);
    // mba_tv_toDetails is a TextView used as a tap target as well as a field.
    view = Utils.findRequiredView(source, R.id.mba_tv_toDetails, "field 'mba_tv_toDetails' and method 'onClick'");
    target.mba_tv_toDetails = Utils.castView(view, R.id.mba_tv_toDetails, "field 'mba_tv_toDetails'", TextView.class);
    view2131494275 = view;
    // Every listener forwards the tapped view to the same target.onClick, and the library's
    // debouncing drops a repeat tap that comes before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mba_btn_cancel, mba_btn_confirm and mba_btn_pay are each cast to Button, so the layout must
    // supply a Button or a subclass under each of those ids.
    view = Utils.findRequiredView(source, R.id.mba_btn_cancel, "field 'mba_btn_cancel' and method 'onClick'");
    target.mba_btn_cancel = Utils.castView(view, R.id.mba_btn_cancel, "field 'mba_btn_cancel'", Button.class);
    view2131494263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mba_btn_confirm, "field 'mba_btn_confirm' and method 'onClick'");
    target.mba_btn_confirm = Utils.castView(view, R.id.mba_btn_confirm, "field 'mba_btn_confirm'", Button.class);
    view2131494264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mba_btn_pay, "field 'mba_btn_pay' and method 'onClick'");
    target.mba_btn_pay = Utils.castView(view, R.id.mba_btn_pay, "field 'mba_btn_pay'", Button.class);
    view2131494265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the reference is bound here; this class sets no adapter or layout manager on it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_back gets a listener but no target field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131492996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceBillActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mba_tv_work_order = null;
    target.mba_tv_plateNumber = null;
    target.mba_tv_VIN = null;
    target.mba_tv_enterTime = null;
    target.mba_tv_mileage = null;
    target.mba_tv_dealer = null;
    target.mba_tv_advisor = null;
    target.mba_tv_advisor_tel = null;
    target.mba_tv_maintainType = null;
    target.mba_ll_wxDetails = null;
    target.mba_tv_totalPrice = null;
    target.mba_tv_toDetails = null;
    target.mba_btn_cancel = null;
    target.mba_btn_confirm = null;
    target.mba_btn_pay = null;
    target.recyclerView = null;

    // Each removal drops the listener that holds the activity, and then the kept view reference is
    // cleared.
    view2131494275.setOnClickListener(null);
    view2131494275 = null;
    view2131494263.setOnClickListener(null);
    view2131494263 = null;
    view2131494264.setOnClickListener(null);
    view2131494264 = null;
    view2131494265.setOnClickListener(null);
    view2131494265 = null;
    view2131492996.setOnClickListener(null);
    view2131492996 = null;
    // Cleared last so the check at the top catches any repeat call.
    this.target = null;
  }
}
