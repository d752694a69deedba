/*
 * Ties PickBaoYangActivity's widget fields to the views found under a root view, sends clicks on
 * ten of those views to the activity's single onClick, and undoes both steps in unbind. The
 * constructor looks up each id, casts the view to the field's declared type and stores it on the
 * target. Each clickable view is also kept in one of this object's own view fields, so unbind can
 * detach its listener after the activity's fields are gone. unbind works only once: it sets target
 * to null at the end, and a second call finds null and throws.
 */
package com.velranor.app.ui.pickcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * 预约保养页面
 */
public class PickBaoYangActivity_ViewBinding<T extends PickBaoYangActivity> implements Unbinder {
    /**
     * Activity that receives the widgets. It is generic so a subclass of PickBaoYangActivity can
     * reuse this binding. Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these view fields holds one clickable view from the constructor. unbind needs them
     * because it nulls the target's own fields before removing listeners.
     */
    private View view2131492996;
    private View view2131494224;
    private View view2131494140;
    private View view2131494105;
    private View view2131494516;
    private View view2131493000;
    private View view2131494225;
    private View view2131494088;
    private View view2131494150;
    private View view2131494226;

    @UiThread
    public PickBaoYangActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the exception message, naming the field and method
        // that needed this id.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        view2131492996 = view;
        // The debouncing listener ignores repeated clicks in quick succession, so a double tap
        // does not run onClick twice. All ten views call the same onClick, which has to tell them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_baoyangName, "field 'ly_baoyangName' and method 'onClick'");
        target.ly_baoyangName = Utils.castView(view, R.id.ly_baoyangName, "field 'ly_baoyangName'", LinearLayout.class);
        view2131494224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_js, "field 'lv_js' and method 'onClick'");
        target.lv_js = Utils.castView(view, R.id.lv_js, "field 'lv_js'", LinearLayout.class);
        view2131494140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_fwgw, "field 'lv_fwgw' and method 'onClick'");
        target.lv_fwgw = Utils.castView(view, R.id.lv_fwgw, "field 'lv_fwgw'", LinearLayout.class);
        view2131494105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title gets no listener, so it has no matching view field here and needs no cleanup
        // beyond nulling.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field is named tvHuanyijia but is bound to rl_huandel and cast to LinearLayout. The
        // layout must declare that id as a LinearLayout, or castView throws.
        view = Utils.findRequiredView(source, R.id.rl_huandel, "field 'tvHuanyijia' and method 'onClick'");
        target.tvHuanyijia = Utils.castView(view, R.id.rl_huandel, "field 'tvHuanyijia'", LinearLayout.class);
        view2131494516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_baoyangyuyue, "field 'btn_Baoyangyuyue' and method 'onClick'");
        target.btn_Baoyangyuyue = Utils.castView(view, R.id.btn_baoyangyuyue, "field 'btn_Baoyangyuyue'", Button.class);
        view2131493000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_baoyang_time, "field 'lyBaoyangTime' and method 'onClick'");
        target.lyBaoyangTime = Utils.castView(view, R.id.ly_baoyang_time, "field 'lyBaoyangTime'", LinearLayout.class);
        view2131494225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvArriveTime is filled from id tv_time, not from an id matching its name.
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvArriveTime'", TextView.class);
        target.tv_baoyang_fwgw = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_fwgw, "field 'tv_baoyang_fwgw'", TextView.class);
        target.tv_baoyang_js = Utils.findRequiredViewAsType(source, R.id.tv_baoyang_js, "field 'tv_baoyang_js'", TextView.class);
        target.tvBaoyangName = Utils.findRequiredViewAsType(source, R.id.tv_baoyangName, "field 'tvBaoyangName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lv_byyy_cheap, "field 'lv_byyy_cheap' and method 'onClick'");
        target.lv_byyy_cheap = Utils.castView(view, R.id.lv_byyy_cheap, "field 'lv_byyy_cheap'", LinearLayout.class);
        view2131494088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_mycar_sel, "field 'lv_mycar_sel' and method 'onClick'");
        target.lv_mycar_sel = Utils.castView(view, R.id.lv_mycar_sel, "field 'lv_mycar_sel'", LinearLayout.class);
        view2131494150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tvDealerName'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tvDetailAddress'", TextView.class);
        target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
        target.img_car_jt = Utils.findRequiredViewAsType(source, R.id.img_car_jt, "field 'img_car_jt'", ImageView.class);
        target.edit_memo = Utils.findRequiredViewAsType(source, R.id.edit_memo, "field 'edit_memo'", EditText.class);
        target.tvBynr = Utils.findRequiredViewAsType(source, R.id.tv_bynr, "field 'tvBynr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_bynr, "field 'lyBynr' and method 'onClick'");
        target.lyBynr = Utils.castView(view, R.id.ly_bynr, "field 'lyBynr'", LinearLayout.class);
        view2131494226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTableYynr = Utils.findRequiredViewAsType(source, R.id.tv_table_yynr, "field 'tvTableYynr'", TextView.class);
        // lv_nrxian is looked up without a cast, so any view class under that id is accepted.
        target.lv_nrxian = Utils.findRequiredView(source, R.id.lv_nrxian, "field 'lv_nrxian'");
        target.img_nr = Utils.findRequiredViewAsType(source, R.id.img_nr, "field 'img_nr'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy means the null check and the clearing below use the same reference.
        T target = this.target;
        // Repeated unbind is rejected here, before any of the view fields below, which would
        // already be null, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's fields drops its references to the layout. Any later use of these
        // fields then fails with a null pointer instead of touching a detached view.
        target.btnBack = null;
        target.ly_baoyangName = null;
        target.lv_js = null;
        target.lv_fwgw = null;
        target.tv_title = null;
        target.tvHuanyijia = null;
        target.btn_Baoyangyuyue = null;
        target.lyBaoyangTime = null;
        target.tvArriveTime = null;
        target.tv_baoyang_fwgw = null;
        target.tv_baoyang_js = null;
        target.tvBaoyangName = null;
        target.lv_byyy_cheap = null;
        target.lv_mycar_sel = null;
        target.tvDealerName = null;
        target.tvDetailAddress = null;
        target.tv_carNumber = null;
        target.img_car_jt = null;
        target.edit_memo = null;
        target.tvBynr = null;
        target.lyBynr = null;
        target.tvTableYynr = null;
        target.lv_nrxian = null;
        target.img_nr = null;

        // Each listener captures the target, so it is removed before the reference is dropped. A
        // listener left on a view would keep the activity reachable for as long as that view
        // lives.
        view2131492996.setOnClickListener(null);
        view2131492996 = null;
        view2131494224.setOnClickListener(null);
        view2131494224 = null;
        view2131494140.setOnClickListener(null);
        view2131494140 = null;
        view2131494105.setOnClickListener(null);
        view2131494105 = null;
        view2131494516.setOnClickListener(null);
        view2131494516 = null;
        view2131493000.setOnClickListener(null);
        view2131493000 = null;
        view2131494225.setOnClickListener(null);
        view2131494225 = null;
        view2131494088.setOnClickListener(null);
        view2131494088 = null;
        view2131494150.setOnClickListener(null);
        view2131494150 = null;
        view2131494226.setOnClickListener(null);
        view2131494226 = null;

        // Cleared last, so a repeated call trips the check at the top rather than failing midway.
        this.target = null;
    }
}
