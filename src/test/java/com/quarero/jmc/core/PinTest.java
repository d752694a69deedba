/*
 * Tests PinActivity's keypad on its own and PinManageActivity against CoreRoutes. The first test
 * passes the pad an item, types digits and reads its result intent. The second opens PIN
 * management through SuperInvoke and sets a PIN. It then reuses the same intent for a second
 * screen that changes the PIN, checking the confirm mismatch and the server's refusal of a wrong
 * old PIN.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.util.SuperInvoke;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.jmc.core.view.activity.PinManageActivity;
import com.velranor.TestUtil;
import com.velranor.stub.CoreRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinTest extends CoreTest {
    /**
     * Ids of the six entry markers in position order. After two digits the test expects DOTS[1]
     * selected and DOTS[2] not.
     */
    private static final int[] DOTS = {R.id.service_icon, R.id.service_name, R.id.imgv, R.id.tv1, R.id.indication,
            R.id.promptTV};

    @Before
    public void setUp() {
        newVehicle();
    }

    @Test
    public void sixDigitsReturnTheItemAndThePin() {
        // The pad shows the item's title, and its op T3 comes back in the result under data.
        CarRemoteServiceItem item = new CarRemoteServiceItem("开启热点", "", "CONFIG_UPDATE", "T3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class).putExtra("item", item);
        PinActivity pad = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        assertEquals("开启热点", ((TextView) pad.findViewById(R.id.cancel_action)).getText().toString());
        for (int digit : new int[]{1, 2, 3}) {
            tap(pad, HotSpotActivityTest.KEYS[digit]);
        }
        // Delete drops the last digit, so 1,2,3 becomes 1,2: the second marker stays selected and
        // the third clears.
        tap(pad, R.id.tv_pin_code_delete);
        assertTrue(pad.findViewById(DOTS[1]).isSelected());
        assertFalse(pad.findViewById(DOTS[2]).isSelected());
        // These four make six digits in total, 124567, and the pad then finishes with RESULT_OK.
        for (int digit : new int[]{4, 5, 6, 7}) {
            tap(pad, HotSpotActivityTest.KEYS[digit]);
        }

        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        Intent result = shadowOf(pad).getResultIntent();
        assertEquals("124567", result.getStringExtra("pin"));
        assertEquals("T3", ((CarRemoteServiceItem) result.getSerializableExtra("data")).getOp());
    }

    @Test
    public void pinManageSetsThenChangesTheControlPinOnTheServer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SuperInvoke.getInstance().goPinManageActivity(host);
        // The intent is taken without polling, so goPinManageActivity has started it by the time
        // the call returns.
        Intent open = shadowOf(host).getNextStartedActivity();
        PinManageActivity screen = Robolectric.buildActivity(PinManageActivity.class, open).setup().get();
        // The first save fills only the new and confirm fields, and the server then holds 135790.
        type(screen, R.id.et_pin_new, "135790");
        type(screen, R.id.et_pin_confirm, "135790");
        tap(screen, R.id.btn_pin_save);
        TestUtil.until(screen::isFinishing);
        assertEquals("135790", CoreRoutes.vehicle(vin).pin);

        // A second screen built from the same intent now runs against the server PIN 135790.
        PinManageActivity change = Robolectric.buildActivity(PinManageActivity.class, open).setup().get();
        type(change, R.id.et_pin_new, "246802");
        type(change, R.id.et_pin_confirm, "246801");
        tap(change, R.id.btn_pin_save);
        // The mismatched confirm is refused at once, without polling.
        assertEquals("两次输入的PIN码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_pin_confirm, "246802");
        type(change, R.id.et_pin_old, "000000");
        tap(change, R.id.btn_pin_save);
        // The wrong old PIN is refused with a toast that arrives asynchronously, and the server
        // keeps 135790.
        TestUtil.until(() -> "原PIN码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("135790", CoreRoutes.vehicle(vin).pin);
        type(change, R.id.et_pin_old, "135790");
        tap(change, R.id.btn_pin_save);
        TestUtil.until(() -> "246802".equals(CoreRoutes.vehicle(vin).pin));
    }
}
