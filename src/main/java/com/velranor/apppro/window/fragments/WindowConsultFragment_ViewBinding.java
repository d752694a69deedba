/*
 * Wires WindowConsultFragment to its layout. The constructor finds each view by id in the source
 * view, checks its class and stores it in the matching fragment field. It also attaches click
 * listeners to the three clickable views, and each listener passes the clicked view on to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it can
 * succeed only once per instance.
 */
package com.velranor.apppro.window.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowConsultFragment_ViewBinding<T extends WindowConsultFragment> implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener on the btn_menu2 view; view2131756738 and
   * view2131756742 do the same for the consult and filter bars.
   */
  private View view2131756078;

  private View view2131756738;

  private View view2131756742;

  @UiThread
  public WindowConsultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source and uses the quoted description in
    // its message, while the AsType variant also checks the view's class.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    target.imgTitleType2 = Utils.findRequiredViewAsType(source, R.id.img_title_type2, "field 'imgTitleType2'", ImageView.class);
    target.textDingwei = Utils.findRequiredViewAsType(source, R.id.text_dingwei, "field 'textDingwei'", TextView.class);
    // For a clickable view, a single lookup serves the typed field, the private field kept for
    // unbinding, and the listener.
    view = Utils.findRequiredView(source, R.id.btn_menu2, "field 'btnMenu2' and method 'onViewClicked'");
    target.btnMenu2 = Utils.castView(view, R.id.btn_menu2, "field 'btnMenu2'", LinearLayout.class);
    view2131756078 = view;
    // DebouncingOnClickListener ignores further debounced clicks until its re-enable runnable runs
    // on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZixun = Utils.findRequiredViewAsType(source, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    target.imgZixun1 = Utils.findRequiredViewAsType(source, R.id.img_zixun_1, "field 'imgZixun1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lv_zixun_bt, "field 'lvZixunBt' and method 'onViewClicked'");
    target.lvZixunBt = Utils.castView(view, R.id.lv_zixun_bt, "field 'lvZixunBt'", LinearLayout.class);
    view2131756738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewXian1 = Utils.findRequiredViewAsType(source, R.id.view_xian_1, "field 'viewXian1'", TextView.class);
    target.tvShaixuan = Utils.findRequiredViewAsType(source, R.id.tv_shaixuan, "field 'tvShaixuan'", TextView.class);
    target.imgSx2 = Utils.findRequiredViewAsType(source, R.id.img_sx_2, "field 'imgSx2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lv_shaixuan_bt, "field 'lvShaixuanBt' and method 'onViewClicked'");
    target.lvShaixuanBt = Utils.castView(view, R.id.lv_shaixuan_bt, "field 'lvShaixuanBt'", LinearLayout.class);
    view2131756742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consultRecycler = Utils.findRequiredViewAsType(source, R.id.consult_recycler, "field 'consultRecycler'", RecyclerView.class);
    target.consultSwipelayout = Utils.findRequiredViewAsType(source, R.id.consult_swipelayout, "field 'consultSwipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.timaCommonActionbar = null;
    target.timaNewcommonTitle = null;
    target.imgTitleType2 = null;
    target.textDingwei = null;
    target.btnMenu2 = null;
    target.tvZixun = null;
    target.imgZixun1 = null;
    target.lvZixunBt = null;
    target.viewXian1 = null;
    target.tvShaixuan = null;
    target.imgSx2 = null;
    target.lvShaixuanBt = null;
    target.consultRecycler = null;
    target.consultSwipelayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners that capture target.
    view2131756078.setOnClickListener(null);
    view2131756078 = null;
    view2131756738.setOnClickListener(null);
    view2131756738 = null;
    view2131756742.setOnClickListener(null);
    view2131756742 = null;

    this.target = null;
  }
}
