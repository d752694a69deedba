/*
 * Drives the settings screen as the presenter of WindowSettingContract. onClick maps each clicked
 * view id to one of four things: a view call, a page jump through SuperManage, an activity start,
 * or a model request. Each model request takes an OnDataListener: its requstData returns the
 * parameter map (null where there is none), and its successData and failData cancel the loading
 * indicator and update the view. The notification switch mirrors a status stored through
 * SuperManage, which onCreate and each toggle read. onDestroy nulls view, model and mGson, so
 * callbacks that fire later rely on those fields only if they captured them first.
 */
package com.velranor.apppro.window.superpresenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.ThirdBindActivity;
import com.velranor.apppro.window.activity.WindowFeedback1Activity;
import com.velranor.apppro.window.beans.CancleAccountBean;
import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowSettingContract;
import com.velranor.apppro.window.supermodel.WindowSettingModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperHttpUtil;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.common.PersonalBean;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.app.EngineTimeInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WindowSettingPresenterImpl implements WindowSettingContract.Presenter {
    private final String TAG = "WindowSettingPresenterImpl";
    private WindowSettingContract.Model model;
    private WindowSettingContract.View view;
    private Gson mGson;
    /**
     * Holds the most recent account-cancel dialog; the button lambdas built in showCancleDialog
     * read this field when clicked, so they act on whichever dialog was created last.
     */
    private AlertDialog dialog;
    /**
     * Every context use in this class goes through get() on this reference, which returns null
     * once the context has been collected.
     */
    private WeakReference<Context> weakReference;
    private Context mContext;

    /**
     * Builds its own WindowSettingModelImpl and Gson, so a presenter instance is self-contained
     * apart from the view and context passed in.
     */
    public WindowSettingPresenterImpl(WindowSettingContract.View view,Context mContext) {
        weakReference = new WeakReference<>(mContext);
        this.mContext = mContext;
        this.view = view;
        model = new WindowSettingModelImpl();
        mGson = new Gson();
    }

    @Override
    public void onClick(int id) {
        // Ids are tested one after another; an id that matches no branch does nothing.
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_setting_about) {
            view.startToAbout();
        } else if (id == R.id.tima_setting_user) {
            view.watchAgreement(1);
        } else if (id == R.id.tima_setting_personal) {
            view.watchAgreement(2);
        } else if (id == R.id.tima_setting_switchbtn) {
            // 消息通知开关
            boolean status = SuperManage.mainMethodInstance().getMeStatus(weakReference.get());
            // Requests the opposite of the stored status, e.g. stored true sends msgDisturb
            // "false"; the switch only changes once the request succeeds.
            switchChange(!status);
        } else if (id == R.id.tima_setting_hot_dot_btn) {
            SuperManage.mainMethodInstance().gotoJMC(weakReference.get(), JMCPage.SETHOT);
        } else if (id == R.id.tima_setting_engine_start_time_btn) {
            // Posted as a sticky event before navigating, so a subscriber registered after the
            // target page starts still receives the current engine time.
            EventBus.getDefault().postSticky(new EngineTimeInfo(view.getEngineTime()));
            SuperManage.mainMethodInstance().gotoJMC(weakReference.get(), JMCPage.ENGINESETTING);
        } else if (id == R.id.tima_setting_exps) {
            view.startToExps();
        } else if (id == R.id.tima_setting_pinmanage_btn) {
            SuperManage.mainMethodInstance().gotoJMC(weakReference.get(), JMCPage.PINMANAGE);
        }  else if (id == R.id.tima_setting_recommend_btn) {
            SuperManage.mainMethodInstance().gotoYonYou(weakReference.get(), 10231001);
        }  else if (id == R.id.tima_setting_emergency_contact) {
            SuperManage.mainMethodInstance().gotoJMC(weakReference.get(), JMCPage.LINKED);
        } else if (id == R.id.tima_setting_flash) {
            checkUpdata();
        } else if (id == R.id.tima_setting_feedback) {
            // The feedback and third-party entries start plain activities with no extras.
            Intent intent = new Intent(weakReference.get(), WindowFeedback1Activity.class);
            weakReference.get().startActivity(intent);
        } else if (id == R.id.tima_setting_thirdpart) { //关联第三方平台
            Intent intent = new Intent(weakReference.get(), ThirdBindActivity.class);
            weakReference.get().startActivity(intent);
        }else if (id == R.id.tima_setting_logout) {
            // The app logs out locally on both success and failure, so a failed server logout
            // never keeps the user signed in. The view is held here, so that holds even when the
            // screen is left before the answer (onDestroy clears the field).
            final WindowSettingContract.View view = this.view;
            model.setLogoutListener(new OnDataListener() {
                @Override
                public void successData(String success) {
                    view.layoutapp();
                }

                @Override
                public void failData(String fail) {
                    view.layoutapp();
                }

                @Override
                public Map<String, String> requstData() {
                    // Logout sends no parameters, hence the null map.
                    return null;
                }
            });
        } else if (id == R.id.tima_setting_cancle) { //注销账号
            // The constant comes first in equals, so a null user type is treated as non-TSP and
            // gets the confirmable dialog; TSP users get the second layout, whose only button
            // closes it.
            if ("TSP".equals(SuperCommonImplUtils.getSuperCommon().getLoginInfo(weakReference.get()).getUserType())) {
                showCancleDialog(false);
            } else {
                showCancleDialog(true);
            }

        }
    }


    /**
     * 消息通知
     *
     * @param isChecked
     */
    private boolean switchChange(boolean isChecked) {
        // The loading indicator is shown before the request and cancelled in both callbacks.
        SuperManage.instance().loading(weakReference.get()).loadingMessage("提交中...");
        model.setOnStMessageSet(new OnDataListener() {
            @Override
            public void successData(String success) {
                //成功的接口返回数据
                SuperLogUtils.i(TAG, success);
                try {
                    // Cancelling the loading first means an exception while saving or updating the
                    // view cannot leave the indicator showing; the catch also absorbs the
                    // NullPointerException from view if onDestroy has already run.
                    SuperManage.instance().loading(weakReference.get()).loadingCancel();
                    SuperManage.mainMethodInstance().saveMeStatus(weakReference.get(), isChecked);
                    view.setSwitch(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failData(String fail) {
                // On failure the stored status and the switch are left unchanged, so the UI stays
                // consistent with what was last confirmed.
                SuperManage.instance().loading(weakReference.get()).loadingCancel();
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                // Capacity 1 because exactly one entry is added.
                Map<String, String> map = new HashMap<>(1);
                map.put("msgDisturb", String.valueOf(isChecked));
                return map;
            }
        });
        // Compares the requested value with the stored status as it stands at the moment this
        // method returns.
        return isChecked == SuperManage.mainMethodInstance().getMeStatus(weakReference.get());
    }


    /**
     * 检查更新接口
     */
    private void checkUpdata() {

        // Shown before the request; both callbacks cancel it before doing anything else.
        SuperManage.instance().loading(weakReference.get()).loadingMessage("检查中...");

        model.setOnCheckUpdate(new OnDataListener() {
            @Override
            public void successData(String success) {
                //成功的接口返回数据
                SuperLogUtils.i(TAG, success);
                try {
                    // Cancelled before parsing so malformed JSON or a missing data object, caught
                    // below, does not leave the indicator up.
                    SuperManage.instance().loading(weakReference.get()).loadingCancel();
                    SuperCheckUpBean superCheckUpBean = mGson.fromJson(success, SuperCheckUpBean.class);
                    if (superCheckUpBean != null) {
                        // Any status other than "success", including null, ends silently after the
                        // loading is cancelled.
                        if ("success".equals(superCheckUpBean.getStatus())) {
                            //获取当前版本号
                            String currentVersion = SuperCommonImplUtils.getSuperCommon().getCurrentVersion(weakReference.get());
                            //比较本地与云端版本号：0 相等，-1 弹出更新
                            int compareVersion = SuperControllerUtils.compareVersion(currentVersion, superCheckUpBean.getData().getCurrentVersion());
                            switch (compareVersion) {
                                case 0:

                                    view.showToast("当前已经是最新版本了！");
                                    break;
                                case -1:

                                    view.checkUpdata(superCheckUpBean);
                                    break;
                                // Any other comparison result, logged as the lower-version case,
                                // gets the same up-to-date toast as case 0.
                                default:
                                    SuperLogUtils.i(TAG, "低版本更新");
                                    view.showToast("当前已经是最新版本了！");
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failData(String fail) {

                SuperManage.instance().loading(weakReference.get()).loadingCancel();
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                // The update check sends no parameters.
                return null;
            }
        });
    }


    /**
     * 注销账号弹框
     *
     * @param couldCancle 是否可以注销账号,true  可以
     */
    private void showCancleDialog(boolean couldCancle) {
        View contentView;
        // The flag picks the layout: true gives cancel and confirm buttons, false gives a single
        // button that only closes the dialog.
        if (couldCancle) {
            contentView = FrameLayout.inflate(weakReference.get(), R.layout.layout_dialog_cancle, null);
        } else {
            contentView = FrameLayout.inflate(weakReference.get(), R.layout.layout_dialog_cancle2, null);
        }


        if (couldCancle) {
            View txt_cancle = contentView.findViewById(R.id.txt_cancle);
            View txt_sure = contentView.findViewById(R.id.txt_sure);
            txt_cancle.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Dismissing before cancelUserAccount closes the dialog before that method shows its
            // loading indicator.
            txt_sure.setOnClickListener(v -> {
                dialog.dismiss();
                cancelUserAccount();
            });
        } else {
            View txt_sure = contentView.findViewById(R.id.txt_sure);
            txt_sure.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        // Built after the listeners are attached; that works because the lambdas read the dialog
        // field only when clicked, by which time it holds this dialog.
        dialog = new AlertDialog.Builder(weakReference.get())
                .setView(contentView)
                .create();
        dialog.show();
    }

    /**
     * 注销账号
     */
    private void cancelUserAccount() {
        // Held here: the account is gone once the server answers, so the app must log out even
        // when the screen was left before that (onDestroy clears the fields).
        final WindowSettingContract.Model model = this.model;
        final WindowSettingContract.View view = this.view;
        SuperManage.instance().loading(weakReference.get()).loadingMessage("提交中...");

        PersonalBean loginInfo = SuperCommonImplUtils.getSuperCommon().getLoginInfo(weakReference.get());

        Map<String, String> maps = new HashMap<>(1);
        // The endpoint path travels in maps under the key url, apart from the values in queryMaps.
        maps.put("url", "uap/users/cancelUserAccount");
        Map<String, String> queryMaps = new HashMap<>();
        // String concatenation turns a null uid or mobile into the text "null" rather than failing
        // here.
        queryMaps.put("uid", "" + loginInfo.getUid());
        queryMaps.put("mobile", "" + loginInfo.getMobile());
        queryMaps.put("deleteFlag", "1");

        SuperHttpUtil.getInstance().post(maps, queryMaps, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                // A fresh Gson is used, so this parse does not depend on mGson, which onDestroy
                // clears.
                CancleAccountBean cancleAccountBean = new Gson().fromJson(result, CancleAccountBean.class);
                if ("failure".equals(cancleAccountBean.getStatus())) {
                    // On failure only the first error message is shown, and the loading is
                    // cancelled right away.
                    UiUtils.makeText(cancleAccountBean.getErrors().get(0).getErrmsg());
                    SuperManage.instance().loading(weakReference.get()).loadingCancel();
                } else {
                    UiUtils.makeText("账号注销成功");
                    // On success the loading indicator stays up until the logout answers; both
                    // outcomes then cancel it and log the app out.
                    model.setLogoutListener(new OnDataListener() {
                        @Override
                        public void successData(String success) {
                            SuperManage.instance().loading(weakReference.get()).loadingCancel();
                            view.layoutapp();
                        }

                        @Override
                        public void failData(String fail) {
                            SuperManage.instance().loading(weakReference.get()).loadingCancel();
                            view.layoutapp();
                        }

                        @Override
                        public Map<String, String> requstData() {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFail(String fail) {
                SuperManage.instance().loading(weakReference.get()).loadingCancel();
                // A failed cancel request leaves the user signed in and hands the message to
                // ExceptionHandler.
                ExceptionHandler.handleException(fail);

            }
        });
    }


    @Override
    public void onCreate() {
        // Initialises the switch from the stored status, so it shows the last value saved by a
        // successful toggle.
        view.setSwitch(SuperManage.mainMethodInstance().getMeStatus(weakReference.get()));
    }

    @Override
    public void onDestroy() {
        // After this, listeners that read these fields directly see null; the logout paths capture
        // view and model in locals so that they still run.
        view = null;
        model = null;
        mGson = null;
    }
}
