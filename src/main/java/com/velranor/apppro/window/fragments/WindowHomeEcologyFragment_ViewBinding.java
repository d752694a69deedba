/*
 * Binds the back arrow, title, member button and action bar of WindowHomeEcologyFragment from the
 * source view. Clicks on the back arrow and the member button are routed to onClick(View). Each
 * clickable view is kept in a private field so unbind can detach its listener. unbind then nulls
 * everything and throws if it is called again.
 */
package com.velranor.apppro.window.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowHomeEcologyFragment_ViewBinding<T extends WindowHomeEcologyFragment> implements Unbinder {
  protected T target;

  /**
   * view2131756253 holds the back arrow and view2131756312 holds the member button, and both are
   * kept only for unbinding.
   */
  private View view2131756253;

  private View view2131756312;

  @UiThread
  public WindowHomeEcologyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back arrow gets a listener even though the fragment later sets it to GONE, and a view
    // that is gone receives no taps.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 along lets onClick tell the two sources apart by their ids.
        target.onClick(p0);
      }
    });
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_home_member_btn, "field 'timaHomeAgentBtn' and method 'onClick'");
    target.timaHomeAgentBtn = Utils.castView(view, R.id.tima_home_member_btn, "field 'timaHomeAgentBtn'", ImageView.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaHomeAgentBtn = null;
    target.timaCommonActionbar = null;

    // Both listeners are removed so neither view keeps the fragment reachable after unbinding.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;

    this.target = null;
  }
}
