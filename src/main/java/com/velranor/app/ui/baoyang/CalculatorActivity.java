/*
 * Runs a maintenance calculator screen: the user picks a brand, then a series, a sale month and a
 * mileage through bottom dialogs, and a list of suggested items appears. The activity is the view
 * side of CalculatorContract and leaves data and selection state to its presenter: click handlers
 * ask the presenter for data, the presenter calls back getBrandSuc, getSeriesSuc or getMileageSuc
 * to open a check dialog, and picks go back through the presenter's setSelect calls. After a sale
 * month or mileage is picked the activity asks for calculation(), and calculationSuc fills the
 * RecyclerView and expands it; picking a different brand or series resets the later labels and
 * collapses the list.
 */
package com.velranor.app.ui.baoyang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velranor.app.R;
import com.velranor.app.acquisitiondata.DataAcquisitionPresenter;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.CalculatorBean;
import com.velranor.app.ui.baoyang.contract.CalculatorContract;
import com.velranor.app.ui.baoyang.presenter.CalculatorPresenter;
import com.velranor.app.utils.DensityUtil;
import com.velranor.app.utils.VeDate;
import com.velranor.app.views.NumberPickerView;
import com.velranor.app.widget.BaseCheckDialog;
import com.velranor.app.widget.BaseDialog;

import java.util.Calendar;
import java.util.List;

