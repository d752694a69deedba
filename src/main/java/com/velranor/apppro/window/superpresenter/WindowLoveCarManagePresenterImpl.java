/*
 * Builds a sectioned menu list in a RecyclerView from one of three JSON strings held in the class,
 * and turns item clicks into app launches. The constructor's type picks the string. onCreate
 * parses it with Gson into LoveCarManageBean and lets MyAppUtils.adjustMenuList edit the sections
 * when VechilesManager reports no pre-checking support. It then gives the list to
 * LoveCarManageAdapter. A click finds the sub-menu by section and item index in that same list,
 * launches it from its parsed arguments, and reports its menuId as recently used.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velranor.apppro.window.adapter.LoveCarManageAdapter;
import com.velranor.apppro.window.beans.ArgumentsBean;
import com.velranor.apppro.window.beans.LoveCarManageBean;
import com.velranor.apppro.window.beans.SubMenusBean;
import com.velranor.apppro.window.interfaces.LoveCarItemClickListener;
import com.velranor.apppro.window.supercontract.WindowLoveCarManageContract;
import com.velranor.apppro.window.supermodel.WindowLoveCarManageModelImpl;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.VechilesManager;

import java.util.List;

/**
 * 爱车管理presenter
 */
public class WindowLoveCarManagePresenterImpl implements WindowLoveCarManageContract.Presenter {
    private static final String TAG = "WindowLoveCarManagePresenter";
    private WindowLoveCarManageContract.View mView;
    private WindowLoveCarManageContract.Model model;
    private Gson gson;
    /**
     * Section list parsed in recycSetting; the click listener reads section and item positions
     * from this list, so it must stay in step with what the adapter was given.
     */
    private List<LoveCarManageBean.AllMenusBean> mData;
    private LoveCarManageAdapter adapter;
    /**
     * Values outside 0 to 2 fall back to the first menu in loadMenuJson.
     */
    private int type;  //0爱车管理;1预见性服务;2查找车管家

    /**
     * 爱车管理菜单模型
     */
    private final String LOVE_CAR_MANAGE_JSON = "{\n" +
            "    \"allMenus\": [\n" +
            "        {\n" +
            "            \"menuTitle\": \"安全安防\",\n" +
            "            \"subMenus\": [\n" +
            "                {\n" +
            "                    \"menuId\": 11,\n" +
            "                    \"menuTitle\": \"车辆定位\",\n" +
            "                    \"iconCode\": \"101\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10004\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 37,\n" +
            "                    \"menuTitle\": \"设置热点\",\n" +
            "                    \"iconCode\": \"103\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10009\\\"}\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"menuTitle\": \"车况详情\",\n" +
            "            \"subMenus\": [\n" +
            "                {\n" +
            "                    \"menuId\": 40,\n" +
            "                    \"menuTitle\": \"车辆体检\",\n" +
            "                    \"iconCode\": \"204\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10015\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 41,\n" +
            "                    \"menuTitle\": \"车辆预年检\",\n" +
            "                    \"iconCode\": \"205\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10016\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 14,\n" +
            "                    \"menuTitle\": \"驾驶行为\",\n" +
            "                    \"iconCode\": \"202\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10006\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 15,\n" +
            "                    \"menuTitle\": \"车况查询\",\n" +
            "                    \"iconCode\": \"203\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10007\\\"}\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * 预见性服务菜单模型
     */
    private final String FORE_SEE_JSON = "{\n" +
            "    \"allMenus\": [\n" +
            "        {\n" +
            "            \"menuTitle\": \"预见性服务\",\n" +
            "            \"subMenus\": [\n" +
            "                {\n" +
            "                    \"menuId\": 44,\n" +
            "                    \"menuTitle\": \"智慧保养\",\n" +
            "                    \"iconCode\": \"206\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10018\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 45,\n" +
            "                    \"menuTitle\": \"远程诊断\",\n" +
            "                    \"iconCode\": \"207\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10019\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 46,\n" +
            "                    \"menuTitle\": \"故障预警\",\n" +
            "                    \"iconCode\": \"208\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10020\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 47,\n" +
            "                    \"menuTitle\": \"故障报警\",\n" +
            "                    \"iconCode\": \"209\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10021\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 48,\n" +
            "                    \"menuTitle\": \"OTA升级\",\n" +
            "                    \"iconCode\": \"210\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10022\\\"}\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * 查找车管家菜单模型
     */
    private final String WHERE_CAR_STEWARD = "{\n" +
            "    \"allMenus\": [\n" +
            "        {\n" +
            "            \"menuTitle\": \"生态合作\",\n" +
            "            \"subMenus\": [\n" +
            "                {\n" +
            "                    \"menuId\": 49,\n" +
            "                    \"menuTitle\": \"货源信息\",\n" +
            "                    \"iconCode\": \"505\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10023\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 50,\n" +
            "                    \"menuTitle\": \"智慧车队\",\n" +
            "                    \"iconCode\": \"506\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10024\\\"}\"\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"menuTitle\": \"贴心管家\",\n" +
            "            \"subMenus\": [\n" +
            "                {\n" +
            "                    \"menuId\": 23,\n" +
            "                    \"menuTitle\": \"维修站查询\",\n" +
            "                    \"iconCode\": \"501\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10171001\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 24,\n" +
            "                    \"menuTitle\": \"附近停车场\",\n" +
            "                    \"iconCode\": \"502\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10181001\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 25,\n" +
            "                    \"menuTitle\": \"附近加油站\",\n" +
            "                    \"iconCode\": \"503\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10191001\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 27,\n" +
            "                    \"menuTitle\": \"违章查询\",\n" +
            "                    \"iconCode\": \"304\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10061001\\\"}\"\n" +
            "                },\n" +
            "                {\n" +
            "                    \"menuId\": 42,\n" +
            "                    \"menuTitle\": \"爱车估价\",\n" +
            "                    \"iconCode\": \"308\",\n" +
            "                    \"arguments\": \"{\\\"codeAnd\\\":\\\"10017\\\"}\"\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ]\n" +
            "}";

