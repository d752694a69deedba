/*
 * Connects WindowNewFeaturesActivity's annotated fields and click method to the views under a
 * given root. The constructor looks up each id, stores the view on the target, and wires the two
 * buttons to onViewClicked. unbind reverses all of this and can succeed only once per binding.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowNewFeaturesActivity_ViewBinding<T extends WindowNewFeaturesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the tima_nf_btn view; the next field does the
   * same for tima_jp_btn.
   */
  private View view2131756246;

  private View view2131756247;

  @UiThread
  public WindowNewFeaturesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw when the id is missing from source or the view has
    // the wrong type, naming the field in the message. A layout without one of these views
    // therefore fails at bind time rather than later with a null field.
    target.timaNfViewpager = Utils.findRequiredViewAsType(source, R.id.tima_nf_viewpager, "field 'timaNfViewpager'", ViewPager.class);
    target.timaNfIndicator1 = Utils.findRequiredView(source, R.id.tima_nf_indicator1, "field 'timaNfIndicator1'");
    target.timaNfIndicator2 = Utils.findRequiredView(source, R.id.tima_nf_indicator2, "field 'timaNfIndicator2'");
    target.timaNfIndicator3 = Utils.findRequiredView(source, R.id.tima_nf_indicator3, "field 'timaNfIndicator3'");
    target.timaNfIndicator4 = Utils.findRequiredView(source, R.id.tima_nf_indicator4, "field 'timaNfIndicator4'");
    target.timaNfIndicator = Utils.findRequiredViewAsType(source, R.id.tima_nf_indicator, "field 'timaNfIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tima_nf_btn, "field 'timaNfBtn' and method 'onViewClicked'");
    target.timaNfBtn = view;
    view2131756246 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click from
    // any such listener is still waiting to be re-enabled on the main thread. This stops two taps
    // in the same frame from both reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_jp_btn, "field 'timaJPBtn' and method 'onViewClicked'");
    target.timaJPBtn = view;
    view2131756247 = view;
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
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.timaNfViewpager = null;
    target.timaNfIndicator1 = null;
    target.timaNfIndicator2 = null;
    target.timaNfIndicator3 = null;
    target.timaNfIndicator4 = null;
    target.timaNfIndicator = null;
    target.timaNfBtn = null;
    target.timaJPBtn = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    view2131756246.setOnClickListener(null);
    view2131756246 = null;
    view2131756247.setOnClickListener(null);
    view2131756247 = null;

    this.target = null;
  }
}
