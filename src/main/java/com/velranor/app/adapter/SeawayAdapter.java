/*
 * Pager adapter with one SeawayFragment page per ServiceBean, in list order.
 */
package com.velranor.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velranor.app.entity.ServiceBean;
import com.velranor.app.ui.servicepackage.SeawayFragment;

import java.util.List;

/**
 * 服务包翻页：每个服务包一页
 */
public class SeawayAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference. After the list changes, notifyDataSetChanged must be called, because
     * getCount reads the size live.
     */
    private final List<ServiceBean> data;

    public SeawayAdapter(FragmentManager fm, List<ServiceBean> data) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks. The state adapter may destroy
        // off-screen pages and ask for them again later.
        return SeawayFragment.newInstance(data.get(position));
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
