/*
 * Checks the personal-info screen for a signed-in user whose profile fields setUp fills in, and
 * the edits made from it: name through a separate edit screen started for result, sex through a
 * list dialog, avatar through a picked image file. setUp waits until the name shows, so each test
 * begins on a loaded screen. Results are carried by hand: the test takes the intent the info
 * screen started for result, launches it with Account.start and hands the edit screen's result
 * back with receiveResult.
 */
package com.velranor.apppro.window.account;

import static com.velranor.apppro.window.account.Account.click;
import static com.velranor.apppro.window.account.Account.text;
import static com.velranor.apppro.window.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowPersonaInfoActivity;
import com.velranor.apppro.window.activity.WindowRePersonalInfoActivity;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.stub.AccountRoutes;
import com.velranor.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The record the assertions later read to see which changes were saved.
     */
    private StubState.User user;
    private WindowPersonaInfoActivity info;

    @Before
    public void setUp() {
        TestUtil.server();
        user = Account.newUser("secret1");
        user.name = "李四";
        user.nickName = "小李";
        user.sex = "男";
        user.birthday = "1990-01-02";
        user.address = "南昌";
        user.driverLicense = "360102";
        user.tag = "车主";
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), user.mobile);
        info = Robolectric.buildActivity(WindowPersonaInfoActivity.class).setup().get();
        TestUtil.until(() -> "李四".equals(text(info, R.id.tima_personal_info_name)));
    }

    @Test
    public void profileShowsTheServersDataAndEditsTheNameThroughTheEditScreen() throws Exception {
        assertEquals("男", text(info, R.id.tima_personal_info_sex));
        assertEquals("1990-01-02", text(info, R.id.tima_personal_info_birth));
        assertEquals(user.mobile, text(info, R.id.tima_personal_info_phone));
        assertEquals("360102", text(info, R.id.tima_personal_info_driver));
        assertEquals("南昌", text(info, R.id.tima_personal_info_address));
        assertEquals("小李", text(info, R.id.txt_nickname));
        assertEquals("车主", text(info, R.id.txt_flag));

        click(info, R.id.tima_personal_info_name_click);
        // The request is kept so receiveResult can later hand the answer back against the same
        // intent.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        WindowRePersonalInfoActivity re = Account.start(edit.intent);
        assertEquals("姓名", text(re, R.id.tima_newcommon_title));
        assertEquals("李四", text(re, R.id.tima_personal_name_edit_ex));
        // Deleting the text and saving is refused at once with the empty-name toast, and the edit
        // screen stays open.
        click(re, R.id.tima_name_input_delete);
        click(re, R.id.tima_personal_save);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(re, R.id.tima_personal_name_edit_ex, "王五");
        click(re, R.id.tima_personal_save);
        // Saving finishes with RESULT_OK and the new name in the value extra, after the user
        // record and the cached login info are both updated.
        TestUtil.until(re::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(re).getResultCode());
        assertEquals("王五", shadowOf(re).getResultIntent().getStringExtra("value"));
        assertEquals("王五", user.name);
        assertEquals("王五", SuperCommonImplUtils.getSuperCommon().getLoginInfo(info).getName());

        // The two screens run as separate controllers, so the edit result is passed to the info
        // screen by hand.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(re).getResultIntent());
        TestUtil.until(() -> "王五".equals(text(info, R.id.tima_personal_info_name)));

        click(info, R.id.tima_personal_info_sex_click);
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second choice in the sex dialog; both the label and the user record must
        // change.
        shadowOf(sex).clickOnItem(1);
        TestUtil.until(() -> "女".equals(text(info, R.id.tima_personal_info_sex)));
        assertEquals("女", user.sex);
    }

    @Test
    public void avatarPickedIsUploaded() throws Exception {
        click(info, R.id.tima_personal_head_btn);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // A real 40 by 40 PNG is written so the uploaded bytes and the decoded width can both be
        // checked.
        File picture = File.createTempFile("head", ".png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        Files.write(picture.toPath(), bytes);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // AccountRoutes.heads keeps uploaded bytes by uid, and they must equal the file byte for
        // byte.
        TestUtil.until(() -> AccountRoutes.heads.containsKey(user.uid));
        assertArrayEquals(bytes, AccountRoutes.heads.get(user.uid));
        // After the upload the cached login info takes the user's new head URL.
        TestUtil.until(() -> user.headUrl.equals(SuperCommonImplUtils.getSuperCommon().getLoginInfo(info).getHeadUrl()));
        ImageView head = info.findViewById(R.id.tima_personal_head);
        // the picture itself (40 px wide), not the default one
        TestUtil.until(() -> head.getDrawable() != null && head.getDrawable().getIntrinsicWidth() == 40);
    }
}
