/*
 * Renders each app group as a titled section whose body is a nested four-column grid of that
 * group's sub menus, filled by a fresh AppManageRecycler2_1Adapter on every bind. The viewStatus
 * flag picks the mode when a row binds. In edit mode the inner tiles show their corner button and
 * only child clicks are forwarded; otherwise tile taps and long presses are forwarded. Every
 * forwarded event carries two indices, the group's current adapter position and the tile's
 * position inside it, to the listener set through the matching setter.
 */
package com.velranor.apppro.window.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.AllMenusLocalBean;
import com.velranor.apppro.window.beans.HomeViewHolder;
import com.velranor.apppro.window.interfaces.AppManageItemChildClickListener;
import com.velranor.apppro.window.interfaces.AppManageItemLongClickListener;
import com.velranor.apppro.window.interfaces.LoveCarItemClickListener;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;

import java.util.List;

public class AppManageRecycler2Adapter extends BaseQuickAdapter<AllMenusLocalBean, HomeViewHolder> {

    private static final String TAG = "AppManageRecycler2Adapt";
    private LoveCarItemClickListener itemClickListener;
    private AppManageItemChildClickListener itemChildClickListener;
    private AppManageItemLongClickListener itemLongClickListener;
    /**
     * Read only inside convert, so changing it through setViewShow affects rows bound afterwards;
     * rows already on screen keep their old mode until they are rebound.
     */
    private boolean viewStatus = false;

    public AppManageRecycler2Adapter(@Nullable List<AllMenusLocalBean> data) {
        super(R.layout.activity_timanet_appmg_recyc_item, data);
    }

    @Override
    protected void convert(final HomeViewHolder helper, AllMenusLocalBean item) {
        helper.setText(R.id.tima_appmg_rec2item_title, item.getMenuTitle());
        helper.setVisible(R.id.tima_appmg_rec2item_new_icon, MyAppUtils.isNewAppsGroup(item.getMenuTitle()));
        RecyclerView view = helper.getView(R.id.tima_appmg_recyc2_item_recycler);
        helper.addOnClickListener(R.id.tima_appmg_recyc2_item_recycler);
        // The layout manager and inner adapter are replaced on every bind, so a recycled row drops
        // the previous group's tiles and listeners.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        AppManageRecycler2_1Adapter appManageRecycler2_1Adapter = new AppManageRecycler2_1Adapter(item.getSubMenusList());
        if (viewStatus) {
            appManageRecycler2_1Adapter.setViewShow(true);
            appManageRecycler2_1Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // getAdapterPosition is read at click time, giving the group's current
                    // position rather than its position at bind; itemChildClickListener must be
                    // set before edit mode is used.
                    itemChildClickListener.AppManageChildItemClick(helper.getAdapterPosition(), position);
                }
            });
        } else {
            appManageRecycler2_1Adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    itemLongClickListener.appManageItemLongClickListener(helper.getAdapterPosition(), position);
                    SuperLogUtils.e(TAG, "收到一个长按事件");
                    // Returning true consumes the long press, so the tile's normal click does not
                    // also fire.
                    return true;
                }
            });
            appManageRecycler2_1Adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    itemClickListener.AppManageItemClick(helper.getAdapterPosition(), position);
                }
            });
        }
        view.setAdapter(appManageRecycler2_1Adapter);
    }

    public boolean setViewShow(boolean viewStatus) {
        return this.viewStatus = viewStatus;
    }

    public void setAppManageItemClickListener(LoveCarItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAppManageItemChildClickListener(AppManageItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setAppManageItemLongClickListener(AppManageItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
