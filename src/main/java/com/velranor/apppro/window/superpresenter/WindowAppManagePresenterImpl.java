/*
 * Runs the app-management page. A 4-column grid of my apps sits above a list of app groups.
 * loadApps fills two shared lists, myApps and groups, that the two adapters show, and markTypes
 * then marks each group item as added (0) or addable (1) and redraws both lists. Edit mode shows
 * the add and remove controls, and pressing the edit button again joins myApps' menu ids in order
 * and posts them to SAVE_URL. Taps, child taps and long presses from the group list come back
 * through the three listener methods.
 */
package com.velranor.apppro.window.superpresenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.adapter.AppManageRecycler1Adapter;
import com.velranor.apppro.window.adapter.AppManageRecycler2Adapter;
import com.velranor.apppro.window.beans.AllMenusLocalBean;
import com.velranor.apppro.window.beans.ArgumentsBean;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.beans.SuperResponseBean;
import com.velranor.apppro.window.interfaces.AppManageItemChildClickListener;
import com.velranor.apppro.window.interfaces.AppManageItemLongClickListener;
import com.velranor.apppro.window.interfaces.LoveCarItemClickListener;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowAppManageContract;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperHttpUtil;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用管理：上方为我的应用（编辑时可拖动排序、删除），下方为全部应用分组（编辑时可添加 / 删除），完成时保存到服务器
 */
