/*
 * Robolectric tests of the certification form against the CoreRoutes stub server. One test fills
 * every field and checks the record the server stored. The other submits after adding each field
 * in turn and expects the next missing or malformed field to be named. Each test takes a fresh VIN
 * from newVehicle before the activity is built, so stored records never carry over between tests.
 * pick and photo drive the form's popup list and image picker the way a person would.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quarero.jmc.core.view.activity.CertifyServiceActivity;
import com.velranor.TestUtil;
import com.velranor.stub.CoreRoutes;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertifyServiceActivityTest extends CoreTest {
    private CertifyServiceActivity activity;

    @Before
    public void setUp() {
        // This runs first so that vin and UserContext.vin are already set when the activity is
        // built.
        newVehicle();
        activity = Robolectric.buildActivity(CertifyServiceActivity.class).setup().get();
    }

    @Test
    public void completeFormIsSentAndTheServerStoresIt() throws Exception {
        type(activity, R.id.tima_certify_name, "张三");
        // Row 1 of each picker; the stored record checked below shows these as gender F and cert
        // type IDCARD.
        pick(R.id.tima_certify_sex, 1);
        pick(R.id.tima_certify_type, 1);
        type(activity, R.id.tima_certify_numid, "110101199001011234");
        type(activity, R.id.tima_certify_phone, "13912345678");
        photo(R.id.tima_certify_pic_event1);
        photo(R.id.tima_certify_pic_event2);
        photo(R.id.tima_certify_pic_event3);
        tap(activity, R.id.tima_certify_put);

        // The test waits until the stub holds a record for this VIN before reading it.
        TestUtil.until(() -> CoreRoutes.vehicle(vin).certification != null);
        JsonObject record = CoreRoutes.vehicle(vin).certification;
        assertEquals(vin, record.get("vin").getAsString());
        assertEquals("F", record.get("gender").getAsString());
        assertEquals("IDCARD", record.get("ownercerttype").getAsString());
        // This only checks that a face picture was sent, not what it contains.
        assertFalse(record.get("facepic").getAsString().isEmpty());
        assertEquals(2, CoreRoutes.vehicle(vin).certifyStatus);
        // The screen must close itself once the submit has gone through.
        TestUtil.until(activity::isFinishing);
    }

    @Test
    public void eachMissingOrMalformedFieldIsRefusedInTurn() throws Exception {
        // Each step fixes only the field the previous refusal named, so the order of messages here
        // is the order in which the form checks its fields.
        type(activity, R.id.tima_certify_vin, "");
        refused("车辆VIN码不能为空");
        type(activity, R.id.tima_certify_vin, vin);
        refused("姓名不能为空");
        type(activity, R.id.tima_certify_name, "张三");
        refused("性别不能为空");
        pick(R.id.tima_certify_sex, 0);
        refused("证件类型不能为空");
        pick(R.id.tima_certify_type, 3);
        refused("证件号码不能为空");
        type(activity, R.id.tima_certify_numid, "E12345678");
        refused("证件正面照不能为空");
        photo(R.id.tima_certify_pic_event1);
        refused("证件正背面照不能为空");
        photo(R.id.tima_certify_pic_event2);
        refused("手持证件照不能为空");
        photo(R.id.tima_certify_pic_event3);
        refused("联系电话不能为空");
        // A number not starting with 1, and then a number of only ten digits, are both refused
        // with the same message.
        type(activity, R.id.tima_certify_phone, "23912345678");
        refused("请输入正确的手机号码");
        type(activity, R.id.tima_certify_phone, "1391234567");
        refused("请输入正确的手机号码");
        // None of the refused submits reached the server.
        assertNull(CoreRoutes.vehicle(vin).certification);
    }

    /**
     * Taps submit, then expects this exact toast and that the screen stays open.
     */
    private void refused(String message) {
        tap(activity, R.id.tima_certify_put);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Opens the picker sheet and taps one of its rows. */
    private void pick(int field, int position) {
        tap(activity, field);
        // The sheet is taken as the latest popup the application showed, so it must be the one
        // this tap opened.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(row((RecyclerView) sheet.getContentView().findViewById(R.id.tv_pick_rv), position));
        // Choosing a row must also dismiss the sheet.
        assertFalse(sheet.isShowing());
    }

    /** Taps a photo slot and answers the image picker with a picture file. */
    private void photo(int slot) throws Exception {
        tap(activity, slot);
        // The request the slot started is answered through receiveResult with that same intent, so
        // the activity gets it under its own request code.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Each file is named after its slot, so the three photos never overwrite one another.
        File picture = new File(activity.getCacheDir(), "id_" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40x30 PNG is written, so the file holds an image that can be decoded rather
            // than empty bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(picture)));
    }
}
