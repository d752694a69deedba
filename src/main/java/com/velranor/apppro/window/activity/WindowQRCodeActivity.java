/*
 * Shows a head image, a name and a gender icon supplied by a WindowQRCodePresenterImpl, and offers
 * a popup for sharing the QR code through the Umeng share SDK. initView() creates the presenter
 * and calls its onCreate(); the presenter pushes data back through setHeadImage, setName and
 * setGender, and receives back and share clicks as view ids, with back() and showShare() as the
 * view methods it can call in response. onResume and onDestroy are forwarded to the presenter, so
 * they rely on initView() having run first. The share popup's five buttons each check that the
 * target app is installed before passing a ShareAction to SuperCommonImplUtils.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowQRCodeContract;
import com.velranor.apppro.window.superpresenter.WindowQRCodePresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WindowQRCodeActivity extends BaseActivity implements WindowQRCodeContract.View {
    private static final String TAG = "WindowQRCodeActivity";

    @BindView(R.id.tima_qrcode_head)
    ImageView timaQrcodeHead;
    @BindView(R.id.tima_qrcode_number)
    TextView timaQrcodeNumber;
    @BindView(R.id.tima_qrcode_gender)
    ImageView timaQrcodeGender;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_common_share_btn)
    ImageView timaCommonShareBtn;
    /**
     * Created in initView(); onResume, onClick and onDestroy use it without a null check.
     */
    WindowQRCodeContract.Presenter presenter;

    /**
     * Its height is reset to the status bar height in onStart().
     */
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_qrcode_image)
    ImageView timaQrcodeImage;

    /**
     * Fetched with the application context in initView() and used only for the install checks in
     * the share popup; onActivityResult and onDestroy call UMShareAPI.get(this) instead.
     */
    private UMShareAPI umShareAPI;
    /**
     * The popup built by the latest showUmenPop call; it stays null until the first share, which
     * is why onDestroy checks it.
     */
    private PopupWindow mpopupWindow;


    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_window_qrcode;
    }

    @Override
    public void initView() {
        timaCommonShareBtn.setVisibility(View.VISIBLE);
        timaCommonTitle.setText("APP二维码分享");
        // The constructor receives this activity for both parameters, and onCreate() is called at
        // once, before umShareAPI is set on the next line.
        presenter = new WindowQRCodePresenterImpl(this, this);
        presenter.onCreate();
        umShareAPI = UMShareAPI.get(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Bound to the back and share buttons. A click is dropped when
     * SuperControllerUtils.isFastDoubleClick(viewId, 2000L) returns true; otherwise only the view
     * id is passed on, leaving the choice of action to the presenter.
     */
    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_share_btn})
    public void onClick(View view) {
        int viewId = view.getId();
        if (SuperControllerUtils.isFastDoubleClick(viewId, 2000L)) {
            return;
        }
        presenter.onClick(viewId);
    }

    @Override
    public void showShare() {
        // The decor view is the anchor whose window token showAtLocation uses, so the popup opens
        // over this activity's whole window.
        showUmenPop(getWindow().getDecorView());
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void setGender(String gender) {
        SuperLogUtils.i(TAG, gender);
        // The icon is yonyou_icon_sex_y when gender equals "m" or the literal "男", and
        // yonyou_icon_sex_x for any other value; a null gender reaches the else branch because
        // equals on a string literal returns false for null.
        if (gender!=null  && "m".equals(gender) || "男".equals(gender)){
            timaQrcodeGender.setImageResource(R.mipmap.yonyou_icon_sex_y);
        }else {
            timaQrcodeGender.setImageResource(R.mipmap.yonyou_icon_sex_x);
        }
    }

    @Override
    public void setHeadImage(String headImage) {
        SuperLogUtils.i(TAG, headImage+"page:208");
        // A null URL leaves the current image in place. Otherwise xUtils loads the image into
        // timaQrcodeHead cropped to a circle, with timanetworks_personal_head shown while loading
        // and on failure; an exception thrown while building the options or starting the bind is
        // only logged.
        if (headImage != null) {
            ImageOptions options;
            try {
                options = new ImageOptions.Builder()
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setCircular(true)
                        .setCrop(true)
                        .setFailureDrawableId(com.velranor.apppro.window.R.mipmap.timanetworks_personal_head)
                        .setLoadingDrawableId(com.velranor.apppro.window.R.mipmap.timanetworks_personal_head)
                        .build();
                x.image().bind(timaQrcodeHead, headImage, options);
            } catch (Exception e) {
                SuperLogUtils.i(TAG, e.getMessage()+"161");
            }
        }
    }

    @Override
    public void setName(String name) {
        // A null name writes a single space, replacing any text shown before instead of keeping
        // it.
        if(name!=null){
            SuperLogUtils.i(TAG,"name="+name);
            timaQrcodeNumber.setText(name);
        }else {
            timaQrcodeNumber.setText(" ");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can finish callbacks for shares that
        // return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SuperLogUtils.i(TAG, "resultpage:122");
    }
    @Override
    protected void onDestroy() {
        // The presenter is stopped and the share SDK released before super.onDestroy(); a popup
        // still showing is dismissed so it is not left attached to a window that is going away.
        presenter.onDestroy();
        UMShareAPI.get(this).release();
        if (mpopupWindow != null && mpopupWindow.isShowing()) {
            mpopupWindow.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Builds a new full-screen, focusable popup on each call and replaces mpopupWindow with it. A
     * non-null background is what lets outside touches and the back key dismiss a PopupWindow on
     * older Android releases.
     */
    public void showUmenPop(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_fenxiang_new, null);
        mpopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopupWindow.setFocusable(true);
        mpopupWindow.setOutsideTouchable(true);
        mpopupWindow.setTouchable(true);
        mpopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mpopupWindow.setBackgroundDrawable(new BitmapDrawable());

        View weixin =   contentView.findViewById(R.id.weixin_new);
        View pengyouquan_new = contentView.findViewById(R.id.pengyouquan_new);
        View qq_new = contentView.findViewById(R.id.qq_new);
        View qzone_new = contentView.findViewById(R.id.qzone_new);
        View weibo_new = contentView.findViewById(R.id.weibo_new);
        // Because the popup fills the screen, taps on the view with id parent dismiss it, as do
        // taps on the pop_quxiao text.
        View parent = contentView.findViewById(R.id.parent);
        TextView quxiao_tv = (TextView) contentView.findViewById(R.id.pop_quxiao);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
            }
        });
        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
            }
        });
        // The tv_ok view in this layout is hidden, so the share buttons and the two dismiss
        // targets are the only actions left.
        TextView queren_tv = (TextView) contentView.findViewById(R.id.tv_ok);
        queren_tv.setVisibility(View.GONE);

        // Each share button dismisses the popup first, then checks installation with
        // umShareAPI.isInstall; if the app is absent it shows a short toast and stops, otherwise
        // it passes a ShareAction for its SHARE_MEDIA value, with this activity, to shareQCode.
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                boolean WEIXIN = umShareAPI.isInstall(WindowQRCodeActivity.this, SHARE_MEDIA.WEIXIN);
                if (!WEIXIN) {
                    Toast.makeText(WindowQRCodeActivity.this, "抱歉！您的手机没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                SuperCommonImplUtils.getSuperCommon().shareQCode(new ShareAction(WindowQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN), WindowQRCodeActivity.this);
            }
        });
        pengyouquan_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                // The WEIXIN_CIRCLE share checks installation of SHARE_MEDIA.WEIXIN, not of
                // WEIXIN_CIRCLE.
                boolean WEIXIN = umShareAPI.isInstall(WindowQRCodeActivity.this, SHARE_MEDIA.WEIXIN);
                if (!WEIXIN) {
                    Toast.makeText(WindowQRCodeActivity.this, "抱歉！您的手机没有安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                SuperCommonImplUtils.getSuperCommon().shareQCode(new ShareAction(WindowQRCodeActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE), WindowQRCodeActivity.this);
            }
        });
        qq_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                boolean QQ = umShareAPI.isInstall(WindowQRCodeActivity.this, SHARE_MEDIA.QQ);
                if (!QQ) {
                    Toast.makeText(WindowQRCodeActivity.this, "抱歉！您的手机没有安装QQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                SuperCommonImplUtils.getSuperCommon().shareQCode(new ShareAction(WindowQRCodeActivity.this).setPlatform(SHARE_MEDIA.QQ), WindowQRCodeActivity.this);
            }
        });
        qzone_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                boolean QZONE = umShareAPI.isInstall(WindowQRCodeActivity.this, SHARE_MEDIA.QZONE);
                if (!QZONE) {
                    Toast.makeText(WindowQRCodeActivity.this, "抱歉！您的手机没有安装QQ空间", Toast.LENGTH_SHORT).show();
                    return;
                }
                SuperCommonImplUtils.getSuperCommon().shareQCode(new ShareAction(WindowQRCodeActivity.this).setPlatform(SHARE_MEDIA.QZONE), WindowQRCodeActivity.this);
            }
        });
        weibo_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopupWindow.dismiss();
                boolean SINA = umShareAPI.isInstall(WindowQRCodeActivity.this, SHARE_MEDIA.SINA);
                if (!SINA) {
                    Toast.makeText(WindowQRCodeActivity.this, "抱歉！您的手机没有安装新浪微博", Toast.LENGTH_SHORT).show();
                    return;
                }
                SuperCommonImplUtils.getSuperCommon().shareQCode(new ShareAction(WindowQRCodeActivity.this).setPlatform(SHARE_MEDIA.SINA), WindowQRCodeActivity.this);
            }
        });
        // Gravity.BOTTOM with zero offsets; since the popup is MATCH_PARENT in both directions, it
        // covers the whole window.
        mpopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, setting the bound view's height to
        // SuperViewUtil.getStatusBarHeight(this) by changing its existing layout params in place.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }
}
