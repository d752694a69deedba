/*
 * Adapter that shows each agreement paragraph string as one list row, setting the text of a single
 * view.
 */
package com.velranor.apppro.window.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;

import java.util.List;

/**
 * 协议的段落列表
 */
public class AgreementAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AgreementAdapter(List<String> data) {
        super(R.layout.item_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is shown as is, with no trimming or formatting.
        helper.setText(R.id.tv_agreement_item, item);
    }
}
