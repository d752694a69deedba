/*
 * Adapter for news rows that sets title and publish time as text and loads the picture through
 * SuperManage's image loader.
 */
package com.velranor.apppro.window.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.FragmentConsultItemBean;
import com.velranor.apppro.window.utils.SuperManage;

import java.util.List;

/**
 * 资讯列表：图片、标题、发布时间
 */
public class FragmentConsultAdatper extends BaseQuickAdapter<FragmentConsultItemBean.DataBean, BaseViewHolder> {

    public FragmentConsultAdatper(List<FragmentConsultItemBean.DataBean> data) {
        super(R.layout.item_consult, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentConsultItemBean.DataBean item) {
        helper.setText(R.id.consult_item_title, item.getNewsTitle());
        helper.setText(R.id.consult_item_time, item.getPublishTime());
        // With no picture URL, no load is started and the image view keeps its current content.
        // Because rows are reused, it may still show an earlier item's picture.
        if (!TextUtils.isEmpty(item.getPicUrl())) {
            // Passes null options, so the loader's default display settings apply.
            SuperManage.mainMethodInstance().getImage((ImageView) helper.getView(R.id.consult_item_pic), item.getPicUrl(), null);
        }
    }
}
