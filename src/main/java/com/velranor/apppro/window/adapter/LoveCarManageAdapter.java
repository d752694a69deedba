/*
 * Shows each AllMenusBean as a titled group whose body is a four-column grid of its sub menus,
 * filled by a new LoveCarManage2_1Adapter on each bind. A tap on a tile is passed to the
 * LoveCarItemClickListener as two indices: the group's current adapter position and the tile's
 * position within the group. Unlike AppManageRecycler2Adapter, it has no edit mode and forwards no
 * long presses.
 */
package com.velranor.apppro.window.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.HomeViewHolder;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.interfaces.LoveCarItemClickListener;
import com.velranor.apppro.window.utils.MyAppUtils;

import java.util.List;

public class LoveCarManageAdapter extends BaseQuickAdapter<LoveCarManageBean.AllMenusBean, HomeViewHolder> {

    private static final String TAG = "AppManageRecycler2Adapt";
    private LoveCarItemClickListener itemClickListener;
    private boolean viewStatus = false;

    public LoveCarManageAdapter(@Nullable List<LoveCarManageBean.AllMenusBean> data) {
        super(R.layout.activity_timanet_appmg_recyc_item, data);
    }

    @Override
    protected void convert(final HomeViewHolder helper, LoveCarManageBean.AllMenusBean item) {
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tima_appmg_rec2item_title, item.getMenuTitle() + "");
        helper.setVisible(R.id.tima_appmg_rec2item_new_icon, MyAppUtils.isNewAppsGroup(item.getMenuTitle()));
        RecyclerView view = helper.getView(R.id.tima_appmg_recyc2_item_recycler);
        helper.addOnClickListener(R.id.tima_appmg_recyc2_item_recycler);
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        LoveCarManage2_1Adapter loveCarManage2_1Adapter = new LoveCarManage2_1Adapter(item.getSubMenus());
        loveCarManage2_1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the outer row's position at tap time; itemClickListener must have been set
                // through setLoveCarItemClickListener first.
                itemClickListener.AppManageItemClick(helper.getAdapterPosition(), position);
            }
        });
        view.setAdapter(loveCarManage2_1Adapter);
    }


    public void setLoveCarItemClickListener(LoveCarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
