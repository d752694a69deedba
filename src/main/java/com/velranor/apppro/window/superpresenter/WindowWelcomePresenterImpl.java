/*
 * Splash screen. onCreate shows the last saved ad image, blocks clicks and checks the version. A
 * forced update hands the data to the view and stops. An optional update shows a dialog whose
 * confirm or cancel both continue to loadAdvert, and no update or any failure goes straight there.
 * With an ad, the first image is saved, shown and timed. Without one, MSG_NEXT is posted with
 * NEXT_DELAY, and onHandler chooses the feature intro or main. onDestroy clears view, and every
 * callback checks it first.
 */
package com.velranor.apppro.window.superpresenter;

import android.app.AlertDialog;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.InitAdvertBean;
import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.interfaces.WelcomeOnClickListener;
import com.velranor.apppro.window.supercontract.WindowWelcomeContract;
import com.velranor.apppro.window.supermodel.WindowWelcomeModelImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;

import java.util.Map;

import org.xutils.x;

/**
 * 启动页：先检查版本，再取广告；有广告时显示图片与倒计时，没有时稍后进入新功能介绍或首页
 */
public class WindowWelcomePresenterImpl implements WindowWelcomeContract.Presenter {

    private static final String TAG = "WindowWelcomePresenter";
    /** sendHandler 的消息：进入下一页 */
    public static final int MSG_NEXT = 1;
    /** 没有广告时启动页停留的时间 */
    public static final long NEXT_DELAY = 1500;

    /**
     * Not final because onDestroy sets it to null; replies arriving after that are ignored by the
     * null checks.
     */
    private WindowWelcomeContract.View view;
    private final WindowWelcomeContract.Model model = new WindowWelcomeModelImpl();
    private final Gson gson = new Gson();
    /**
     * Set only when a valid, non-empty ad list arrives; an image click opens the web page only in
     * that case.
     */
    private InitAdvertBean advert;

    public WindowWelcomePresenterImpl(WindowWelcomeContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        // 先显示上次保存的广告图，取到新广告前不能点击
        String saved = view.getImage();
        // An empty saved URL skips binding, leaving the image view as the layout set it.
        if (!TextUtils.isEmpty(saved)) {
            x.image().bind(view.getImageView(), saved);
        }
        view.isCanGo(false);
        model.checkUpdate(new OnDataListener() {
            @Override
            public void successData(String success) {
                if (view == null) {
                    return;
                }
                // Stays null when parsing fails, which falls through to loadAdvert so startup
                // continues.
                SuperCheckUpBean bean = null;
                try {
                    bean = gson.fromJson(success, SuperCheckUpBean.class);
                } catch (Exception e) {
                    SuperLogUtils.e(TAG, "checkVersion: " + e);
                }
                // Only a result of exactly -1 from compareVersion with the local and server
                // versions leads to an update prompt; any other result, a non-success status or
                // missing data goes on to ads.
                if (bean != null && "success".equals(bean.getStatus()) && bean.getData() != null
                        && SuperControllerUtils.compareVersion(view.getCurentVersion(), bean.getData().getCurrentVersion()) == -1) {
                    // forceUpdate 1 means forced; on that path loadAdvert is never called here, so
                    // startup stops at the update. Any other value gives the optional dialog.
                    if (bean.getData().getForceUpdate() == 1) {
                        view.forceUpdata(bean.getData());
                    } else {
                        // Both the button and cancelling the dialog continue to the ads, so
                        // declining an optional update never blocks startup.
                        view.showMessage(bean.getData(), new WelcomeOnClickListener() {
                            @Override
                            public void onClick(AlertDialog dialog) {
                                dialog.dismiss();
                                loadAdvert();
                            }

                            @Override
                            public void cancel() {
                                loadAdvert();
                            }
                        });
                    }
                } else {
                    loadAdvert();
                }
            }

            @Override
            public void failData(String fail) {
                // A failed version check is treated like no update.
                loadAdvert();
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    private void loadAdvert() {
        model.initAdvert(new OnDataListener() {
            @Override
            public void successData(String success) {
                if (view == null) {
                    return;
                }
                InitAdvertBean bean = null;
                try {
                    bean = gson.fromJson(success, InitAdvertBean.class);
                } catch (Exception e) {
                    SuperLogUtils.e(TAG, "initAdvert: " + e);
                }
                // Requires a success status and at least one entry; only the first entry's picUrl
                // is used.
                if (bean != null && "success".equals(bean.getStatus()) && bean.getData() != null && !bean.getData().isEmpty()) {
                    advert = bean;
                    String picUrl = bean.getData().get(0).getPicUrl();
                    // Saved so the next launch can show this image right away in onCreate.
                    view.saveImage(picUrl);
                    x.image().bind(view.getImageView(), picUrl);
                    // No MSG_NEXT is posted on this path; leaving the splash is up to the view's
                    // timer or the button.
                    view.setShowTimer();
                } else {
                    // NEXT_DELAY, 1500 ms, is how long the splash stays when there is no ad.
                    view.sendHandler(MSG_NEXT, NEXT_DELAY);
                }
            }

            @Override
            public void failData(String fail) {
                if (view != null) {
                    view.sendHandler(MSG_NEXT, NEXT_DELAY);
                }
            }

            @Override
            public Map<String, String> requstData() {
                return null;
            }
        });
    }

    @Override
    public void onHandler(Message msg) {
        // Other message codes are ignored, as are messages arriving after onDestroy.
        if (view != null && msg.what == MSG_NEXT) {
            if (view.isShowFeature()) {
                view.gotoFeature();
            } else {
                view.onGotoMain();
            }
        }
    }

    @Override
    public void onClick(int id) {
        if (view == null) {
            return;
        }
        if (id == R.id.tima_welcome_image) {
            if (advert != null) {
                view.gotoWeb(advert);
            }
        } else if (id == R.id.tima_welcom_btn) {
            // The skip button goes straight to main without the feature-intro check that onHandler
            // makes.
            view.onGotoMain();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
