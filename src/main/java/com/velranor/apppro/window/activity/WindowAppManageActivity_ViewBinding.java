/*
 * Binds eight views of the app management layout into a WindowAppManageActivity and sends clicks
 * on the back button, the edit button and the card view to its onClick. The constructor throws
 * through ButterKnife's Utils if any id is missing or has the wrong type. The three clickable
 * views are kept here so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowAppManageActivity_ViewBinding<T extends WindowAppManageActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which uses that null to reject a second call.
   */
  protected T target;

  /**
   * This field and the next two hold the back button, the edit button and the card, so their
   * listeners can be removed in unbind.
   */
  private View view2131756253;

  private View view2131756257;

  private View view2131756259;

  @UiThread
  public WindowAppManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found untyped once and then cast. The same object ends up both in the activity
    // field and as the holder of the debounced listener.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_common_edit_btn, "field 'timaCommonEditBtn' and method 'onClick'");
    // Bound as a TextView because the activity reads and sets its label to track edit mode.
    target.timaCommonEditBtn = Utils.castView(view, R.id.tima_common_edit_btn, "field 'timaCommonEditBtn'", TextView.class);
    view2131756257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_appmg_cardview, "field 'timaAppmgCardview' and method 'onClick'");
    target.timaAppmgCardview = Utils.castView(view, R.id.tima_appmg_cardview, "field 'timaAppmgCardview'", CardView.class);
    view2131756259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because the activity only toggles its visibility.
    target.timaAppmgEditviTextview = Utils.findRequiredView(source, R.id.tima_appmg_editvi_textview, "field 'timaAppmgEditviTextview'");
    target.timaAppmgRecycler1 = Utils.findRequiredViewAsType(source, R.id.tima_appmg_recycler1, "field 'timaAppmgRecycler1'", RecyclerView.class);
    target.timaAppmgRecycler2 = Utils.findRequiredViewAsType(source, R.id.tima_appmg_recycler2, "field 'timaAppmgRecycler2'", RecyclerView.class);
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaCommonEditBtn = null;
    target.timaAppmgCardview = null;
    target.timaAppmgEditviTextview = null;
    target.timaAppmgRecycler1 = null;
    target.timaAppmgRecycler2 = null;
    target.timaCommonActionbar = null;

    // Uses this class's copies, since the activity's fields were just nulled. Detaching the
    // listeners drops their captured reference to the activity.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756257.setOnClickListener(null);
    view2131756257 = null;
    view2131756259.setOnClickListener(null);
    view2131756259 = null;

    this.target = null;
  }
}
