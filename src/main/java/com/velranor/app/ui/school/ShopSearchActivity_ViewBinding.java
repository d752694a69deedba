/*
 * Binds a ShopSearchActivity's views to its fields and routes their clicks to it, then undoes that
 * binding. The constructor finds each required view inside the source view and stores it on the
 * target. Eight clickable views also get a debouncing listener that forwards to the target's one
 * onClick, and each of those views is kept in a field here. unbind must follow construction and
 * may run only once; it clears the target's fields, removes the eight listeners, and drops the
 * target so later calls fail.
 */
package com.velranor.app.ui.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * target is non-null between construction and unbind; unbind uses its null value to reject repeat
 * calls.
 */
public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  protected T target;

  private View view2131559195;

  private View view2131559251;

  private View view2131559203;

  private View view2131558893;

  private View view2131559209;

  private View view2131559214;

  private View view2131559218;

  private View view2131559208;

  /**
   * Must run on the main thread. A missing id or a view of an unexpected class throws immediately
   * with the field name in the message, so an edited layout fails at binding time instead of as a
   * later null.
   */
  @UiThread
  public ShopSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Stored without a cast, as a plain View, and given no listener.
    target.pop_setDown = Utils.findRequiredView(source, R.id.view, "field 'pop_setDown'");
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_down_left, "field 'img_left'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back2, "field 'btnBack'", RelativeLayout.class);
    view2131559195 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still in progress. It also holds target through the anonymous class, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class calls the same onClick; the clicked view passed in is
        // the only thing that tells them apart.
        target.onClick(p0);
      }
    });
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_diqu, "field 'ly_diqu' and method 'onClick'");
    target.ly_diqu = Utils.castView(view, R.id.ly_diqu, "field 'ly_diqu'", LinearLayout.class);
    view2131559251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups are scoped to source, so ids reused by other screens' bindings, such as btn_back2
    // and btn_menu2, do not clash.
    target.rv_shopswarch = Utils.findRequiredViewAsType(source, R.id.rv_shopswarch, "field 'rv_shopswarch'", RecyclerView.class);
    // The cast is to LinearLayout, so if the layout makes this id a different view class, binding
    // throws here.
    view = Utils.findRequiredView(source, R.id.edt_school_search, "field 'edt_school_search' and method 'onClick'");
    target.edt_school_search = Utils.castView(view, R.id.edt_school_search, "field 'edt_school_search'", LinearLayout.class);
    view2131559203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu2, "field 'btn_menu2' and method 'onClick'");
    target.btn_menu2 = Utils.castView(view, R.id.btn_menu2, "field 'btn_menu2'", RelativeLayout.class);
    view2131558893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jvli and pingjia are each bound as a clickable layout, and each has an icon and a text view
    // bound separately below; only the layouts receive clicks.
    view = Utils.findRequiredView(source, R.id.jvli, "field 'jvli' and method 'onClick'");
    target.jvli = Utils.castView(view, R.id.jvli, "field 'jvli'", LinearLayout.class);
    view2131559209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingjia, "field 'pingjia' and method 'onClick'");
    target.pingjia = Utils.castView(view, R.id.pingjia, "field 'pingjia'", LinearLayout.class);
    view2131559214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView_jvli = Utils.findRequiredViewAsType(source, R.id.image_jvli, "field 'imageView_jvli'", ImageView.class);
    target.imageView_pingjia = Utils.findRequiredViewAsType(source, R.id.image_pingjia, "field 'imageView_pingjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131559218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_jvli = Utils.findRequiredViewAsType(source, R.id.text_jvli, "field 'text_jvli'", TextView.class);
    target.text_pingfen = Utils.findRequiredViewAsType(source, R.id.text_pingjia, "field 'text_pingfen'", TextView.class);
    // A TextView can take a click listener like any view, so this one is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.shop_sousuo_textview, "field 'shop_sousuo_textview' and method 'onClick'");
    target.shop_sousuo_textview = Utils.castView(view, R.id.shop_sousuo_textview, "field 'shop_sousuo_textview'", TextView.class);
    view2131559208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_dingwei = Utils.findRequiredViewAsType(source, R.id.text_dingwei, "field 'text_dingwei'", TextView.class);
    // Comes from a third-party library; the type check works the same as for platform views.
    target.srl_shopSearch = Utils.findRequiredViewAsType(source, R.id.srl_shopSearch, "field 'srl_shopSearch'", SwipyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared while target is still reachable; a second call
    // finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping the views alive through this binding.
    target.pop_setDown = null;
    target.img_left = null;
    target.btnBack = null;
    target.tv_tuijian = null;
    target.ly_diqu = null;
    target.rv_shopswarch = null;
    target.edt_school_search = null;
    target.btn_menu2 = null;
    target.jvli = null;
    target.pingjia = null;
    target.imageView_jvli = null;
    target.imageView_pingjia = null;
    target.img_close = null;
    target.text_jvli = null;
    target.text_pingfen = null;
    target.shop_sousuo_textview = null;
    target.text_dingwei = null;
    target.srl_shopSearch = null;

    // Eight listeners are removed, matching the eight views saved in the constructor. Adding a
    // clicked view means adding a saved field, a listener, and a pair of lines here.
    view2131559195.setOnClickListener(null);
    view2131559195 = null;
    view2131559251.setOnClickListener(null);
    view2131559251 = null;
    view2131559203.setOnClickListener(null);
    view2131559203 = null;
    view2131558893.setOnClickListener(null);
    view2131558893 = null;
    view2131559209.setOnClickListener(null);
    view2131559209 = null;
    view2131559214.setOnClickListener(null);
    view2131559214 = null;
    view2131559218.setOnClickListener(null);
    view2131559218 = null;
    view2131559208.setOnClickListener(null);
    view2131559208 = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
