/*
 * Binds each SubMenusBean to one tile of a draggable list, showing its title, a new-app badge and
 * an icon looked up from the icon code, over a fixed grey background. The left corner view is
 * always shown and registered as a child click target, so taps on it reach the adapter's
 * child-click listener rather than the row click.
 */
package com.velranor.apppro.window.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.HomeViewHolder;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperImageIdUtil;

import java.util.List;

public class AppManageRecycler1Adapter extends BaseItemDraggableAdapter<SubMenusBean, HomeViewHolder> {

    public AppManageRecycler1Adapter(@Nullable List<SubMenusBean> data) {
        super(R.layout.activity_timanet_appmg_recyc_item_item, data);
    }

    @Override
    protected void convert(final HomeViewHolder helper, SubMenusBean item) {
        helper.setVisible(R.id.tima_appmg_recitem_item_new_icon, MyAppUtils.isNewApp(item.getMenuTitle()));
        helper.setText(R.id.tima_appmg_recitem_item_tv, item.getMenuTitle());
        helper.setImageResource(R.id.tima_appmg_recitem_item_image, SuperImageIdUtil.getAppManageIdbyIconCode(item.getIconCode()));
        helper.setBackgroundColor(R.id.tima_appmg_recitem_item_bc, Color.parseColor("#D5D5D5"));
        // setGone with true makes the view visible; false would remove it from the layout.
        helper.setGone(R.id.tima_appmg_recitem_item_leftiv, true);
        helper.addOnClickListener(R.id.tima_appmg_recitem_item_leftiv);
    }
}
