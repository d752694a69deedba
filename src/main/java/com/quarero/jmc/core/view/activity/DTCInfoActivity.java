/*
 * Shows a list of diagnostic trouble codes passed in the launching Intent under the key "DTCInfo"
 * as a serializable List, in a RecyclerView filled by DtcInfoAdapter.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.velranor.apppro.window.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.view.adapter.DtcInfoAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.List;

public class DTCInfoActivity extends WEActivity {

    @BindView(com.quarero.jmc.core.R.id.content_container) RecyclerView rvCarDtcInfo;
    @BindView(R.id.tv_edit) TimaTitleView myTimaTitleView;

    private DtcInfoAdapter mDtcInfoAdapter;

    /**
     * This screen has no injected dependencies, so nothing is built here.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_dtc_info, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast is unchecked: the extra is assumed to hold Dtc items.
        List<EcuStatusVal.EcuData.Dtc> list = (List<EcuStatusVal.EcuData.Dtc>) getIntent()
                .getSerializableExtra("DTCInfo");
        // Without the extra the list is null and the RecyclerView is left with no adapter.
        if (list != null) {
            rvCarDtcInfo.setLayoutManager(new LinearLayoutManager(this));
            rvCarDtcInfo.setHasFixedSize(true);
            rvCarDtcInfo.setItemAnimator(new DefaultItemAnimator());
            mDtcInfoAdapter = new DtcInfoAdapter(this,list);
            rvCarDtcInfo.setAdapter(mDtcInfoAdapter);
        }
    }

}
