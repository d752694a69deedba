/*
 * Defines the two sides of the maintenance calculator. The presenter loads brand, series and
 * mileage data and keeps the current selection. The view is told when data is ready, when a pick
 * was made, and when a required selection is missing. The boolean flags let the view skip
 * rebuilding a dialog whose data or selection has not changed.
 */
package com.velranor.app.ui.baoyang.contract;

import android.app.Activity;

import com.velranor.app.entity.CalculatorBean;

import java.util.List;

/**
 * 保养计算器
 */
public interface CalculatorContract {

    interface View {
        /** isSameData 为 true 时数据与上次弹框相同 */
        void getBrandSuc(boolean isSameData, List<CalculatorBean> brands);

        /** isSame 为 true 时选中的仍是原来的品牌 */
        void onItemBrandClick(boolean isSame, CalculatorBean brand, int position);

        /**
         * Series arrive only after a brand is chosen, and isSameData follows the same rule as for
         * brands.
         */
        void getSeriesSuc(boolean isSameData, List<CalculatorBean> series);

        /**
         * isSame is true when the same list position was picked again.
         */
        void onItemSeriesClick(boolean isSame, CalculatorBean series, int position);

        void getMileageSuc(boolean isSameData, List<Integer> mileage);

        /**
         * This is delivered only when the result still belongs to the currently selected series.
         */
        void calculationSuc(List<CalculatorBean> calculatorResults);

        /**
         * Called when a step needs a brand first, just before the presenter shows its own toast.
         */
        void noSelectBrand();

        void noSelectSeries();
    }

    interface Presenter {
        /** show 为 true 时取到数据后弹框 */
        void getBrandDatas(boolean show);

        /**
         * When no brand is selected, this reports noSelectBrand instead of loading anything.
         */
        void getSeriesDatas(boolean show);

        void getMileagesData(boolean show);

        /**
         * Selecting a different position clears the series and everything chosen after it.
         */
        void setSelectBrand(int position, CalculatorBean brand);

        void setSelectSeries(int position, CalculatorBean series);

        void setSelectMileage(Integer mileage);

        /** year 与 month 为 0 表示未选 */
        void setSaleTime(int year, int month);

        /**
         * Requires brand, series, sale year and mileage. Each missing one is reported and stops
         * the request.
         */
        void calculation();

        /**
         * When a result exists, it is passed on to the booking page as its maintenance content.
         */
        void goBaoYang(Activity activity);
    }
}