public class CalculatorActivity extends BaseActivity implements CalculatorContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null before that call.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_cal_brand)
    TextView tv_cal_brand;
    @BindView(R.id.tv_cal_car)
    TextView tv_cal_car;
    @BindView(R.id.tv_cal_time)
    TextView tv_cal_time;
    @BindView(R.id.btn_cal_ok)
    Button btn_cal_ok;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_car_mileage)
    TextView tv_car_mileage;

    /**
     * Each dialog is built on the first callback that needs it and then reused, so its listener is
     * created once per activity.
     */
    BaseCheckDialog<CalculatorBean> brandDialog;
    BaseCheckDialog<CalculatorBean> carDialog;
    BaseDialog timeDialog;
    BaseCheckDialog<Integer> mileageDialog;
    CalculatorAdapter adapter;

    /**
     * Set when the date dialog is first built; the picker listeners and the OK and clear handlers
     * read them afterwards.
     */
    private NumberPickerView yearPicker, monthPicker;
    private CalculatorContract.Presenter mPresenter;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initView, because initView
     * uses the bound tv_title and rv_list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_yuong_drak);
        setContentView(R.layout.activity_calculator);
        DataAcquisitionPresenter.addPageRecord("B0011010", mContext);
        ButterKnife.bind(this);

        initView();
        initData();
    }


    private void initView() {
        tv_title.setText("保养计算器");
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size; the
        // expand and collapse animations set the height directly instead.
        rv_list.setHasFixedSize(true);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The presenter receives this activity twice, as its contract view and as a context, and must
     * exist before any click handler runs since every handler dereferences mPresenter. The startup
     * request passes false, while the brand click passes true.
     */
    private void initData() {
        mPresenter = new CalculatorPresenter(this, this);
        mPresenter.getBrandDatas(false);//请求品牌信息
    }

    @OnClick(R.id.lv_choose_brand)
    public void onClickBrand() {
        mPresenter.getBrandDatas(true);
    }

    @OnClick(R.id.lv_choose_car)
    public void onClickCar() {
        mPresenter.getSeriesDatas(true);
    }

    @OnClick(R.id.lv_choose_time)
    public void onClickTime() {

        // The dialog and its pickers are built on the first tap only; later taps show the same
        // instance with whatever values were last left in it.
        if (timeDialog == null) {

            View contentView = View.inflate(this, R.layout.dialog_date_picker, null);
            yearPicker = (NumberPickerView) contentView.findViewById(R.id.yearPicker);
            monthPicker = (NumberPickerView) contentView.findViewById(R.id.monthPicker);

            // c and year, and so the picker's upper bound, are fixed when the dialog is built, and
            // the listeners below capture them.
            final Calendar c = Calendar.getInstance();
            final int year = c.get(Calendar.YEAR);
            // One entry per year from 1945 up to year inclusive: entry i - 1945 holds year i, so
            // 1945 sits at index 0 and year at the last index.
            String[] displayYearArray = new String[year - 1945 + 1];
            String[] displayMonthArray = new String[12];
            int i;
            for (i = 1945; i <= year; i++) {
                displayYearArray[i - 1945] = i + "";
            }
            for (i = 1; i <= 12; i++) {
                displayMonthArray[i - 1] = i + "";
            }
            yearPicker.refreshByNewDisplayedValues(displayYearArray);
            monthPicker.refreshByNewDisplayedValues(displayMonthArray);

            // The bounds match the displayed arrays, so the values 1945 to year and 1 to 12 pair
            // one to one with their labels.
            yearPicker.setMinValue(1945);
            yearPicker.setMaxValue(year);
            yearPicker.setValue(year);
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
            // Calendar.MONTH is zero-based, so January, stored as 0, shows as 1.
            monthPicker.setValue(c.get(Calendar.MONTH) + 1);

            contentView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timeDialog != null) {
                        timeDialog.dismiss();
                    }
                }
            });
            monthPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // 日期选择控件时间联动控制
                    int currentMonth = c.get(Calendar.MONTH) + 1;
                    // With the current year selected, a month past the current one scrolls back to
                    // the current month.
                    if (yearPicker.getValue() == year && newVal > currentMonth) {
                        picker.smoothScrollToValue(newVal, currentMonth);
                    }
                }
            });
            // Counterpart of the month rule: moving the year onto the current year while a later
            // month is shown scrolls the month picker back, e.g. month 11 with a current month of
            // 6 scrolls from 11 to 6.
            yearPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    int currentMonth = c.get(Calendar.MONTH) + 1;
                    if (newVal == year && monthPicker.getValue() > currentMonth) {
                        monthPicker.smoothScrollToValue(monthPicker.getValue(), currentMonth);
                    }
                }
            });
            // The picked year and month are stored in the presenter before calculation() so that
            // the calculation sees them; the label joins the year, 年, the month passed through
            // VeDate.changeToString, and 月.
            contentView.findViewById(R.id.tv_dialog_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (yearPicker != null) {
                        int month = monthPicker.getValue();
                        int year = yearPicker.getValue();
                        String time = year + "年" + VeDate.changeToString(month + "") + "月";
                        mPresenter.setSaleTime(year, month);
                        tv_cal_time.setText(time);
                        mPresenter.calculation();
                    }
                    if (timeDialog != null) {
                        timeDialog.dismiss();
                    }
                }
            });
            // Clearing stores 0 for both year and month in the presenter, restores the prompt text
            // and resets both pickers to the current month; unlike OK, it requests no calculation.
            contentView.findViewById(R.id.tv_dialog_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setSaleTime(0, 0);
                    tv_cal_time.setText(getString(R.string.select_sale_month));
                    yearPicker.setValue(year);
                    monthPicker.setValue(c.get(Calendar.MONTH) + 1);
                    if (timeDialog != null) {
                        timeDialog.dismiss();
                    }
                }
            });

            // Anchored to the bottom, full width and without margins.
            timeDialog = new BaseDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setContentView(contentView)
                    .create();
        }

        timeDialog.show();
    }

    @OnClick(R.id.lv_choose_mileage)
    public void onClickmileage() {
        mPresenter.getMileagesData(true);
    }

    /**
     * Collapses the result list; called whenever a new brand or series makes the shown results
     * stale.
     */
    private void loadListNarrowAnim() {
        showNarrowAnim();
    }

    /**
     * Leaves the follow-up entirely to the presenter, which receives this activity.
     */
    @OnClick(R.id.btn_cal_ok)
    public void onClick(View view) {
        mPresenter.goBaoYang(this);
    }

    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    /**
     * The dialog's item clicks go to mPresenter.setSelectBrand with the picked position; show
     * receives the inverse of isSameData, so it gets true when the brand list differs from the
     * last one.
     */
    @Override
    public void getBrandSuc(boolean isSameData, List<CalculatorBean> brands) {
        if (brandDialog == null) {
            brandDialog = new BaseCheckDialog<>("选择品牌车系", new BaseCheckDialog.OnCheckChangeListener<CalculatorBean>() {
                @Override
                public String getItemText(CalculatorBean brand) {
                    return brand.getBRAND_NAME();
                }

                @Override
                public void onItemClick(CalculatorBean brand, int position) {
                    mPresenter.setSelectBrand(position, brand);
                }
            });
        }
        brandDialog.show(this, !isSameData, brands);
    }

    /**
     * A pick of the same brand only refreshes the label; a different brand resets the series,
     * month and mileage labels to their prompts and collapses the result list, since those choices
     * no longer apply.
     */
    @Override
    public void onItemBrandClick(boolean isSame, CalculatorBean brand, int position) {
        tv_cal_brand.setText(brand.getBRAND_NAME());
        if (!isSame) {
            tv_cal_car.setText(getString(R.string.select_series));
            tv_cal_time.setText(getString(R.string.select_sale_month));
            tv_car_mileage.setText(getString(R.string.select_mileage));
            loadListNarrowAnim();
        }

    }

    @Override
    public void getSeriesSuc(boolean isSameData, List<CalculatorBean> series) {
        if (carDialog == null) {
            carDialog = new BaseCheckDialog<>("选择保养车型", new BaseCheckDialog.OnCheckChangeListener<CalculatorBean>() {
                @Override
                public String getItemText(CalculatorBean series) {
                    return series.getSERIES_NAME();
                }

                @Override
                public void onItemClick(CalculatorBean series, int position) {
                    mPresenter.setSelectSeries(position, series);
                }
            });
        }
        carDialog.show(this, !isSameData, series);
    }

    /**
     * Works like onItemBrandClick one level down: the brand label stays, the month and mileage
     * labels reset and the list collapses.
     */
    @Override
    public void onItemSeriesClick(boolean isSame, CalculatorBean series, int position) {
        tv_cal_car.setText(series.getSERIES_NAME());
        if (!isSame) {
            tv_cal_time.setText(getString(R.string.select_sale_month));
            tv_car_mileage.setText(getString(R.string.select_mileage));
            loadListNarrowAnim();
        }
    }

    @Override
    public void getMileageSuc(boolean isSameData, List<Integer> mileage) {
        if (mileageDialog == null) {
            mileageDialog = new BaseCheckDialog<>("选择行驶里程", new BaseCheckDialog.OnCheckChangeListener<Integer>() {
                @Override
                public String getItemText(Integer mileage) {
                    // A mileage of 0 shows the prompt text instead of 0公里, so 0 serves as the
                    // unselected entry.
                    return mileage == 0 ? getString(R.string.select_mileage) : mileage + "公里";
                }

                @Override
                public void onItemClick(Integer mileage, int position) {
                    // Label, stored mileage and recalculation follow in that order, so the
                    // calculation uses the new mileage.
                    tv_car_mileage.setText(getItemText(mileage));
                    mPresenter.setSelectMileage(mileage);
                    mPresenter.calculation();
                }
            });
        }
        mileageDialog.show(this, !isSameData, mileage);
    }

    /**
     * The first result builds the adapter with a header line and attaches it to rv_list; later
     * results reuse it through setNewData, so the header is added only once.
     */
    @Override
    public void calculationSuc(List<CalculatorBean> calculatorResults) {
        if (adapter == null) {
            adapter = new CalculatorAdapter(calculatorResults);
            TextView headView = new TextView(this);
            headView.setTextColor(getResources().getColor(R.color.title_color));
            headView.setText("根据您爱车的基本情况，我们给您以下保养建议");
            headView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // With 10dp converted to px as p, the header gets p on the left and right, 0 on top
            // and p/2 below.
            int padding = DensityUtil.dip2px(this, 10);
            headView.setPadding(padding, 0, padding, padding / 2);
            adapter.addHeaderView(headView);
            adapter.openLoadAnimation(4);
            rv_list.setAdapter(adapter);
        } else {
            adapter.setNewData(calculatorResults);
        }
        // Expands only when the list is hidden; a list already open keeps its current height while
        // its data changes.
        showExpandAnim(calculatorResults.size());
    }


    @Override
    public void noSelectBrand() {

    }

    @Override
    public void noSelectSeries() {

    }

    /**
     * Grows rv_list from 0 to 50dp per result row, taking 30ms per row, e.g. 4 rows animate to
     * 200dp in 120ms; at the end the height becomes WRAP_CONTENT, so the header and the real item
     * heights take over. Zero rows give a 0-height animation of 0ms.
     */
    private void showExpandAnim(final int columns) {
        if (rv_list.getVisibility() == View.GONE) {
            int height = columns * DensityUtil.dip2px(this, 50);
            final ViewGroup.LayoutParams layoutParams = rv_list.getLayoutParams();
            ValueAnimator expandAnim = ValueAnimator.ofInt(0, height).setDuration(columns * 30);
            expandAnim.setInterpolator(new AccelerateInterpolator());

            expandAnim.addListener(new AnimatorListenerAdapter() {
                // The list is made visible at height 0 before the first update, so it does not
                // flash at full size.
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rv_list.setVisibility(View.VISIBLE);
                    layoutParams.height = 0;
                    rv_list.setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rv_list.setLayoutParams(layoutParams);
                }
            });
            expandAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    layoutParams.height = value;
                    rv_list.setLayoutParams(layoutParams);
                }
            });
            expandAnim.start();
        }
    }

    /**
     * Shrinks rv_list from its current measured height to 0 over 300ms and hides it at the end,
     * which puts it back in the GONE state that showExpandAnim checks for. layoutParams.height is
     * left at 0, and the next expand sets it anew.
     */
    private void showNarrowAnim() {
        if (rv_list.getVisibility() == View.VISIBLE) {
            int height = rv_list.getHeight();
            final ViewGroup.LayoutParams layoutParams = rv_list.getLayoutParams();
            ValueAnimator narrowAnim = ValueAnimator.ofInt(height, 0).setDuration(300);
            narrowAnim.setInterpolator(new DecelerateInterpolator());
            narrowAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rv_list.setVisibility(View.GONE);
                }
            });
            narrowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    layoutParams.height = value;
                    rv_list.setLayoutParams(layoutParams);
                }
            });
            narrowAnim.start();
        }
    }

    /**
     * Each row's layout root is cast to TextView and shows the item's ITEM text, so
     * item_calculator must have a TextView as its root.
     */
    public static class CalculatorAdapter extends BaseQuickAdapter<CalculatorBean, BaseViewHolder> {

        public CalculatorAdapter(@Nullable List<CalculatorBean> data) {
            super(R.layout.item_calculator, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CalculatorBean item) {
            TextView textView = (TextView) helper.getConvertView();
            textView.setText(item.getITEM());
        }
    }
}