public class WindowAppManagePresenterImpl implements WindowAppManageContract.Presenter,
        LoveCarItemClickListener, AppManageItemChildClickListener, AppManageItemLongClickListener {

    private static final String TAG = "WindowAppManagePresenter";
    /**
     * Package-private, so other classes in this package can name the same save path.
     */
    static final String SAVE_URL = "uap/users/saveMyAppMenu";

    private WindowAppManageContract.View view;
    private final Gson gson = new Gson();
    /**
     * The adapter is built with this list, so every change is followed by markTypes, which tells
     * both adapters to redraw.
     */
    private final List<SubMenusBean> myApps = new ArrayList<>();
    private final List<AllMenusLocalBean> groups = new ArrayList<>();
    /**
     * Holds the raw "data" JSON of the last good load, handed to the search page. It stays ""
     * until a load succeeds.
     */
    private String allMenuJson = "";
    private AppManageRecycler1Adapter adapter1;
    private AppManageRecycler2Adapter adapter2;

    public WindowAppManagePresenterImpl(WindowAppManageContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        adapter1 = new AppManageRecycler1Adapter(myApps);
        // Four columns of my-app icons.
        view.getRecycler1().setLayoutManager(new GridLayoutManager(view.getRecycler1().getContext(), 4));
        // Drag-to-reorder in my apps goes through an ItemTouchHelper tied to adapter1.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapter1));
        touchHelper.attachToRecyclerView(view.getRecycler1());
        adapter1.enableDragItem(touchHelper);
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // The delete mark on a my-app item removes it by menuId, not by position, through
                // the same path as the group list uses.
                removeMyApp(myApps.get(position).getMenuId());
            }
        });
        view.getRecycler1().setAdapter(adapter1);

        adapter2 = new AppManageRecycler2Adapter(groups);
        adapter2.setAppManageItemClickListener(this);
        adapter2.setAppManageItemChildClickListener(this);
        adapter2.setAppManageItemLongClickListener(this);
        view.getRecycler2().setLayoutManager(new LinearLayoutManager(view.getRecycler2().getContext()));
        view.getRecycler2().setAdapter(adapter2);
        loadApps();
    }

    private void loadApps() {
        // With no mobile number nothing is requested and both lists stay empty. loginSuccess calls
        // this again after a login.
        if (TextUtils.isEmpty(view.getMobile())) {
            return;
        }
        MyAppUtils.getInstance().getApp(new OnDataListener() {
            @Override
            public void successData(String success) {
                if (view == null) {
                    return;
                }
                try {
                    JsonObject json = new JsonParser().parse(success).getAsJsonObject();
                    // Any status other than "success" shows the server errmsg and leaves the
                    // current lists unchanged.
                    if (!"success".equals(json.get("status").getAsString())) {
                        view.showToast(gson.fromJson(json, SuperResponseBean.class).getErrmsg());
                        return;
                    }
                    // Stored before the lists are rebuilt, so the search page gets the full server
                    // data, not the adjusted group list.
                    allMenuJson = json.get("data").toString();
                    LoveCarManageBean bean = gson.fromJson(json.get("data"), LoveCarManageBean.class);
                    myApps.clear();
                    if (bean.getMyMenus() != null) {
                        myApps.addAll(bean.getMyMenus());
                    }
                    groups.clear();
                    if (bean.getAllMenus() != null) {
                        // Group order and contents are taken only after adjustMenuList has run on
                        // the server list.
                        MyAppUtils.getInstance().adjustMenuList(bean.getAllMenus());
                        for (LoveCarManageBean.AllMenusBean menus : bean.getAllMenus()) {
                            groups.add(new AllMenusLocalBean(menus.getMenuTitle(), menus.getSubMenus()));
                        }
                    }
                    // Runs only after both lists are rebuilt, so the added/addable marks match the
                    // new myApps.
                    markTypes();
                } catch (RuntimeException e) {
                    SuperLogUtils.e(TAG, "getMyAllAppMenu: " + e);
                }
            }

            @Override
            public void failData(String fail) {
                if (view != null) {
                    view.showToast("网络异常，请稍后重试");
                }
            }

            @Override
            public Map<String, String> requstData() {
                Map<String, String> map = new HashMap<>();
                // The mobile number is read when the request is built, not when loadApps started.
                map.put("mobile", view.getMobile());
                return map;
            }
        });
    }

    /** 分组中的应用：已在我的应用中为 0，可添加为 1 */
    private void markTypes() {
        // This is a linear search per item. For example, 3 groups of 8 apps against 10 of my apps
        // make 240 comparisons.
        for (AllMenusLocalBean group : groups) {
            for (SubMenusBean app : group.getSubMenusList()) {
                app.setType(indexOfMyApp(app.getMenuId()) >= 0 ? 0 : 1);
            }
        }
        // Both adapters are told to redraw here, so callers that change myApps only need to call
        // markTypes.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    private int indexOfMyApp(int menuId) {
        for (int i = 0; i < myApps.size(); i++) {
            if (myApps.get(i).getMenuId() == menuId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An unknown menuId changes nothing and causes no redraw.
     */
    private void removeMyApp(int menuId) {
        int index = indexOfMyApp(menuId);
        if (index >= 0) {
            myApps.remove(index);
            markTypes();
        }
    }

    /**
     * The button label, the my-apps edit look and the group list's add/remove marks all switch
     * together.
     */
    private void setEditing(boolean editing) {
        view.changeButton(editing);
        view.editRecycler1View(editing);
        adapter2.setViewShow(editing);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_edit_btn) {
            // When editBtn() returns true, this press enters edit mode. Otherwise the same button
            // saves.
            if (view.editBtn()) {
                setEditing(true);
            } else {
                save();
            }
        } else if (id == R.id.tima_appmg_cardview) {
            view.gotoSearch(allMenuJson);
        }
    }

    private void save() {
        // Ids are joined in myApps order. For example, ids 3, 7 and 12 give "3,7,12", and an empty
        // list sends "".
        StringBuilder ids = new StringBuilder();
        for (SubMenusBean app : myApps) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(app.getMenuId());
        }
        Map<String, String> maps = new HashMap<>();
        // The path goes in its own map, apart from the form body.
        maps.put("url", SAVE_URL);
        Map<String, String> body = new HashMap<>();
        body.put("mobile", view.getMobile());
        body.put("menuIds", ids.toString());
        // The view must be an Activity, because it is cast to one for the loading dialog.
        SuperManage.instance().loading((Activity) view).loadingMessage("保存中...");
        SuperHttpUtil.getInstance().post(maps, body, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                if (view == null) {
                    return;
                }
                SuperManage.instance().loading((Activity) view).loadingCancel();
                JsonObject json = new JsonParser().parse(result).getAsJsonObject();
                if ("success".equals(json.get("status").getAsString())) {
                    // Edit mode ends only on a good save. On a server error the page stays in edit
                    // mode, so the user can press save again.
                    setEditing(false);
                    view.showToast("保存成功");
                } else {
                    view.showToast(gson.fromJson(json, SuperResponseBean.class).getErrmsg());
                }
            }

            @Override
            public void onFail(String error) {
                if (view != null) {
                    SuperManage.instance().loading((Activity) view).loadingCancel();
                    view.showToast("网络异常，请稍后重试");
                }
            }
        });
    }

    /** 非编辑状态点击应用：打开应用并记录最近使用 */
    @Override
    public void AppManageItemClick(int parentPosition, int itemposition) {
        // A negative group position is ignored before any lookup.
        if (parentPosition < 0) {
            return;
        }
        SubMenusBean app = groups.get(parentPosition).getSubMenusList().get(itemposition);
        Activity activity = (Activity) view;
        // The use is recorded before opening, even when the app has no arguments and so does not
        // open.
        SuperManage.mainMethodInstance().httpRecentUse(activity, app.getMenuId());
        if (!TextUtils.isEmpty(app.getArguments())) {
            MyAppUtils.onAppClick(activity, gson.fromJson(app.getArguments(), ArgumentsBean.class));
        }
    }

    /** 编辑状态点击添加 / 删除标记 */
    @Override
    public void AppManageChildItemClick(int parentPosition, int itemposition) {
        if (parentPosition < 0) {
            return;
        }
        SubMenusBean app = groups.get(parentPosition).getSubMenusList().get(itemposition);
        // This toggles membership. Taking an app that is already in my apps out goes through
        // removeMyApp, and adding appends the group's own object to the end.
        if (indexOfMyApp(app.getMenuId()) >= 0) {
            removeMyApp(app.getMenuId());
        } else {
            myApps.add(app);
            markTypes();
        }
    }

    /** 长按进入编辑状态 */
    @Override
    public void appManageItemLongClickListener(int parentPosition, int itemposition) {
        // A long press only starts editing when editBtn() returns true. If it returns false,
        // nothing happens and no save runs.
        if (view.editBtn()) {
            setEditing(true);
        }
    }

    @Override
    public void loginSuccess(MutualLoginBeansEvent event) {
        if (event.code == 1) {
            loadApps();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
