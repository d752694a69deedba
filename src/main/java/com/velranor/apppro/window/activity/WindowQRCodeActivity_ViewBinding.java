/*
 * Looks up WindowQRCodeActivity's eight bound views under a source view and wires the back and
 * share buttons to the activity's onClick(View) through ButterKnife's DebouncingOnClickListener. A
 * missing id or wrong widget type makes the constructor throw. unbind() nulls the activity's
 * fields, detaches both listeners through the private copies kept here, and then clears target, so
 * a second call throws IllegalStateException.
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

public class WindowQRCodeActivity_ViewBinding<T extends WindowQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can still reach the two clickable views after the activity's fields are
   * nulled.
   */
  private View backBtnView;

  private View shareBtnView;

  @UiThread
  public WindowQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timaQrcodeHead = Utils.findRequiredViewAsType(source, R.id.tima_qrcode_head, "field 'timaQrcodeHead'", ImageView.class);
    target.timaQrcodeNumber = Utils.findRequiredViewAsType(source, R.id.tima_qrcode_number, "field 'timaQrcodeNumber'", TextView.class);
    target.timaQrcodeGender = Utils.findRequiredViewAsType(source, R.id.tima_qrcode_gender, "field 'timaQrcodeGender'", ImageView.class);
    // Fetched untyped once so the same view serves as the listener source and, after the cast to
    // ImageView, as the field value.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_common_share_btn, "field 'timaCommonShareBtn' and method 'onClick'");
    target.timaCommonShareBtn = Utils.castView(view, R.id.tima_common_share_btn, "field 'timaCommonShareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    target.timaQrcodeImage = Utils.findRequiredViewAsType(source, R.id.tima_qrcode_image, "field 'timaQrcodeImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaQrcodeHead = null;
    target.timaQrcodeNumber = null;
    target.timaQrcodeGender = null;
    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaCommonShareBtn = null;
    target.timaCommonActionbar = null;
    target.timaQrcodeImage = null;

    // Removing the listeners also drops the anonymous listeners' references to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;

    this.target = null;
  }
}
