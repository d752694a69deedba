/*
 * Binds the member web page screen's views to its activity's fields and sends clicks on the back
 * button, the webview text and the share button to one onClick method on the activity. The
 * constructor finds each view in the source tree and fails, naming the field, if a required id is
 * missing. It keeps the three clickable views so that unbind can remove their listeners. unbind
 * clears the activity's fields and this object's references, and a second call throws.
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

/**
 * 会员 带分享 界面
 */
public class WindowWebViewMemberActivity_ViewBinding<T extends WindowWebViewMemberActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View view2131756253;

  private View view2131756455;

  private View view2131756255;

  @UiThread
  public WindowWebViewMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131756253 = view;
    // All three listeners call the same target.onClick, so the activity tells the sources apart by
    // view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    target.timaWebviewUi = Utils.findRequiredViewAsType(source, R.id.tima_webview_ui, "field 'timaWebviewUi'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tima_webview_text, "field 'timaWebviewText' and method 'onClick'");
    target.timaWebviewText = Utils.castView(view, R.id.tima_webview_text, "field 'timaWebviewText'", TextView.class);
    view2131756455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaWebviewError = Utils.findRequiredView(source, R.id.tima_webview_error, "field 'timaWebviewError'");
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    target.timaCommonActionbarUi = Utils.findRequiredView(source, R.id.tima_common_actionbarui, "field 'timaCommonActionbarUi'");
    view = Utils.findRequiredView(source, R.id.tima_common_share_btn, "field 'timaCommonShareBtn' and method 'onClick'");
    // The share button is stored as a plain View, so no cast is needed here, unlike the back
    // button and the text.
    target.timaCommonShareBtn = view;
    view2131756255 = view;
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
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaWebviewUi = null;
    target.timaWebviewText = null;
    target.timaWebviewError = null;
    target.timaCommonActionbar = null;
    target.timaCommonActionbarUi = null;
    target.timaCommonShareBtn = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view tree would still reach the activity.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756455.setOnClickListener(null);
    view2131756455 = null;
    view2131756255.setOnClickListener(null);
    view2131756255 = null;

    this.target = null;
  }
}
