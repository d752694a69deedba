/*
 * Wires WindowRePersonalInfoActivity's annotated fields and its onClick method to the views under
 * a given root view. The constructor finds every view by id, casts it to the field's type and
 * assigns it to the target. The five views listed in the activity's @OnClick also get a
 * DebouncingOnClickListener that forwards to target.onClick, and are kept in private fields.
 * unbind reverses all of this: it nulls the target's view fields, detaches those five listeners
 * and drops the target, after which a second unbind throws.
 */
package com.velranor.apppro.window.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.apppro.window.R;

public class WindowRePersonalInfoActivity_ViewBinding<T extends WindowRePersonalInfoActivity> implements Unbinder {
  /**
   * Null after unbind; the constructor's listeners use the constructor argument, not this field.
   */
  protected T target;

  /**
   * Each of these five fields holds a view whose click listener must be removed in unbind.
   */
  private View view2131756253;

  private View view2131756437;

  private View view2131756432;

  private View view2131756427;

  private View view2131756434;

  @UiThread
  public WindowRePersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the id is missing under source, so
    // every id bound here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tima_newcommon_back, "field 'timaCommonBackBtn' and method 'onClick'");
    // castView checks the found view against ImageView and names the field in the error on a
    // mismatch.
    target.timaCommonBackBtn = Utils.castView(view, R.id.tima_newcommon_back, "field 'timaCommonBackBtn'", ImageView.class);
    view2131756253 = view;
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs on
    // the main thread, then calls target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timaCommonTitle = Utils.findRequiredViewAsType(source, R.id.tima_newcommon_title, "field 'timaCommonTitle'", TextView.class);
    target.timaPersonalNameEditEx = Utils.findRequiredViewAsType(source, R.id.tima_personal_name_edit_ex, "field 'timaPersonalNameEditEx'", EditText.class);
    target.timaPersonalNameEx1 = Utils.findRequiredViewAsType(source, R.id.tima_personal_name_ex1, "field 'timaPersonalNameEx1'", RelativeLayout.class);
    target.timaPersonalNameEx2 = Utils.findRequiredViewAsType(source, R.id.tima_personal_name_ex2, "field 'timaPersonalNameEx2'", TextView.class);
    target.timaPersonalAddressEditEx = Utils.findRequiredViewAsType(source, R.id.tima_personal_address_edit_ex, "field 'timaPersonalAddressEditEx'", EditText.class);
    target.timaPersonalAddressEx1 = Utils.findRequiredViewAsType(source, R.id.tima_personal_address_ex1, "field 'timaPersonalAddressEx1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tima_personal_save, "field 'timaPersonalSave' and method 'onClick'");
    target.timaPersonalSave = Utils.castView(view, R.id.tima_personal_save, "field 'timaPersonalSave'", TextView.class);
    view2131756437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because the activity only changes its layout params.
    target.timaCommonActionbar = Utils.findRequiredView(source, R.id.tima_common_actionbar, "field 'timaCommonActionbar'");
    // The two clear buttons have no field type beyond View; their ids reach the presenter through
    // the same onClick as save and back.
    view = Utils.findRequiredView(source, R.id.tima_name_input_delete, "field 'timaNameInputDelete' and method 'onClick'");
    target.timaNameInputDelete = view;
    view2131756427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tima_ex_input_delete, "field 'timaExInputDelete' and method 'onClick'");
    target.timaExInputDelete = view;
    view2131756432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a type check, since the activity only toggles its visibility.
    target.timaPersonalAddressEx2 = Utils.findRequiredView(source, R.id.tima_personal_address_ex2, "field 'timaPersonalAddressEx2'");
    target.layout_nickName = Utils.findRequiredViewAsType(source, R.id.layout_nickName, "field 'layout_nickName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_nickname_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = view;
    view2131756434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the target fields would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.timaCommonBackBtn = null;
    target.timaCommonTitle = null;
    target.timaPersonalNameEditEx = null;
    target.timaPersonalNameEx1 = null;
    target.timaPersonalNameEx2 = null;
    target.timaPersonalAddressEditEx = null;
    target.timaPersonalAddressEx1 = null;
    target.timaPersonalSave = null;
    target.timaCommonActionbar = null;
    target.timaNameInputDelete = null;
    target.timaExInputDelete = null;
    target.timaPersonalAddressEx2 = null;
    target.layout_nickName = null;
    target.imgDelete = null;
    target.editName = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // above.
    view2131756253.setOnClickListener(null);
    view2131756253 = null;
    view2131756437.setOnClickListener(null);
    view2131756437 = null;
    view2131756432.setOnClickListener(null);
    view2131756432 = null;
    view2131756427.setOnClickListener(null);
    view2131756427 = null;
    view2131756434.setOnClickListener(null);
    view2131756434 = null;

    // Dropping the target last is what makes any later unbind hit the guard above.
    this.target = null;
  }
}
