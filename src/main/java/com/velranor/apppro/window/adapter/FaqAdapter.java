/*
 * Adapter for FAQ entries that shows each entry's title and answer text. It starts with an empty
 * list that callers fill in later.
 */
package com.velranor.apppro.window.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.FaqBean;

import java.util.ArrayList;

/**
 * 问题列表：问题与答案
 */
public class FaqAdapter extends BaseQuickAdapter<FaqBean.DataBean, BaseViewHolder> {

    public FaqAdapter() {
        // Starts with an empty mutable list, so data can be added or replaced after construction.
        super(R.layout.tima_faq_item, new ArrayList<FaqBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqBean.DataBean item) {
        helper.setText(R.id.tima_faq_item_title, item.getFaqTitle());
        helper.setText(R.id.tima_faq_item_content, item.getFaqContent());
    }
}
