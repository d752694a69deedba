/*
 * Shows the current vehicle's live readings (level, mileage, range, temperature, charging text,
 * location) and a paged grid of remote-service buttons. Data arrives through EventBus. Subscriber
 * methods registered in onCreateView receive sticky snapshot, service-list and location events and
 * redraw the views, and plain events update the check times. setVechileInfo turns the snapshot's
 * status list into display strings, then picks a layout by the vehicle's energy type.
 * setupServiceView splits VechilesManager's service list into pages of four for
 * ServicePagerAdapter, and onServiceClick turns a tapped button into an activity launch or a
 * GotoCarServiceEvent. setControlFragment must be called before the view is created, because the
 * snapshot handler reads it.
 */
package com.velranor.apppro.window.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.TempratureActivity;
import com.velranor.apppro.window.adapter.CarServiceAdapter;
import com.velranor.apppro.window.beans.GetCarServiceEvent;
import com.velranor.apppro.window.beans.GetDTCdataEvent;
import com.velranor.apppro.window.beans.GetLastAnnualexaminationBean;
import com.velranor.apppro.window.beans.GetLastExaminationBean;
import com.velranor.apppro.window.beans.GetLocationEvent;
import com.velranor.apppro.window.beans.GetPreCheckingInfoEvent;
import com.velranor.apppro.window.beans.GetSelfCheckingInfoEvent;
import com.velranor.apppro.window.beans.GetSnapshotEvent;
import com.velranor.apppro.window.beans.GotoCarServiceEvent;
import com.velranor.apppro.window.beans.GotoSelfCheckEvent;
import com.velranor.apppro.window.utils.SuperImageIdUtil;
import com.velranor.apppro.window.utils.VechilesManager;
import com.velranor.apppro.window.utils.VehicleUtil;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.MyButtonItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.util.RemoteServiceCache;
import com.quarero.jmc.core.view.activity.CarLocationActivity;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasicInfoFragment extends Fragment {
    private TextView txtChange;
    protected View rootView;

    protected TextView txtEngineType;
    protected TextView txtOil;
    protected TextView txtMileage;
    protected TextView txtEndurance;
    protected ImageView imgCar;

    protected TextView txtStatus;
    protected TextView txtGotoCheck;

    protected TextView txtLocation;
    protected TextView txtTemprature;
    protected LinearLayout layout;
    private RelativeLayout layoutEndurance;
    private RelativeLayout layoutLocation;
    private RelativeLayout layoutTemprature;
    private RelativeLayout layoutSelfChecking;
    private TextView selfCheckingTime;
    private RelativeLayout layoutPreChecking;
    private TextView preCheckingTime;
    private RelativeLayout layoutDriverAnalysis;
    private RelativeLayout layoutCheckInfo;
    /**
     * Last temperature reading that passed isValExists; a doubtful reading leaves both this field
     * and the text view as they were.
     */
    private String temprature;
    /**
     * Guards the service buttons against repeated taps: onServiceClick clears it on the first tap
     * and only onResume sets it back, so one tap is accepted per resume.
     */
    private boolean isClickable;
    private LinearLayout serviceViewIndicator;
    private ViewPager serviceViewPager;
    private ServicePagerAdapter servicePagerAdapter;
    private CarServiceAdapter adapter;
    private VehicleInfo vehicleInfo;
    /**
     * Read by updateV348MCA2Items on every snapshot event. It must be set before onCreateView
     * registers with EventBus, since a sticky snapshot can be delivered during registration.
     */
    private ControlFragment controlFragment;

    public BasicInfoFragment() {
        super();
    }

    public void setControlFragment(final ControlFragment controlFragment) {
        this.controlFragment = controlFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        initView(rootView);
        setClickListener();
        // Views are bound and listeners attached before registering, because EventBus hands any
        // stored sticky snapshot, service or location event to the subscribers inside register(),
        // and those handlers write to these views.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the service buttons each time the fragment comes back into view, e.g. after
        // returning from an activity that onServiceClick started.
        isClickable = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view registers again and
        // receives the current sticky events afresh.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View rootView) {
        txtChange = (TextView) rootView.findViewById(R.id.txt_change);
        txtEngineType = (TextView) rootView.findViewById(R.id.txt_enginetype);
        txtOil = (TextView) rootView.findViewById(R.id.txt_oil);
        txtMileage = (TextView) rootView.findViewById(R.id.txt_mileage);
        txtEndurance = (TextView) rootView.findViewById(R.id.txt_endurance);
        imgCar = (ImageView) rootView.findViewById(R.id.img_car);
        txtStatus = (TextView) rootView.findViewById(R.id.txt_status);
        txtGotoCheck = (TextView) rootView.findViewById(R.id.txt_goto_check);
        txtLocation = (TextView) rootView.findViewById(R.id.txt_location);
        txtTemprature = (TextView) rootView.findViewById(R.id.txt_temprature);
        layout = (LinearLayout) rootView.findViewById(R.id.layout);
        layoutEndurance = (RelativeLayout) rootView.findViewById(R.id.layout_endurance);
        layoutLocation = (RelativeLayout) rootView.findViewById(R.id.layout_location);
        layoutTemprature = (RelativeLayout) rootView.findViewById(R.id.layout_temprature);
        layoutSelfChecking = (RelativeLayout) rootView.findViewById(R.id.layout_selfchecking);
        selfCheckingTime = (TextView) rootView.findViewById(R.id.txt_selfchecking_time);
        layoutPreChecking = (RelativeLayout) rootView.findViewById(R.id.layout_pre_checking);
        preCheckingTime = (TextView) rootView.findViewById(R.id.txt_pre_checking_time);
        layoutDriverAnalysis = (RelativeLayout) rootView.findViewById(R.id.layout_deiver_analysis);
        layoutCheckInfo = (RelativeLayout) rootView.findViewById(R.id.layout_checkinfo);

        serviceViewIndicator = (LinearLayout) rootView.findViewById(R.id.service_view_indecator);
        serviceViewPager = (ViewPager) rootView.findViewById(R.id.service_view_pagger);
        servicePagerAdapter = new ServicePagerAdapter();
        serviceViewPager.setAdapter(servicePagerAdapter);
        // Keeps the dot row in step with swipes; updateIndicator ignores the call when the row is
        // hidden (one page or none).
        serviceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setClickListener() {

        layoutLocation.setOnClickListener(v -> {
            ModelServiceContext.LOCATION = true;
            Intent intent = new Intent(getActivity(), CarLocationActivity.class);
            startActivity(intent);
        });
        layoutTemprature.setOnClickListener(v -> {
            ModelServiceContext.TEMPERTURE_VALUE = true;
            Intent intent = new Intent(getActivity(), TempratureActivity.class);
            // The temperature text is passed as shown, so it is "--" after an empty snapshot and
            // otherwise the last valid reading.
            intent.putExtra("temp", txtTemprature.getText().toString());
            startActivity(intent);
        });
        layoutSelfChecking.setOnClickListener(view -> VehicleUtil.onSelfChecking(getActivity()));
        layoutPreChecking.setOnClickListener(view -> VehicleUtil.onPreChekcing(getActivity()));
        layoutDriverAnalysis.setOnClickListener(view -> VehicleUtil.onDriverAnalysis(getActivity()));
        txtGotoCheck.setOnClickListener(view -> {
            // The panel does not open the self-check itself; it posts GotoSelfCheckEvent for
            // whichever subscriber handles it.
            EventBus.getDefault().post(new GotoSelfCheckEvent());
        });
    }


    /**
     * Rebuilds the status panel from one snapshot. Every field is first reset to "--" and the
     * charging label hidden, so a code missing from the response shows as unknown rather than
     * keeping an old value. Temperature is the exception and is only overwritten by a valid
     * reading. The energy type comes from the vehicle info held by VechilesManager, not from the
     * response.
     */
    private void setVechileInfo(VehicleStatusResponse response) {
        vehicleInfo = VechilesManager.getInstance().getCurrentVehicleInfo();
        vehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
        String vehicleEnergyType = vehicleInfo.getVehicleVo().getVehicleEnergyType();
        txtMileage.setText("--");
        txtEndurance.setText("--");
        txtOil.setText("--");
        txtChange.setVisibility(View.GONE);
        String carFillStatus = "";
        int chargingStatus = 0;
        List<VehicleStatusResponse.VehicleStatus> result = response.getResult();
        String oilDegree = "--";
        String powerDegree = "--";
        String CNGDegree = "--";
        // Each entry is matched by its status code; a later entry with the same code overwrites an
        // earlier one.
        for (VehicleStatusResponse.VehicleStatus vehicleStatus : result) {
            String statusCode = vehicleStatus.getStatusCode() + "";
            String statusVal = vehicleStatus.getStatusVal();
            String status = vehicleStatus.getStatus();
            if (!"0".equals(status)) {//如果status不等于0 表示疑问值
                statusVal = "--";
            } else {//如果status=0 切割
                // Valid values are parsed as float and floored to a whole number, so "87.6"
                // becomes "87" and "12.0" becomes "12". This keeps the E001 and E067 values in the
                // digits-only form canParseInt accepts.
                double floor = Math.floor(Float.parseFloat(statusVal));
                statusVal = (int) floor + "";
            }
            if ("E001".equals(statusCode)) {// 充电未完成 1

                // Only digit strings are accepted, so a doubtful "--" leaves chargingStatus at 0,
                // which setShowChange treats as not charging.
                if (canParseInt(statusVal)) {
                    chargingStatus = Integer.valueOf(statusVal);
                }
            } else if (statusCode.equalsIgnoreCase("E010")) {
                // The oil, power and CNG levels are only collected in this loop; the energy-type
                // switch below decides which of them reaches txtOil.
                powerDegree = statusVal;
            } else if (statusCode.equalsIgnoreCase("V067")) {
                oilDegree = statusVal;
            } else if ("T054".equalsIgnoreCase(statusCode)) {
                CNGDegree = statusVal;
            } else if (statusCode.equalsIgnoreCase("V052")) {
                SpannableString sp = new SpannableString(statusVal + "km");
                RelativeSizeSpan size = new RelativeSizeSpan(0.6f);
                // Only the unit is shrunk: for "356" the string "356km" gets a 0.6 size span over
                // indices 3 to 5, the "km".
                sp.setSpan(size, statusVal.length(), (statusVal + "km").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtEndurance.setText(sp);
            } else if (statusCode.equalsIgnoreCase("V015")) {
                SpannableString sp = new SpannableString(statusVal + "km");
                RelativeSizeSpan size = new RelativeSizeSpan(0.6f);
                sp.setSpan(size, statusVal.length(), (statusVal + "km").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtMileage.setText(sp);
            } else if (statusCode.equalsIgnoreCase("V054")) {
                // A doubtful reading arrives here as "--" and is skipped, leaving the previous
                // temperature on screen.
                if (isValExists(statusVal)) {
                    temprature = statusVal;
                    txtTemprature.setText(temprature);
                }
            } else if ("E067".equals(statusCode)) { //充电剩余时间 0
                // The value is in minutes. 135 gives hour 2 and minute 15, so the text names both;
                // under 60 only the minutes are shown. Zero ("0.0" is floored to "0" above) shows
                // one minute left.
                if (canParseInt(statusVal) && !"0".equals(statusVal)) {
                    // 总共有多少分钟
                    int leftTime = Integer.parseInt(statusVal);
                    // 小时
                    int hour = (int) Math.floor(leftTime / 60);
                    // 剩分钟
                    int minute = leftTime % 60;
                    if (hour > 0) {
                        carFillStatus = "充电中," + hour + "时" + minute + "分后完成";
                    } else {
                        carFillStatus = "充电中," + minute + "分后完成";
                    }
                } else if ("0".equals(statusVal)) { //充电剩余时间=0,充电中，
                    carFillStatus = "充电中1分后完成";
                } else {
                    // Reached when the remaining time is doubtful ("--"), so the text says
                    // charging without giving a time.
                    carFillStatus = "充电中";
                }
            }
        }

        // The energy type picks the label, the icon and which level is shown. Any other value
        // falls to default, which leaves the "--" reset in txtOil and the label unchanged.
        switch (vehicleEnergyType) {
            case "FUEL":
                txtEngineType.setText("油量");
                Drawable drawableOil = ContextCompat.getDrawable(getContext(), R.mipmap.icon_oil);
                // setCompoundDrawables draws with the drawable's own bounds, so they are first set
                // to its minimum size; without bounds the icon would not appear.
                drawableOil.setBounds(0, 0, drawableOil.getMinimumWidth(), drawableOil.getMinimumHeight());
                txtEngineType.setCompoundDrawables(drawableOil, null, null, null);
                txtEngineType.setCompoundDrawablePadding(2);

                SpannableString spannableStringOil = new SpannableString(oilDegree + "%");
                RelativeSizeSpan sizeOil = new RelativeSizeSpan(0.6f);
                // Shrinks only the "%": for "62" the span covers index 2 to 3.
                spannableStringOil.setSpan(sizeOil, oilDegree.length(), ("%").length() + oilDegree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtOil.setText(spannableStringOil);
                break;
            case "ELECTRIC":
                txtEngineType.setText("电量");
                Drawable drawableElc = ContextCompat.getDrawable(getContext(), R.mipmap.icon_power);
                drawableElc.setBounds(0, 0, drawableElc.getMinimumWidth(), drawableElc.getMinimumHeight());
                txtEngineType.setCompoundDrawables(drawableElc, null, null, null);
                txtEngineType.setCompoundDrawablePadding(2);
                SpannableString spannableStringPower = new SpannableString(powerDegree + "%");
                RelativeSizeSpan size = new RelativeSizeSpan(0.6f);
                spannableStringPower.setSpan(size, powerDegree.length(), ("%").length() + powerDegree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtOil.setText(spannableStringPower);
                // 设置 充电状态
                setShowChange(chargingStatus, carFillStatus);
                break;
            case "HYBRID":
                txtEngineType.setText("油|电");
                Drawable drawableHybrid = ContextCompat.getDrawable(getContext(), R.mipmap.icon_oil);
                drawableHybrid.setBounds(0, 0, drawableHybrid.getMinimumWidth(), drawableHybrid.getMinimumHeight());
                txtEngineType.setCompoundDrawables(drawableHybrid, null, null, null);
                txtEngineType.setCompoundDrawablePadding(2);
                SpannableString spannableStringHybird = new SpannableString(oilDegree + "%|" + powerDegree + "%");
                RelativeSizeSpan sizeOilHybrid = new RelativeSizeSpan(0.6f);
                RelativeSizeSpan sizePowerHybrid = new RelativeSizeSpan(0.6f);
                // For oil "45" and power "80" the text is "45%|80%". The first "%" (index 2) and
                // the second (index 6) get 0.6 size, and the "|" at index 3 is drawn at half
                // width. The offsets come from the collected strings' lengths, so "--" values work
                // the same way.
                spannableStringHybird.setSpan(sizeOilHybrid, oilDegree.length(), oilDegree.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringHybird.setSpan(sizePowerHybrid, oilDegree.length() + powerDegree.length() + 2, oilDegree.length() + powerDegree.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringHybird.setSpan(new ScaleXSpan(0.5F), oilDegree.length() + 1, oilDegree.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                txtOil.setText(spannableStringHybird);
                // The charging label is only shown for electric and hybrid vehicles; fuel and CNG
                // keep it hidden from the reset at the top.
                setShowChange(chargingStatus, carFillStatus);
                break;
            case "CNG":
                txtEngineType.setText("液量");
                Drawable drawableCNG = ContextCompat.getDrawable(getContext(), R.mipmap.icon_oil);
                drawableCNG.setBounds(0, 0, drawableCNG.getMinimumWidth(), drawableCNG.getMinimumHeight());
                txtEngineType.setCompoundDrawables(drawableCNG, null, null, null);
                txtEngineType.setCompoundDrawablePadding(2);

                // CNG shows a quantity with an "L" suffix instead of a percentage, taken from the
                // T054 entry.
                SpannableString spannableStringCNG = new SpannableString(CNGDegree + "L");
                RelativeSizeSpan sizeCNG = new RelativeSizeSpan(0.6f);
                spannableStringCNG.setSpan(sizeCNG, CNGDegree.length(), (("L")).length() + CNGDegree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtOil.setText(spannableStringCNG);
                break;
            default:
                break;
        }

        // The car picture is chosen from the series code of the vehicle VechilesManager currently
        // holds, whatever the energy type.
        imgCar.setImageResource(SuperImageIdUtil.getHomeCarPic(VechilesManager.getInstance().getCurrentVehicleInfo().getVehicleVo().getModelInfo().getSeriesCode()));
    }

    /**
     * True for anything but empty text or the "--" marker that doubtful readings are replaced
     * with.
     */
    private boolean isValExists(String statusVal) {
        return !TextUtils.isEmpty(statusVal) && !"--".equals(statusVal);
    }

    /**
     * Sticky, so the latest snapshot posted before this fragment registered is delivered at
     * registration, on the main thread. A null response blanks every reading, including
     * temperature, which setVechileInfo otherwise keeps. Either way the extra check rows are
     * refreshed afterwards.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCarInfo(GetSnapshotEvent event) {
        if (event.getResponse() != null) {
            setVechileInfo(event.getResponse());
        } else {
            txtOil.setText("--");
            txtChange.setVisibility(View.GONE);
            txtMileage.setText("--");
            txtEndurance.setText("--");
            txtTemprature.setText("--");
            imgCar.setImageResource(SuperImageIdUtil.getHomeCarPic(VechilesManager.getInstance().getCurrentVehicleInfo().getVehicleVo().getModelInfo().getSeriesCode()));
        }
        updateV348MCA2Items();
    }

    /**
     * Shows the self-check, pre-check and driving-analysis rows only when the control fragment
     * reports isV348MCA2; pre-check also needs VechilesManager's per-user flag. Each time the rows
     * are shown their times are fetched again, so every snapshot event starts new requests.
     */
    private void updateV348MCA2Items() {
        if (controlFragment.isV348MCA2()) {
            layoutSelfChecking.setVisibility(View.VISIBLE);
            selfCheckingInfo();
            if (VechilesManager.getInstance().isUserSupportPreChecking()) {
                layoutPreChecking.setVisibility(View.VISIBLE);
                preCheckingInfo();
            } else {
                layoutPreChecking.setVisibility(View.GONE);
            }
            layoutDriverAnalysis.setVisibility(View.VISIBLE);
        } else {
            layoutSelfChecking.setVisibility(View.GONE);
            layoutPreChecking.setVisibility(View.GONE);
            layoutDriverAnalysis.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky like the snapshot, so the button pages are rebuilt from VechilesManager's current
     * list whenever the view registers. Nothing in the event itself is read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCarService(GetCarServiceEvent event) {
        setupServiceView();
    }

    /**
     * One inflated page of the service grid and its four slot views, in on-screen order.
     */
    static class ServicePage {
        View view;
        View[] items = new View[4];
    }

    /**
     * Everything is cleared and hidden first, so an empty service list leaves no stale pages or
     * dots behind.
     */
    private void setupServiceView() {
        servicePagerAdapter.updateData(null);
        serviceViewPager.setVisibility(View.GONE);
        serviceViewIndicator.removeAllViews();
        serviceViewIndicator.setVisibility(View.GONE);

        if (VechilesManager.getInstance().listCarService.size() == 0)
            return;

        List<MyButtonItem> services = VechilesManager.getInstance().listCarService;
        int serviceSize = services.size();
        boolean fewerThanFourButtons = serviceSize < 4;
        final List<View> pages = new ArrayList<>();
        ServicePage servicePage = null;
        // Buttons fill pages four at a time: service i goes to slot i % 4, and a new page starts
        // whenever that slot is 0. With 6 services, pages start at i = 0 and i = 4, and the second
        // page uses slots 0 and 1.
        for (int i = 0; i < serviceSize; i++) {
            int servicePos = i % 4;
            if (servicePos == 0) {
                // The flag covers the whole list. With 4 or more services, unused slots on the
                // last page stay INVISIBLE and keep their width. With fewer than four they are
                // GONE and the row shrinks.
                servicePage = createServicePage(fewerThanFourButtons);
                pages.add(servicePage.view);
            }
            View item = servicePage.items[servicePos];
            item.setVisibility(View.VISIBLE);
            updateItem(item, i);
        }
        servicePagerAdapter.updateData(pages);
        serviceViewPager.setVisibility(View.VISIBLE);
        // Always returns to the first page after a rebuild.
        serviceViewPager.setCurrentItem(0);

        // Dots are only added for two or more pages; with one page the row stays hidden and
        // updateIndicator does nothing.
        if (pages.size() > 1) {
            for (int i = 0; i < pages.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 10 dp converted to pixels for the current density, e.g. 30 px at density 3.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                imageView.setLayoutParams(layoutParams);

                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setImageResource(R.drawable.car_service_indicator_off);
                serviceViewIndicator.addView(imageView);
            }
            serviceViewIndicator.setVisibility(View.VISIBLE);
            // Lights the first dot to match setCurrentItem(0) above.
            updateIndicator(0);
        }
    }

    /**
     * Lights the dot whose index equals position and turns off all others. Any exception, such as
     * a child that is not an ImageView, is printed and swallowed, so a page change never crashes.
     */
    private void updateIndicator(int position) {
        try {
            if (serviceViewIndicator.getVisibility() == View.VISIBLE) {
                int indCnt = serviceViewIndicator.getChildCount();
                for (int i = 0; i < indCnt; i++) {
                    ImageView imageView = (ImageView) serviceViewIndicator.getChildAt(i);
                    if (position == i) {
                        imageView.setImageResource(R.drawable.car_service_indicator_on);
                    } else {
                        imageView.setImageResource(R.drawable.car_service_indicator_off);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates a fresh page and sizes each of its four slots to a quarter of the screen width,
     * e.g. 270 px on a 1080-px-wide display. All slots start hidden, and setupServiceView reveals
     * only those it fills. The fragment must be attached, since this reads the activity's display.
     */
    public ServicePage createServicePage(boolean fewerThanFourButtons) {
        ServicePage servicePage = new ServicePage();
        servicePage.view = LayoutInflater.from(getContext()).inflate(R.layout.car_service_page, null);
        servicePage.items[0] = servicePage.view.findViewById(R.id.service_item_1);
        servicePage.items[1] = servicePage.view.findViewById(R.id.service_item_2);
        servicePage.items[2] = servicePage.view.findViewById(R.id.service_item_3);
        servicePage.items[3] = servicePage.view.findViewById(R.id.service_item_4);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels / 4f);
        for (View item : servicePage.items) {
            ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
            layoutParams.width = width;
            item.setLayoutParams(layoutParams);
            item.setVisibility(fewerThanFourButtons ? View.GONE : View.INVISIBLE);
        }
        return servicePage;
    }

    /**
     * Binds entry pos of VechilesManager.listCarService to a slot. The click handler keeps the
     * index, not the item, so it reads whatever sits at that index when tapped.
     */
    public void updateItem(View itemView, final int pos) {
        MyButtonItem item = VechilesManager.getInstance().listCarService.get(pos);
        View view = itemView.findViewById(R.id.service_layout);
        ImageView icon = (ImageView) itemView.findViewById(R.id.service_icon);
        TextView name = (TextView) itemView.findViewById(R.id.service_name);
        icon.setImageResource(item.getIcon());
        name.setText(item.getActionName());
        view.setOnClickListener(v -> {
            onServiceClick(pos);
        });
    }

    /**
     * Handles one tap per resume: isClickable is cleared here and only onResume restores it.
     */
    private void onServiceClick(int pos) {
        if (!isClickable) {
            return;
        }
        isClickable = false;
        MyButtonItem buttonItem = VechilesManager.getInstance().listCarService.get(pos);
        //对当前项进行校正
        String actionName = buttonItem.getActionName();
        List<MyButtonItem> buttons = RemoteServiceCache.getRemoteServiceButtons();
        // The list item is updated in place from the cached remote-service buttons with the same
        // action name, so the shared list entry keeps the refreshed code and op values. If several
        // match, the last one wins; with no match the item keeps its own values.
        for (MyButtonItem button : buttons) {
            if (button.getActionName().equals(actionName)) {
                buttonItem.setCode(button.getCode());
                buttonItem.setOpType(button.getOpType());
                buttonItem.setOp(button.getOp());
                buttonItem.setValue(button.getValue());
                buttonItem.setStatusCode(button.getStatusCode());
            }
        }
        CarRemoteServiceItem carRemoteServiceItem = new CarRemoteServiceItem(actionName, buttonItem.getCode(), buttonItem.getOpType(), buttonItem.getOp());
        // Two names open their own screens, and the remote air-conditioning screen also gets the
        // current temperature text. Every other service is passed on as a GotoCarServiceEvent.
        if ("远程空调".equals(carRemoteServiceItem.getName())) {
            Intent intent = new Intent(getActivity(), TempratureActivity.class);
            intent.putExtra("temp", txtTemprature.getText().toString());
            startActivity(intent);
        } else if ("车窗控制".equals(carRemoteServiceItem.getName())) {
            Intent intent = new Intent(getActivity(), CarWindowControlActivity.class);
            intent.putExtra("item", carRemoteServiceItem);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new GotoCarServiceEvent(carRemoteServiceItem));
        }
    }

    /**
     * Shows a loading text at once, then replaces it when VechilesManager's callback arrives. It
     * shows the record's create time, a no-data text when the record or its time is missing, or an
     * unavailable text on failure. The isAdded checks drop late replies, since getString needs an
     * attached fragment.
     */
    private void preCheckingInfo() {
        preCheckingTime.setText(getString(R.string.pre_checking_time, "获取中..."));
        VechilesManager.getInstance().getLastPreChekcingInfo(new VechilesManager.NavinfoCallback<GetLastAnnualexaminationBean>() {
            @Override
            public void onSucceed(GetLastAnnualexaminationBean response) {
                if (!isAdded()) return;
                if (response.data != null && response.data.createTime != null) {
                    preCheckingTime.setText(getString(R.string.pre_checking_time, response.data.createTime));
                } else {
                    preCheckingTime.setText(getString(R.string.pre_checking_time, "暂无数据"));
                }
            }

            @Override
            public void onFailed(GetLastAnnualexaminationBean response, String msg) {
                if (!isAdded()) return;
                preCheckingTime.setText(getString(R.string.pre_checking_time, "无法获取"));
            }
        });
    }

    /**
     * Same flow as preCheckingInfo, but for the last self-check and its report time.
     */
    private void selfCheckingInfo() {
        selfCheckingTime.setText(getString(R.string.self_checking_time, "获取中..."));
        VechilesManager.getInstance().getLastSelfChekcingInfo(new VechilesManager.NavinfoCallback<GetLastExaminationBean>() {
            @Override
            public void onSucceed(GetLastExaminationBean response) {
                if (!isAdded()) return;
                if (response.data != null && response.data.reportTime != null) {
                    selfCheckingTime.setText(getString(R.string.self_checking_time, response.data.reportTime));
                } else {
                    selfCheckingTime.setText(getString(R.string.self_checking_time, "暂无数据"));
                }
            }

            @Override
            public void onFailed(GetLastExaminationBean response, String msg) {
                if (!isAdded()) return;
                selfCheckingTime.setText(getString(R.string.self_checking_time, "无法获取"));
            }
        });
    }

    /**
     * Not sticky, so only updates posted while the view is registered arrive. They overwrite
     * whatever the fetch in preCheckingInfo wrote, using the same no-data rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPreCheckingEvent(GetPreCheckingInfoEvent event) {
        if (event.data != null && event.data.createTime != null) {
            preCheckingTime.setText(getString(R.string.pre_checking_time, event.data.createTime));
        } else {
            preCheckingTime.setText(getString(R.string.pre_checking_time, "暂无数据"));
        }
    }

    /**
     * Same handling as onPreCheckingEvent, for the self-check report time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfCheckingEvent(GetSelfCheckingInfoEvent event) {
        if (event.data != null && event.data.reportTime != null) {
            selfCheckingTime.setText(getString(R.string.self_checking_time, event.data.reportTime));
        } else {
            selfCheckingTime.setText(getString(R.string.self_checking_time, "暂无数据"));
        }
    }

    /**
     * A null response hides the location row, and a response without a result shows a locating
     * text. The sticky event is removed after use, so a view created later does not replay this
     * location.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCarLocation(GetLocationEvent event) {
        AddressResponse response = event.getResponse();
        if (event.getResponse() != null) {
            layoutLocation.setVisibility(View.VISIBLE);
            if (response.getResult() == null) {
                txtLocation.setText("定位中");
            } else {
                txtLocation.setText(response.getResult().getFormatted_address() + "");
            }
        } else {
            layoutLocation.setVisibility(View.GONE);
            txtLocation.setText("");
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDtcData(GetDTCdataEvent event) {

    }

    /**
     * Accepts only unsigned digit strings: "12" passes, while "-5", "1.5" and "--" fail.
     */
    private boolean canParseInt(String val) {
        if (TextUtils.isEmpty(val))
            return false;
        return val.matches("\\d+");
    }

    /**
     * 充电状态显示
     *
     * @param chargingStatus
     */
    private void setShowChange(int chargingStatus, String carFillStatus) {
        // Status 4 shows the completed text, and 1 or 2 show the charging text built from E067.
        // Every other value hides the label, including 0 when E001 was missing or doubtful.
        txtChange.setVisibility(View.VISIBLE);
        if (chargingStatus == 4) { //充电完成
            txtChange.setText("充电完成");
            txtChange.setVisibility(View.VISIBLE);
        } else if (chargingStatus == 1 || chargingStatus == 2) { //1.  充电剩余时间不为零的充电中 2.充电剩余时间为零的充电中
            txtChange.setText(carFillStatus);
        } else { // 剩余充电时间0 3 ，未充电，只在bev车型作区分
            txtChange.setVisibility(View.GONE);
        }
    }


    /**
     * Pages are supplied whole by updateData. POSITION_NONE makes ViewPager drop and re-create
     * every page on each notifyDataSetChanged, so a new page list replaces the old one instead of
     * being matched to it.
     */
    class ServicePagerAdapter extends PagerAdapter {
        public List<View> pageViews = new ArrayList<>();

        /**
         * Copies the given list, or empties the adapter on null, then notifies the pager.
         */
        public synchronized void updateData(List<View> datas) {
            pageViews.clear();
            if (datas != null) {
                pageViews.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @Override
        public synchronized int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public synchronized Object instantiateItem(ViewGroup container, int position) {
            // The page view itself serves as the key object, which isViewFromObject compares by
            // identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public synchronized void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager; the view stays in pageViews and can be added again.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

}
