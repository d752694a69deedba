/*
 * Runs a self-service query screen whose clicks and list are driven by a presenter created in
 * initView. The activity passes each bound click id to the presenter and, in turn, exposes its
 * RecyclerView and carries out the presenter's requests to open a web page, a question list or a
 * phone popup. A call goes through a popup, then a confirm dialog, then an optional runtime
 * permission check, then a dial intent, and localPhone carries the chosen number across those
 * steps. onDestroy tears down the presenter and any popup or dialog still on screen.
 */
package com.velranor.apppro.window.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowAISearchContract;
import com.velranor.apppro.window.superpresenter.WindowAISearchPresenter;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperViewUtil;

public class WindowAISearchActivity extends BaseActivity implements WindowAISearchContract.View {

    /**
     * Log tag used when the call permission is refused.
     */
    private static final String TAG = "WindowAISearchActivity";

    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_common_search_btn)
    ImageView timaCommonSearchBtn;
    @BindView(R.id.tima_aisearch_recycler)
    RecyclerView timaAisearchRecycler;

    /**
     * Assigned in initView; clicks and onDestroy both dereference it, so it stays null until
     * initView has run.
     */
    WindowAISearchContract.Presenter presenter;

    /**
     * Sent as the "url" extra to the web view activity in gotoWeb.
     */
    private static final String url = "https://v1.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&s=1";
    private PopupWindow basePopupWindow;
    MaterialDialog materialDialog;
    /**
     * Number to dial, without dashes, set by a popup choice and read by callPone; while it is
     * empty callPone does nothing.
     */
    private String localPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tima_aisearch;
    }

    @Override
    public void initView() {
        timaNewcommonTitle.setText("自助查询");
        timaCommonSearchBtn.setVisibility(View.VISIBLE);
        // The presenter gets this view first and only then onCreate, so it can call back into
        // getRecycler during setup.
        presenter = new WindowAISearchPresenter(this);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sets the bound actionbar view's height to the status bar height, and does so again on
        // every start.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }


    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_search_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        presenter.onClick(id);
    }

    @Override
    public RecyclerView getRecycler() {
        return timaAisearchRecycler;
    }

    @Override
    public void showToast(String message) {
        // Prefixing "" turns a null message into the text "null" instead of handing null to
        // makeText.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoWeb() {
        startActivity(new Intent(this, WindowWebViewServiceActivity.class).putExtra("url", url));
    }

    @Override
    public void gotoCall() {
        showCallPop();
    }

    @Override
    public void search() {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void gotoAllQuestion(int questionService) {
        startActivity(new Intent(this, WindowAllQuestionActivity.class).putExtra("question_service",questionService));
    }

    /**
     * Inflates a new full-screen, focusable popup on each call. The background drawable lets taps
     * outside the content and the back key dismiss it, and tapping the root "parent" view also
     * dismisses it. Each option shows a confirm dialog with the dashed number and stores the
     * undashed form for dialing.
     */
    private void showCallPop() {
        View view = getLayoutInflater().inflate(R.layout.activity_timanet_service_online_popwindow, null);
        basePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        basePopupWindow.setFocusable(true);
        basePopupWindow.setOutsideTouchable(true);
        basePopupWindow.setTouchable(true);
        basePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        basePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        view.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basePopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tima_service_dialog1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("400-000-0001");
                // This runs after call() has shown the dialog but before the user can press its
                // button, so the dial step reads the number that matches the option tapped.
                localPhone = "4000000001";
                basePopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tima_service_dialog2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call("400-000-0002");
                localPhone = "4000000002";
                basePopupWindow.dismiss();
            }
        });

        // The window is as large as its parent and anchored at the bottom with zero offsets, so it
        // covers the screen.
        basePopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void call(String title) {
        // The content is the number as shown to the user. The positive button leads to the dial
        // branch and the negative one only closes the dialog. The dialog is kept in materialDialog
        // so that getPermission and onDestroy can dismiss it.
        materialDialog = new MaterialDialog.Builder(this).content(title).positiveText("拨打").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Before API 23 there are no runtime permissions, so the dial starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermission();
                } else {
                    callPone(localPhone);
                    dialog.dismiss();
                }
            }
        }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPone(localPhone);
            materialDialog.dismiss();
        }
    }

    private void callPone(String phone) {
        // An empty number, for example when no popup option has set one, skips the dial.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone));
            // NEW_TASK starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request in getPermission. Exactly one result is expected because only
        // one permission was asked for. A refusal is only logged.
        if (requestCode == 1) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPone(localPhone);
            } else {
                SuperLogUtils.i(TAG,"没有同意权限");
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Any popup or dialog still showing is closed and its reference cleared, so no window
        // outlives the activity.
        presenter.onDestroy();
        if (basePopupWindow != null && basePopupWindow.isShowing()) {
            basePopupWindow.dismiss();
            basePopupWindow = null;
        }

        if (materialDialog != null && materialDialog.isShowing()) {
            materialDialog.dismiss();
            materialDialog = null;
        }
        super.onDestroy();
    }


}
