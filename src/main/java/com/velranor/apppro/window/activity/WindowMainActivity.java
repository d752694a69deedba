/*
 * Runs the home screen: a bottom TabLayout whose tabs map to the parallel titles and pages lists,
 * a fixed home panel of shortcut entries, and a grid of the user's apps. Tab selection goes
 * through showTab. For a fragment it shows that fragment and hides the others; for an Activity
 * class it launches the activity and reselects the previous tab. The app grid starts from a
 * default list and is reloaded from the server on every onResume while logged in. A sticky
 * GotoServicePageEvent switches to the car tab, using the EventBus registration made in onStart
 * and undone in onDestroy.
 */
package com.velranor.apppro.window.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.MyAppGridAdapter;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.GotoServicePageEvent;
import com.velranor.apppro.window.fragments.ControlFragment;
import com.velranor.apppro.window.fragments.WindowConsultFragment;
import com.velranor.apppro.window.fragments.WindowHomeEcoFragment;
import com.velranor.apppro.window.fragments.WindowHomeEcologyFragment;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperSubUtil;
import com.velranor.apppro.window.utils.VechilesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部标签栏；标签 0 为“我的应用”，其余标签各放一个页面
 */
public class WindowMainActivity extends BaseActivity {

    private static final String TAG = "WindowMainActivity";
    /** 首页宫格显示的应用个数，其后是“更多”（应用管理） */
    public static final int HOME_APP_COUNT = 4;
    /** GotoServicePageEvent 切换到的爱车标签 */
    public static final String TAB_CAR = "爱车";

    private TabLayout mainTabLayout;
    private View mainHome;
    private GridView mainMyAppGrid;

