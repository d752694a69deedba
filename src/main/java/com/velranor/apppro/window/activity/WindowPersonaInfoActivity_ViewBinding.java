/*
 * Looks up the views of a WindowPersonaInfoActivity layout under a source view, stores them in the
 * activity's fields, and routes clicks on nine of them to the activity's onClick(View). The
 * constructor does every lookup at once, and an id missing from the layout or bound to the wrong
 * widget type makes the Utils helpers throw, so construction fails instead of leaving a field
 * null. Each clickable view is also kept in a private field here, because unbind() nulls the
 * activity's fields first and still needs those views to detach their listeners. A binding can be
 * unbound once; a second unbind() throws.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowPersonaInfoActivity_ViewBinding<T extends WindowPersonaInfoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null only in unbind(), which uses that to
   * reject a second call.
   */
  protected T target;

  /**
   * This and the eight View fields below hold the views that get listeners; each is set in the
   * constructor and read only by unbind().
   */
  private View backBtnView;

  private View nameClickView;

  private View sexClickView;

  private View birthClickView;

  private View driverClickView;

  private View addressClickView;

  private View headBtnView;

  private View layoutNickNameView;

  private View layoutFlagView;

  /**
   * Must run on the UI thread with source as the root that holds every id below; the quoted
   * description strings only feed the error message naming the missing field and method.
   */
  @UiThread
  public WindowPersonaInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button needs both a listener and a typed field, so the view is fetched untyped
    // once, cast to ImageView for the field, and used as is for the listener.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    backBtnView = view;
    // All nine listeners pass the clicked view to the same target.onClick, so that method has to
    // tell the views apart, for example by id; DebouncingOnClickListener drops a click that
    // arrives before the previous click's posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    target.timaPersonalHead = Utils.findRequiredViewAsType(source, R.id.tima_personal_head, "field 'timaPersonalHead'", ImageView.class);
    target.timaPersonalInfoName = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_name, "field 'timaPersonalInfoName'", TextView.class);
    target.timaPersonalInfoSex = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_sex, "field 'timaPersonalInfoSex'", TextView.class);
    target.timaPersonalInfoBirth = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_birth, "field 'timaPersonalInfoBirth'", TextView.class);
    target.timaPersonalInfoPhone = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_phone, "field 'timaPersonalInfoPhone'", TextView.class);
    target.timaPersonalInfoDriver = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_driver, "field 'timaPersonalInfoDriver'", TextView.class);
    target.timaPersonalInfoAddress = Utils.findRequiredViewAsType(source, R.id.tima_personal_info_address, "field 'timaPersonalInfoAddress'", TextView.class);
    // The five *Click fields and the head button are stored as plain View with no cast, so any
    // widget type at these ids is accepted.
    view = Utils.findRequiredView(source, R.id.tima_personal_info_name_click, "field 'timaPersonalInfoNameClick' and method 'onClick'");
    target.timaPersonalInfoNameClick = view;
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_personal_info_sex_click, "field 'timaPersonalInfoSexClick' and method 'onClick'");
    target.timaPersonalInfoSexClick = view;
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_personal_info_birth_click, "field 'timaPersonalInfoBirthClick' and method 'onClick'");
    target.timaPersonalInfoBirthClick = view;
    birthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_personal_info_driver_click, "field 'timaPersonalInfoDriverClick' and method 'onClick'");
    target.timaPersonalInfoDriverClick = view;
    driverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_personal_info_address_click, "field 'timaPersonalInfoAddressClick' and method 'onClick'");
    target.timaPersonalInfoAddressClick = view;
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_personal_head_btn, "field 'timaPersonalHeadBtn' and method 'onClick'");
    target.timaPersonalHeadBtn = view;
    headBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // Unlike the *Click views, these two rows are cast to LinearLayout, so a different widget type
    // at these ids makes construction throw.
    view = Utils.findRequiredView(source, R.id.layout_nickname, "field 'layoutNickName' and method 'onClick'");
    target.layoutNickName = Utils.castView(view, R.id.layout_nickname, "field 'layoutNickName'", LinearLayout.class);
    layoutNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_flag, "field 'layoutFlag' and method 'onClick'");
    target.layoutFlag = Utils.castView(view, R.id.layout_flag, "field 'layoutFlag'", LinearLayout.class);
    layoutFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These TextViews, like the other fields bound with findRequiredViewAsType, get no listener
    // and so need no private copy for unbind().
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickName'", TextView.class);
    target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'txtFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; throwing here stops a second pass from calling
    // setOnClickListener on private fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first so the activity keeps no references to the views of
    // the released layout.
    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaPersonalHead = null;
    target.timaPersonalInfoName = null;
    target.timaPersonalInfoSex = null;
    target.timaPersonalInfoBirth = null;
    target.timaPersonalInfoPhone = null;
    target.timaPersonalInfoDriver = null;
    target.timaPersonalInfoAddress = null;
    target.timaPersonalInfoNameClick = null;
    target.timaPersonalInfoSexClick = null;
    target.timaPersonalInfoBirthClick = null;
    target.timaPersonalInfoDriverClick = null;
    target.timaPersonalInfoAddressClick = null;
    target.timaPersonalHeadBtn = null;
    target.timaCommonActionbar = null;
    target.layoutNickName = null;
    target.layoutFlag = null;
    target.txtNickName = null;
    target.txtFlag = null;

    // Listeners are removed through the private copies because the activity fields are null by
    // now; this also drops each anonymous listener's reference to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthClickView.setOnClickListener(null);
    birthClickView = null;
    driverClickView.setOnClickListener(null);
    driverClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    headBtnView.setOnClickListener(null);
    headBtnView = null;
    layoutNickNameView.setOnClickListener(null);
    layoutNickNameView = null;
    layoutFlagView.setOnClickListener(null);
    layoutFlagView = null;

    // Nulling target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
