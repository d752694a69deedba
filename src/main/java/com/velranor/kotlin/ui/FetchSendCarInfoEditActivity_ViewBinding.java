/*
 * Wires FetchSendCarInfoEditActivity's layout views into the activity's fields and routes taps on
 * thirteen of them to the activity's single onClick method. The constructor looks up each view
 * under the given source view, casts it to the field's type and assigns it to the target. For each
 * clickable view it also keeps its own reference. unbind reverses all of it: it nulls every target
 * field, detaches each listener it set and drops the target, so it can run only once per binding.
 */
package com.velranor.kotlin.ui;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * Owns the link between one activity instance and its views from construction until unbind.
 */
public final class FetchSendCarInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; unbind treats null here as a sign it
   * has already run.
   */
  private FetchSendCarInfoEditActivity target;

  /**
   * Each View field holds one view that got a click listener, so unbind can remove that listener;
   * views that only fill target fields are not kept here.
   */
  private View view2131493414;

  private View view2131493417;

  private View view2131493415;

  private View view2131493416;

  private View view2131493418;

  private View view2131493421;

  private View view2131493419;

  private View view2131493420;

  private View view2131493406;

  private View view2131494150;

  private View view2131492996;

  private View view2131494516;

  private View view2131493412;

  /**
   * Must run on the main thread after the layout exists under source: each required lookup throws
   * IllegalStateException when a view is absent, and the quoted description names the failing
   * field or method in that message.
   */
  @UiThread
  public FetchSendCarInfoEditActivity_ViewBinding(final FetchSendCarInfoEditActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    // findRequiredViewAsType looks up and casts in one call, throwing if the found view is not a
    // TextView here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fsciea_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.fsciea_ll_qu = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_qu, "field 'fsciea_ll_qu'", LinearLayout.class);
    target.fsciea_ll_song = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_song, "field 'fsciea_ll_song'", LinearLayout.class);
    target.fsciea_ll_song_extra = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_song_extra, "field 'fsciea_ll_song_extra'", LinearLayout.class);
    // A view bound both as a field and as a click source is found once with findRequiredView, then
    // cast with castView, so a type mismatch still fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.fsciea_tv_q_address, "field 'qAddress' and method 'onClick'");
    target.qAddress = Utils.castView(view, R.id.fsciea_tv_q_address, "field 'qAddress'", TextView.class);
    view2131493414 = view;
    // All thirteen listeners call the same target.onClick with the tapped view, so the activity
    // has to branch on that view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reached only through the library's debouncing, which drops a repeat tap that comes
        // before the main thread re-enables clicks.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_q_time, "field 'qTime' and method 'onClick'");
    target.qTime = Utils.castView(view, R.id.fsciea_tv_q_time, "field 'qTime'", TextView.class);
    view2131493417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_q_contact, "field 'qContact' and method 'onClick'");
    target.qContact = Utils.castView(view, R.id.fsciea_tv_q_contact, "field 'qContact'", TextView.class);
    view2131493415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_q_mobile, "field 'qMobile' and method 'onClick'");
    target.qMobile = Utils.castView(view, R.id.fsciea_tv_q_mobile, "field 'qMobile'", TextView.class);
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_s_address, "field 'sAddress' and method 'onClick'");
    target.sAddress = Utils.castView(view, R.id.fsciea_tv_s_address, "field 'sAddress'", TextView.class);
    view2131493418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_s_time, "field 'sTime' and method 'onClick'");
    target.sTime = Utils.castView(view, R.id.fsciea_tv_s_time, "field 'sTime'", TextView.class);
    view2131493421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_s_contact, "field 'sContact' and method 'onClick'");
    target.sContact = Utils.castView(view, R.id.fsciea_tv_s_contact, "field 'sContact'", TextView.class);
    view2131493419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_tv_s_mobile, "field 'sMobile' and method 'onClick'");
    target.sMobile = Utils.castView(view, R.id.fsciea_tv_s_mobile, "field 'sMobile'", TextView.class);
    view2131493420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // remark and qsAgreement get no listener, so unbind only nulls their fields.
    target.remark = Utils.findRequiredViewAsType(source, R.id.fsciea_et_remark, "field 'remark'", EditText.class);
    target.qsAgreement = Utils.findRequiredViewAsType(source, R.id.fsciea_cb_agreement, "field 'qsAgreement'", CheckBox.class);
    // confirm is a Button, so the layout element under fsciea_btn_confirm must be a Button or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.fsciea_btn_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.fsciea_btn_confirm, "field 'confirm'", Button.class);
    view2131493406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tvDealerName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tvDetailAddress'", TextView.class);
    // lv_mycar_sel is a LinearLayout that acts as a tap target as well as a field.
    view = Utils.findRequiredView(source, R.id.lv_mycar_sel, "field 'lv_mycar_sel' and method 'onClick'");
    target.lv_mycar_sel = Utils.castView(view, R.id.lv_mycar_sel, "field 'lv_mycar_sel'", LinearLayout.class);
    view2131494150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.img_car_jt = Utils.findRequiredViewAsType(source, R.id.img_car_jt, "field 'img_car_jt'", ImageView.class);
    // btn_back, rl_huandel and fsciea_protocol get listeners but no target field, so the
    // references kept below are the only ones this binding holds for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131492996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huandel, "method 'onClick'");
    view2131494516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fsciea_protocol, "method 'onClick'");
    view2131493412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FetchSendCarInfoEditActivity target = this.target;
    // A second unbind finds target already null and fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each field the constructor filled, so the activity's view fields read null after
    // unbinding.
    target.mTitle = null;
    target.mTabLayout = null;
    target.fsciea_ll_qu = null;
    target.fsciea_ll_song = null;
    target.fsciea_ll_song_extra = null;
    target.qAddress = null;
    target.qTime = null;
    target.qContact = null;
    target.qMobile = null;
    target.sAddress = null;
    target.sTime = null;
    target.sContact = null;
    target.sMobile = null;
    target.remark = null;
    target.qsAgreement = null;
    target.confirm = null;
    target.tvDealerName = null;
    target.tvDetailAddress = null;
    target.lv_mycar_sel = null;
    target.tv_carNumber = null;
    target.img_car_jt = null;

    // Each listener holds the activity, so removing it from its view breaks that link; the kept
    // view reference is then nulled too.
    view2131493414.setOnClickListener(null);
    view2131493414 = null;
    view2131493417.setOnClickListener(null);
    view2131493417 = null;
    view2131493415.setOnClickListener(null);
    view2131493415 = null;
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
    view2131493418.setOnClickListener(null);
    view2131493418 = null;
    view2131493421.setOnClickListener(null);
    view2131493421 = null;
    view2131493419.setOnClickListener(null);
    view2131493419 = null;
    view2131493420.setOnClickListener(null);
    view2131493420 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    view2131494150.setOnClickListener(null);
    view2131494150 = null;
    view2131492996.setOnClickListener(null);
    view2131492996 = null;
    view2131494516.setOnClickListener(null);
    view2131494516 = null;
    view2131493412.setOnClickListener(null);
    view2131493412 = null;
    // Cleared last, after every view is released, which arms the check at the top for any repeat
    // call.
    this.target = null;
  }
}
