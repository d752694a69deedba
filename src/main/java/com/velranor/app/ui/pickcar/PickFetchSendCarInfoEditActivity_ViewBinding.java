/*
 * Binds PickFetchSendCarInfoEditActivity's widget fields to views under a root view and routes
 * clicks on thirteen views to the activity's single onClick. unbind reverses both steps. The form
 * has a q-prefixed group and an s-prefixed group, each with address, time, contact and mobile text
 * views. It also has a remark box, an agreement checkbox, a confirm button, and dealer and car
 * rows. Three clickable views (btn_back, rl_huandel and fsciea_protocol) get listeners but no
 * field on the activity. Every clickable view is also kept in a view field here, so unbind can
 * detach its listener. unbind works once; a second call throws.
 */
package com.velranor.app.ui.pickcar;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velranor.app.R;

/**
 * 取送服务信息编辑页面
 */
public final class PickFetchSendCarInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared and makes a repeated unbind throw.
     */
    private PickFetchSendCarInfoEditActivity target;

    /**
     * Each of these view fields holds one clickable view, so unbind can remove its listener after
     * the target's fields are nulled. Three of them have no counterpart field on the activity at
     * all.
     */
    private View view2131493414;
    private View view2131493417;
    private View view2131493415;
    private View view2131493416;
    private View view2131493418;
    private View view2131493421;
    private View view2131493419;
    private View view2131493420;
    private View view2131493406;
    private View view2131494150;
    private View view2131492996;
    private View view2131494516;
    private View view2131493412;

    @UiThread
    public PickFetchSendCarInfoEditActivity_ViewBinding(PickFetchSendCarInfoEditActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // The title, tab layout and three group containers are bound without listeners and take no
        // part in click handling.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fsciea_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.fsciea_ll_qu = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_qu, "field 'fsciea_ll_qu'", LinearLayout.class);
        target.fsciea_ll_song = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_song, "field 'fsciea_ll_song'", LinearLayout.class);
        target.fsciea_ll_song_extra = Utils.findRequiredViewAsType(source, R.id.fsciea_ll_song_extra, "field 'fsciea_ll_song_extra'", LinearLayout.class);

        // Each clickable text view is found once as a plain View, cast to TextView for the
        // activity field, and then kept unchanged here for unbind.
        view = Utils.findRequiredView(source, R.id.fsciea_tv_q_address, "field 'qAddress' and method 'onClick'");
        target.qAddress = Utils.castView(view, R.id.fsciea_tv_q_address, "field 'qAddress'", TextView.class);
        view2131493414 = view;
        // The debouncing listener ignores repeated clicks in quick succession. Every clickable
        // view calls the same onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_q_time, "field 'qTime' and method 'onClick'");
        target.qTime = Utils.castView(view, R.id.fsciea_tv_q_time, "field 'qTime'", TextView.class);
        view2131493417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_q_contact, "field 'qContact' and method 'onClick'");
        target.qContact = Utils.castView(view, R.id.fsciea_tv_q_contact, "field 'qContact'", TextView.class);
        view2131493415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The mobile entries are TextViews with click listeners, not EditTexts, so they are set
        // through onClick rather than typed in place.
        view = Utils.findRequiredView(source, R.id.fsciea_tv_q_mobile, "field 'qMobile' and method 'onClick'");
        target.qMobile = Utils.castView(view, R.id.fsciea_tv_q_mobile, "field 'qMobile'", TextView.class);
        view2131493416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_s_address, "field 'sAddress' and method 'onClick'");
        target.sAddress = Utils.castView(view, R.id.fsciea_tv_s_address, "field 'sAddress'", TextView.class);
        view2131493418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_s_time, "field 'sTime' and method 'onClick'");
        target.sTime = Utils.castView(view, R.id.fsciea_tv_s_time, "field 'sTime'", TextView.class);
        view2131493421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_s_contact, "field 'sContact' and method 'onClick'");
        target.sContact = Utils.castView(view, R.id.fsciea_tv_s_contact, "field 'sContact'", TextView.class);
        view2131493419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fsciea_tv_s_mobile, "field 'sMobile' and method 'onClick'");
        target.sMobile = Utils.castView(view, R.id.fsciea_tv_s_mobile, "field 'sMobile'", TextView.class);
        view2131493420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remark EditText and the agreement CheckBox get no click listener and so have no view
        // field for unbind.
        target.remark = Utils.findRequiredViewAsType(source, R.id.fsciea_et_remark, "field 'remark'", EditText.class);
        target.qsAgreement = Utils.findRequiredViewAsType(source, R.id.fsciea_cb_agreement, "field 'qsAgreement'", CheckBox.class);

        // confirm is both kept as a Button field on the activity and routed to the same onClick as
        // the other views.
        view = Utils.findRequiredView(source, R.id.fsciea_btn_confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.fsciea_btn_confirm, "field 'confirm'", Button.class);
        view2131493406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Dealer name and address are display fields with no listener.
        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tvDealerName'", TextView.class);
        target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tvDetailAddress'", TextView.class);

        // The car row is clickable as a whole. The plate text and arrow image below are separate
        // fields with no listener.
        view = Utils.findRequiredView(source, R.id.lv_mycar_sel, "field 'lv_mycar_sel' and method 'onClick'");
        target.lv_mycar_sel = Utils.castView(view, R.id.lv_mycar_sel, "field 'lv_mycar_sel'", LinearLayout.class);
        view2131494150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
        target.img_car_jt = Utils.findRequiredViewAsType(source, R.id.img_car_jt, "field 'img_car_jt'", ImageView.class);


        // 返回
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // The back view gets only a listener: the activity has no field for it, so the lookup
        // message names the method alone and this view field exists solely for unbind.
        view2131492996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // rl_huandel is likewise wired to onClick without an activity field, so its only reference
        // is the view field used by unbind.
        view = Utils.findRequiredView(source, R.id.rl_huandel, "method 'onClick'");
        view2131494516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // 服务协议
        view = Utils.findRequiredView(source, R.id.fsciea_protocol, "method 'onClick'");
        // The protocol view is handled like the two above: a listener and an unbind reference, but
        // no activity field.
        view2131493412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy means the check and the clearing below use the same reference.
        PickFetchSendCarInfoEditActivity target = this.target;
        // Rejects a second unbind before any of the view fields below, which would already be
        // null, are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty activity fields set in the constructor are nulled, so the activity no longer
        // holds views from the unbound layout.
        target.mTitle = null;
        target.mTabLayout = null;
        target.fsciea_ll_qu = null;
        target.fsciea_ll_song = null;
        target.fsciea_ll_song_extra = null;
        target.qAddress = null;
        target.qTime = null;
        target.qContact = null;
        target.qMobile = null;
        target.sAddress = null;
        target.sTime = null;
        target.sContact = null;
        target.sMobile = null;
        target.remark = null;
        target.qsAgreement = null;
        target.confirm = null;

        target.tvDealerName = null;
        target.tvDetailAddress = null;

        target.lv_mycar_sel = null;

        target.tv_carNumber = null;
        target.img_car_jt = null;

        // Each listener captures the target, so it is removed before its view reference is
        // dropped. Otherwise a view that outlives the screen would keep the activity reachable.
        // All thirteen view fields are handled, including the three that never had an activity
        // field.
        view2131493414.setOnClickListener(null);
        view2131493414 = null;
        view2131493417.setOnClickListener(null);
        view2131493417 = null;
        view2131493415.setOnClickListener(null);
        view2131493415 = null;
        view2131493416.setOnClickListener(null);
        view2131493416 = null;
        view2131493418.setOnClickListener(null);
        view2131493418 = null;
        view2131493421.setOnClickListener(null);
        view2131493421 = null;
        view2131493419.setOnClickListener(null);
        view2131493419 = null;
        view2131493420.setOnClickListener(null);
        view2131493420 = null;
        view2131493406.setOnClickListener(null);
        view2131493406 = null;

        view2131494150.setOnClickListener(null);
        view2131494150 = null;

        view2131492996.setOnClickListener(null);
        view2131492996 = null;

        view2131494516.setOnClickListener(null);
        view2131494516 = null;

        view2131493412.setOnClickListener(null);
        view2131493412 = null;

        // Cleared last, so a repeated call fails at the check at the top rather than partway
        // through.
        this.target = null;
    }
}
