/*
 * Binds one sub-menu tile with its title, a new-app badge and an icon found from the icon code.
 * When viewStatus is on, it also shows a corner button whose image reflects the tile's type.
 */
package com.velranor.apppro.window.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.HomeViewHolder;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperImageIdUtil;

import java.util.List;

public class AppManageRecycler2_1Adapter extends BaseQuickAdapter<SubMenusBean, HomeViewHolder> {

    /**
     * Set through setViewShow by the parent adapter before this adapter is attached; it is read on
     * each bind.
     */
    private boolean viewStatus = false;

    public AppManageRecycler2_1Adapter(@Nullable List<SubMenusBean> data) {
        super(R.layout.activity_timanet_appmg_recyc_item_item, data);
    }

    @Override
    protected void convert(final HomeViewHolder helper, SubMenusBean item) {
        // Null entries in the list bind nothing and leave the row's views as inflated or last
        // bound.
        if (item != null) {
            helper.setVisible(R.id.tima_appmg_recitem_item_new_icon, MyAppUtils.isNewApp(item.getMenuTitle()));
            helper.setText(R.id.tima_appmg_recitem_item_tv, item.getMenuTitle());
            helper.setImageResource(R.id.tima_appmg_recitem_item_image, SuperImageIdUtil.getAppManageIdbyIconCode(item.getIconCode()));
            if (viewStatus) {
                helper.setGone(R.id.tima_appmg_recitem_item_leftiv, true);
                helper.addOnClickListener(R.id.tima_appmg_recitem_item_leftiv);
                // Type 1 shows the add image and type 0 the added image; any other type keeps
                // whatever image the corner view already had.
                if (item.getType() == 1) {
                    helper.setImageResource(R.id.tima_appmg_recitem_item_leftiv, R.drawable.timanet_super_app_edit_add_icon);
                } else if (item.getType() == 0) {
                    helper.setImageResource(R.id.tima_appmg_recitem_item_leftiv, R.drawable.timanet_super_app_edit_added_icon);
                }
            }
        }
    }

    public boolean setViewShow(boolean viewStatus) {
        return this.viewStatus = viewStatus;
    }
}
