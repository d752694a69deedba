/*
 * Binds the views of WindowAISearchActivity by id through ButterKnife when constructed and clears
 * them in unbind. Required lookups fail, quoting the field description, when an id is missing from
 * source. The back and search buttons each get a debouncing listener that forwards to
 * onViewClicked, and the two numeric fields keep those views so unbind can detach the listeners.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowAISearchActivity_ViewBinding<T extends WindowAISearchActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that the bindings are already
   * cleared.
   */
  protected T target;

  private View view2131756253;

  private View view2131756256;

  @UiThread
  public WindowAISearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onViewClicked'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131756253 = view;
    // The debouncing listener drops rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_common_search_btn, "field 'timaCommonSearchBtn' and method 'onViewClicked'");
    target.timaCommonSearchBtn = Utils.castView(view, R.id.tima_common_search_btn, "field 'timaCommonSearchBtn'", ImageView.class);
    view2131756256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaAisearchRecycler = Utils.findRequiredViewAsType(source, R.id.tima_aisearch_recycler, "field 'timaAisearchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaCommonActionbar = null;
    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaCommonSearchBtn = null;
    target.timaAisearchRecycler = null;

    // Detaching the listeners stops the views from keeping a reference to the activity.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756256.setOnClickListener(null);
    view2131756256 = null;

    this.target = null;
  }
}
