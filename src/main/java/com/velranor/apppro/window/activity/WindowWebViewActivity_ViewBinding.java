/*
 * Connects the views of a WindowWebViewActivity layout to its fields and sends clicks on the back
 * button, the text view and the share button to its onClick. The constructor fills the target's
 * fields and keeps each clickable view in a view… field. unbind clears the fields, detaches those
 * three listeners and drops the target, and it throws if called a second time.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowWebViewActivity_ViewBinding<T extends WindowWebViewActivity> implements Unbinder {
  protected T target;

  private View view2131298160;

  private View view2131298240;

  private View view2131298206;

  @UiThread
  public WindowWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    // timaWebviewUi must be a WebView in the layout; the binding only looks it up and configures
    // nothing on it.
    target.timaWebviewUi = Utils.findRequiredViewAsType(source, R.id.tima_webview_ui, "field 'timaWebviewUi'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tima_webview_text, "field 'timaWebviewText' and method 'onClick'");
    target.timaWebviewText = Utils.castView(view, R.id.tima_webview_text, "field 'timaWebviewText'", TextView.class);
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are stored as plain View with no cast and no listener, so their classes in the
    // layout are not checked.
    target.timaWebviewError = Utils.findRequiredView(source, R.id.tima_webview_error, "field 'timaWebviewError'");
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    target.timaCommonActionbarUi = Utils.findRequiredView(source, R.id.tima_common_actionbarui, "field 'timaCommonActionbarUi'");
    view = Utils.findRequiredView(source, R.id.tima_common_share_btn, "field 'timaCommonShareBtn' and method 'onClick'");
    // timaCommonShareBtn is assigned without castView, so the field takes whatever View the layout
    // provides.
    target.timaCommonShareBtn = view;
    view2131298206 = view;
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
    // Because this.target is nulled last, a second unbind throws here instead of failing on the
    // cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaWebviewUi = null;
    target.timaWebviewText = null;
    target.timaWebviewError = null;
    target.timaCommonActionbar = null;
    target.timaCommonActionbarUi = null;
    target.timaCommonShareBtn = null;

    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131298206.setOnClickListener(null);
    view2131298206 = null;

    this.target = null;
  }
}
