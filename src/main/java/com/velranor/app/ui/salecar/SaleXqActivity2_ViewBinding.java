/*
 * Connects the views of SaleXqActivity2's layout to its fields and routes clicks to its onClick.
 * The constructor finds each view by id in the source view and stores it on the target. For the
 * six clickable views, it also keeps the view in a field of its own and sets a listener that
 * forwards to target.onClick. unbind reverses this: it nulls the target's fields, removes those
 * six listeners and forgets the target, so a second call throws.
 */
package com.velranor.app.ui.salecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

public class SaleXqActivity2_ViewBinding<T extends SaleXqActivity2> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind uses a null value here to
   * detect an earlier call.
   */
  protected T target;

  /**
   * This field and the five below it keep the clickable views, so unbind can still remove their
   * listeners after it has cleared the target's own fields.
   */
  private View view2131495968;

  private View view2131495964;

  private View view2131495959;

  private View view2131495971;

  private View view2131495956;

  private View view2131492996;

  @UiThread
  public SaleXqActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout, so a layout change shows up at bind time rather than as a later null.
    target.saleimg = Utils.findRequiredViewAsType(source, R.id.img_carys, "field 'saleimg'", ImageView.class);
    target.jqzd = Utils.findRequiredViewAsType(source, R.id.txt_jqzd, "field 'jqzd'", TextView.class);
    target.salePa = Utils.findRequiredViewAsType(source, R.id.sale_pa, "field 'salePa'", ImageView.class);
    // For clickable views, lookup and cast are separate steps, so the same View can be stored in a
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_pjyy, "field 'YuPj' and method 'onClick'");
    target.YuPj = Utils.castView(view, R.id.txt_pjyy, "field 'YuPj'", LinearLayout.class);
    view2131495968 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and then calls doClick, so one
    // tap does not start two activities or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ldcx, "field 'txt_ldcx' and method 'onClick'");
    target.txt_ldcx = Utils.castView(view, R.id.txt_ldcx, "field 'txt_ldcx'", RelativeLayout.class);
    view2131495964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_glpz, "field 'txt_glpz' and method 'onClick'");
    target.txt_glpz = Utils.castView(view, R.id.txt_glpz, "field 'txt_glpz'", RelativeLayout.class);
    view2131495959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tpsp, "field 'txt_tpsp' and method 'onClick'");
    target.txt_tpsp = Utils.castView(view, R.id.txt_tpsp, "field 'txt_tpsp'", RelativeLayout.class);
    view2131495971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cxjx, "field 'txt_cxjx' and method 'onClick'");
    target.txt_cxjx = Utils.castView(view, R.id.txt_cxjx, "field 'txt_cxjx'", RelativeLayout.class);
    view2131495956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnback' and method 'onClick'");
    target.btnback = Utils.castView(view, R.id.btn_back, "field 'btnback'", RelativeLayout.class);
    view2131492996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Tvtitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.sale2_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.sale2_2, "field 'tv2'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of running the null-outs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.saleimg = null;
    target.jqzd = null;
    target.salePa = null;
    target.YuPj = null;
    target.txt_ldcx = null;
    target.txt_glpz = null;
    target.txt_tpsp = null;
    target.txt_cxjx = null;
    target.btnback = null;
    target.Tvtitle = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the target activity.
    view2131495968.setOnClickListener(null);
    view2131495968 = null;
    view2131495964.setOnClickListener(null);
    view2131495964 = null;
    view2131495959.setOnClickListener(null);
    view2131495959 = null;
    view2131495971.setOnClickListener(null);
    view2131495971 = null;
    view2131495956.setOnClickListener(null);
    view2131495956 = null;
    view2131492996.setOnClickListener(null);
    view2131492996 = null;

    // Clearing the target last marks this binding as used, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
