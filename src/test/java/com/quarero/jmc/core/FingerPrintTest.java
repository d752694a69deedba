/*
 * Robolectric tests of turning on fingerprint unlock for remote commands, and of the PIN check
 * that guards it. setUp gives the stub vehicle a PIN, sets the device ANDROID_ID, and makes the
 * shadow sensor report hardware with one enrolled finger. The first test walks pad, then manage,
 * then confirm, scans, and then opens a second pad that a scan alone unlocks. The other two tests
 * cover a wrong PIN and a cancelled scan that is started again. Digits are typed by tapping
 * HotSpotActivityTest.KEYS, indexed by digit value.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quarero.jmc.core.dao.FingerPrint;
import com.quarero.jmc.core.dao.FingerPrintDbManager;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.jmc.core.view.activity.PinFingerActivity;
import com.quarero.jmc.core.view.activity.PinManageActivity;
import com.velranor.TestUtil;
import com.velranor.stub.CoreRoutes;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintTest extends CoreTest {
    private ShadowFingerprintManager sensor;
    /**
     * Passed as extra "item" to every PinActivity that pinScreen builds.
     */
    private final CarRemoteServiceItem item = new CarRemoteServiceItem("关闭热点", "", "CONFIG_UPDATE", "T3");

    @Before
    public void setUp() {
        newVehicle();
        // The PIN the stub accepts; the 111111 typed in the wrong-PIN test differs from it.
        CoreRoutes.vehicle(vin).pin = "654321";
        // a device has an ANDROID_ID, the key of the stored PIN's encryption
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "9774d56d682e549c");
        sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    @Test
    public void checkedPinAndAScanEnableFingerprintWhichThePinScreenThenAccepts() {
        PinActivity pad = pinScreen();
        TextView offer = (TextView) pad.findViewById(R.id.tv_switch_to_finger_print);
        assertEquals("开启指纹解码", offer.getText().toString());
        tap(offer);
        PinManageActivity manage = Robolectric.buildActivity(PinManageActivity.class,
                shadowOf(pad).getNextStartedActivity()).setup().get();
        CheckBox fingerSwitch = (CheckBox) manage.findViewById(R.id.cb_finger_print);
        tap(fingerSwitch);
        // Tapping the switch does not turn it on by itself. It stays off until the PIN is
        // confirmed and a scan succeeds.
        assertFalse(fingerSwitch.isChecked());
        PinFingerActivity confirm = Robolectric.buildActivity(PinFingerActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        for (char digit : "654321".toCharArray()) {
            // digit - '0' turns the character into its number, for example '6' gives 6, which is
            // the index into KEYS.
            tap(confirm, HotSpotActivityTest.KEYS[digit - '0']);
        }
        // A correct PIN brings up an AlertDialog, and the test waits for it before the sensor
        // reports success.
        TestUtil.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        sensor.authenticationSucceeds();
        // Idling delivers the sensor callback on the main thread before the checks run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(confirm.isFinishing());
        assertTrue(fingerSwitch.isChecked());
        assertTrue(pad.isFinishing());
        // The first pad also finishes, returning the PIN it was waiting for.
        assertEquals("654321", shadowOf(pad).getResultIntent().getStringExtra("pin"));
        assertEquals("654321", record().getPin());

        PinActivity next = pinScreen();
        // The second pad now offers the scan, with time shown and action0 hidden.
        assertEquals(View.VISIBLE, next.findViewById(R.id.time).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.action0).getVisibility());
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());
        assertEquals("654321", shadowOf(next).getResultIntent().getStringExtra("pin"));
        // Unlike the check made right after enabling, the stored record no longer holds the plain
        // PIN after this scan, while the pad still returns 654321.
        assertNotEquals("654321", record().getPin());
    }

    @Test
    public void wrongPinIsRefusedAndTheEntryCleared() {
        PinFingerActivity confirm = Robolectric.buildActivity(PinFingerActivity.class).setup().get();
        for (char digit : "111111".toCharArray()) {
            tap(confirm, HotSpotActivityTest.KEYS[digit - '0']);
        }
        TestUtil.until(() -> "PIN码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves service_icon unselected.
        assertFalse(confirm.findViewById(R.id.service_icon).isSelected());
        assertFalse(confirm.isFinishing());
        Dialog latest = ShadowDialog.getLatestDialog();
        // No AlertDialog prompt appears after a wrong PIN.
        assertFalse(latest instanceof android.support.v7.app.AlertDialog);
    }

    @Test
    public void cancelledScanCanBeStartedAgainWithThePin() {
        PinFingerActivity confirm = Robolectric.buildActivity(PinFingerActivity.class).setup().get();
        // Round 0 cancels the prompt with its negative button. Round 1 types the PIN again and
        // leaves the new prompt open for the scan.
        for (int round = 0; round < 2; round++) {
            for (char digit : "654321".toCharArray()) {
                tap(confirm, HotSpotActivityTest.KEYS[digit - '0']);
            }
            TestUtil.until(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            if (round == 0) {
                tap(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                        .getButton(DialogInterface.BUTTON_NEGATIVE));
            }
        }
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isFinishing());
    }

    private PinActivity pinScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).putExtra("item", item);
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    private static FingerPrint record() {
        // Exactly one stored fingerprint row must exist whenever this is read.
        List<FingerPrint> all = new FingerPrintDbManager().getQueryBuilder().list();
        assertEquals(1, all.size());
        return all.get(0);
    }
}
