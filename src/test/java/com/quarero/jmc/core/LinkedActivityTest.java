/*
 * Tests LinkedActivity, which sets a vehicle's contact number on CoreRoutes. setUp stores a login
 * record with mobile 13800000001, and the screen refuses that number as a contact. One test saves
 * a number and checks that reopening through SuperInvoke fills the field with it. The other covers
 * the client-side refusals and checks that nothing reaches the server.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.quarero.jmc.core.util.SuperInvoke;
import com.quarero.jmc.core.view.activity.LinkNoticeActivity;
import com.quarero.jmc.core.view.activity.LinkedActivity;
import com.velranor.TestUtil;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.common.PersonalBean;
import com.velranor.stub.CoreRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkedActivityTest extends CoreTest {

    @Before
    public void setUp() {
        newVehicle();
        // Stored as JSON under LOGIN_INFO_KEY, where the app reads its login info. This owner's
        // mobile is later typed to trigger the own-number refusal.
        PersonalBean owner = new PersonalBean();
        owner.setMobile("13800000001");
        SuperManage.superSp().save(RuntimeEnvironment.getApplication(), SuperCommonImpl.LOGIN_INFO_KEY,
                new Gson().toJson(owner));
    }

    @Test
    public void goodNumberIsSavedAndTheEntryReopensWithIt() {
        LinkedActivity activity = Robolectric.buildActivity(LinkedActivity.class).setup().get();
        // The spaces around the number are deliberate, because the server must receive the trimmed
        // 13900001111.
        type(activity, R.id.dialog_ok, " 13900001111 ");
        tap(activity, R.id.btn_submit);
        TestUtil.until(() -> "13900001111".equals(CoreRoutes.vehicle(vin).contact));
        TestUtil.until(activity::isFinishing);

        // goLinkedActivity starts the screen asynchronously, so the test waits with peek before
        // taking the intent.
        SuperInvoke.getInstance().goLinkedActivity(activity);
        TestUtil.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reopen = shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkedActivity.class.getName(), reopen.getComponent().getClassName());
        LinkedActivity again = Robolectric.buildActivity(LinkedActivity.class, reopen).setup().get();
        assertEquals("13900001111", ((android.widget.EditText) again.findViewById(R.id.dialog_ok)).getText().toString());
    }

    @Test
    public void emptyMalformedAndOwnNumbersAreRefused() {
        LinkedActivity activity = Robolectric.buildActivity(LinkedActivity.class).setup().get();
        tap(activity, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of eleven, so the format check fails.
        type(activity, R.id.dialog_ok, "1390000111");
        tap(activity, R.id.btn_submit);
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.dialog_ok, "13800000001");
        tap(activity, R.id.btn_submit);
        assertEquals("紧急联系人不可以填写车主账号！", ShadowToast.getTextOfLatestToast());
        // None of the three refusals sent a request, so the contact is still null.
        assertNull(CoreRoutes.vehicle(vin).contact);

        tap(activity, R.id.tv_notice);
        assertEquals(LinkNoticeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the notice leaves this screen running.
        assertTrue(!activity.isFinishing());
    }
}
