/*
 * Exercises the address list and the address editor against the test server, using KotlinTests for
 * clicks, posts, created rows and the region picker. The first test adds an address through the
 * editor, reads the row back with saved() and picks it from the list, which returns it as a
 * parcelable result. The second opens the editor on an existing AddressBean and checks each
 * validation toast before a save overwrites that same row. Each test signs in its own mobile
 * number, and both expect that number to own exactly one row.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.kotlin.model.AddressBean;
import com.velranor.kotlin.ui.EditAddressActivity;
import com.velranor.kotlin.ui.UsualAddressActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    /**
     * saved() posts for page 1 with up to 100 rows and returns the rows array. Since each test's
     * user has one address, index 0 is that address.
     */
    private static JsonArray saved() {
        return KotlinTests.post("app/takeSendCar/action/TakeSendCarAppAction/getUserAddress.json", "pageSize", "100",
                "pageNo", "1").getAsJsonArray("rows");
    }

    /**
     * The text is set directly on the field, so no key events or focus changes take place.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addAnAddressAndChooseIt() {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13900000821");
        UsualAddressActivity list = Robolectric.buildActivity(UsualAddressActivity.class).setup().get();
        KotlinTests.click(list.findViewById(R.id.btn_add_address));
        Intent add = shadowOf(list).getNextStartedActivity();
        // Building the editor from the intent the list started gives it the same extras the list
        // sent, and in add mode it shows the new-address title.
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, add).setup().get();
        assertEquals("新增地址", ((TextView) e.findViewById(R.id.tv_title)).getText().toString());
        type(e, R.id.eaa_et_contacts, "赵六");
        type(e, R.id.eaa_et_phone, "13800000004");
        // the regions come from the server: tap until the picker opens
        TestUtil.until(() -> {
            KotlinTests.click(e.findViewById(R.id.eaa_tv_selAreas));
            Dialog d = ShadowDialog.getLatestDialog();
            // The latest dialog counts as the picker only while it shows and contains NumberPicker
            // columns.
            return d != null && d.isShowing() && !KotlinTests.views(d.getWindow().getDecorView(), NumberPicker.class).isEmpty();
        });
        List<NumberPicker> columns = KotlinTests.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals("青山湖区", columns.get(2).getDisplayedValues()[2]);
        // Index 2 of the third column is the district chosen here.
        columns.get(2).setValue(2);
        KotlinTests.confirmPicker();
        // Confirming writes the province, city and district names joined with no separators.
        assertEquals("江西省南昌市青山湖区", ((TextView) e.findViewById(R.id.eaa_tv_selAreas)).getText().toString());
        type(e, R.id.eaa_et_details, "京东大道2号");
        ((CheckBox) e.findViewById(R.id.eaa_cb_isDefault)).setChecked(true);
        KotlinTests.click(e.findViewById(R.id.eaa_btn_save));
        // The editor finishes only after the save returns, so the test waits for it.
        TestUtil.until(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        JsonObject row = saved().get(0).getAsJsonObject();
        // The stored row carries the chosen district's third-level code, and the checked box is
        // stored as IS_DEFAULT 1.
        assertEquals("360111", row.get("REGION_CODE3").getAsString());
        assertEquals(1, row.get("IS_DEFAULT").getAsInt());

        // Delivering RESULT_OK to the list as if the editor had returned makes it reload, and the
        // wait below ends once the new row is shown.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        ListView rows = list.findViewById(R.id.lv_address);
        TestUtil.until(() -> rows.getCount() == 1);
        // Clicking row 0 ends the list with RESULT_OK and puts the AddressBean under "address".
        // Its PID matches the server row.
        rows.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressBean chosen = shadowOf(list).getResultIntent().getParcelableExtra("address");
        assertEquals(row.get("PID").getAsString(), chosen.getPID());
        assertEquals("京东大道2号", chosen.getADDRESS());
    }

    @Test
    public void editRefusesEmptyOrMalformedFieldsAndSavesInPlace() {
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13900000822");
        // KotlinTests.address creates the row on the server and returns its PID. The bean mirrors
        // that row, so the editor opens in edit mode with the region names joined.
        String pid = KotlinTests.address("孙七", "13800000005", false);
        AddressBean old = new AddressBean();
        old.setPID(pid);
        old.setUSER_NAME("孙七");
        old.setUSER_PHONE("13800000005");
        old.setREGION_CODE1("360000");
        old.setREGION_CODE2("360100");
        old.setREGION_CODE3("360102");
        old.setREGION_NAME1("江西省");
        old.setREGION_NAME2("南昌市");
        old.setREGION_NAME3("东湖区");
        old.setADDRESS("八一大道1号");
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("address", old)).setup().get();
        assertEquals("编辑地址", ((TextView) e.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("江西省南昌市东湖区", ((TextView) e.findViewById(R.id.eaa_tv_selAreas)).getText().toString());

        // A single space is refused like an empty name.
        type(e, R.id.eaa_et_contacts, " ");
        KotlinTests.click(e.findViewById(R.id.eaa_btn_save));
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(e, R.id.eaa_et_contacts, "孙七七");
        // A ten-digit number starting with 2 is refused by the phone check.
        type(e, R.id.eaa_et_phone, "2380000000");
        KotlinTests.click(e.findViewById(R.id.eaa_btn_save));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(e, R.id.eaa_et_phone, "13800000006");
        type(e, R.id.eaa_et_details, "");
        KotlinTests.click(e.findViewById(R.id.eaa_btn_save));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server, since the row still has its first name.
        assertEquals("孙七", saved().get(0).getAsJsonObject().get("USER_NAME").getAsString());

        type(e, R.id.eaa_et_details, "八一大道3号");
        KotlinTests.click(e.findViewById(R.id.eaa_btn_save));
        TestUtil.until(e::isFinishing);
        JsonArray rows = saved();
        // Saving under an existing PID updates that row in place, so there is still exactly one
        // row.
        assertEquals(1, rows.size());
        assertEquals("孙七七", rows.get(0).getAsJsonObject().get("USER_NAME").getAsString());
        assertEquals("13800000006", rows.get(0).getAsJsonObject().get("USER_PHONE").getAsString());
    }
}
