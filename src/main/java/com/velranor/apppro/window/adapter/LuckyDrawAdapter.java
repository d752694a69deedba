/*
 * Lucky draw list that reuses the news row adapter unchanged, with the same data type and layout.
 */
package com.velranor.apppro.window.adapter;

import com.velranor.apppro.window.beans.FragmentConsultItemBean;

import java.util.List;

/**
 * 抽奖活动列表，与资讯同样的一行
 */
public class LuckyDrawAdapter extends FragmentConsultAdatper {

    public LuckyDrawAdapter(List<FragmentConsultItemBean.DataBean> data) {
        super(data);
    }
}
