/*
 * Connects a PinFingerActivity to its layout. The constructor writes six ImageViews into the
 * target's verfi fields and gives the ten digit keys plus delete and cancel one debouncing
 * listener each. Every listener calls the target's single onViewClicked. The twelve clickable
 * views are stored here so that unbind can detach their listeners, null the verfi fields and drop
 * target, which makes a second unbind throw.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinFingerActivity_ViewBinding<T extends PinFingerActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind. Its being null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * These views have no target field. They are held only so unbind can remove their listeners.
   */
  private View viewTvPinCode0;

  private View viewTvPinCode1;

  private View viewTvPinCode2;

  private View viewTvPinCode3;

  private View viewTvPinCode4;

  private View viewTvPinCode5;

  private View viewTvPinCode6;

  private View viewTvPinCode7;

  private View viewTvPinCode8;

  private View viewTvPinCode9;

  private View viewTvPinCodeDelete;

  private View viewTvPinCodeCancel;

  @UiThread
  public PinFingerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The six field lookups below do not use view. It is reused only by the twelve clickable
    // lookups that follow.
    View view;
    // Two of the ids come from the com.velranor.apppro.window R class and four from the core R
    // class. The layout must contain all of them as ImageViews.
    target.verfi1 = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.service_icon, "field 'verfi1'", ImageView.class);
    target.verfi2 = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.service_name, "field 'verfi2'", ImageView.class);
    target.verfi3 = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.imgv, "field 'verfi3'", ImageView.class);
    target.verfi4 = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.tv1, "field 'verfi4'", ImageView.class);
    target.verfi5 = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.indication, "field 'verfi5'", ImageView.class);
    target.verfi6 = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.promptTV, "field 'verfi6'", ImageView.class);
    // Only the listener is bound for a digit key. The description names the method, so a missing
    // key is reported against onViewClicked.
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_0, "method 'onViewClicked'");
    viewTvPinCode0 = view;
    // The debouncing listener drops another click on any debounced view until the main thread runs
    // its next posted task, so a quick double tap enters one digit, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve buttons end up here, so onViewClicked must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_1, "method 'onViewClicked'");
    viewTvPinCode1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_2, "method 'onViewClicked'");
    viewTvPinCode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_3, "method 'onViewClicked'");
    viewTvPinCode3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_4, "method 'onViewClicked'");
    viewTvPinCode4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_5, "method 'onViewClicked'");
    viewTvPinCode5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_6, "method 'onViewClicked'");
    viewTvPinCode6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_7, "method 'onViewClicked'");
    viewTvPinCode7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_8, "method 'onViewClicked'");
    viewTvPinCode8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_9, "method 'onViewClicked'");
    viewTvPinCode9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_delete, "method 'onViewClicked'");
    viewTvPinCodeDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is the last bound view. A layout without it fails construction even if every other
    // key is present.
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_pin_code_cancel, "method 'onViewClicked'");
    viewTvPinCodeCancel = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's verfi fields are null, so any later use must check for null or
    // run before unbind.
    target.verfi1 = null;
    target.verfi2 = null;
    target.verfi3 = null;
    target.verfi4 = null;
    target.verfi5 = null;
    target.verfi6 = null;

    // Listeners are removed because each one holds target. Leaving them set would keep the
    // activity reachable through the key views.
    viewTvPinCode0.setOnClickListener(null);
    viewTvPinCode0 = null;
    viewTvPinCode1.setOnClickListener(null);
    viewTvPinCode1 = null;
    viewTvPinCode2.setOnClickListener(null);
    viewTvPinCode2 = null;
    viewTvPinCode3.setOnClickListener(null);
    viewTvPinCode3 = null;
    viewTvPinCode4.setOnClickListener(null);
    viewTvPinCode4 = null;
    viewTvPinCode5.setOnClickListener(null);
    viewTvPinCode5 = null;
    viewTvPinCode6.setOnClickListener(null);
    viewTvPinCode6 = null;
    viewTvPinCode7.setOnClickListener(null);
    viewTvPinCode7 = null;
    viewTvPinCode8.setOnClickListener(null);
    viewTvPinCode8 = null;
    viewTvPinCode9.setOnClickListener(null);
    viewTvPinCode9 = null;
    viewTvPinCodeDelete.setOnClickListener(null);
    viewTvPinCodeDelete = null;
    viewTvPinCodeCancel.setOnClickListener(null);
    viewTvPinCodeCancel = null;

    // Cleared last, so it is both the final release of the activity and the marker that makes
    // another unbind throw.
    this.target = null;
  }
}
