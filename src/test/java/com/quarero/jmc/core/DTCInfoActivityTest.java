/*
 * Checks that DTCInfoActivity lists the trouble codes passed in its "DTCInfo" extra, one row per
 * code, in the order they were given. The codes travel as an ArrayList of Dtc objects built in the
 * test, so no server is involved.
 */
package com.quarero.jmc.core;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.view.activity.DTCInfoActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DTCInfoActivityTest extends CoreTest {

    @Test
    public void showsTheTroubleCodesItIsGiven() {
        ArrayList<EcuStatusVal.EcuData.Dtc> dtcs = new ArrayList<>();
        dtcs.add(new EcuStatusVal.EcuData.Dtc("P0301", "1缸失火"));
        dtcs.add(new EcuStatusVal.EcuData.Dtc("U0100", "与发动机控制单元通信中断"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTCInfoActivity.class).putExtra("DTCInfo", dtcs);
        DTCInfoActivity activity = Robolectric.buildActivity(DTCInfoActivity.class, intent).setup().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.content_container);
        // rows reads the adapter's count, so this check does not depend on layout.
        assertEquals(2, rows(list));
        // row lays the list out first, because holders only exist after layout. Reading the second
        // entry checks its order as well as its content.
        View second = row(list, 1);
        assertEquals("U0100", ((TextView) second.findViewById(R.id.tv_dtc_code)).getText().toString());
        assertEquals("与发动机控制单元通信中断", ((TextView) second.findViewById(R.id.tv_dtc_desc)).getText().toString());
    }
}
