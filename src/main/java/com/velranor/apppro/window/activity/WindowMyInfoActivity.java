/*
 * Reuses the screen and behaviour of WindowMyInfoActivity2 through a subclass that declares its
 * own set of view fields. Its only logic copies its car-text view into the parent's
 * timaSuperInfoCar before the parent's initView runs. As a result, the parent works with whichever
 * view this subclass holds.
 */
package com.velranor.apppro.window.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 旧版个人中心：与 WindowMyInfoActivity2 同一页面与行为，控件由 WindowMyInfoActivity_ViewBinding 绑定
 */
public class WindowMyInfoActivity extends WindowMyInfoActivity2 {

    /**
     * Package-private, so a binder in this package can assign them. Of these fields, only
     * timanetSuperInfoCar is read in this class.
     */
    TextView timaMyinfoPleaselogin;
    TextView timaMyinfoMbl;
    TextView timaMyinfoCtv;
    TextView timaMyinfoCnumtv;
    ImageView timaMyinfoCoiniv;
    LinearLayout timaMyinfoTicevent;
    LinearLayout timaMyinfoShopevent;
    ImageView timaMyinfoSwitchbar;
    TextView timanetSuperInfoCar;
    LinearLayout timaMyinfoBottomBtn1;
    LinearLayout timaMyinfoBottomBtn2;
    LinearLayout timaMyinfoBottomBtn3;
    LinearLayout timaMyinfoBottomBtn4;
    LinearLayout timaMyinfoBottomBtn5;
    LinearLayout timaMyinfoBottomBtn6;
    LinearLayout timaMyinfoBottomBtn7;
    LinearLayout timaMyinfoBottomBtn8;
    TextView timaMyinfoSigntv1;
    ImageView timaMyinfoGiftiv1;
    ImageView timaMyinfoSignIndicator1;
    FrameLayout timaMyinfoSignp1;
    TextView timaMyinfoSignDate1;
    TextView timaMyinfoSigntv2;
    ImageView timaMyinfoGiftiv2;
    ImageView timaMyinfoSignIndicator2;
    FrameLayout timaMyinfoSignp2;
    TextView timaMyinfoSignDate2;
    TextView timaMyinfoSigntv3;
    ImageView timaMyinfoGiftiv3;
    ImageView timaMyinfoSignIndicator3;
    FrameLayout timaMyinfoSignp3;
    TextView timaMyinfoSignDate3;
    TextView timaMyinfoSigntv4;
    ImageView timaMyinfoGiftiv4;
    ImageView timaMyinfoSignIndicator4;
    FrameLayout timaMyinfoSignp4;
    TextView timaMyinfoSignDate4;
    TextView timaMyinfoSigntv5;
    ImageView timaMyinfoGiftiv5;
    ImageView timaMyinfoSignIndicator5;
    FrameLayout timaMyinfoSignp5;
    TextView timaMyinfoSignDate5;
    TextView timaMyinfoSigntv6;
    ImageView timaMyinfoGiftiv6;
    ImageView timaMyinfoSignIndicator6;
    FrameLayout timaMyinfoSignp6;
    TextView timaMyinfoSignDate6;
    TextView timaMyinfoSigntv7;
    ImageView timaMyinfoGiftiv7;
    ImageView timaMyinfoSignIndicator7;
    FrameLayout timaMyinfoSignp7;
    TextView timaMyinfoSignDate7;

    @Override
    public void initView() {
        // Must stay before super.initView() so everything the parent does with timaSuperInfoCar
        // during initView sees this view. If timanetSuperInfoCar is still null at this point, the
        // parent's field becomes null too.
        timaSuperInfoCar = timanetSuperInfoCar;
        super.initView();
    }
}
