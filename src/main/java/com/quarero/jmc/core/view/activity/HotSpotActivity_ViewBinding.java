/*
 * Binds HotSpotActivity's text views, check boxes, edit fields, list container, title view and
 * submit button from its layout, and sends clicks from five views to the activity's onClick. Views
 * that get a listener are kept in the private view fields. unbind uses them to remove those
 * listeners after clearing the activity's fields, then nulls target so a repeat call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quarero.jmc.core.widget.TimaTitleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HotSpotActivity_ViewBinding<T extends HotSpotActivity> implements Unbinder {
  protected T target;

  /**
   * The five view fields hold the clickable views, and nothing but unbind reads them.
   */
  private View view2131757400;

  private View view2131757407;

  private View view2131757409;

  private View view2131757411;

  private View view2131757415;

  @UiThread
  public HotSpotActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHotName = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.album_thumbnail, "field 'tvHotName'", TextView.class);
    target.tvHotPw = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.album_name, "field 'tvHotPw'", TextView.class);
    target.cbSafeSwitch = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.txt_content, "field 'cbSafeSwitch'", CheckBox.class);
    target.tvSafeSwitch = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.in_app_notice_title, "field 'tvSafeSwitch'", TextView.class);
    // rlDataDosage, tvArrow and btnSubmit are each assigned to the activity and also given a
    // listener, so their view fields and the target fields point to the same objects.
    view = Utils.findRequiredView(source, com.velranor.apppro.window.R.id.rl_data_dosage, "field 'rlDataDosage' and method 'onClick'");
    target.rlDataDosage = Utils.castView(view, com.velranor.apppro.window.R.id.rl_data_dosage, "field 'rlDataDosage'", RelativeLayout.class);
    view2131757415 = view;
    // All five listeners call the one onClick, so the activity must tell clicks apart by the view
    // passed in. The debounce drops a repeat tap that lands before the previous click's posted
    // runnable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbHotSwitch = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.album_layout, "field 'cbHotSwitch'", CheckBox.class);
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_arrow, "field 'tvArrow' and method 'onClick'");
    target.tvArrow = Utils.castView(view, com.quarero.jmc.core.R.id.tv_arrow, "field 'tvArrow'", ImageView.class);
    view2131757407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExpandableList = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.album_checked, "field 'llExpandableList'", LinearLayout.class);
    target.etSsidName = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.camera_img, "field 'etSsidName'", EditText.class);
    target.etSsidPwd = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.loadView, "field 'etSsidPwd'", EditText.class);
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.tv_edit, "field 'myTimaTitleView'", TimaTitleView.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, com.velranor.app.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131757400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_ssid_edit and iv_pwd_edit are looked up and given listeners but never stored on the
    // activity, so unbind has only the private references to detach them.
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.iv_ssid_edit, "method 'onClick'");
    view2131757409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.iv_pwd_edit, "method 'onClick'");
    view2131757411 = view;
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
    // target is null only after a previous unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHotName = null;
    target.tvHotPw = null;
    target.cbSafeSwitch = null;
    target.tvSafeSwitch = null;
    target.rlDataDosage = null;
    target.cbHotSwitch = null;
    target.tvArrow = null;
    target.llExpandableList = null;
    target.etSsidName = null;
    target.etSsidPwd = null;
    target.myTimaTitleView = null;
    target.btnSubmit = null;

    // Detaching the listeners drops the references these views hold back to the activity through
    // the anonymous listeners.
    view2131757400.setOnClickListener(null);
    view2131757400 = null;
    view2131757407.setOnClickListener(null);
    view2131757407 = null;
    view2131757409.setOnClickListener(null);
    view2131757409 = null;
    view2131757411.setOnClickListener(null);
    view2131757411 = null;
    view2131757415.setOnClickListener(null);
    view2131757415 = null;

    this.target = null;
  }
}
