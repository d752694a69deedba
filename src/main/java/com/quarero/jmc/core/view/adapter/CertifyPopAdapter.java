/*
 * Binds each CertifyPopBean to one pop-up row: its name goes into the text view, and the divider
 * line shows on every row except the last.
 */
package com.quarero.jmc.core.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.CertifyPopBean;

import java.util.List;

/**
 * 认证页选择弹窗的选项
 */
public class CertifyPopAdapter extends BaseQuickAdapter<CertifyPopBean, BaseViewHolder> {

    public CertifyPopAdapter(List<CertifyPopBean> data) {
        super(R.layout.tima_layout_item_pop_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertifyPopBean item) {
        helper.setText(R.id.tv_pop_select_name, item.getName());
        // In this adapter library, setGone's flag means visible, so passing !isLast() hides the
        // divider only on the last item.
        helper.setGone(R.id.v_pop_select_line, !item.isLast());
    }
}
