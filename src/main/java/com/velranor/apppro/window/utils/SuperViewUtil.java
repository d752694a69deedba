/*
 * Measures status-bar height and screen size, and fills a BaseQuickAdapter with paged results
 * while deciding whether load-more continues.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 屏幕与状态栏尺寸；分页列表的填充
 */
public class SuperViewUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 屏幕宽高（像素） */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** 第 1 页换掉列表，后面的页接在后面；不满一页时不再加载更多 */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, int page, List<T> data, int pageSize) {
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // A short page ends loading. With pageSize 10, page 3 returning 4 items is appended and
        // load-more stops. Exactly 10 items keep it enabled, so the next page may come back empty.
        if (data.size() < pageSize) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
