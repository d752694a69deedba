/*
 * Binds MessageCenterActivity's list, pull-to-load layout, title bar parts, back image, menu
 * container and delete button, and routes clicks from seven views to onViewClick. The constructor
 * assigns each looked-up view into the activity, and views given a listener are also kept in the
 * private view fields. unbind uses those fields to detach the listeners after nulling the
 * activity's ten fields, then clears target so a second call throws.
 */
package com.quarero.jmc.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quarero.jmc.core.widget.swipetoloadlayout.SwipeToLoadLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * These seven references are the only handle on the listener-only views, so unbind depends on
   * every one of them being set.
   */
  private View viewIvTitleBack;

  private View viewTvTitleTitle;

  private View viewIvTag;

  private View viewBtnMsgDelete;

  private View viewBtnMsgSelectAll;

  private View viewTvTitleCancel;

  private View viewTvTitleEdit;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tima_ids_springboard_shake_zone_id, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.tv_info_name, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, com.quarero.jmc.core.R.id.buttonLayout, "field 'rlTitleLayout'", RelativeLayout.class);
    // tvTitle, ivTag, tvTitleEdit and tvTitleCancel are each stored on the activity and are also
    // clickable, so both references point at the same view.
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_title_title, "field 'tvTitle' and method 'onViewClick'");
    target.tvTitle = Utils.castView(view, com.quarero.jmc.core.R.id.tv_title_title, "field 'tvTitle'", TextView.class);
    viewTvTitleTitle = view;
    // Every listener funnels into onViewClick, which must branch on the view passed in. The
    // debounce drops a tap that arrives before the previous click's posted runnable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.iv_tag, "field 'ivTag' and method 'onViewClick'");
    target.ivTag = Utils.castView(view, com.quarero.jmc.core.R.id.iv_tag, "field 'ivTag'", ImageView.class);
    viewIvTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_title_edit, "field 'tvTitleEdit' and method 'onViewClick'");
    target.tvTitleEdit = Utils.castView(view, com.quarero.jmc.core.R.id.tv_title_edit, "field 'tvTitleEdit'", TextView.class);
    viewTvTitleEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.tv_title_cancel, "field 'tvTitleCancel' and method 'onViewClick'");
    target.tvTitleCancel = Utils.castView(view, com.quarero.jmc.core.R.id.tv_title_cancel, "field 'tvTitleCancel'", TextView.class);
    viewTvTitleCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivBack and btnMsgDelete are fetched by type with no listener here; clicks come only through
    // the separate lookups below.
    target.ivBack = Utils.findRequiredViewAsType(source, com.velranor.app.R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    target.llMsgMenu = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.txt_name, "field 'llMsgMenu'", LinearLayout.class);
    target.btnMsgDelete = Utils.findRequiredViewAsType(source, com.velranor.apppro.window.R.id.btn_msg_delete, "field 'btnMsgDelete'", Button.class);
    // These three lookups ask only for clicks, so the view is not assigned to the activity and the
    // private field is the only reference kept.
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.iv_title_back, "method 'onViewClick'");
    viewIvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.btn_msg_delete, "method 'onViewClick'");
    viewBtnMsgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.quarero.jmc.core.R.id.btn_msg_select_all, "method 'onViewClick'");
    viewBtnMsgSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are detached; after this the activity
    // sees null for every bound view.
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.rlTitleLayout = null;
    target.tvTitle = null;
    target.ivTag = null;
    target.tvTitleEdit = null;
    target.tvTitleCancel = null;
    target.ivBack = null;
    target.llMsgMenu = null;
    target.btnMsgDelete = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewTvTitleTitle.setOnClickListener(null);
    viewTvTitleTitle = null;
    viewIvTag.setOnClickListener(null);
    viewIvTag = null;
    viewBtnMsgDelete.setOnClickListener(null);
    viewBtnMsgDelete = null;
    viewBtnMsgSelectAll.setOnClickListener(null);
    viewBtnMsgSelectAll = null;
    viewTvTitleCancel.setOnClickListener(null);
    viewTvTitleCancel = null;
    viewTvTitleEdit.setOnClickListener(null);
    viewTvTitleEdit = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
