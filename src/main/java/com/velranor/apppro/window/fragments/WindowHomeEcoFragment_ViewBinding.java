/*
 * Binds the four view fields of WindowHomeEcoFragment from the source view and routes clicks on
 * the eco layout to the fragment's no-argument onClick. unbind clears the fields and the listener,
 * and a second call throws because target is already null. The binding must be created on the UI
 * thread, after the layout holding all four ids has been inflated, or the required lookups throw.
 */
package com.velranor.apppro.window.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowHomeEcoFragment_ViewBinding<T extends WindowHomeEcoFragment> implements Unbinder {
  protected T target;

  /**
   * Remembers the eco layout view so unbind can still remove its click listener after the fragment
   * field has been nulled.
   */
  private View view2131757072;

  @UiThread
  public WindowHomeEcoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.timaNewcommonBack = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    // The lookup message names both the field and the method, so a missing id reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tima_eco_layout, "field 'timaEcoLayout' and method 'onClick'");
    target.timaEcoLayout = Utils.castView(view, R.id.tima_eco_layout, "field 'timaEcoLayout'", LinearLayout.class);
    view2131757072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's onClick takes no argument.
        target.onClick();
      }
    });
    target.timaCommonToolsbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonToolsbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaEcoLayout = null;
    target.timaCommonToolsbar = null;

    // Detaching the listener releases the anonymous listener's hold on target.
    view2131757072.setOnClickListener(null);
    view2131757072 = null;

    this.target = null;
  }
}
