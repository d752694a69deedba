/*
 * Checks that a subclass of the order form, opened through the shared helpers of
 * FetchSendCarInfoEditActivityTest, loads the default address. With the pick-up tab chosen, it
 * must hand a pick-up-only request (orderType 1) to the order screen.
 */
package com.velranor.kotlin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.velranor.TestUtil;
import com.velranor.app.R;
import com.velranor.app.ui.pickcar.PickFetchSendCarInfoEditActivity;
import com.velranor.kotlin.model.param.QuSongYuYueParamsBean;
import com.velranor.kotlin.ui.FetchSendCarInfoEditActivity;
import com.velranor.kotlin.ui.FetchSendCarOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickFetchSendCarInfoEditActivityTest {

    @Before
    public void setUp() {
        TestUtil.server();
    }

    @Test
    public void formFromMaintenanceBookingBooksAPickUp() {
        KotlinTests.user("13900000811");
        // Passing the subclass makes the shared open build it instead of the base form, with the
        // same wait for the car and address.
        FetchSendCarInfoEditActivity a = FetchSendCarInfoEditActivityTest.open(PickFetchSendCarInfoEditActivity.class, true);
        assertEquals("江西省南昌市东湖区八一大道1号", ((TextView) a.findViewById(R.id.fsciea_tv_q_address)).getText().toString());
        ((TabLayout) a.findViewById(R.id.fsciea_tabLayout)).getTabAt(1).select();
        FetchSendCarInfoEditActivityTest.pickFirst(a, R.id.fsciea_tv_q_time);
        Intent next = FetchSendCarInfoEditActivityTest.confirm(a);
        assertEquals(FetchSendCarOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((QuSongYuYueParamsBean) next.getSerializableExtra("qsParams")).getOrderType());
    }
}
