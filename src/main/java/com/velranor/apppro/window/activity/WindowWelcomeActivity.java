/*
 * Runs the launch screen. On first use it shows a blocking user agreement dialog, and once the
 * agreement is accepted and saved it creates the presenter. From then on the presenter drives the
 * screen through the contract's View callbacks. It can start a countdown, post delayed messages
 * that the handler returns to presenter.onHandler, show notice or forced update dialogs, and send
 * the user to the main, new features or web screens. The timer, the presenter and the handler are
 * shared by these callbacks and are cleaned up on navigation or in onDestroy.
 */
package com.velranor.apppro.window.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velranor.Interface.YonYou;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseConst;
import com.velranor.apppro.window.beans.InitAdvertBean;
import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.interfaces.WelcomeOnClickListener;
import com.velranor.apppro.window.supercontract.WindowWelcomeContract;
import com.velranor.apppro.window.superpresenter.WindowWelcomePresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎界面
 */
@SuppressWarnings("FieldCanBeLocal")
public class WindowWelcomeActivity extends Activity implements WindowWelcomeContract.View{

  @BindView(R.id.tima_welcome_image)
  ImageView             timaWelcomeImage;
  @BindView(R.id.tima_welcom_time)
  TextView              timaWelcomTime;
  @BindView(R.id.tima_welcom_btn)
  TextView              timaWelcomBtn;
  @BindView(R.id.tima_welcom_have_ad)
  FrameLayout           timaWelcomHaveAd;
  /**
   * Stays null until loadData runs, which happens only after the agreement is accepted. The
   * handler, onClick and onDestroy all check for null.
   */
  WindowWelcomeContract.Presenter presenter;
  /**
   * Created by setTimer; onGotoMain cancels it and sets it to null.
   */
  private CountDownTimer timer;
  private final String tag = "WindowWelcomeActivity";
  /**
   * The handler is created on the main thread, so delayed messages from sendHandler are handed
   * back to the presenter there. Returning false leaves the message to the Handler's own default
   * handling.
   */
  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      if(presenter !=null){
        presenter.onHandler(msg);
      }
      return false;
    }
  });

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_timanet_welcome);

    // Stretches the window to full width and height before the views are bound.
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(attributes);
    // Must follow setContentView, because binding looks up views in the inflated layout.
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    SharedPreferences sharedPreferences = getSharedPreferences("superapp", MODE_PRIVATE);
    // A missing key reads as false, so a fresh install always shows the agreement first.
    boolean isAgreementAgreed = sharedPreferences.getBoolean("isAgreementAgreed", false);

    if (!isAgreementAgreed) {
      showAlertOfAgreement();
    }else {
      loadData();
    }
  }

  private void showAlertOfAgreement() {
    // The dialog cannot be cancelled, even by touching outside it, so only the agree or disagree
    // buttons close it.
    final AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).create();
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.show();
    View contentView = View.inflate(this,R.layout.alert_user_agreement,null);
    // The content is set after show(), because the dialog fills its window with its own layout
    // when first shown.
    alertDialog.getWindow().setContentView(contentView);
    TextView tv = (TextView) contentView.findViewById(R.id.timanet_wl_message);
    SpannableStringBuilder spannableString = new SpannableStringBuilder();
    spannableString.append(getString(R.string.user_agreement_content0));

    // The offsets are character positions in user_agreement_content0. The click span for link 1
    // covers characters 38 to 43 and the one for link 2 covers 45 to 54, since the end index is
    // exclusive. If the string is shorter than 55 characters, setSpan throws. The colour spans use
    // inclusive flags and the click spans exclusive ones.
    spannableString.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#0000ee"))),38,44, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    // Without LinkMovementMethod, the ClickableSpans would not receive taps.
    tv.setMovementMethod(LinkMovementMethod.getInstance());
    spannableString.setSpan(CharacterStyle.wrap(new ForegroundColorSpan(Color.parseColor("#0000ee"))),45,55, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new SpannableClick(1),38,44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new SpannableClick(2),45,55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    tv.setText(spannableString);

    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.getId() == R.id.timanet_agreement_agree) {//同意
          alertDialog.dismiss();
          // The flag is written after loading starts. commit() writes synchronously, so the next
          // launch goes straight to loadData.
          loadData();
          SharedPreferences shared = getSharedPreferences("superapp", MODE_PRIVATE);
          SharedPreferences.Editor edit = shared.edit();
          edit.putBoolean("isAgreementAgreed",true);
          edit.commit();
        } else if (v.getId() == R.id.timanet_agreement_disagree) {//不同意
          // Declining ends the activity and the whole process.
          finish();
          System.exit(0);
        }
      }
    };

    contentView.findViewById(R.id.timanet_agreement_agree).setOnClickListener(onClickListener);
    contentView.findViewById(R.id.timanet_agreement_disagree).setOnClickListener(onClickListener);
  }

  private void loadData() {
    BaseConst.isFirstLogin = SuperManage.superSp().getBoolean(this,"TIMANETWORK_GIRSTLOGIN_KEY");
    presenter = new WindowWelcomePresenterImpl(this);
    // After this call the presenter controls the flow through the View methods below.
    presenter.onCreate();
    YonYou.go(this, 10161002);
  }

  @Override
  public void onBackPressed() {
    // Back press exits the process instead of returning to an earlier screen.
    finish();
    System.exit(0);
  }

  @Override public void onGotoMain() {
    // Cancelling first stops the countdown's onFinish from calling this method a second time.
    if(timer !=null){
      timer.cancel();
      timer = null;
    }
    finish();
    startActivity(new Intent(this, WindowMainActivity.class));
  }

  @Override public void setTimer() {
    // Counts down 7000 ms in 1000 ms ticks. With 5400 ms left a tick shows 5400 / 1000 - 1 = 4.
    // Below 1000 ms the value would be -1, so 0 is shown instead.
    timer = new CountDownTimer(7000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        final long finalTime = millisUntilFinished / 1000 - 1;
        if (finalTime > -1) {
          timaWelcomTime.setText(finalTime + "");
        } else {
          timaWelcomTime.setText(0 + "");
        }
      }
      @Override
      public void onFinish() {
        SuperLogUtils.i(tag,"走了finish方法");
        // Reached only when the countdown ends without the user leaving earlier.
        onGotoMain();
      }
    }.start();
  }

  @Override public ImageView getImageView() {
    return timaWelcomeImage;
  }

  /**
   * Shows the countdown and the skip button, makes the image clickable, then starts the timer.
   */
  @Override public void setShowTimer() {
    timaWelcomTime.setVisibility(View.VISIBLE);
    timaWelcomBtn.setVisibility(View.VISIBLE);
    timaWelcomeImage.setClickable(true);
    setTimer();
  }

  @Override public void sendHandler(int message, long time) {
    // The message comes back to presenter.onHandler after the delay, unless onDestroy clears it
    // first.
    handler.sendEmptyMessageDelayed(message,time);
  }

  /**
   * The button passes the dialog to the listener, which decides whether to dismiss it. Cancelling
   * with back calls listener.cancel instead.
   */
  @Override public void showMessage(final SuperCheckUpBean.DataBean data, final WelcomeOnClickListener listener) {
    AlertDialog.Builder adb = new AlertDialog.Builder(WindowWelcomeActivity.this);
    adb.setCancelable(true);
    final AlertDialog dialog = adb.create();
    View layout =
        LayoutInflater.from(WindowWelcomeActivity.this).inflate(R.layout.activity_timanet_welcomealert, null);
    SuperViewUtil.getScreenSize(WindowWelcomeActivity.this);
    TextView title = (TextView) layout.findViewById(R.id.timanet_wl_title);

    TextView tv = (TextView) layout.findViewById(R.id.timanet_wl_message);
    Button btn = (Button) layout.findViewById(R.id.timanet_wl_button);
    title.setText("公告");
    btn.setText("知道了");
    tv.setText(SuperControllerUtils.updateStr(data.getPromptContent()));

    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onClick(dialog);
      }
    });
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        listener.cancel();
      }
    });
    dialog.getWindow().setBackgroundDrawableResource(R.color.tima_translucent);
    dialog.show();
    dialog.setContentView(layout);
  }

  @Override public void forceUpdata(final SuperCheckUpBean.DataBean data) {
    AlertDialog.Builder adb = new AlertDialog.Builder(WindowWelcomeActivity.this);
    // Not cancellable: the only way out is the button, which finishes this screen and opens the
    // apk URL with ACTION_VIEW.
    adb.setCancelable(false);
    final AlertDialog dialog = adb.create();
    View layout =
        LayoutInflater.from(WindowWelcomeActivity.this).inflate(R.layout.activity_timanet_welcomealert, null);
    TextView title = (TextView) layout.findViewById(R.id.timanet_wl_title);
    TextView tv = (TextView) layout.findViewById(R.id.timanet_wl_message);
    Button btn = (Button) layout.findViewById(R.id.timanet_wl_button);
    title.setText("提醒");
    btn.setText("下载更新");
    tv.setText(SuperControllerUtils.updateStr(data.getPromptContent()));
    btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        finish();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(data.getApkURL());
        intent.setData(content_url);
        startActivity(intent);
      }
    });
    dialog.getWindow().setBackgroundDrawableResource(R.color.tima_translucent);
    dialog.show();
    dialog.setContentView(layout);
  }

  @Override public void saveImage(String data) {
    // A null value is ignored, so a previously saved ad picture is kept.
    if (data != null) {
      SuperManage.superSp().save(this, "TIMANETWORK_WELCOME_AD_PICTURE", data);
    }
  }

  @Override public String getImage() {
    return SuperManage.superSp().getValue(this, "TIMANETWORK_WELCOME_AD_PICTURE");
  }

  @Override public void gotoWeb(InitAdvertBean data) {
    timer.cancel();
    timer = null;
    finish();
    // Expects the advert list to hold at least one entry; only the first is used.
    InitAdvertBean.DataBean dataBean = data.getData().get(0);
    Intent            intent          = new Intent(this, WindowWebViewActivity.class);
    intent.putExtra("title","新闻资讯");
    intent.putExtra("url",dataBean.getTargetUrl());
    intent.putExtra("imageUrl",dataBean.getPicUrl());
    intent.putExtra("shareTitle",dataBean.getTargetTitle());
    intent.putExtra("manage",1);
    startActivity(intent);
  }

  @Override public void isCanGo(boolean isCan) {
    timaWelcomeImage.setClickable(isCan);
  }

  @Override public String getCurentVersion() {
    return SuperCommonImplUtils.getSuperCommon().getCurrentVersion(this);
  }

  @Override public boolean isShowFeature() {
    // Shows new features when no version is saved or compareVersion returns 1. In that case the
    // current version is saved before returning true.
    String savevalue = SuperManage.superSp()
        .getValue(this, "TIMANETWORK_IS_NEWFEATURE_SHOW");
    String version = SuperCommonImplUtils.getSuperCommon().getCurrentVersion(this);
    int result = SuperControllerUtils.compareVersion(version, savevalue);
    if(TextUtils.isEmpty(savevalue)||result==1){
      SuperManage.superSp().save(this,"TIMANETWORK_IS_NEWFEATURE_SHOW",version);
      return true;
    }

    return false;
  }

  @Override protected void onResume() {
    super.onResume();
    // Paired with onPause for the analytics session.
    MobclickAgent.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override public void gotoFeature() {
    finish();
    startActivity(new Intent(this,WindowNewFeaturesActivity.class));
  }

  @Override
  protected void onDestroy() {
    if(presenter !=null){
      // The presenter is told first, then any pending delayed messages are dropped so onHandler is
      // not called after destruction.
      presenter.onDestroy();
    }
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  /**
   * The image and the skip button both go to the presenter by id; clicks before the agreement is
   * accepted do nothing.
   */
  @OnClick({ R.id.tima_welcome_image, R.id.tima_welcom_btn }) public void onClick(View view) {
    int id = view.getId();
    if(presenter !=null){
      presenter.onClick(id);
    }
  }
  /**
   * Link span whose action, 1 or 2, is passed to the agreement screen as agreementType.
   */
  private class SpannableClick extends ClickableSpan{
    int action;

    public SpannableClick(int action) {
      this.action = action;
    }

    @Override
    public void onClick(View widget) {
      Log.e("------->","点击了"+action);
      Intent intent = new Intent(WindowWelcomeActivity.this, WindowAgreementActivity.class);
      intent.putExtra("agreementType",action);
      startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Draws the span in the paint's link colour with an underline.
      ds.setColor(ds.linkColor);
      ds.setUnderlineText(true);
    }
  }
}
