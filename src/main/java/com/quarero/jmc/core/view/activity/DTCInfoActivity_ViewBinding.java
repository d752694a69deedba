/*
 * Binds DTCInfoActivity's RecyclerView and title view from the given layout, without any click
 * handling; unbind clears both fields and marks the binding spent.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.quarero.jmc.core.widget.TimaTitleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DTCInfoActivity_ViewBinding<T extends DTCInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DTCInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another class throws
    // IllegalStateException during construction.
    target.rvCarDtcInfo = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.content_container, "field 'rvCarDtcInfo'", RecyclerView.class);
    target.myTimaTitleView = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.tv_edit, "field 'myTimaTitleView'", TimaTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCarDtcInfo = null;
    target.myTimaTitleView = null;

    this.target = null;
  }
}
