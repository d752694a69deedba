/*
 * Binds a ShopContentActivity's views to its fields and routes their clicks to it, then undoes
 * that binding on request. The constructor finds each required view inside the given source view
 * and stores it in the target's field. For five clickable views it also installs a debouncing
 * listener that forwards to the target's single onClick, and it keeps its own reference to each of
 * those views. unbind must follow the constructor and may run only once: it nulls the target's
 * fields, detaches the listeners from the saved views, and drops the target.
 */
package com.velranor.app.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * T is the activity type whose fields are filled in; target stays non-null from construction until
 * unbind, which relies on null to detect a second call.
 */
public class ShopContentActivity_ViewBinding<T extends ShopContentActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target, so that unbind can still reach it
   * to remove the listener.
   */
  private View view2131559252;

  private View view2131558893;

  private View view2131559258;

  private View view2131559261;

  private View view2131559259;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of the wrong
   * type throws at once, and the message names the field or method. A layout change therefore
   * fails here rather than later as a null field.
   */
  @UiThread
  public ShopContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back2, "field 'btnBack'", RelativeLayout.class);
    view2131559252 = view;
    // The listener drops a click that arrives while an earlier debounced click is still being
    // handled, so a quick double tap reaches onClick once. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share the target's onClick, which gets the clicked view and
        // must tell them apart by it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu2, "field 'btnmenu2' and method 'onClick'");
    target.btnmenu2 = Utils.castView(view, R.id.btn_menu2, "field 'btnmenu2'", RelativeLayout.class);
    view2131558893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and type-checked in a single call.
    target.tvSchoolsrarchItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_schoolsrarch_item_title, "field 'tvSchoolsrarchItemTitle'", TextView.class);
    target.tvSchoolsrarchItemBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_schoolsrarch_item_biaoqian, "field 'tvSchoolsrarchItemBiaoqian'", TextView.class);
    target.tvSchoolsrarchItemXing = Utils.findRequiredViewAsType(source, R.id.tv_schoolsrarch_item_xing, "field 'tvSchoolsrarchItemXing'", RatingBar.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvXiaoshoutel = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshoutel, "field 'tvXiaoshoutel'", TextView.class);
    target.tv_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    target.tvServicetel = Utils.findRequiredViewAsType(source, R.id.tv_servicetel, "field 'tvServicetel'", TextView.class);
    target.imgMark = Utils.findRequiredViewAsType(source, R.id.imgbtn_guanzhu, "field 'imgMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_baoyangyuyue, "field 'btnBaoyangyuyue' and method 'onClick'");
    target.btnBaoyangyuyue = Utils.castView(view, R.id.btn_baoyangyuyue, "field 'btnBaoyangyuyue'", Button.class);
    view2131559258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.ly_ServiceCall = Utils.findRequiredViewAsType(source, R.id.ly_service_call, "field 'ly_ServiceCall'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_xiaoshou_call, "field 'ly_XiaoshouCall' and method 'onClick'");
    target.ly_XiaoshouCall = Utils.castView(view, R.id.ly_xiaoshou_call, "field 'ly_XiaoshouCall'", RelativeLayout.class);
    view2131559261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title'", TextView.class);
    target.jvli_shop = Utils.findRequiredViewAsType(source, R.id.jvli_shop, "field 'jvli_shop'", TextView.class);
    target.shop_ditu_weizhi = Utils.findRequiredViewAsType(source, R.id.shop_ditu_weizhi, "field 'shop_ditu_weizhi'", TextView.class);
    target.tv_shop_content_tel = Utils.findRequiredViewAsType(source, R.id.tv_shop_content_tel, "field 'tv_shop_content_tel'", TextView.class);
    target.img_title_type2 = Utils.findRequiredViewAsType(source, R.id.img_title_type2, "field 'img_title_type2'", ImageView.class);
    // Only a click handler is bound here; no field of the target receives this view, so the saved
    // reference below is the only one this class holds.
    view = Utils.findRequiredView(source, R.id.ly_shoucang, "method 'onClick'");
    view2131559259 = view;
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
    // The target is copied to a local because the field is cleared at the end; a second call sees
    // null and throws instead of calling into nulled view references.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the target from holding the views after unbind.
    target.btnBack = null;
    target.btnmenu2 = null;
    target.tvSchoolsrarchItemTitle = null;
    target.tvSchoolsrarchItemBiaoqian = null;
    target.tvSchoolsrarchItemXing = null;
    target.tvAddr = null;
    target.tvXiaoshoutel = null;
    target.tv_guanzhu = null;
    target.tvServicetel = null;
    target.imgMark = null;
    target.btnBaoyangyuyue = null;
    target.tvFenshu = null;
    target.ly_ServiceCall = null;
    target.ly_XiaoshouCall = null;
    target.tv_title = null;
    target.jvli_shop = null;
    target.shop_ditu_weizhi = null;
    target.tv_shop_content_tel = null;
    target.img_title_type2 = null;

    // Removing each listener breaks the chain from view to listener to target. The saved views are
    // non-null here because the constructor either set all five or threw.
    view2131559252.setOnClickListener(null);
    view2131559252 = null;
    view2131558893.setOnClickListener(null);
    view2131558893 = null;
    view2131559258.setOnClickListener(null);
    view2131559258 = null;
    view2131559261.setOnClickListener(null);
    view2131559261 = null;
    view2131559259.setOnClickListener(null);
    view2131559259 = null;

    // Cleared last, this marks the binding as spent.
    this.target = null;
  }
}
