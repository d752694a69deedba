/*
 * Connects the views of a WindowSettingActivity layout to its fields and sends their clicks to its
 * onClick method. The constructor looks up each view in source and stores it in the target's field
 * with a type check. For clickable views it also keeps its own reference in a view… field and
 * attaches a listener that forwards the click to target.onClick. unbind later reverses all of
 * this: it clears the target's fields, detaches every listener through those kept references and
 * drops the target, so it can run only once after a successful construction.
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

/**
 * T is bounded by WindowSettingActivity so the binding can write that activity's view fields and
 * call its onClick directly, which needs those members to be reachable from this package.
 */
public class WindowSettingActivity_ViewBinding<T extends WindowSettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings are
   * gone, and unbind checks it to refuse a second call.
   */
  protected T target;

  /**
   * Each view… field keeps one clickable view so unbind can remove its listener later; for a view
   * with no field on the target, such as the one kept in view2131298163, this is the only
   * reference held.
   */
  private View view2131298160;

  private View view2131298156;

  private View view2131298162;

  private View view2131298149;

  private View view2131298166;

  private View view2131298150;

  private View view2131298157;

  private View view2131298158;

  private View view2131298155;

  private View view2131298159;

  private View view2131298164;

  private View view2131298148;

  private View view2131298151;

  private View view2131298152;

  private View view2131298154;

  private View view2131298163;

  /**
   * Must run on the UI thread with source being the inflated hierarchy that holds every id below;
   * a missing view, or one of the wrong class, makes the lookup throw, so a layout change that
   * drops or retypes a view fails at binding time rather than later.
   */
  @UiThread
  public WindowSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped findRequiredView is used when the view also gets a listener, because the plain
    // View is needed both for the cast into the field and for the kept reference; the quoted text
    // only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131298160 = view;
    // DebouncingOnClickListener drops a click that follows the previous one too closely, so a
    // double tap calls onClick once; every listener passes the clicked view, so onClick must tell
    // the rows apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views looked up with findRequiredViewAsType get no listener and no kept reference; they are
    // only written to target fields.
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    target.timaSettingSwitch = Utils.findRequiredViewAsType(source, R.id.tima_setting_switch, "field 'timaSettingSwitch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_setting_emergency_contact, "field 'timaSettingEmergencyContact' and method 'onClick'");
    // Rows are cast to PercentLinearLayout, so the layout must declare them with that class or
    // castView throws.
    target.timaSettingEmergencyContact = Utils.castView(view, R.id.tima_setting_emergency_contact, "field 'timaSettingEmergencyContact'", PercentLinearLayout.class);
    view2131298156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaSettingHotDotStr = Utils.findRequiredViewAsType(source, R.id.tima_setting_hot_dot_str, "field 'timaSettingHotDotStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_setting_hot_dot_btn, "field 'timaSettingHotDotBtn' and method 'onClick'");
    target.timaSettingHotDotBtn = Utils.castView(view, R.id.tima_setting_hot_dot_btn, "field 'timaSettingHotDotBtn'", PercentLinearLayout.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaSettingEngineStartTime = Utils.findRequiredViewAsType(source, R.id.tima_setting_engine_start_time, "field 'timaSettingEngineStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_setting_engine_start_time_btn, "field 'timaSettingEngineStartTimeBtn' and method 'onClick'");
    target.timaSettingEngineStartTimeBtn = Utils.castView(view, R.id.tima_setting_engine_start_time_btn, "field 'timaSettingEngineStartTimeBtn'", PercentLinearLayout.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_exps, "field 'timaSettingExps' and method 'onClick'");
    target.timaSettingExps = Utils.castView(view, R.id.tima_setting_exps, "field 'timaSettingExps'", PercentLinearLayout.class);
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_pinmanage_btn, "field 'timaSettingPinmanageBtn' and method 'onClick'");
    target.timaSettingPinmanageBtn = Utils.castView(view, R.id.tima_setting_pinmanage_btn, "field 'timaSettingPinmanageBtn'", PercentLinearLayout.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_recommend_btn, "field 'timaSettingRecommendBtn' and method 'onClick'");
    target.timaSettingRecommendBtn = Utils.castView(view, R.id.tima_setting_recommend_btn, "field 'timaSettingRecommendBtn'", PercentLinearLayout.class);
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_personal, "field 'timaSettingPersonal' and method 'onClick'");
    target.timaSettingPersonal = Utils.castView(view, R.id.tima_setting_personal, "field 'timaSettingPersonal'", PercentLinearLayout.class);
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_flash, "field 'timaSettingFlash' and method 'onClick'");
    target.timaSettingFlash = Utils.castView(view, R.id.tima_setting_flash, "field 'timaSettingFlash'", PercentLinearLayout.class);
    view2131298155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaSettingOldversion = Utils.findRequiredViewAsType(source, R.id.tima_setting_oldversion, "field 'timaSettingOldversion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_setting_about, "field 'timaSettingAbout' and method 'onClick'");
    target.timaSettingAbout = Utils.castView(view, R.id.tima_setting_about, "field 'timaSettingAbout'", PercentLinearLayout.class);
    view2131298159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_feedback, "field 'timaSettingFeedback' and method 'onClick'");
    target.timaSettingFeedback = Utils.castView(view, R.id.tima_setting_feedback, "field 'timaSettingFeedback'", PercentLinearLayout.class);
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_thirdpart, "field 'timaSettingThirdPart' and method 'onClick'");
    target.timaSettingThirdPart = Utils.castView(view, R.id.tima_setting_thirdpart, "field 'timaSettingThirdPart'", PercentLinearLayout.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_logout, "field 'timaSettingLogout' and method 'onClick'");
    target.timaSettingLogout = Utils.castView(view, R.id.tima_setting_logout, "field 'timaSettingLogout'", PercentLinearLayout.class);
    view2131298151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_setting_switchbtn, "field 'timaSettingSwitchbtn' and method 'onClick'");
    target.timaSettingSwitchbtn = Utils.castView(view, R.id.tima_setting_switchbtn, "field 'timaSettingSwitchbtn'", PercentLinearLayout.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timaCommonActionbar is stored as a plain View with no cast, so its class in the layout can
    // change without touching this binding.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // The field name tima_setting_cancle is used exactly as it is spelled on the target; renaming
    // it there needs the same change here.
    view = Utils.findRequiredView(source, R.id.tima_setting_cancle, "field 'tima_setting_cancle' and method 'onClick'");
    target.tima_setting_cancle = Utils.castView(view, R.id.tima_setting_cancle, "field 'tima_setting_cancle'", PercentLinearLayout.class);
    view2131298154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tima_setting_user is bound for its click only: nothing is written to the target, so
    // view2131298163 is the only handle on this view.
    view = Utils.findRequiredView(source, R.id.tima_setting_user, "method 'onClick'");
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears state in a fixed order: target fields first, then listeners, then the target itself;
   * that last step is what makes a second call hit the IllegalStateException instead of calling
   * setOnClickListener on view fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local once, so the null check and all the clearing below work on
    // the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaSettingSwitch = null;
    target.timaSettingEmergencyContact = null;
    target.timaSettingHotDotStr = null;
    target.timaSettingHotDotBtn = null;
    target.timaSettingEngineStartTime = null;
    target.timaSettingEngineStartTimeBtn = null;
    target.timaSettingExps = null;
    target.timaSettingPinmanageBtn = null;
    target.timaSettingRecommendBtn = null;
    target.timaSettingPersonal = null;
    target.timaSettingFlash = null;
    target.timaSettingOldversion = null;
    target.timaSettingAbout = null;
    target.timaSettingFeedback = null;
    target.timaSettingThirdPart = null;
    target.timaSettingLogout = null;
    target.timaSettingSwitchbtn = null;
    target.timaCommonActionbar = null;
    target.tima_setting_cancle = null;

    // Removing each listener matters because the anonymous listeners capture target; a view that
    // outlives the binding would otherwise keep the activity reachable and could still call its
    // onClick.
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131298156.setOnClickListener(null);
    view2131298156 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
    view2131298155.setOnClickListener(null);
    view2131298155 = null;
    view2131298159.setOnClickListener(null);
    view2131298159 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131298151.setOnClickListener(null);
    view2131298151 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131298154.setOnClickListener(null);
    view2131298154 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;

    this.target = null;
  }
}
