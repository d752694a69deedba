/*
 * Binds each SubMenusBean into a tile showing its title, an icon chosen by icon code and a new-app
 * badge; LoveCarManageAdapter uses it as the inner grid adapter for each group row.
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

public class LoveCarManage2_1Adapter extends BaseQuickAdapter<SubMenusBean, HomeViewHolder> {

    private boolean viewStatus = false;


    public LoveCarManage2_1Adapter(@Nullable List<SubMenusBean> data) {
        super(R.layout.activity_timanet_appmg_recyc_item_item, data);
    }

    @Override
    protected void convert(final HomeViewHolder helper, SubMenusBean item) {
        // setVisible with false makes the badge invisible while it still takes its space, rather
        // than removing it from the layout.
        helper.setVisible(R.id.tima_appmg_recitem_item_new_icon, MyAppUtils.isNewApp(item.getMenuTitle()));

        helper.setText(R.id.tima_appmg_recitem_item_tv, item.getMenuTitle());
        helper.setImageResource(R.id.tima_appmg_recitem_item_image, SuperImageIdUtil.getAppManageIdbyIconCode(item.getIconCode()));

    }
}
