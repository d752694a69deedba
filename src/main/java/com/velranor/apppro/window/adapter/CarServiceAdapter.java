/*
 * Adapter that renders car control service buttons as rows, each showing the item's icon resource
 * and action name.
 */
package com.velranor.apppro.window.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;
import com.quarero.jmc.core.model.entity.MyButtonItem;

import java.util.List;

/**
 * 车控服务：图标和名称
 */
public class CarServiceAdapter extends BaseQuickAdapter<MyButtonItem, BaseViewHolder> {

    public CarServiceAdapter(List<MyButtonItem> data) {
        super(R.layout.car_service_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyButtonItem item) {
        // getIcon is used as a drawable resource id, so it must refer to an existing drawable.
        helper.setImageResource(R.id.service_icon, item.getIcon());
        helper.setText(R.id.service_name, item.getActionName());
    }
}
