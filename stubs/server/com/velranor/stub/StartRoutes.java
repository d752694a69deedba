// Part of the back-end stand-in (see StubServer): the start path (version check, splash ad) and the
// users' "my apps" menus (catalogue, each user's chosen apps in order).
package com.velranor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StartRoutes {
    /** The newest app version and its notice; forceUpdate 1 makes the update compulsory. */
    public static volatile String latestVersion = "4.0.1";
    public static volatile String promptContent = "";
    public static volatile String apkURL = "";
    public static volatile int forceUpdate;
    /** Splash ads, newest first: {picUrl, targetUrl, targetTitle}. */
    public static final List<Map<String, String>> adverts = Collections.synchronizedList(new ArrayList<>());

    /** The apps a new user has, as on the app's default list. */
    static final List<Integer> DEFAULT_APPS = Arrays.asList(18, 40, 49, 50);
    /** mobile -> chosen menu ids, in order */
    public static final Map<String, List<Integer>> myApps = new ConcurrentHashMap<>();

    private static final Object[][] CATALOGUE = {
        {"车联网服务", new Object[][] {
            {1, "车辆定位", "101", "10004"}, {2, "驾驶分析", "202", "10006"}, {3, "查询车况", "305", "10007"},
            {4, "车辆诊断", "201", "10008"}, {5, "设置热点", "203", "10009"}}},
        {"预见性服务", new Object[][] {
            {40, "车辆体检", "204", "10015"}, {41, "车辆预年检", "205", "10016"}, {42, "远程诊断", "207", "10019"},
            {43, "故障预警", "208", "10020"}, {44, "OTA升级", "210", "10022"}}},
        {"维修保养", new Object[][] {
            {18, "救援出险", "303", "10071001"}, {45, "爱车估价", "306", "10017"}, {46, "智慧保养", "301", "10018"},
            {47, "附近维修店", "501", "11111"}, {48, "保养计算", "308", "10081001"}, {51, "车型查看", "306", "10091001"}}},
        {"生态合作", new Object[][] {
            {49, "货源信息", "505", "10023"}, {50, "智慧车队", "506", "10024"}}},
    };

    private StartRoutes() {
    }

    static void register() {
        StubServer.route("GET", "uap/app/checkVersion", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("currentVersion", latestVersion);
            data.addProperty("promptContent", promptContent);
            data.addProperty("apkURL", apkURL);
            data.addProperty("forceUpdate", forceUpdate);
            return StubState.ok(data);
        });
        StubServer.route("GET", "uap/advert/initAdvert", req -> StubState.ok(new ArrayList<>(adverts)));
        StubServer.route("GET", "uap/users/getMyAllAppMenu/{mobile}", req -> {
            String mobile = req.param("mobile");
            StubState.User user = StubState.user(req);
            if (user == null || !user.mobile.equals(mobile)) {
                return StubState.fail("401", "请先登录");
            }
            JsonObject data = new JsonObject();
            JsonArray mine = new JsonArray();
            for (int id : myApps.getOrDefault(mobile, DEFAULT_APPS)) {
                JsonObject app = app(id);
                if (app != null) {
                    mine.add(app);
                }
            }
            data.add("myMenus", mine);
            JsonArray groups = new JsonArray();
            for (Object[] group : CATALOGUE) {
                JsonObject g = new JsonObject();
                g.addProperty("menuTitle", (String) group[0]);
                JsonArray subs = new JsonArray();
                for (Object[] a : (Object[][]) group[1]) {
                    subs.add(app((Integer) a[0]));
                }
                g.add("subMenus", subs);
                groups.add(g);
            }
            data.add("allMenus", groups);
            return StubState.ok(data);
        });
        StubServer.route("POST", "uap/users/saveMyAppMenu", req -> {
            StubState.User user = StubState.user(req);
            if (user == null) {
                return StubState.fail("401", "请先登录");
            }
            List<Integer> ids = new ArrayList<>();
            for (String id : req.param("menuIds", "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                int menuId;
                try {
                    menuId = Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    return StubState.fail("400", "应用编号错误");
                }
                if (app(menuId) == null) {
                    return StubState.fail("400", "没有这个应用：" + menuId);
                }
                if (!ids.contains(menuId)) {
                    ids.add(menuId);
                }
            }
            myApps.put(user.mobile, ids);
            return StubState.ok(ids);
        });
    }

    /** One catalogue entry in the app's SubMenusBean form, or null. */
    static JsonObject app(int menuId) {
        for (Object[] group : CATALOGUE) {
            for (Object[] a : (Object[][]) group[1]) {
                if ((Integer) a[0] == menuId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("menuId", menuId);
                    o.addProperty("menuTitle", (String) a[1]);
                    o.addProperty("iconCode", (String) a[2]);
                    o.addProperty("arguments", "{\"codeAnd\":\"" + a[3] + "\"}");
                    return o;
                }
            }
        }
        return null;
    }
}
