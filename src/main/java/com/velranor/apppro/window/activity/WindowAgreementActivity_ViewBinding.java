/*
 * Binds the agreement screen's title and list by id through ButterKnife, and sends back-button
 * clicks through a debouncing listener to onClick. unbind clears both fields, detaches that
 * listener and nulls target; a second call throws IllegalStateException.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowAgreementActivity_ViewBinding<T extends WindowAgreementActivity> implements Unbinder {
  protected T target;

  private View view2131756253;

  @UiThread
  public WindowAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerViewAgreement = Utils.findRequiredViewAsType(source, R.id.rv_agreement, "field 'mRecyclerViewAgreement'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'mTvTitle'", TextView.class);
    // Only a method is bound to this id, so the view is kept here for unbind and not stored on the
    // activity.
    View view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "method 'onClick'");
    view2131756253 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewAgreement = null;
    target.mTvTitle = null;

    view2131756253.setOnClickListener(null);
    view2131756253 = null;

    this.target = null;
  }
}
