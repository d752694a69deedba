/*
 * Binds the same six views as the NowSaleCarActivity binding, but onto SalePzGlActivity: the back
 * button with its click handler, the title, the empty and content panels, the web view and the
 * progress bar. Construction must happen on the UI thread once source holds these ids, and unbind
 * must be called exactly once.
 */
package com.velranor.app.ui.salecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * Binds SalePzGlActivity's views and its back click (written by hand from its annotations).
 */
public class SalePzGlActivity_ViewBinding<T extends SalePzGlActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back click listener even though target.btnback is nulled first.
   */
  private View view_btn_back;

  @UiThread
  public SalePzGlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming btnback and onClick if the layout has no
    // btn_back.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnback' and method 'onClick'");
    target.btnback = Utils.castView(view, R.id.btn_back, "field 'btnback'", RelativeLayout.class);
    view_btn_back = view;
    // Clicks are forwarded to target.onClick with the tapped view, and rapid repeats are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Ttitle'", TextView.class);
    target.peizhi_null = Utils.findRequiredViewAsType(source, R.id.peizhi_null, "field 'peizhi_null'", RelativeLayout.class);
    target.peizhi_linear = Utils.findRequiredViewAsType(source, R.id.peizhi_linear, "field 'peizhi_linear'", LinearLayout.class);
    target.peizhiwebview = Utils.findRequiredViewAsType(source, R.id.peizhiwebview, "field 'peizhiwebview'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnback = null;
    target.Ttitle = null;
    target.peizhi_null = null;
    target.peizhi_linear = null;
    target.peizhiwebview = null;
    target.pb = null;

    // Removing the listener releases the anonymous class that holds target.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;

    this.target = null;
  }
}
