/*
 * Checks the QR-code screen built from login info saved in preferences, and the WeChat entry of
 * its share popup without and then with the WeChat package installed. share taps the share button
 * and returns the newest popup Robolectric recorded, so each call sees the popup it just opened.
 */
package com.velranor.apppro.window.account;

import static com.velranor.apppro.window.account.Account.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowQRCodeActivity;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestUtil.server();
    }

    private PopupWindow share(WindowQRCodeActivity qr) {
        click(qr, R.id.tima_common_share_btn);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void qrCodeShowsTheLoginInfoAndSharesTheTextToWechat() {
        // The screen reads the JSON stored under LOGIN_INFO_KEY; this sex value is expected to
        // select the yonyou_icon_sex_y icon.
        SuperManage.superSp().save(app, SuperCommonImpl.LOGIN_INFO_KEY, "{\"name\":\"赵六\",\"sex\":\"男\"}");
        WindowQRCodeActivity qr = Robolectric.buildActivity(WindowQRCodeActivity.class).setup().get();
        assertEquals("赵六", Account.text(qr, R.id.tima_qrcode_number));
        ImageView gender = qr.findViewById(R.id.tima_qrcode_gender);
        assertEquals(R.mipmap.yonyou_icon_sex_y, shadowOf(gender.getDrawable()).getCreatedFromResId());

        share(qr).getContentView().findViewById(R.id.weixin_new).performClick();
        // Without com.tencent.mm installed, sharing only shows a toast.
        assertEquals("抱歉！您的手机没有安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        share(qr).getContentView().findViewById(R.id.weixin_new).performClick();
        // Once the package is installed, sharing is an ACTION_SEND aimed at that package with the
        // share_qcode_text string as its text.
        Intent send = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals(app.getString(R.string.share_qcode_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
