/*
 * Connects EditAddressActivity to its layout. The constructor finds each required view in source,
 * stores it in the matching field of target, and routes clicks on four views to target.onClick
 * through debounced listeners. unbind reverses this once by clearing the fields and listeners, and
 * a second call throws.
 */
package com.velranor.kotlin.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * 编辑地址页面的视图绑定
 */

public final class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * The four clickable views are kept here, including btn_back and eaa_btn_save, which have no
   * field on target, so unbind can detach their listeners.
   */
  private View viewEaaTvSelAreas;

  private View viewTvTans;

  private View viewBtnBack;

  private View viewEaaBtnSave;

  /**
   * Each lookup throws IllegalStateException, naming the field or method from its description
   * string, if the id is missing or the view has another type; a layout that drops one of these
   * ids therefore fails at bind time.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.eaa_et_contacts = Utils.findRequiredViewAsType(source, R.id.eaa_et_contacts, "field 'eaa_et_contacts'", EditText.class);
    target.eaa_et_phone = Utils.findRequiredViewAsType(source, R.id.eaa_et_phone, "field 'eaa_et_phone'", EditText.class);
    // Found as a plain View first, so the same instance can be cast for the field and also given a
    // listener.
    View view = Utils.findRequiredView(source, R.id.eaa_tv_selAreas, "field 'eaa_tv_selAreas' and method 'onClick'");
    target.eaa_tv_selAreas = Utils.castView(view, R.id.eaa_tv_selAreas, "field 'eaa_tv_selAreas'", TextView.class);
    viewEaaTvSelAreas = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eaa_et_details = Utils.findRequiredViewAsType(source, R.id.eaa_et_details, "field 'eaa_et_details'", EditText.class);
    target.eaa_cb_isDefault = Utils.findRequiredViewAsType(source, R.id.eaa_cb_isDefault, "field 'eaa_cb_isDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_tans, "field 'tv_tans' and method 'onClick'");
    target.tv_tans = Utils.castView(view, R.id.tv_tans, "field 'tv_tans'", TextView.class);
    viewTvTans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eaa_btn_save, "method 'onClick'");
    viewEaaBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.eaa_et_contacts = null;
    target.eaa_et_phone = null;
    target.eaa_tv_selAreas = null;
    target.eaa_et_details = null;
    target.eaa_cb_isDefault = null;
    target.tv_tans = null;
    target.tv_location = null;
    target.ll_city = null;

    // Each anonymous listener captured target, so clearing the listeners drops the views'
    // references to the activity.
    viewEaaTvSelAreas.setOnClickListener(null);
    viewEaaTvSelAreas = null;
    viewTvTans.setOnClickListener(null);
    viewTvTans = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewEaaBtnSave.setOnClickListener(null);
    viewEaaBtnSave = null;
  }
}
