/*
 * Shows the detail of one message. The MessageCenter2Bean.DataBean arrives as a sticky EventBus
 * event, delivered once onResume registers this activity. The handler fills an empty title from
 * the "infoTitle" extra and passes the bean to the presenter, which calls back setTitle,
 * setConten, setTime, setWebView and detailBtn. The handler then removes the sticky event.
 * detailBtn switches the page between plain text with a detail button and a WebView. Clicks on
 * back and detail go to the presenter by id, which may call back, gotoFeed3 or one of the
 * YonYou.messageIntent routes.
 */
package com.velranor.apppro.window.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.Interface.YonYou;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.supercontract.WindowMessageCenter3Contract;
import com.velranor.apppro.window.superpresenter.WindowMessageCenter3PresenterImpl;
import com.velranor.apppro.window.utils.MsgUtils;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperDateUtil;
import com.velranor.apppro.window.utils.SuperLogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

///消息中心详情的Activity
public class WindowMessageCenter3Activity extends BaseActivity implements WindowMessageCenter3Contract.View {
    private static final String TAG = "WindowMessageCenter3Activity";
    @BindView(R.id.tima_newcommon_back)
    ImageView timaNewcommonBack;
    @BindView(R.id.tima_newcommon_title)
    TextView timaNewcommonTitle;
    @BindView(R.id.tima_message_center3_title)
    TextView timaMessageCenter3Title;
    @BindView(R.id.tima_message_center3_time)
    TextView timaMessageCenter3Time;
    @BindView(R.id.tima_message_center3_cotent)
    TextView timaMessageCenter3Cotent;
    @BindView(R.id.tima_message_center3_webview)
    WebView webview;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_message_center3_detail)
    TextView timaMessageCenter3Detail;
    private WindowMessageCenter3Contract.Presenter presenter;
    String infoTitle;

    @Override public int getLayoutId() {
        return R.layout.activity_tima_message_center3;
    }

    @Override public void initView() {
        presenter = new WindowMessageCenter3PresenterImpl(this);
        presenter.onCreate();
        infoTitle = getIntent().getStringExtra("infoTitle");
        timaNewcommonTitle.setText(infoTitle);
    }

    @Override public void back() {
        finish();
    }

    /**
     * For example "42" opens WindowFeedback3Activity with adviceId 42. A null or non-numeric
     * value, or one outside int range, throws NumberFormatException and nothing opens.
     */
    @Override public void gotoFeed3(String data) {
        try {
            int id = Integer.parseInt(data);
            startActivity(new Intent(this, WindowFeedback3Activity.class).putExtra(
                    "adviceId", id));
        }catch (NumberFormatException e){

        }
    }

    ///接受事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    public void getMessageData(MessageCenter2Bean.DataBean data) {
        // The fallback is written into the bean before the presenter sees it, because the
        // presenter reads the title from the bean.
        String title = data.getMsgTitle();
        if (TextUtils.isEmpty(title)) {
            data.setMsgTitle(infoTitle);
        }
        presenter.getMessageData(data);
        ///是预约保养消息
        if (MsgUtils.isBookingRepair(data)) {
            // This runs after the presenter call, so the label replaces any text set on this view
            // during that call.
            timaMessageCenter3Detail.setText(R.string.booking_now);
        }
        // Registration happens on every onResume, so a sticky event left in place would be
        // delivered again each time the screen comes back.
        EventBus.getDefault().removeStickyEvent(data);
    }

    @Override public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * true gives text mode, with the detail button and content shown and the WebView gone. false
     * gives the reverse.
     */
    @Override public void detailBtn(boolean flag) {
        if (flag) {
            //建议反馈 -- Text
            if (timaMessageCenter3Detail.getVisibility() == View.GONE) {
                timaMessageCenter3Detail.setVisibility(View.VISIBLE);
            }
            if (timaMessageCenter3Cotent.getVisibility() == View.GONE) {
                timaMessageCenter3Cotent.setVisibility(View.VISIBLE);
            }
            if (webview.getVisibility() == View.VISIBLE) {
                webview.setVisibility(View.GONE);
            }
        } else {
            //普通消息 --- WebView
            if (timaMessageCenter3Detail.getVisibility() == View.VISIBLE) {
                timaMessageCenter3Detail.setVisibility(View.GONE);
            }
            if (timaMessageCenter3Cotent.getVisibility() == View.VISIBLE) {
                timaMessageCenter3Cotent.setVisibility(View.GONE);
            }
            if (webview.getVisibility() == View.GONE) {
                webview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty or null title is ignored, so the title view keeps its earlier text.
     */
    @Override public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            dealTitle(title);
            timaMessageCenter3Title.setText(title);
        }
    }

    private String dealTitle(String str) {
        return null;
    }

    /**
     * An empty or null content is ignored, leaving the earlier text in place.
     */
    @Override public void setConten(String content) {
        if (!TextUtils.isEmpty(content)) {
            timaMessageCenter3Cotent.setText(content);
        }
    }

    /**
     * The content is loaded as an HTML string with no base URL and UTF-8 encoding. Zoom gestures
     * are on while the on-screen zoom buttons stay hidden. The plain WebViewClient keeps link
     * navigation inside this WebView.
     */
    @SuppressLint("SetJavaScriptEnabled") @Override public void setWebView(String content) {
        webview.getSettings().setJavaScriptEnabled(true);  //设置支持js
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);  //滚动条风格
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * A formatting failure is logged under TAG and leaves the time view unchanged.
     */
    @Override public void setTime(long time) {
        try {
            String simple = SuperDateUtil.getMessageCenterDate(time);
            timaMessageCenter3Time.setText(simple);
        } catch (Exception e) {
            SuperLogUtils.e(TAG, e.getMessage());
        }
    }

    /**
     * Gives the presenter direct access to the title TextView.
     */
    @Override public TextView getView() {
        return timaMessageCenter3Title;
    }

    @Override public String getToken() {
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
    }

    /**
     * Sends a map with a single entry, BIZ_CASE_NAME set to codeId.
     */
    @Override public void gotoYouYou(String codeId) {
        HashMap<String, String> messageData = new HashMap<>();
        messageData.put("BIZ_CASE_NAME", codeId);
        YonYou.messageIntent(this, messageData);
    }

    /**
     * Same as gotoYouYou, plus qneId set to content.
     */
    @Override public void gotoYonYou(String codeId, String content) {
        HashMap<String, String> messageData = new HashMap<>();
        messageData.put("qneId", content);
        messageData.put("BIZ_CASE_NAME", codeId);
        YonYou.messageIntent(this, messageData);
    }

    /**
     * The caller's map is passed on unchanged.
     */
    @Override public void gotoYonYou(String codeId, HashMap<String, String> messageData) {
        YonYou.messageIntent(this, messageData);
    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_message_center3_detail})
    public void onClick(View view) {
        // Unlike the list screen, no double-click filter is applied here, and the presenter acts
        // on the id.
        int id = view.getId();
        presenter.onClick(id);
    }

    ///注册事件订阅，接收粘性消息事件
    @Override protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also delivers any pending sticky bean to getMessageData on the main thread.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        // While paused, events are not received. A sticky bean posted in that time is still
        // delivered at the next onResume.
        EventBus.getDefault().unregister(this);
    }
}
