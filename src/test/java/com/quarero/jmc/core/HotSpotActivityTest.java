/*
 * Drives HotSpotActivity under Robolectric against the CoreRoutes vehicle, and each test follows
 * the same pattern. A test opens the screen and uses the switch, the edit panel or refresh. It
 * then answers the PIN request through a real PinActivity and polls with TestUtil.until until the
 * server state and toasts match. setUp gives the vehicle a known PIN, certifyStatus and hotspot
 * config before every test. The assertions read car, the object that CoreRoutes.vehicle(vin)
 * returned in setUp, and expect the server's writes to show on it. enterPin must come right after
 * the action that asks for the PIN, because it takes the activity's pending result request.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarero.jmc.core.util.SuperInvoke;
import com.quarero.jmc.core.view.activity.CertifyServiceActivity;
import com.quarero.jmc.core.view.activity.DataDosageActivity;
import com.quarero.jmc.core.view.activity.HotSpotActivity;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.velranor.TestUtil;
import com.velranor.stub.CoreRoutes;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotSpotActivityTest extends CoreTest {
    /**
     * Digit key ids indexed by the digit itself, so KEYS[d] is the key for d. enterPin reaches it
     * with c - '0', so '7' gives index 7. PinTest reuses this table.
     */
    static final int[] KEYS = {R.id.tv_pin_code_0, R.id.tv_pin_code_1, R.id.tv_pin_code_2, R.id.tv_pin_code_3,
            R.id.tv_pin_code_4, R.id.tv_pin_code_5, R.id.tv_pin_code_6, R.id.tv_pin_code_7, R.id.tv_pin_code_8,
            R.id.tv_pin_code_9};
    /**
     * Some updates replace car.config with a new map (failedUpdateAndToggleLeaveTheHotspotAsItWas
     * waits for exactly that), so read config from car each time rather than keeping an old map.
     */
    private CoreRoutes.Vehicle car;

    @Before
    public void setUp() {
        newVehicle();
        car = CoreRoutes.vehicle(vin);
        // The PIN the server accepts. Tests enter 000000 to get a refusal.
        car.pin = "123456";
        car.certifyStatus = 2;
        Map<String, String> config = new HashMap<>();
        config.put("ssid", "MyCar01");
        config.put("wifiPwd", "abcd1234");
        config.put("pwdEnCodeType", "WPA2-PSK");
        // The hotspot starts off, so the switch begins unchecked.
        // configWithoutStatusShowsTheHotspotOff removes this key to cover the missing case.
        config.put("wifiStatus", "CLOSE");
        car.config = config;
    }

    @Test
    public void switchingOnAsksForThePinAndTheServerTurnsTheHotspotOn() {
        // open(2) passes isRealName 2 and returns only after the loading dialog closes, so the
        // fields are already filled when read.
        HotSpotActivity activity = open(2);
        assertEquals("abcd1234", text(activity, R.id.album_name));
        CheckBox hotSwitch = (CheckBox) activity.findViewById(R.id.album_layout);
        assertFalse(hotSwitch.isChecked());
        press(hotSwitch);
        enterPin(activity, "123456");

        // The answer arrives asynchronously, so both the stored wifiStatus and the latest toast
        // are polled together before status is checked.
        TestUtil.until(() -> "OPEN".equals(CoreRoutes.vehicle(vin).config.get("wifiStatus"))
                && "WIFI热点开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", car.status);
        assertTrue(hotSwitch.isChecked());
    }

    @Test
    public void wrongPinIsRefusedByTheServerAndTheSwitchGoesBack() {
        HotSpotActivity activity = open(2);
        CheckBox hotSwitch = (CheckBox) activity.findViewById(R.id.album_layout);
        press(hotSwitch);
        enterPin(activity, "000000");

        // String.valueOf turns a missing toast into "null", so contains never throws while
        // waiting.
        TestUtil.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("PIN码错误"));
        assertFalse(hotSwitch.isChecked());
        assertEquals("0", car.status);
        // After the refusal, status and wifiStatus still hold their setUp values, 0 and CLOSE.
        assertEquals("CLOSE", car.config.get("wifiStatus"));
    }

    @Test
    public void nameAndPasswordChangeIsCheckedThenSentWithThePin() {
        HotSpotActivity activity = open(2);
        // tv_arrow opens the edit panel, which loads behind a dialog. idleUntilLoaded waits for
        // that dialog to close before the submit button is checked.
        tap(activity, R.id.tv_arrow);
        idleUntilLoaded();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_submit).getVisibility());
        // A 5-character password is refused on the client with the 8-to-20 toast, so no PIN screen
        // is started and the next result request is null.
        type(activity, R.id.loadView, "short");
        tap(activity, R.id.btn_submit);
        assertEquals("SSID密码由8-20位英文字符组成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        type(activity, R.id.camera_img, "NewCar88");
        type(activity, R.id.loadView, "pass1234!");
        press((CheckBox) activity.findViewById(R.id.txt_content)); // encryption off: open network
        tap(activity, R.id.btn_submit);
        enterPin(activity, "123456");

        // Once the new SSID reaches the server, the password, mode "2" and the open encryption
        // type are checked as well.
        TestUtil.until(() -> "NewCar88".equals(CoreRoutes.vehicle(vin).config.get("ssid")));
        assertEquals("pass1234!", car.wifiPwd);
        assertEquals("2", car.mode);
        assertEquals("开放", CoreRoutes.vehicle(vin).config.get("pwdEnCodeType"));
        assertEquals("WIFI热点修改成功", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.rl_data_dosage);
        Intent dosage = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDosageActivity.class.getName(), dosage.getComponent().getClassName());
        // usedFlow is set before DataDosageActivity is built, so its request returns 512, which
        // the screen shows as 512.0 MB.
        car.usedFlow = 512;
        DataDosageActivity screen = Robolectric.buildActivity(DataDosageActivity.class, dosage).setup().get();
        TestUtil.until(() -> "已用流量：512.0 MB".equals(text(screen, R.id.tv_data_dosage_used)));
    }

    @Test
    public void refreshReadsTheCarsHotspotBackAndSavesIt() {
        // These car-side values differ from the stored config (MyCar01, CLOSE), so a refresh that
        // reads them back shows on screen and in the saved config.
        car.ssid = "CarSide9";
        car.mode = "2";
        car.status = "1";
        HotSpotActivity activity = open(2);
        tap(activity, R.id.iv_tima_title_refresh);
        enterPin(activity, "123456");

        // Screen and saved config are each polled, since both are updated asynchronously.
        TestUtil.until(() -> "CarSide9".equals(text(activity, R.id.album_thumbnail)));
        assertEquals("开放", text(activity, R.id.in_app_notice_title));
        assertTrue(((CheckBox) activity.findViewById(R.id.album_layout)).isChecked());
        TestUtil.until(() -> "CarSide9".equals(CoreRoutes.vehicle(vin).config.get("ssid")));
        assertEquals("OPEN", CoreRoutes.vehicle(vin).config.get("wifiStatus"));
    }

    @Test
    public void failedUpdateAndToggleLeaveTheHotspotAsItWas() {
        // Starting with the hotspot on means a failed toggle has to leave the switch checked.
        car.config.put("wifiStatus", "OPEN");
        car.status = "1";
        HotSpotActivity activity = open(2);
        CheckBox hotSwitch = (CheckBox) activity.findViewById(R.id.album_layout);
        tap(activity, R.id.tv_arrow);
        idleUntilLoaded();
        // Unchanged values are submitted with a wrong PIN: the refusal toast appears and the
        // switch stays on.
        tap(activity, R.id.btn_submit);
        enterPin(activity, "000000");
        TestUtil.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("PIN码错误"));
        assertTrue(hotSwitch.isChecked());

        // Turning the switch off with a wrong PIN is refused, and until waits for the box to be
        // checked again.
        press(hotSwitch);
        enterPin(activity, "000000");
        TestUtil.until(hotSwitch::isChecked);
        // The current map is kept so that the identity check below notices when the server stores
        // a new config after the correct-PIN submit. Status and wifiStatus must still read on
        // afterwards.
        Map<String, String> saved = car.config;
        tap(activity, R.id.btn_submit);
        enterPin(activity, "123456");
        TestUtil.until(() -> car.config != saved);
        assertEquals("1", car.status);
        assertEquals("OPEN", car.config.get("wifiStatus"));
    }

    @Test
    public void rejectedNameAndPasswordAreNotSentWithTheToggle() {
        HotSpotActivity activity = open(2);
        tap(activity, R.id.tv_arrow);
        idleUntilLoaded();
        // The refused short password leaves nothing pending. The later toggle, once accepted, must
        // still carry abcd1234 in both wifiPwd and config.
        type(activity, R.id.loadView, "short");
        tap(activity, R.id.btn_submit);
        press((CheckBox) activity.findViewById(R.id.album_layout));
        enterPin(activity, "123456");
        TestUtil.until(() -> "OPEN".equals(car.config.get("wifiStatus")));
        assertEquals("abcd1234", car.wifiPwd);
        assertEquals("abcd1234", car.config.get("wifiPwd"));
    }

    @Test
    public void configWithoutStatusShowsTheHotspotOff() {
        // With no wifiStatus the switch reads off. The SSID still shows, and the latest toast is
        // the one shown on opening with isRealName 2.
        car.config.remove("wifiStatus");
        HotSpotActivity activity = open(2);
        assertEquals("MyCar01", text(activity, R.id.album_thumbnail));
        assertFalse(((CheckBox) activity.findViewById(R.id.album_layout)).isChecked());
        assertEquals("您已完成实名认证！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncertifiedCarIsSentToCertification() {
        car.certifyStatus = 0;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // goHotSpotActivity starts its intent asynchronously, hence the peek loop. With
        // certifyStatus 0 the isRealName extra is 0, and the -1 default would expose a missing
        // extra.
        SuperInvoke.getInstance().goHotSpotActivity(host);
        TestUtil.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(0, started.getIntExtra("isRealName", -1));

        HotSpotActivity activity = Robolectric.buildActivity(HotSpotActivity.class, started).setup().get();
        // With isRealName 0 the activity shows a popup window. Tapping its tv_go_authentication
        // item starts CertifyServiceActivity and finishes this screen.
        TestUtil.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_go_authentication));
        assertEquals(CertifyServiceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the activity through setup() with the given isRealName extra and returns only after
     * any loading dialog has closed.
     */
    private HotSpotActivity open(int isRealName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSpotActivity.class)
                .putExtra("isRealName", isRealName);
        HotSpotActivity activity = Robolectric.buildActivity(HotSpotActivity.class, intent).setup().get();
        idleUntilLoaded();
        return activity;
    }

    /**
     * Only the most recent dialog is checked. A null dialog counts as loaded, so screens that show
     * none return on the first pass.
     */
    private static void idleUntilLoaded() {
        TestUtil.until(() -> {
            Dialog loading = ShadowDialog.getLatestDialog();
            return loading == null || !loading.isShowing();
        });
    }

    /**
     * Sets the pressed state around the click, as a real touch would, and clears it afterwards so
     * later checks see an unpressed box.
     */
    private static void press(CheckBox box) {
        box.setPressed(true);
        tap(box);
        box.setPressed(false);
    }

    /** Answers the PIN screen the activity opened for a result, through the real PinActivity. */
    static void enterPin(Activity activity, String pin) {
        // Takes the pending result request. Without one it is null and request.intent throws.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), request.intent.getComponent().getClassName());
        PinActivity pad = Robolectric.buildActivity(PinActivity.class, request.intent).setup().get();
        // Only digits work: a char such as 'a' gives 'a' - '0' = 49, outside KEYS, and throws.
        for (char digit : pin.toCharArray()) {
            tap(pad, KEYS[digit - '0']);
        }
        // The sixth digit makes the pad finish by itself, so a shorter pin fails this assertion.
        assertTrue(pad.isFinishing());
        // Hands the pad's result code and intent back to the waiting activity, as the framework
        // would when the pad finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    /**
     * The id must name a TextView or a subclass of it, such as EditText or CheckBox, or the cast
     * throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
