/*
 * Connects WindowLoveCarCuringActivity's five annotated fields to views in the source view, and
 * sends clicks on the back icon to the activity's no-argument onClick. Each lookup throws with its
 * quoted description if the id is missing or the view has the wrong type. unbind clears the
 * fields, removes the back icon's listener and drops target, so a second call throws.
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
import com.youth.banner.Banner;

public class WindowLoveCarCuringActivity_ViewBinding<T extends WindowLoveCarCuringActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  protected T target;

  /**
   * Back icon kept so unbind can remove its listener.
   */
  private View view2131756253;

  @UiThread
  public WindowLoveCarCuringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131756253 = view;
    // The clicked view is ignored because the target's onClick takes no argument; the debouncing
    // listener still drops a click that comes before its re-enable step runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    target.timaHomeLovecarCbanner = Utils.findRequiredViewAsType(source, R.id.tima_home_lovecar_cbanner, "field 'timaHomeLovecarCbanner'", Banner.class);
    target.timaHomeLovecarCrecycler = Utils.findRequiredViewAsType(source, R.id.tima_home_lovecar_crecycler, "field 'timaHomeLovecarCrecycler'", RecyclerView.class);
    // Typed View, so this lookup needs no cast.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaHomeLovecarCbanner = null;
    target.timaHomeLovecarCrecycler = null;
    target.timaCommonActionbar = null;

    // The listener is removed while the field is still set, then the reference is dropped.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;

    this.target = null;
  }
}
