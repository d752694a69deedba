/*
 * Connects a WindowMyInfoActivity2 instance to the views under a given root. Each required view is
 * looked up by id, cast to its field type and stored on the target, and each clickable one gets a
 * DebouncingOnClickListener that forwards to target.onClick. The constructor binds everything at
 * once. unbind reverses it by clearing the target's view fields, removing every click listener and
 * dropping the target. Clickable views are also held in private fields so unbind can still reach
 * them after the target's fields are cleared; unbind may run only once.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class WindowMyInfoActivity2_ViewBinding<T extends WindowMyInfoActivity2> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field, apart from the target's fields, only so unbind
   * can detach its listener later.
   */
  private View view2131756318;

  private View view2131756322;

  private View view2131756319;

  private View view2131756321;

  private View view2131756323;

  private View view2131756324;

  private View view2131756325;

  private View view2131756326;

  private View view2131756329;

  private View view2131756330;

  private View view2131756331;

  private View view2131756332;

  private View view2131756328;

  /**
   * Touches views and sets listeners, so it must run on the main thread. If any required view is
   * missing, the lookup throws partway through, leaving the fields bound before it already
   * assigned.
   */
  @UiThread
  public WindowMyInfoActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_headicon, "field 'timaMyinfoHeadicon' and method 'onClick'");
    target.timaMyinfoHeadicon = Utils.castView(view, R.id.tima_myinfo_headicon, "field 'timaMyinfoHeadicon'", ImageView.class);
    view2131756318 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are assigned directly, with no listener and no private copy.
    target.timaMyinfoPhonenumber = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_phonenumber, "field 'timaMyinfoPhonenumber'", TextView.class);
    // Kept as a plain View with no cast.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    view = Utils.findRequiredView(source, R.id.tima_myinfo_settingbtn, "field 'timaMyinfoSettingbtn' and method 'onClick'");
    target.timaMyinfoSettingbtn = Utils.castView(view, R.id.tima_myinfo_settingbtn, "field 'timaMyinfoSettingbtn'", ImageView.class);
    view2131756322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fills the target's timaSuperInfoCar field. WindowMyInfoActivity.initView assigns that same
    // field from its own view.
    target.timaSuperInfoCar = Utils.findRequiredViewAsType(source, R.id.timanet_super_info_car, "field 'timaSuperInfoCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_name, "field 'timaMyinfoName' and method 'onClick'");
    target.timaMyinfoName = Utils.castView(view, R.id.tima_myinfo_name, "field 'timaMyinfoName'", TextView.class);
    view2131756319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_backbtn, "field 'timaMyinfoBackbtn' and method 'onClick'");
    target.timaMyinfoBackbtn = Utils.castView(view, R.id.tima_myinfo_backbtn, "field 'timaMyinfoBackbtn'", ImageView.class);
    view2131756321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bottom buttons 0 to 8 are all cast to PercentLinearLayout; a view of another type under one
    // of these ids makes the cast throw.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn0, "field 'timaMyinfoBottomBtn0' and method 'onClick'");
    target.timaMyinfoBottomBtn0 = Utils.castView(view, R.id.tima_myinfo_bottom_btn0, "field 'timaMyinfoBottomBtn0'", PercentLinearLayout.class);
    view2131756323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn1, "field 'timaMyinfoBottomBtn1' and method 'onClick'");
    target.timaMyinfoBottomBtn1 = Utils.castView(view, R.id.tima_myinfo_bottom_btn1, "field 'timaMyinfoBottomBtn1'", PercentLinearLayout.class);
    view2131756324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn2, "field 'timaMyinfoBottomBtn2' and method 'onClick'");
    target.timaMyinfoBottomBtn2 = Utils.castView(view, R.id.tima_myinfo_bottom_btn2, "field 'timaMyinfoBottomBtn2'", PercentLinearLayout.class);
    view2131756325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn3, "field 'timaMyinfoBottomBtn3' and method 'onClick'");
    target.timaMyinfoBottomBtn3 = Utils.castView(view, R.id.tima_myinfo_bottom_btn3, "field 'timaMyinfoBottomBtn3'", PercentLinearLayout.class);
    view2131756326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn4, "field 'timaMyinfoBottomBtn4' and method 'onClick'");
    target.timaMyinfoBottomBtn4 = Utils.castView(view, R.id.tima_myinfo_bottom_btn4, "field 'timaMyinfoBottomBtn4'", PercentLinearLayout.class);
    view2131756329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn5, "field 'timaMyinfoBottomBtn5' and method 'onClick'");
    target.timaMyinfoBottomBtn5 = Utils.castView(view, R.id.tima_myinfo_bottom_btn5, "field 'timaMyinfoBottomBtn5'", PercentLinearLayout.class);
    view2131756330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn6, "field 'timaMyinfoBottomBtn6' and method 'onClick'");
    target.timaMyinfoBottomBtn6 = Utils.castView(view, R.id.tima_myinfo_bottom_btn6, "field 'timaMyinfoBottomBtn6'", PercentLinearLayout.class);
    view2131756331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn7, "field 'timaMyinfoBottomBtn7' and method 'onClick'");
    target.timaMyinfoBottomBtn7 = Utils.castView(view, R.id.tima_myinfo_bottom_btn7, "field 'timaMyinfoBottomBtn7'", PercentLinearLayout.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every clickable view forwards to the single target.onClick, which has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn8, "field 'timaMyinfoBottomBtn8' and method 'onClick'");
    target.timaMyinfoBottomBtn8 = Utils.castView(view, R.id.tima_myinfo_bottom_btn8, "field 'timaMyinfoBottomBtn8'", PercentLinearLayout.class);
    view2131756328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * An override must call this, or the target's fields and the click listeners are not released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the target's view fields so the activity no longer holds these views after unbinding.
    target.timaMyinfoHeadicon = null;
    target.timaMyinfoPhonenumber = null;
    target.timaCommonActionbar = null;
    target.timaMyinfoSettingbtn = null;
    target.timaSuperInfoCar = null;
    target.timaMyinfoName = null;
    target.timaMyinfoBackbtn = null;
    target.timaMyinfoBottomBtn0 = null;
    target.timaMyinfoBottomBtn1 = null;
    target.timaMyinfoBottomBtn2 = null;
    target.timaMyinfoBottomBtn3 = null;
    target.timaMyinfoBottomBtn4 = null;
    target.timaMyinfoBottomBtn5 = null;
    target.timaMyinfoBottomBtn6 = null;
    target.timaMyinfoBottomBtn7 = null;
    target.timaMyinfoBottomBtn8 = null;

    // Listeners are removed through the private copies because the target's fields were just
    // nulled. Removing them also drops each listener's reference to the target.
    view2131756318.setOnClickListener(null);
    view2131756318 = null;
    view2131756322.setOnClickListener(null);
    view2131756322 = null;
    view2131756319.setOnClickListener(null);
    view2131756319 = null;
    view2131756321.setOnClickListener(null);
    view2131756321 = null;
    view2131756323.setOnClickListener(null);
    view2131756323 = null;
    view2131756324.setOnClickListener(null);
    view2131756324 = null;
    view2131756325.setOnClickListener(null);
    view2131756325 = null;
    view2131756326.setOnClickListener(null);
    view2131756326 = null;
    view2131756329.setOnClickListener(null);
    view2131756329 = null;
    view2131756330.setOnClickListener(null);
    view2131756330 = null;
    view2131756331.setOnClickListener(null);
    view2131756331 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756328.setOnClickListener(null);
    view2131756328 = null;

    // Marks the binding as released for the guard at the top.
    this.target = null;
  }
}
