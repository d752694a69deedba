/*
 * Connects CalculatorActivity's view fields and click handlers to the inflated layout, and undoes
 * both in unbind. The constructor looks up each required view, assigns the typed fields on the
 * target and attaches debounced listeners that forward to the target's methods. The clickable
 * views are kept in fields so that unbind can detach their listeners after clearing the target's
 * references.
 */
package com.velranor.app.ui.baoyang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * Binds CalculatorActivity's views and click methods (written by hand from its annotations).
 */
public class CalculatorActivity_ViewBinding<T extends CalculatorActivity> implements Unbinder {
  /**
   * This field is null once unbind has run, and its null state is what detects a second unbind.
   */
  protected T target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  private View view_btn_cal_ok;

  private View view_lv_choose_brand;

  private View view_lv_choose_car;

  private View view_lv_choose_time;

  private View view_lv_choose_mileage;

  private View view_btn_back;

  @UiThread
  public CalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing
    // from the layout or the view has the wrong type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_cal_brand = Utils.findRequiredViewAsType(source, R.id.tv_cal_brand, "field 'tv_cal_brand'", TextView.class);
    target.tv_cal_car = Utils.findRequiredViewAsType(source, R.id.tv_cal_car, "field 'tv_cal_car'", TextView.class);
    target.tv_cal_time = Utils.findRequiredViewAsType(source, R.id.tv_cal_time, "field 'tv_cal_time'", TextView.class);
    // btn_cal_ok is both assigned to a field and wired to onClick, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_cal_ok, "field 'btn_cal_ok' and method 'onClick'");
    target.btn_cal_ok = Utils.castView(view, R.id.btn_cal_ok, "field 'btn_cal_ok'", Button.class);
    view_btn_cal_ok = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_car_mileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'tv_car_mileage'", TextView.class);
    // These rows are only clickable targets and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.lv_choose_brand, "method 'onClickBrand'");
    view_lv_choose_brand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrand();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_choose_car, "method 'onClickCar'");
    view_lv_choose_car = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_choose_time, "method 'onClickTime'");
    view_lv_choose_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_choose_mileage, "method 'onClickmileage'");
    view_lv_choose_mileage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickmileage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views so the view hierarchy is
    // not held after unbinding.
    target.rv_list = null;
    target.tv_cal_brand = null;
    target.tv_cal_car = null;
    target.tv_cal_time = null;
    target.btn_cal_ok = null;
    target.tv_title = null;
    target.tv_car_mileage = null;

    // Listeners are removed because they capture target, and each stored view is then released.
    view_btn_cal_ok.setOnClickListener(null);
    view_btn_cal_ok = null;
    view_lv_choose_brand.setOnClickListener(null);
    view_lv_choose_brand = null;
    view_lv_choose_car.setOnClickListener(null);
    view_lv_choose_car = null;
    view_lv_choose_time.setOnClickListener(null);
    view_lv_choose_time = null;
    view_lv_choose_mileage.setOnClickListener(null);
    view_lv_choose_mileage = null;
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;

    this.target = null;
  }
}
