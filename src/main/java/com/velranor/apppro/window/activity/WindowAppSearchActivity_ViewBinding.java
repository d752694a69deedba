/*
 * Binds five views of the app search layout into a WindowAppSearchActivity and sends clicks on the
 * back and input-delete buttons to its onClick. ButterKnife's Utils throw if an id is missing or
 * has the wrong type. unbind nulls the activity's fields, then detaches the two listeners through
 * copies held here.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowAppSearchActivity_ViewBinding<T extends WindowAppSearchActivity> implements Unbinder {
  /**
   * The bound activity. Its null state after unbind makes a second unbind throw.
   */
  protected T target;

  /**
   * This field and the next keep the back and input-delete buttons, so unbind can still reach them
   * after the activity's fields are cleared.
   */
  private View view2131756253;

  private View view2131756217;

  @UiThread
  public WindowAppSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up untyped once, so the same view is cast into the field and also given the debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onClick'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaSearchEdittext = Utils.findRequiredViewAsType(source, R.id.tima_search_edittext, "field 'timaSearchEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tima_search_input_delete, "field 'timaSearchInputDelete' and method 'onClick'");
    target.timaSearchInputDelete = Utils.castView(view, R.id.tima_search_input_delete, "field 'timaSearchInputDelete'", ImageView.class);
    view2131756217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaSearchRecycler = Utils.findRequiredViewAsType(source, R.id.tima_search_recycler, "field 'timaSearchRecycler'", RecyclerView.class);
    // Bound as a plain View because the activity only resizes its height in onStart.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timaNewcommonBack = null;
    target.timaSearchEdittext = null;
    target.timaSearchInputDelete = null;
    target.timaSearchRecycler = null;
    target.timaCommonActionbar = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756217.setOnClickListener(null);
    view2131756217 = null;

    this.target = null;
  }
}
