/*
 * Binds the launch screen's image, countdown text, skip button and ad frame to its activity's
 * fields. The image and the skip button send clicks to the activity's onClick. Missing required
 * ids fail with the field name. unbind clears everything once, and a second call throws.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowWelcomeActivity_ViewBinding<T extends WindowWelcomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners of the image and the skip button.
   */
  private View view2131756457;

  private View view2131756459;

  @UiThread
  public WindowWelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_welcome_image, "field 'timaWelcomeImage' and method 'onClick'");
    target.timaWelcomeImage = Utils.castView(view, R.id.tima_welcome_image, "field 'timaWelcomeImage'", ImageView.class);
    view2131756457 = view;
    // Both listeners call target.onClick, which passes the view id on to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown text and the ad frame have no listeners, so unbind only nulls their fields.
    target.timaWelcomTime = Utils.findRequiredViewAsType(source, R.id.tima_welcom_time, "field 'timaWelcomTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_welcom_btn, "field 'timaWelcomBtn' and method 'onClick'");
    target.timaWelcomBtn = Utils.castView(view, R.id.tima_welcom_btn, "field 'timaWelcomBtn'", TextView.class);
    view2131756459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaWelcomHaveAd = Utils.findRequiredViewAsType(source, R.id.tima_welcom_have_ad, "field 'timaWelcomHaveAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaWelcomeImage = null;
    target.timaWelcomTime = null;
    target.timaWelcomBtn = null;
    target.timaWelcomHaveAd = null;

    // Removing the listeners drops their captured reference to the activity before the views are
    // released.
    view2131756457.setOnClickListener(null);
    view2131756457 = null;
    view2131756459.setOnClickListener(null);
    view2131756459 = null;

    this.target = null;
  }
}