    /**
     * titles and pages are parallel lists indexed by tab position. addTab keeps them the same
     * length, and the tab-creation loop reads titles in that order.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Object> pages = new ArrayList<>();
    /**
     * Position of the tab whose content is currently on screen. Tabs that launch an activity never
     * change it.
     */
    private int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_window_main;
    }

    @Override
    public void initView() {
        mainTabLayout = findViewById(R.id.main_tab_layout);
        mainHome = findViewById(R.id.main_home);
        mainMyAppGrid = findViewById(R.id.main_my_app_grid);
        // 消息中心，需要登录
        findViewById(R.id.main_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SuperSubUtil.isLogin(WindowMainActivity.this)) {
                    startActivity(new Intent(WindowMainActivity.this, WindowMessageCenterActivity.class));
                }
            }
        });
        // 首页入口：爱车管理的三种菜单需要登录
        entry(R.id.main_love_car_manage, new Intent(this, WindowLoveCarManageActivity.class).putExtra("type", 0), true);
        entry(R.id.main_fore_see, new Intent(this, WindowLoveCarManageActivity.class).putExtra("type", 1), true);
        entry(R.id.main_car_steward, new Intent(this, WindowLoveCarManageActivity.class).putExtra("type", 2), true);
        entry(R.id.main_love_car_curing, new Intent(this, WindowLoveCarCuringActivity.class), false);
        entry(R.id.main_lucky_draw, new Intent(this, WindowLuckyDrawActivity.class), false);
        entry(R.id.main_member, new Intent(this, WindowHomeMemberActivity.class).putExtra("title", "会员中心"), false);
        // The order of these calls fixes the tab positions: 0 is the home panel with a null page,
        // and 5 launches WindowMyInfoActivity2.
        addTab("首页", null);
        addTab("资讯", new WindowConsultFragment());
        addTab(TAB_CAR, new ControlFragment());
        addTab("生态", new WindowHomeEcoFragment());
        addTab("会员", new WindowHomeEcologyFragment());
        addTab("我的", WindowMyInfoActivity2.class);
        for (int i = 0; i < titles.size(); i++) {
            // Only the first tab is added as selected. The listener is attached afterwards, so
            // showTab is not called for that initial selection.
            mainTabLayout.addTab(mainTabLayout.newTab().setText(titles.get(i)), i == 0);
        }
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showMyApps(MyAppUtils.getInstance().getDefaultList());
    }

    /** 首页入口：点击打开 intent；login 为 true 时未登录先去登录（同我的应用宫格） */
    private void entry(int id, final Intent intent, final boolean login) {
        // Login is checked when the entry is clicked, not when it is wired, so a later login takes
        // effect without rebuilding anything.
        findViewById(id).setOnClickListener(v -> {
            if (!login || SuperSubUtil.isLogin(this)) {
                startActivity(intent);
            }
        });
    }

    /** page：null 为首页，Fragment 放在标签页中，Activity 类则点击标签时打开 */
    private void addTab(String title, Object page) {
        titles.add(title);
        pages.add(page);
    }

    /**
     * A null tab, from a position outside the tab count, is ignored. Selecting the tab that is
     * already selected reaches onTabReselected, which does nothing.
     */
    public void setSelectTab(int position) {
        TabLayout.Tab tab = mainTabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    private void showTab(int position) {
        Object page = pages.get(position);
        if (page instanceof Class) {
            // 个人中心等页面单独打开，标签停在原处
            startActivity(new Intent(this, (Class<?>) page));
            // Moves the highlight back to the tab whose page is still showing. Because that is a
            // change of selection, showTab runs for it again and re-shows the same page.
            setSelectTab(currentTab);
            return;
        }
        currentTab = position;
        // The home panel is a plain view rather than a fragment, so it is toggled here, outside
        // the transaction.
        mainHome.setVisibility(page == null ? View.VISIBLE : View.GONE);
        // 页面只加一次，切换时隐藏 / 显示，页面由 onHiddenChanged 得知自己被显示
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Object other : pages) {
            // Only fragments already added are hidden. Fragments never added are not in the
            // container and need nothing.
            if (other instanceof Fragment && other != page && ((Fragment) other).isAdded()) {
                transaction.hide((Fragment) other);
            }
        }
        // A first-time page is added and hidden in its own immediate transaction, so the outer
        // transaction can show it exactly like an existing one.
        if (page instanceof Fragment && !((Fragment) page).isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_container, (Fragment) page)
                    .hide((Fragment) page).commitNowAllowingStateLoss();
        }
        if (page instanceof Fragment) {
            transaction.show((Fragment) page);
        }
        // commitNowAllowingStateLoss applies the change synchronously and does not throw if state
        // was already saved, so a late tab switch is not rejected.
        transaction.commitNowAllowingStateLoss();
    }

    public int getSelectTab() {
        return currentTab;
    }

    /**
     * Always produces HOME_APP_COUNT + 1 cells. With 6 apps only the first 4 are kept; with 2
     * apps, 2 empty beans pad the list to 4; in both cases "more" becomes the fifth cell.
     */
    private void showMyApps(List<SubMenusBean> apps) {
        List<SubMenusBean> menus = new ArrayList<>();
        for (int i = 0; i < apps.size() && i < HOME_APP_COUNT; i++) {
            menus.add(apps.get(i));
        }
        // 应用不足时补空格，“更多”总在第 HOME_APP_COUNT 格（MyAppGridAdapter 按位置打开应用管理）
        while (menus.size() < HOME_APP_COUNT) {
            menus.add(new SubMenusBean());
        }
        SubMenusBean more = new SubMenusBean();
        more.setMenuTitle("更多");
        more.setIconCode("1");
        menus.add(more);
        mainMyAppGrid.setAdapter(new MyAppGridAdapter(this, menus));
    }

    /** 已登录时从服务器取我的应用 */
    private void refreshMyApps() {
        // Logged-out users get the default list, which replaces any grid left from an earlier
        // login.
        if (!SuperManage.mainMethodInstance().isLogin(this)) {
            showMyApps(MyAppUtils.getInstance().getDefaultList());
            return;
        }
        VechilesManager.getInstance().getUserVehicles(null);
        final Activity activity = this;
        MyAppUtils.getInstance().getApp(new OnDataListener() {
            @Override
            public void successData(String success) {
                try {
                    JsonObject json = new JsonParser().parse(success).getAsJsonObject();
                    // Skips the update if the status is not "success" or the activity is
                    // finishing, because the response can arrive after the user has left.
                    if ("success".equals(json.get("status").getAsString()) && !activity.isFinishing()) {
                        LoveCarManageBean bean = new Gson().fromJson(json.get("data"), LoveCarManageBean.class);
                        // A null menu list leaves the current grid untouched.
                        if (bean.getMyMenus() != null) {
                            showMyApps(bean.getMyMenus());
                        }
                    }
                } catch (RuntimeException e) {
                    // Malformed JSON, or a missing "status" field that yields a null, surfaces
                    // here as a RuntimeException and is only logged.
                    SuperLogUtils.e(TAG, "getMyAllAppMenu: " + e);
                }
            }

            @Override
            public void failData(String fail) {
                SuperLogUtils.e(TAG, fail);
            }

            @Override
            public Map<String, String> requstData() {
                Map<String, String> map = new HashMap<>();
                // The request identifies the user by the phone number stored in preferences under
                // this key.
                map.put("mobile", SuperManage.superSp().getValue(activity, "TIMANETWORK_PHONENUMBER_KEY"));
                return map;
            }
        });
    }

    /** 我的应用中的车辆服务：切换到爱车标签，由该页面处理 */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGotoServicePage(GotoServicePageEvent event) {
        // Looks the tab up by title, so it still works if the tab order changes. The result is -1
        // when no such tab exists.
        int car = titles.indexOf(TAB_CAR);
        // An event with an empty or null code does not switch tabs.
        if (car >= 0 && !TextUtils.isEmpty(event.getCode())) {
            setSelectTab(car);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, and EventBus throws when the same subscriber
        // registers twice, hence the guard. A sticky event posted earlier is delivered as soon as
        // registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMyApps();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
