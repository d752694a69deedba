/*
 * Connects CertifyServiceActivity's view fields to the views in its layout and routes clicks on
 * seven of them to onViewClicked. The constructor looks each view up by id inside source, casts it
 * and assigns it straight into the target's fields. It also keeps a private reference to every
 * view that got a listener. unbind later nulls those target fields, removes the listeners and
 * drops its own references, so it may run only once.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertifyServiceActivity_ViewBinding<T extends CertifyServiceActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the same activity's fields; it is null after unbind, which is
   * how a second unbind is detected.
   */
  protected T target;

  /**
   * These seven fields exist only so that unbind can detach the listeners it attached; the
   * target's own fields are nulled separately.
   */
  private View viewIvTitleBack;

  private View viewTimaCertifySex;

  private View viewTimaCertifyType;

  private View viewTimaCertifyPicEvent1;

  private View viewTimaCertifyPicEvent2;

  private View viewTimaCertifyPicEvent3;

  private View viewTimaCertifyPut;

  @UiThread
  public CertifyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, com.velranor.app.R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, com.velranor.app.R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // The same view object is both assigned to the target and kept here, because unbind clears the
    // target field before it removes the listeners.
    viewIvTitleBack = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the runnable posted by
    // the previous click has run, so a double tap reaches onViewClicked once. Every clickable view
    // here shares that single handler, which must tell the views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_sex, "field 'timaCertifySex' and method 'onViewClicked'");
    target.timaCertifySex = Utils.castView(view, com.velranor.app.R.id.tima_certify_sex, "field 'timaCertifySex'", LinearLayout.class);
    viewTimaCertifySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views fetched with findRequiredViewAsType get no listener and so need no private reference.
    target.timaCertifySexTv = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tv_certify_sex, "field 'timaCertifySexTv'", TextView.class);
    target.timaCertifyVin = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_vin, "field 'timaCertifyVin'", EditText.class);
    target.timaCertifyName = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_name, "field 'timaCertifyName'", EditText.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_type, "field 'timaCertifyType' and method 'onViewClicked'");
    target.timaCertifyType = Utils.castView(view, com.velranor.app.R.id.tima_certify_type, "field 'timaCertifyType'", LinearLayout.class);
    viewTimaCertifyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaCertifyTypeTv = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_type_tv, "field 'timaCertifyTypeTv'", TextView.class);
    target.timaCertifyNumid = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_numid, "field 'timaCertifyNumid'", EditText.class);
    target.timaCertifyBrandid = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_brandid, "field 'timaCertifyBrandid'", EditText.class);
    target.timaCertifyIdaddress = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_idaddress, "field 'timaCertifyIdaddress'", EditText.class);
    target.timaCertifyPhone = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_phone, "field 'timaCertifyPhone'", EditText.class);
    target.timaCertifyAddress = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_address, "field 'timaCertifyAddress'", EditText.class);
    target.timaCertifyEmail = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_email, "field 'timaCertifyEmail'", EditText.class);
    // Each of the three picture slots binds an image, a watermark image and a clickable
    // FrameLayout, in that order; only the FrameLayout receives clicks.
    target.timaCertifyPic1 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_pic1, "field 'timaCertifyPic1'", ImageView.class);
    target.timaCertifyWatermark1 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_watermark1, "field 'timaCertifyWatermark1'", ImageView.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_pic_event1, "field 'timaCertifyPicEvent1' and method 'onViewClicked'");
    target.timaCertifyPicEvent1 = Utils.castView(view, com.velranor.app.R.id.tima_certify_pic_event1, "field 'timaCertifyPicEvent1'", FrameLayout.class);
    viewTimaCertifyPicEvent1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaCertifyPic2 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_pic2, "field 'timaCertifyPic2'", ImageView.class);
    target.timaCertifyWatermark2 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_watermark2, "field 'timaCertifyWatermark2'", ImageView.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_pic_event2, "field 'timaCertifyPicEvent2' and method 'onViewClicked'");
    target.timaCertifyPicEvent2 = Utils.castView(view, com.velranor.app.R.id.tima_certify_pic_event2, "field 'timaCertifyPicEvent2'", FrameLayout.class);
    viewTimaCertifyPicEvent2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaCertifyPic3 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_pic3, "field 'timaCertifyPic3'", ImageView.class);
    target.timaCertifyWatermark3 = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_certify_watermark3, "field 'timaCertifyWatermark3'", ImageView.class);
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_pic_event3, "field 'timaCertifyPicEvent3' and method 'onViewClicked'");
    target.timaCertifyPicEvent3 = Utils.castView(view, com.velranor.app.R.id.tima_certify_pic_event3, "field 'timaCertifyPicEvent3'", FrameLayout.class);
    viewTimaCertifyPicEvent3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If tima_certify_put in the layout is changed to a view that is not a TextView, castView
    // throws at construction.
    view = Utils.findRequiredView(source, com.velranor.app.R.id.tima_certify_put, "field 'timaCertifyPut' and method 'onViewClicked'");
    target.timaCertifyPut = Utils.castView(view, com.velranor.app.R.id.tima_certify_put, "field 'timaCertifyPut'", TextView.class);
    viewTimaCertifyPut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets the check and the clearing below use one snapshot; a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields means code running after unbind sees null rather than
    // views from a destroyed layout.
    target.ivTitleBack = null;
    target.timaCertifySex = null;
    target.timaCertifySexTv = null;
    target.timaCertifyVin = null;
    target.timaCertifyName = null;
    target.timaCertifyType = null;
    target.timaCertifyTypeTv = null;
    target.timaCertifyNumid = null;
    target.timaCertifyBrandid = null;
    target.timaCertifyIdaddress = null;
    target.timaCertifyPhone = null;
    target.timaCertifyAddress = null;
    target.timaCertifyEmail = null;
    target.timaCertifyPic1 = null;
    target.timaCertifyWatermark1 = null;
    target.timaCertifyPicEvent1 = null;
    target.timaCertifyPic2 = null;
    target.timaCertifyWatermark2 = null;
    target.timaCertifyPicEvent2 = null;
    target.timaCertifyPic3 = null;
    target.timaCertifyWatermark3 = null;
    target.timaCertifyPicEvent3 = null;
    target.timaCertifyPut = null;

    // The anonymous listeners capture target, so removing each one breaks the path from these
    // views back to the activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTimaCertifySex.setOnClickListener(null);
    viewTimaCertifySex = null;
    viewTimaCertifyType.setOnClickListener(null);
    viewTimaCertifyType = null;
    viewTimaCertifyPicEvent1.setOnClickListener(null);
    viewTimaCertifyPicEvent1 = null;
    viewTimaCertifyPicEvent2.setOnClickListener(null);
    viewTimaCertifyPicEvent2 = null;
    viewTimaCertifyPicEvent3.setOnClickListener(null);
    viewTimaCertifyPicEvent3 = null;
    viewTimaCertifyPut.setOnClickListener(null);
    viewTimaCertifyPut = null;

    // Clearing target last is what marks this binding as spent for the check at the top.
    this.target = null;
  }
}
