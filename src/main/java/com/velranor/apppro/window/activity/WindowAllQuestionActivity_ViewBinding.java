/*
 * Binds the views of the question-list layout into the fields of a WindowAllQuestionActivity and
 * sends clicks on four image buttons to its onViewClicked method. The constructor looks up all
 * fourteen views in the given root through ButterKnife's Utils, which throw if an id is missing or
 * has the wrong type. The four clickable views are also kept in private fields, because unbind
 * needs them to remove the listeners after the activity's own fields have been nulled.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WindowAllQuestionActivity_ViewBinding<T extends WindowAllQuestionActivity> implements Unbinder {
  /**
   * The bound activity. It is null once unbind has run, and unbind checks that null to refuse a
   * second call.
   */
  protected T target;

  /**
   * Holds the back button so unbind can detach its listener. The other three private View fields
   * do the same for the search button, the search back button and the input delete button.
   */
  private View view2131756253;

  private View view2131756256;

  private View view2131756215;

  private View view2131756217;

  @UiThread
  public WindowAllQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // Scratch reference reused for each clickable view. The view is first found untyped, so the
    // same object can be cast into the activity field and also given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaNewcommonBack' and method 'onViewClicked'");
    target.timaNewcommonBack = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaNewcommonBack'", ImageView.class);
    view2131756253 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled. All four buttons call the same onViewClicked, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaNewcommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaNewcommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tima_common_search_btn, "field 'timaCommonSearchBtn' and method 'onViewClicked'");
    target.timaCommonSearchBtn = Utils.castView(view, R.id.tima_common_search_btn, "field 'timaCommonSearchBtn'", ImageView.class);
    view2131756256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaAllquestionLayout = Utils.findRequiredViewAsType(source, R.id.tima_allquestion_layout, "field 'timaAllquestionLayout'", LinearLayout.class);
    target.timaSearchActionbar = Utils.findRequiredView(source, R.id.tima_search_actionbar, "field 'timaSearchActionbar'");
    view = Utils.findRequiredView(source, R.id.tima_search_back, "field 'timaSearchBack' and method 'onViewClicked'");
    target.timaSearchBack = Utils.castView(view, R.id.tima_search_back, "field 'timaSearchBack'", ImageView.class);
    view2131756215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_search_input_delete, "field 'timaSearchInputDelete' and method 'onViewClicked'");
    target.timaSearchInputDelete = Utils.castView(view, R.id.tima_search_input_delete, "field 'timaSearchInputDelete'", ImageView.class);
    view2131756217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timaAisearchLayout = Utils.findRequiredViewAsType(source, R.id.tima_aisearch_layout, "field 'timaAisearchLayout'", LinearLayout.class);
    target.timaAisearchEditText = Utils.findRequiredViewAsType(source, R.id.tima_aisearch_editext, "field 'timaAisearchEditText'", EditText.class);
    target.timaAllquestionRecycler = Utils.findRequiredViewAsType(source, R.id.tima_allquestion_recycler, "field 'timaAllquestionRecycler'", RecyclerView.class);
    target.timaAllquestionSwipeLayout = Utils.findRequiredViewAsType(source, R.id.tima_allquestion_swipeLayout, "field 'timaAllquestionSwipeLayout'", SwipeRefreshLayout.class);
    target.timaAisearchLayout2 = Utils.findRequiredViewAsType(source, R.id.tima_aisearch_layout2, "field 'timaAisearchLayout2'", LinearLayout.class);
    target.timaAisearchTab = Utils.findRequiredViewAsType(source, R.id.tima_aisearch_tab, "field 'timaAisearchTab'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from nulling fields and listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timaCommonActionbar = null;
    target.timaNewcommonBack = null;
    target.timaNewcommonTitle = null;
    target.timaCommonSearchBtn = null;
    target.timaAllquestionLayout = null;
    target.timaSearchActionbar = null;
    target.timaSearchBack = null;
    target.timaSearchInputDelete = null;
    target.timaAisearchLayout = null;
    target.timaAisearchEditText = null;
    target.timaAllquestionRecycler = null;
    target.timaAllquestionSwipeLayout = null;
    target.timaAisearchLayout2 = null;
    target.timaAisearchTab = null;

    // Listeners are removed through this class's own copies, because the activity's fields are
    // already null at this point. Removing them releases each anonymous listener's reference to
    // the activity.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756256.setOnClickListener(null);
    view2131756256 = null;
    view2131756215.setOnClickListener(null);
    view2131756215 = null;
    view2131756217.setOnClickListener(null);
    view2131756217 = null;

    // Clearing target makes a later unbind throw at the guard above.
    this.target = null;
  }
}
