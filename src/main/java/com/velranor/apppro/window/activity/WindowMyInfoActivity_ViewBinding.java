/*
 * Connects a WindowMyInfoActivity to the views inside a source view. The constructor finds each
 * required view by its R.id, casts it to the type its target field expects, and writes it into
 * that field; it fails at once if a view is absent or of another type. Twenty-five of those views
 * also get a debouncing click listener, and every one forwards accepted clicks to the same
 * target.onClick(View), which has to tell the views apart itself. Each clickable view is kept in a
 * private field so that unbind() can later detach its listener. The constructor runs first, and
 * unbind() may run only once, after which the target's view fields are null.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

/**
 * Implements Unbinder, so whatever holds this binding can release it through unbind() without
 * knowing the target type. T lets a subclass of WindowMyInfoActivity be bound with the same
 * lookups.
 */
public class WindowMyInfoActivity_ViewBinding<T extends WindowMyInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared on the last line of unbind(), where a null value is how
   * unbind() detects a second call. It is protected, so a subclass binding can reach the same
   * activity.
   */
  protected T target;

  /**
   * This and the following view fields hold only the views that received a click listener, 25 in
   * all, one per setOnClickListener call in the constructor. A view given a listener needs a field
   * here and a matching clear-and-null pair in unbind(), or its listener is never removed.
   */
  private View view2131756321;

  private View view2131756322;

  private View view2131756318;

  private View view2131756319;

  private View view2131756355;

  private View view2131756358;

  private View view2131756361;

  private View view2131756362;

  private View view2131756324;

  private View view2131756325;

  private View view2131756326;

  private View view2131756328;

  private View view2131756329;

  private View view2131756330;

  private View view2131756331;

  private View view2131756332;

  private View view2131756363;

  private View view2131756368;

  private View view2131756373;

  private View view2131756378;

  private View view2131756383;

  private View view2131756388;

  private View view2131756393;

  private View view2131756323;

  private View view2131756398;

  /**
   * Runs on the UI thread because it reads views and attaches listeners. The source must contain
   * every id looked up below. A missing view or one of the wrong class raises an
   * IllegalStateException carrying the quoted description, and the fields already set before that
   * point stay filled.
   */
  @UiThread
  public WindowMyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw View is stored with no castView step, so the target field takes a plain View. It
    // gets no listener and so has no private view field.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // The description names both the field and onClick because this one view serves both bindings;
    // the text only shows up in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_backbtn, "field 'timaMyinfoBackbtn' and method 'onClick'");
    // castView checks the found view against ImageView and throws if it is another class; the
    // uncast local view is reused below for the listener and the private field.
    target.timaMyinfoBackbtn = Utils.castView(view, R.id.tima_myinfo_backbtn, "field 'timaMyinfoBackbtn'", ImageView.class);
    // unbind() nulls the target field before it clears listeners, so it needs this separate
    // reference to reach the view.
    view2131756321 = view;
    // DebouncingOnClickListener drops further clicks, on this or any other such listener, until a
    // re-enable step it posts to the main thread has run, and calls doClick only for accepted
    // clicks. The anonymous class captures the final target, which is why unbind() removes it from
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method with the clicked view, so any
        // per-view behaviour has to be chosen inside onClick from the view passed in; a new
        // clickable view needs handling there as well as a listener here.
        target.onClick(p0);
      }
    });
    // Same find, cast, store and listen sequence as the back button above; it repeats for each
    // clickable view down to the two field-less buttons at the end.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_settingbtn, "field 'timaMyinfoSettingbtn' and method 'onClick'");
    target.timaMyinfoSettingbtn = Utils.castView(view, R.id.tima_myinfo_settingbtn, "field 'timaMyinfoSettingbtn'", ImageView.class);
    view2131756322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_headicon, "field 'timaMyinfoHeadicon' and method 'onClick'");
    target.timaMyinfoHeadicon = Utils.castView(view, R.id.tima_myinfo_headicon, "field 'timaMyinfoHeadicon'", ImageView.class);
    view2131756318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView made clickable; the binding only stores the reference and attaches the listener
    // and never touches its text.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_name, "field 'timaMyinfoName' and method 'onClick'");
    target.timaMyinfoName = Utils.castView(view, R.id.tima_myinfo_name, "field 'timaMyinfoName'", TextView.class);
    view2131756319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no listener and no private field, so unbind() only nulls their target field.
    target.timaMyinfoPhonenumber = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_phonenumber, "field 'timaMyinfoPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_pleaselogin, "field 'timaMyinfoPleaselogin' and method 'onClick'");
    target.timaMyinfoPleaselogin = Utils.castView(view, R.id.tima_myinfo_pleaselogin, "field 'timaMyinfoPleaselogin'", TextView.class);
    view2131756355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both TextViews here are display-only: they are bound for the activity to use but take no
    // clicks through this binding.
    target.timaMyinfoMbl = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_mbl, "field 'timaMyinfoMbl'", TextView.class);
    target.timaMyinfoCtv = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_ctv, "field 'timaMyinfoCtv'", TextView.class);
    // Unlike the two text views just above, this one is clickable, so it follows the full find,
    // cast, store and listen sequence.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_cnumtv, "field 'timaMyinfoCnumtv' and method 'onClick'");
    target.timaMyinfoCnumtv = Utils.castView(view, R.id.tima_myinfo_cnumtv, "field 'timaMyinfoCnumtv'", TextView.class);
    view2131756358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoCoiniv = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_coiniv, "field 'timaMyinfoCoiniv'", ImageView.class);
    // Ticevent is bound as a LinearLayout with no listener set here, while the shopevent layout
    // right after it does get one.
    target.timaMyinfoTicevent = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_ticevent, "field 'timaMyinfoTicevent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_shopevent, "field 'timaMyinfoShopevent' and method 'onClick'");
    target.timaMyinfoShopevent = Utils.castView(view, R.id.tima_myinfo_shopevent, "field 'timaMyinfoShopevent'", LinearLayout.class);
    view2131756361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // An ImageView that takes clicks; it is the last clickable view before the numbered bottom
    // buttons.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_switchbar, "field 'timaMyinfoSwitchbar' and method 'onClick'");
    target.timaMyinfoSwitchbar = Utils.castView(view, R.id.tima_myinfo_switchbar, "field 'timaMyinfoSwitchbar'", ImageView.class);
    view2131756362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bottom buttons 1 to 8 are LinearLayouts, each bound to a field and a listener. Buttons 0 and
    // 9 appear only at the end, with listeners but no fields.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn1, "field 'timaMyinfoBottomBtn1' and method 'onClick'");
    target.timaMyinfoBottomBtn1 = Utils.castView(view, R.id.tima_myinfo_bottom_btn1, "field 'timaMyinfoBottomBtn1'", LinearLayout.class);
    view2131756324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn2, "field 'timaMyinfoBottomBtn2' and method 'onClick'");
    target.timaMyinfoBottomBtn2 = Utils.castView(view, R.id.tima_myinfo_bottom_btn2, "field 'timaMyinfoBottomBtn2'", LinearLayout.class);
    view2131756325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain TextView with no listener, bound between bottom buttons 2 and 3; unbind() nulls it
    // at the same position.
    target.timanetSuperInfoCar = Utils.findRequiredViewAsType(source, R.id.timanet_super_info_car, "field 'timanetSuperInfoCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn3, "field 'timaMyinfoBottomBtn3' and method 'onClick'");
    target.timaMyinfoBottomBtn3 = Utils.castView(view, R.id.tima_myinfo_bottom_btn3, "field 'timaMyinfoBottomBtn3'", LinearLayout.class);
    view2131756326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Button 8 is bound between buttons 3 and 4, and its view field and unbind() lines follow the
    // same order. The order only decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn8, "field 'timaMyinfoBottomBtn8' and method 'onClick'");
    target.timaMyinfoBottomBtn8 = Utils.castView(view, R.id.tima_myinfo_bottom_btn8, "field 'timaMyinfoBottomBtn8'", LinearLayout.class);
    view2131756328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn4, "field 'timaMyinfoBottomBtn4' and method 'onClick'");
    target.timaMyinfoBottomBtn4 = Utils.castView(view, R.id.tima_myinfo_bottom_btn4, "field 'timaMyinfoBottomBtn4'", LinearLayout.class);
    view2131756329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn5, "field 'timaMyinfoBottomBtn5' and method 'onClick'");
    target.timaMyinfoBottomBtn5 = Utils.castView(view, R.id.tima_myinfo_bottom_btn5, "field 'timaMyinfoBottomBtn5'", LinearLayout.class);
    view2131756330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn6, "field 'timaMyinfoBottomBtn6' and method 'onClick'");
    target.timaMyinfoBottomBtn6 = Utils.castView(view, R.id.tima_myinfo_bottom_btn6, "field 'timaMyinfoBottomBtn6'", LinearLayout.class);
    view2131756331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn7, "field 'timaMyinfoBottomBtn7' and method 'onClick'");
    target.timaMyinfoBottomBtn7 = Utils.castView(view, R.id.tima_myinfo_bottom_btn7, "field 'timaMyinfoBottomBtn7'", LinearLayout.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // First of seven sign groups. Each group is a text, a gift image, an indicator image, a
    // clickable FrameLayout and a date text, and only the FrameLayout takes clicks.
    target.timaMyinfoSigntv1 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv1, "field 'timaMyinfoSigntv1'", TextView.class);
    target.timaMyinfoGiftiv1 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv1, "field 'timaMyinfoGiftiv1'", ImageView.class);
    target.timaMyinfoSignIndicator1 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator1, "field 'timaMyinfoSignIndicator1'", ImageView.class);
    // Cast to FrameLayout; its listener passes this FrameLayout to onClick, not the text or images
    // bound around it.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp1, "field 'timaMyinfoSignp1' and method 'onClick'");
    target.timaMyinfoSignp1 = Utils.castView(view, R.id.tima_myinfo_signp1, "field 'timaMyinfoSignp1'", FrameLayout.class);
    view2131756363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date text closes group 1 and is bound after its FrameLayout; group 2 starts on the next
    // line with the same five lookups.
    target.timaMyinfoSignDate1 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date1, "field 'timaMyinfoSignDate1'", TextView.class);
    target.timaMyinfoSigntv2 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv2, "field 'timaMyinfoSigntv2'", TextView.class);
    target.timaMyinfoGiftiv2 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv2, "field 'timaMyinfoGiftiv2'", ImageView.class);
    target.timaMyinfoSignIndicator2 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator2, "field 'timaMyinfoSignIndicator2'", ImageView.class);
    // Groups 2 to 7 repeat the group 1 lookups with only the digit changed in each id and field
    // name. An eighth group would need five lookups, one listener, one view field, five nulling
    // lines and one listener-clearing pair in unbind().
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp2, "field 'timaMyinfoSignp2' and method 'onClick'");
    target.timaMyinfoSignp2 = Utils.castView(view, R.id.tima_myinfo_signp2, "field 'timaMyinfoSignp2'", FrameLayout.class);
    view2131756368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoSignDate2 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date2, "field 'timaMyinfoSignDate2'", TextView.class);
    target.timaMyinfoSigntv3 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv3, "field 'timaMyinfoSigntv3'", TextView.class);
    target.timaMyinfoGiftiv3 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv3, "field 'timaMyinfoGiftiv3'", ImageView.class);
    target.timaMyinfoSignIndicator3 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator3, "field 'timaMyinfoSignIndicator3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp3, "field 'timaMyinfoSignp3' and method 'onClick'");
    target.timaMyinfoSignp3 = Utils.castView(view, R.id.tima_myinfo_signp3, "field 'timaMyinfoSignp3'", FrameLayout.class);
    view2131756373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoSignDate3 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date3, "field 'timaMyinfoSignDate3'", TextView.class);
    target.timaMyinfoSigntv4 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv4, "field 'timaMyinfoSigntv4'", TextView.class);
    target.timaMyinfoGiftiv4 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv4, "field 'timaMyinfoGiftiv4'", ImageView.class);
    target.timaMyinfoSignIndicator4 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator4, "field 'timaMyinfoSignIndicator4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp4, "field 'timaMyinfoSignp4' and method 'onClick'");
    target.timaMyinfoSignp4 = Utils.castView(view, R.id.tima_myinfo_signp4, "field 'timaMyinfoSignp4'", FrameLayout.class);
    view2131756378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoSignDate4 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date4, "field 'timaMyinfoSignDate4'", TextView.class);
    target.timaMyinfoSigntv5 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv5, "field 'timaMyinfoSigntv5'", TextView.class);
    target.timaMyinfoGiftiv5 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv5, "field 'timaMyinfoGiftiv5'", ImageView.class);
    target.timaMyinfoSignIndicator5 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator5, "field 'timaMyinfoSignIndicator5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp5, "field 'timaMyinfoSignp5' and method 'onClick'");
    target.timaMyinfoSignp5 = Utils.castView(view, R.id.tima_myinfo_signp5, "field 'timaMyinfoSignp5'", FrameLayout.class);
    view2131756383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoSignDate5 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date5, "field 'timaMyinfoSignDate5'", TextView.class);
    target.timaMyinfoSigntv6 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv6, "field 'timaMyinfoSigntv6'", TextView.class);
    target.timaMyinfoGiftiv6 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv6, "field 'timaMyinfoGiftiv6'", ImageView.class);
    target.timaMyinfoSignIndicator6 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator6, "field 'timaMyinfoSignIndicator6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp6, "field 'timaMyinfoSignp6' and method 'onClick'");
    target.timaMyinfoSignp6 = Utils.castView(view, R.id.tima_myinfo_signp6, "field 'timaMyinfoSignp6'", FrameLayout.class);
    view2131756388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaMyinfoSignDate6 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date6, "field 'timaMyinfoSignDate6'", TextView.class);
    target.timaMyinfoSigntv7 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_signtv7, "field 'timaMyinfoSigntv7'", TextView.class);
    target.timaMyinfoGiftiv7 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_giftiv7, "field 'timaMyinfoGiftiv7'", ImageView.class);
    target.timaMyinfoSignIndicator7 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_indicator7, "field 'timaMyinfoSignIndicator7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tima_myinfo_signp7, "field 'timaMyinfoSignp7' and method 'onClick'");
    target.timaMyinfoSignp7 = Utils.castView(view, R.id.tima_myinfo_signp7, "field 'timaMyinfoSignp7'", FrameLayout.class);
    view2131756393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last target field set in the constructor; the two lookups that follow bind listeners only.
    target.timaMyinfoSignDate7 = Utils.findRequiredViewAsType(source, R.id.tima_myinfo_sign_date7, "field 'timaMyinfoSignDate7'", TextView.class);
    // The description mentions only the method because this button has no target field. The view
    // is kept solely in view2131756323 so unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn0, "method 'onClick'");
    view2131756323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only binding as button 0. With it, 25 views carry listeners and 58 target
    // fields have been set.
    view = Utils.findRequiredView(source, R.id.tima_myinfo_bottom_btn9, "method 'onClick'");
    view2131756398 = view;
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
    // Read into a local so the null check and the 58 assignments below use one value, while the
    // field itself is cleared only at the end.
    T target = this.target;
    // A second unbind() finds target already null, set by the last line of the first call, and
    // throws here instead of calling setOnClickListener on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the activity's references to the views, so any activity code
    // that reads them after this point gets null.
    target.timaCommonActionbar = null;
    target.timaMyinfoBackbtn = null;
    target.timaMyinfoSettingbtn = null;
    target.timaMyinfoHeadicon = null;
    target.timaMyinfoName = null;
    target.timaMyinfoPhonenumber = null;
    target.timaMyinfoPleaselogin = null;
    target.timaMyinfoMbl = null;
    target.timaMyinfoCtv = null;
    target.timaMyinfoCnumtv = null;
    target.timaMyinfoCoiniv = null;
    target.timaMyinfoTicevent = null;
    target.timaMyinfoShopevent = null;
    target.timaMyinfoSwitchbar = null;
    target.timaMyinfoBottomBtn1 = null;
    target.timaMyinfoBottomBtn2 = null;
    // Nulled at the same position where it was bound, between bottom buttons 2 and 3.
    target.timanetSuperInfoCar = null;
    target.timaMyinfoBottomBtn3 = null;
    target.timaMyinfoBottomBtn8 = null;
    target.timaMyinfoBottomBtn4 = null;
    target.timaMyinfoBottomBtn5 = null;
    target.timaMyinfoBottomBtn6 = null;
    target.timaMyinfoBottomBtn7 = null;
    target.timaMyinfoSigntv1 = null;
    target.timaMyinfoGiftiv1 = null;
    target.timaMyinfoSignIndicator1 = null;
    target.timaMyinfoSignp1 = null;
    target.timaMyinfoSignDate1 = null;
    target.timaMyinfoSigntv2 = null;
    target.timaMyinfoGiftiv2 = null;
    target.timaMyinfoSignIndicator2 = null;
    target.timaMyinfoSignp2 = null;
    target.timaMyinfoSignDate2 = null;
    target.timaMyinfoSigntv3 = null;
    target.timaMyinfoGiftiv3 = null;
    target.timaMyinfoSignIndicator3 = null;
    target.timaMyinfoSignp3 = null;
    target.timaMyinfoSignDate3 = null;
    target.timaMyinfoSigntv4 = null;
    target.timaMyinfoGiftiv4 = null;
    target.timaMyinfoSignIndicator4 = null;
    target.timaMyinfoSignp4 = null;
    target.timaMyinfoSignDate4 = null;
    target.timaMyinfoSigntv5 = null;
    target.timaMyinfoGiftiv5 = null;
    target.timaMyinfoSignIndicator5 = null;
    target.timaMyinfoSignp5 = null;
    target.timaMyinfoSignDate5 = null;
    target.timaMyinfoSigntv6 = null;
    target.timaMyinfoGiftiv6 = null;
    target.timaMyinfoSignIndicator6 = null;
    target.timaMyinfoSignp6 = null;
    target.timaMyinfoSignDate6 = null;
    target.timaMyinfoSigntv7 = null;
    target.timaMyinfoGiftiv7 = null;
    target.timaMyinfoSignIndicator7 = null;
    target.timaMyinfoSignp7 = null;
    target.timaMyinfoSignDate7 = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener that captured it, and the private field is then cleared too. These pairs
    // cover the same 25 views, in the same order, as the listeners set in the constructor.
    view2131756321.setOnClickListener(null);
    view2131756321 = null;
    view2131756322.setOnClickListener(null);
    view2131756322 = null;
    view2131756318.setOnClickListener(null);
    view2131756318 = null;
    view2131756319.setOnClickListener(null);
    view2131756319 = null;
    view2131756355.setOnClickListener(null);
    view2131756355 = null;
    view2131756358.setOnClickListener(null);
    view2131756358 = null;
    view2131756361.setOnClickListener(null);
    view2131756361 = null;
    view2131756362.setOnClickListener(null);
    view2131756362 = null;
    view2131756324.setOnClickListener(null);
    view2131756324 = null;
    view2131756325.setOnClickListener(null);
    view2131756325 = null;
    view2131756326.setOnClickListener(null);
    view2131756326 = null;
    view2131756328.setOnClickListener(null);
    view2131756328 = null;
    view2131756329.setOnClickListener(null);
    view2131756329 = null;
    view2131756330.setOnClickListener(null);
    view2131756330 = null;
    view2131756331.setOnClickListener(null);
    view2131756331 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756363.setOnClickListener(null);
    view2131756363 = null;
    view2131756368.setOnClickListener(null);
    view2131756368 = null;
    view2131756373.setOnClickListener(null);
    view2131756373 = null;
    view2131756378.setOnClickListener(null);
    view2131756378 = null;
    view2131756383.setOnClickListener(null);
    view2131756383 = null;
    view2131756388.setOnClickListener(null);
    view2131756388 = null;
    view2131756393.setOnClickListener(null);
    view2131756393 = null;
    // Buttons 0 and 9 have no target field, so these two pairs are the only cleanup they get.
    view2131756323.setOnClickListener(null);
    view2131756323 = null;
    view2131756398.setOnClickListener(null);
    view2131756398 = null;

    // Cleared last; this null is what makes a repeated unbind() fail the check above.
    this.target = null;
  }
}
