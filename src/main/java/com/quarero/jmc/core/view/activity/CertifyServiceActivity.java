/*
 * Collects a vehicle owner's identity details and three photos into one CertifyServiceRequest and
 * hands it to the presenter for upload. Gender and ID type are chosen from a bottom-sheet
 * PopupWindow whose rows setData builds from parallel label and code arrays, and the chosen codes
 * are kept in gender and ownercerttype. Each photo slot launches a picker with its own request
 * code, and onActivityResult stores the picked image's string form in the request and shows a
 * preview. beginCommit checks the fields in a fixed order, then copies the text fields into the
 * same request and calls upCertifyData. initData measures the navigation bar so that the sheet
 * opens above it.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velranor.app.R;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerCertifyComponent;
import com.quarero.jmc.core.contract.CertifyContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CertifyPopBean;
import com.quarero.jmc.core.model.entity.request.CertifyServiceRequest;
import com.quarero.jmc.core.module.CertifyModule;
import com.quarero.jmc.core.presenter.CertifyPersenter;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.view.adapter.CertifyPopAdapter;
import com.quarero.jmc.core.view.common.WEActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class CertifyServiceActivity extends WEActivity<CertifyPersenter> implements CertifyContract.View {

    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.tima_certify_sex) LinearLayout timaCertifySex;
    @BindView(R.id.tv_certify_sex) TextView timaCertifySexTv;
    @BindView(R.id.tima_certify_vin) EditText timaCertifyVin;
    @BindView(R.id.tima_certify_name) EditText timaCertifyName;
    @BindView(R.id.tima_certify_type) LinearLayout timaCertifyType;
    @BindView(R.id.tima_certify_type_tv) TextView timaCertifyTypeTv;
    @BindView(R.id.tima_certify_numid) EditText timaCertifyNumid;
    @BindView(R.id.tima_certify_brandid) EditText timaCertifyBrandid;
    @BindView(R.id.tima_certify_idaddress) EditText timaCertifyIdaddress;
    @BindView(R.id.tima_certify_phone) EditText timaCertifyPhone;
    @BindView(R.id.tima_certify_address) EditText timaCertifyAddress;
    @BindView(R.id.tima_certify_email) EditText timaCertifyEmail;
    /**
     * Each pic ImageView shows the preview for one slot, its watermark becomes visible once a
     * photo is loaded there, and the matching pic_event FrameLayout is the tap target that starts
     * the picker for that slot.
     */
    @BindView(R.id.tima_certify_pic1) ImageView timaCertifyPic1;
    @BindView(R.id.tima_certify_watermark1) ImageView timaCertifyWatermark1;
    @BindView(R.id.tima_certify_pic_event1) FrameLayout timaCertifyPicEvent1;
    @BindView(R.id.tima_certify_pic2) ImageView timaCertifyPic2;
    @BindView(R.id.tima_certify_watermark2) ImageView timaCertifyWatermark2;
    @BindView(R.id.tima_certify_pic_event2) FrameLayout timaCertifyPicEvent2;
    @BindView(R.id.tima_certify_pic3) ImageView timaCertifyPic3;
    @BindView(R.id.tima_certify_watermark3) ImageView timaCertifyWatermark3;
    @BindView(R.id.tima_certify_pic_event3) FrameLayout timaCertifyPicEvent3;
    @BindView(R.id.tima_certify_put) TextView timaCertifyPut;

    /**
     * Root view inflated in initView; the popup is shown against it and killMyself takes its
     * window token to hide the keyboard.
     */
    private View parentView;
    /**
     * Pixel offset from the screen bottom for the popup; 0 when no navigation bar is detected.
     */
    private int navigationHeight;
    /**
     * The single selection sheet; showSelect opens a new one only when this is null or not
     * showing.
     */
    private PopupWindow popupWindow;
    /**
     * Rows of the sheet currently open; setData refills it before each show and the adapter is
     * built over this same list.
     */
    private List<CertifyPopBean> cpbBeans = new LinkedList<>();
    /**
     * Labels and codes are parallel arrays indexed by the tapped row, so they must keep the same
     * length and order; row 1 here yields sexCode "F", and the same holds for idType and
     * idTypeCode.
     */
    private String[] sex = new String[]{"男", "女"};
    private String[] sexCode = new String[]{"M", "F"};
    private String[] idType = new String[]{"港澳居民来往内地通行证", "居民身份证", "其他", "护照", "军官证", "警官证",
            "台湾居民来往大陆通行证", "统一社会信用代码"};
    private String[] idTypeCode = new String[]{"HKIDCARD", "IDCARD", "OTHERLICENCE", "PASSPORT", "PLA",
            "POLICEPAPER", "TAIBAOZHENG", "UNITCREDITCODE"};
    /**
     * Rows for sheet type 2, the photo-source choice.
     */
    private String[] picSum = new String[]{"拍照", "从手机相册上传"};
    /**
     * Both stay null until a row is picked, and beginCommit refuses to submit while either is
     * empty.
     */
    private String gender;
    private String ownercerttype;
    /**
     * One request object for the life of the screen: photo strings are set as each pick returns,
     * text fields are set at submit time, so a later submit resends earlier photos unless they are
     * replaced.
     */
    private CertifyServiceRequest request = new CertifyServiceRequest();
    /**
     * picCode跳转类型
     */
    private static final int picCode1 = 10001;//一证正面照
    private static final int picCode2 = 10002;//二证反面照
    private static final int picCode3 = 10003;//三证人合照

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a CertifyModule bound to this view and injects the
        // presenter that beginCommit later calls.
        DaggerCertifyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .certifyModule(new CertifyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        parentView = LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_certify_service, null,
                false);
        return parentView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //底部的navigationHeight;判断是否需要处理底部
        if (checkDeviceHasNavigationBar()) {
            // The system dimension is looked up by name only when a navigation bar is detected, so
            // the else branch keeps the offset at 0.
            int resourceId = getResources().getIdentifier("navigation_bar_height",
                    "dimen", "android");
            navigationHeight = getResources().getDimensionPixelSize(resourceId);
        } else {
            navigationHeight = 0;
        }
        // Picker setup runs once here, before any selectPic call from a photo slot.
        SuperCommonImplUtils.getSuperCommon().selectPicInit();
        // Prefills the VIN from UserContext and puts the caret at its end; the isEmpty guard keeps
        // length() from being called on a null VIN.
        timaCertifyVin.setText(UserContext.vin);
        if (!TextUtils.isEmpty(UserContext.vin))
            timaCertifyVin.setSelection(UserContext.vin.length());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        this.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Hiding the keyboard before finish keeps it from staying up over the previous screen.
        hideKeyBoard(parentView);
        finish();
    }

    //显示PopWindow
    @Override
    public void showSelect(int type) {
        // A tap while the sheet is already showing is ignored.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // setData must run before rvSetting, because the adapter created there reads cpbBeans.
            setData(type);
            // 获取弹窗布局的视图
            View popView = LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_popwindow_select,
                    null);
            rvSetting(popView, type);
            // 创建PopupWindow实例,宽度占满,高度自适应
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置背景,使点击外部可关闭
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置可获取焦点
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(com.quarero.jmc.core.R.style.tima_style_ios_popwindow);
            // The y offset lifts the sheet above the navigation bar; with navigationHeight 0 it
            // sits at the very bottom.
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, navigationHeight);// 设置layout在PopupWindow中显示的位置
            // Every way of closing ends in popDismiss, so the dimmed background is always
            // restored.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popDismiss();
                }
            });
            //设置阴影显示
            setBackgroundAlpha(0.5f);
        }
    }

    private void popDismiss() {
        // The isShowing check lets this run a second time from the dismiss listener without
        // dismissing again; the alpha is reset on each call.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        setBackgroundAlpha(1f);
    }

    private void rvSetting(View popView, int type) {
        RecyclerView rvtv = (RecyclerView) popView.findViewById(com.quarero.jmc.core.R.id.tv_pick_rv);
        // A new adapter is made for every sheet, but it shares the cpbBeans list that setData just
        // refilled.
        CertifyPopAdapter cpAdapter = new CertifyPopAdapter(cpbBeans);
        rvtv.setLayoutManager(new LinearLayoutManager(this));
        rvtv.setAdapter(cpAdapter);
        popView.findViewById(com.quarero.jmc.core.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popDismiss();
            }
        });
        cpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                popDismiss();
                // type is the one given to showSelect and pos is the row index into the
                // matching array built by setData. Type 2 has no branch here, so picking a photo
                // source only closes the sheet.
                switch (type) {
                    case 0://选择性别
                        // For example pos 1 sets the label to sex[1] and gender to "F".
                        timaCertifySexTv.setText(sex[pos]);
                        gender = sexCode[pos];
                        break;
                    case 1://选择证件类型
                        timaCertifyTypeTv.setText(idType[pos]);
                        ownercerttype = idTypeCode[pos];
                        break;
                }
            }
        });
    }

    private void setData(int type) {
        // Clearing first means an unknown type leaves the sheet with no rows.
        cpbBeans.clear();
        switch (type) {
            case 0:
                CertifyPopBean cpb;
                for (int i = 0; i < sex.length; i++) {
                    // Only the last row gets true as its first argument; for type 0 the rows
                    // become (false, sex[0], "M") then (true, sex[1], "F").
                    if (i != sex.length - 1) cpb = new CertifyPopBean(false, sex[i], sexCode[i]);
                    else cpb = new CertifyPopBean(true, sex[i], sexCode[i]);
                    cpbBeans.add(cpb);
                }
                break;
            case 1:
                for (int i = 0; i < idType.length; i++) {
                    if (i != idType.length - 1)
                        cpb = new CertifyPopBean(false, idType[i], idTypeCode[i]);
                    else cpb = new CertifyPopBean(true, idType[i], idTypeCode[i]);
                    cpbBeans.add(cpb);
                }
                break;
            case 2:
                for (int i = 0; i < picSum.length; i++) {
                    // Photo-source rows carry the fixed code "2" rather than a code array.
                    if (i != picSum.length - 1) cpb = new CertifyPopBean(false, picSum[i], "2");
                    else cpb = new CertifyPopBean(true, picSum[i], "2");
                    cpbBeans.add(cpb);
                }
                break;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's window, so 0.5f dims everything behind the popup
        // and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_title_back, R.id.tima_certify_sex, R.id.tima_certify_type,
            R.id.tima_certify_pic_event1, R.id.tima_certify_pic_event2, R.id.tima_certify_pic_event3,
            R.id.tima_certify_put})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == com.quarero.jmc.core.R.id.iv_title_back) {//返回键
            killMyself();
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_sex) {//性别选择
            // The keyboard is closed first so it does not cover the bottom sheet.
            hideKeyBoard(v);
            showSelect(0);
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_type) {//证件类型选择
            hideKeyBoard(v);
            showSelect(1);
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_pic_event1) {//上传第一个图片
            selectPic(picCode1);
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_pic_event2) {//上传第二个图片
            selectPic(picCode2);
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_pic_event3) {//上传第三个图片
            selectPic(picCode3);
        } else if (id == com.quarero.jmc.core.R.id.tima_certify_put) {//提交按钮
            beginCommit();
        }
    }

    private void beginCommit() {
        // Moves focus off whichever field is being edited before the values are read.
        timaCertifyPicEvent1.requestFocus();
        String vin = timaCertifyVin.getText().toString().trim();
        String username = timaCertifyName.getText().toString().trim();
        String ownercertid = timaCertifyNumid.getText().toString().trim();
        String ownercertaddr = timaCertifyIdaddress.getText().toString().trim();
        String servnumber = timaCertifyPhone.getText().toString().trim();
        String ownercontact = timaCertifyAddress.getText().toString().trim();
        String email = timaCertifyEmail.getText().toString().trim();
        // Checks stop at the first failure, which alone is shown and nothing is sent; photo checks
        // read the request because onActivityResult writes them there, and the ID address, contact
        // address and email may be left empty.
        if (TextUtils.isEmpty(vin)) {
            showMessage("车辆VIN码不能为空");
        } else if (TextUtils.isEmpty(username)) {
            showMessage("姓名不能为空");
        } else if (TextUtils.isEmpty(gender)) {
            showMessage("性别不能为空");
        } else if (TextUtils.isEmpty(ownercerttype)) {
            showMessage("证件类型不能为空");
        } else if (TextUtils.isEmpty(ownercertid)) {
            showMessage("证件号码不能为空");
        } else if (TextUtils.isEmpty(request.getPic1())) {
            showMessage("证件正面照不能为空");
        } else if (TextUtils.isEmpty(request.getPic2())) {
            showMessage("证件正背面照不能为空");
        } else if (TextUtils.isEmpty(request.getFacepic())) {
            showMessage("手持证件照不能为空");
        } else if (TextUtils.isEmpty(servnumber)) {
            showMessage("联系电话不能为空");
        } else if (servnumber.length() != 11 || !servnumber.startsWith("1")) {
            showMessage("请输入正确的手机号码");
        } else {
            // Text fields are copied into the request only once every check has passed.
            request.setGender(gender);
            request.setOwnercerttype(ownercerttype);
            request.setVin(vin);
            request.setOwnercertaddr(ownercertaddr);
            request.setEmail(email);
            request.setOwnercontact(ownercontact);
            request.setServnumber(servnumber);
            request.setOwnercertid(ownercertid);
            request.setUsername(username);
            //提交信息
            mPresenter.upCertifyData(request);
        }
    }

    private void selectPic(int picCode) {
        try {
            // Any exception from starting the picker is printed and swallowed, so the slot stays
            // as it was.
            SuperCommonImplUtils.getSuperCommon().selectPic(this, picCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     * @param picCode
     */
    private void setImageByPath(String path, int picCode) {
        try {
            // Center-cropped preview with the upload icon as both loading and failure image.
            ImageOptions imageOptions = new ImageOptions.Builder().setImageScaleType(ImageView
                    .ScaleType.CENTER_CROP).setCrop(true).setFailureDrawableId(com.quarero.jmc.core.R.mipmap
                            .tima_certify_img_upload).setLoadingDrawableId(com.quarero.jmc.core.R.mipmap.tima_certify_img_upload)
                            .build();
            // Any code other than the three slot codes loads nothing.
            switch (picCode) {
                case picCode1:
                    x.image().bind(timaCertifyPic1, path, imageOptions);
                    timaCertifyWatermark1.setVisibility(View.VISIBLE);
                    break;
                case picCode2:
                    x.image().bind(timaCertifyPic2, path, imageOptions);
                    timaCertifyWatermark2.setVisibility(View.VISIBLE);
                    break;
                case picCode3:
                    x.image().bind(timaCertifyPic3, path, imageOptions);
                    timaCertifyWatermark3.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 可用高度与屏幕实际高度不同时视为存在底部导航栏
    private boolean checkDeviceHasNavigationBar() {
        // getSize gives the usable area without system decorations while getRealSize gives the
        // whole display; for example 1794 against 1920 pixels high counts as a navigation bar.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y;
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyBoard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Nothing is hidden when the input method service is unavailable.
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave the request and previews unchanged.
        if (resultCode == RESULT_OK) {
            ArrayList<BaseMedia> medias = Boxing.getResult(data);

            if (requestCode == picCode1 || requestCode == picCode2 || requestCode == picCode3) {
                // Only the first returned item is used, and only when it is an ImageMedia.
                BaseMedia m = medias.get(0);
                if (m instanceof ImageMedia) {
                    ImageMedia image = (ImageMedia) m;
                    // 压缩图片
                    image.compress(new ImageCompressor(this), 480 * 960L);
                    switch (requestCode) {
                        case picCode1:
                            request.setPic1(FileUtils.getImageStr(image.getThumbnailPath()));
                            setImageByPath(image.getThumbnailPath(), picCode1);
                            break;
                        case picCode2:
                            request.setPic2(FileUtils.getImageStr(image.getThumbnailPath()));
                            setImageByPath(image.getThumbnailPath(), picCode2);
                            break;
                        case picCode3:
                            request.setFacepic(FileUtils.getImageStr(image.getThumbnailPath()));
                            setImageByPath(image.getThumbnailPath(), picCode3);
                            break;
                    }
                }
            }
        }
    }
}