    /**
     * Stores only the view and the menu selector; the adapter and click listener are built later
     * in onCreate, so onCreate must run before any item can be clicked.
     */
    public WindowLoveCarManagePresenterImpl(WindowLoveCarManageContract.View mView, int type) {
        this.type = type;
        this.mView = mView;

        model = new WindowLoveCarManageModelImpl();
        // One Gson instance serves both the menu parse and every click-time parse of a sub-menu's
        // arguments.
        gson = new Gson();
    }


    @Override
    public void onCreate() {
        // All list setup happens here, so the view's RecyclerView must already exist when onCreate
        // is called.
        recycSetting(mView.getRecycler());
    }

    @Override
    public void onClick() {
        // The click id is not inspected; any click routed here asks the view to go back.
        mView.back();
    }

    /**
     * Maps type to one of the three constant menus; e.g. type 1 returns FORE_SEE_JSON, while type
     * 5 or -1 reaches default and returns LOVE_CAR_MANAGE_JSON, so the result is never null.
     */
    private String loadMenuJson() {
        String json = null;
        switch (type) {
            case 0:
                json = LOVE_CAR_MANAGE_JSON;
                break;
            case 1:
                json = FORE_SEE_JSON;
                break;
            case 2:
                json = WHERE_CAR_STEWARD;
                break;
            default:
                json = LOVE_CAR_MANAGE_JSON;
        }

        return json;
    }

    private void recycSetting(RecyclerView recyclerView) {
        String JSON_DATA = loadMenuJson();
        // Taken from the RecyclerView and made final so the anonymous click listener can use it
        // for both the launch and the recent-use call.
        final Context context = recyclerView.getContext();
        // Each call parses the constant afresh into new objects, so the list this presenter may
        // adjust is its own and not shared with other instances.
        LoveCarManageBean loveCarManageBean = gson.fromJson(JSON_DATA, LoveCarManageBean.class);
        mData = loveCarManageBean.getAllMenus();
        // The adjustment runs before the adapter is created, so the adapter and the click-time
        // index lookups both see the same section layout.
        if (!VechilesManager.getInstance().isUserSupportPreChecking()) {
            MyAppUtils.getInstance().adjustMenuList(mData);
        }
        adapter = new LoveCarManageAdapter(mData);
        adapter.setLoveCarItemClickListener(new LoveCarItemClickListener() {
            @Override
            public void AppManageItemClick(int parentPosition, int itemposition) {
                // parentPosition picks a section in mData and itemposition a sub-menu in it; e.g.
                // with type 0 and no adjustment, (1, 0) is the first entry of the second section,
                // menuId 40.
                SubMenusBean beansub = mData.get(parentPosition).getSubMenus().get(itemposition);
                // The arguments field is a JSON object escaped inside the menu JSON, so the first
                // parse yields it as plain text and it is parsed a second time into ArgumentsBean
                // only here.
                String json = beansub.getArguments();
                // A null or empty arguments string skips the launch, but recent use is still
                // reported below.
                if (!TextUtils.isEmpty(json)) {
                    MyAppUtils.onAppClick(context, gson.fromJson(json, ArgumentsBean.class));
                }
                // Reported by menuId on every click, after the launch attempt.
                SuperManage.mainMethodInstance().httpRecentUse(context, beansub.getMenuId());
            }
        });
        recyclerView.setAdapter(adapter);
        // The layout manager is built from the same context the listener captured.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onDestroy() {
        // Only the presenter's own references are cleared; the adapter and its click listener stay
        // attached to the RecyclerView.
        mView = null;
        model = null;
        gson = null;
    }
}
