/*
 * Shows the new-features pager. onCreate fills the ViewPager with one plain text page per title
 * from the string resource, coloured from a fixed cycle, and forwards each selected index to
 * view.changeVp. Both buttons lead to the main screen. onDestroy clears the view, and both the
 * page listener and onClick check it first.
 */
package com.velranor.apppro.window.superpresenter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.supercontract.WindowNewFeaturesContract;

/**
 * 新功能介绍：每页一项新功能，两个按钮都进入首页
 */
public class WindowNewFeaturesPresenter implements WindowNewFeaturesContract.Presenter {

    /**
     * Background colours used in turn: the page at position n takes entry n mod 4.
     */
    private static final int[] PAGE_COLORS = {0xFF1E5BC6, 0xFF2E7D32, 0xFFEF6C00, 0xFF6A1B9A};

    private WindowNewFeaturesContract.View view;

    public WindowNewFeaturesPresenter(WindowNewFeaturesContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        ViewPager pager = view.getViewPager();
        // The page count follows the length of this array, so adding a title adds a page.
        final String[] titles = pager.getResources().getStringArray(R.array.new_features_titles);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View v, Object object) {
                // The key object for each page is the TextView that instantiateItem returns, so an
                // identity check is enough.
                return v == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.WHITE);
                page.setTextSize(20);
                // For example, the fifth page (position 4) takes the first colour again, since 4 %
                // 4 is 0.
                page.setBackgroundColor(PAGE_COLORS[position % PAGE_COLORS.length]);
                page.setText(titles[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the TextView that instantiateItem added once the pager drops that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager can still report a page change after onDestroy has cleared the view.
                if (view != null) {
                    view.changeVp(position);
                }
            }
        });
    }

    @Override
    public void onClick(int id) {
        if (view != null && (id == R.id.tima_nf_btn || id == R.id.tima_jp_btn)) {
            view.gotoMain();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
