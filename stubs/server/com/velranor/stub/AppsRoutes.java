// Part of the back-end stand-in (see StubServer): the users' vehicles (status, location, remote
// services and commands, self-check and pre-check records), the fleet binding, recently used apps,
// news, cities, lucky draws and car care.
package com.velranor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppsRoutes {

    /** One vehicle of a user. */
    public static final class Vehicle {
        public String vin;
        public String plateNo;
        public String seriesCode;
        public String seriesName;
        /** FUEL / ELECTRIC / HYBRID / CNG */
        public String energyType;
        /** Last known position; address null while the car has not reported one. */
        public String address;
        public double lat;
        public double lng;
        /** statusCode -> {statusVal, status ("0" valid)} */
        public final Map<String, String[]> status = new LinkedHashMap<>();
        /** Remote services shown on the car tab: {actionName, code, opType, op}. */
        public final List<String[]> services = new ArrayList<>();
        /** Commands received: "code/opType/op/value". */
        public final List<String> commands = new ArrayList<>();
        public String lastExaminationTime;
        public String lastAnnualExaminationTime;
    }

    /** mobile -> vehicles, the first is the current one */
    public static final Map<String, List<Vehicle>> vehicles = new ConcurrentHashMap<>();
    /** mobiles of the users whose account supports the annual pre-check */
    public static final Set<String> preCheckingUsers = ConcurrentHashMap.newKeySet();
    /** fleet unit code -> name */
    public static final Map<String, String> units = new ConcurrentHashMap<>();
    /** mobile -> fleet unit code */
    public static final Map<String, String> userUnits = new ConcurrentHashMap<>();
    /** mobile -> menu ids, most recent first */
    public static final Map<String, LinkedList<Integer>> recentUse = new ConcurrentHashMap<>();
    static final int RECENT_MAX = 8;

    /** One news item or lucky draw. bigType 1 brand news, 2 dealer news; region "" for everywhere. */
    static final class News {
        String newsId;
        String newsTitle;
        String picUrl = "";
        String targetUrl;
        String publishTime;
        transient int bigType;
        transient String region;
        transient List<String> labels;
    }

    public static final List<String> cities = Collections.synchronizedList(new ArrayList<>(
            Arrays.asList("北京市", "上海市", "南昌市", "广州市", "深圳市", "武汉市")));
    /** labelId -> title */
    static final Map<String, String> labels = new LinkedHashMap<>();
    static final List<News> news = Collections.synchronizedList(new ArrayList<>());
    static final List<News> luckyDraws = Collections.synchronizedList(new ArrayList<>());
    static final int PAGE_SIZE = 10;
    /** car care: {title, content, targetUrl} */
    static final List<String[]> curingBanners = new ArrayList<>();
    static final List<String[]> curingItems = new ArrayList<>();

    static {
        labels.put("1", "新车");
        labels.put("2", "活动");
        labels.put("3", "保养");
        String[] regions = {"", "南昌市", "北京市"};
        for (int i = 1; i <= 25; i++) {
            News n = new News();
            n.newsId = String.valueOf(i);
            n.bigType = i % 5 == 0 ? 2 : 1;
            n.region = regions[i % 3];
            n.labels = Collections.singletonList(String.valueOf(i % 3 + 1));
            n.newsTitle = (n.bigType == 1 ? "江铃资讯" : "经销商资讯") + " 第" + i + "期" + (n.region.isEmpty() ? "" : "（" + n.region + "）");
            n.targetUrl = "https://news.vendor.example/news/" + i;
            n.publishTime = String.format("2026-11-%02d", 28 - i);
            news.add(n);
        }
        for (int i = 1; i <= 12; i++) {
            News n = new News();
            n.newsId = "L" + i;
            n.newsTitle = "幸运抽奖 第" + i + "期";
            n.targetUrl = "https://activity.vendor.example/draw/" + i;
            n.publishTime = String.format("2026-10-%02d", 28 - i);
            luckyDraws.add(n);
        }
        curingBanners.add(new String[] {"冬季养护", "", "https://app.vendor.example/dist/index.html#/curing/winter"});
        curingBanners.add(new String[] {"轮胎检查", "", "https://app.vendor.example/dist/index.html#/curing/tyre"});
        curingItems.add(new String[] {"机油更换", "每 7500 公里或半年一次", "https://app.vendor.example/dist/index.html#/curing/oil"});
        curingItems.add(new String[] {"空调滤芯", "每 15000 公里检查一次", "https://app.vendor.example/dist/index.html#/curing/aircon"});
        curingItems.add(new String[] {"刹车片", "厚度低于 3 毫米时更换", "https://app.vendor.example/dist/index.html#/curing/brake"});
        units.put("JMC001", "江铃物流车队");
    }

    private AppsRoutes() {
    }

    /** Adds a vehicle to a user (binding done elsewhere, e.g. at the dealer), with the usual services. */
    public static synchronized Vehicle addVehicle(String mobile, String vin, String plateNo, String seriesCode,
            String energyType) {
        Vehicle v = new Vehicle();
        v.vin = vin;
        v.plateNo = plateNo;
        v.seriesCode = seriesCode;
        v.seriesName = seriesCode;
        v.energyType = energyType;
        v.services.add(new String[] {"远程锁车", "RLU", "REMOTE_CONTROL", "LOCK"});
        v.services.add(new String[] {"远程空调", "RAC", "REMOTE_CONTROL", "AC_ON"});
        v.services.add(new String[] {"车窗控制", "RWC", "REMOTE_CONTROL", "WINDOW"});
        v.services.add(new String[] {"寻车", "RHL", "REMOTE_CONTROL", "HORN_LIGHT"});
        v.services.add(new String[] {"远程解锁", "RUL", "REMOTE_CONTROL", "UNLOCK"});
        vehicles.computeIfAbsent(mobile, k -> new ArrayList<>()).add(v);
        return v;
    }

    static void register() {
        StubServer.route("GET", "vehicle/getUserVehicles", AppsRoutes::userVehicles);
        StubServer.route("*", "vehicle/setDefaultVehicle", req -> withVehicle(req, v -> {
            List<Vehicle> own = vehicles.get(StubState.user(req).mobile);
            synchronized (AppsRoutes.class) {
                own.remove(v);
                own.add(0, v);
            }
            return StubState.ok(null);
        }));
        StubServer.route("GET", "vehicle/getVehicleStatus", req -> withVehicle(req, v -> {
            JsonArray result = new JsonArray();
            for (Map.Entry<String, String[]> e : v.status.entrySet()) {
                JsonObject s = new JsonObject();
                s.addProperty("statusCode", e.getKey());
                s.addProperty("statusVal", e.getValue()[0]);
                s.addProperty("status", e.getValue()[1]);
                result.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return StubState.ok(data);
        }));
        StubServer.route("GET", "vehicle/getVehicleLocation", req -> withVehicle(req, v -> {
            JsonObject data = new JsonObject();
            if (v.address != null) {
                JsonObject result = new JsonObject();
                result.addProperty("lat", v.lat);
                result.addProperty("lng", v.lng);
                result.addProperty("formatted_address", v.address);
                data.add("result", result);
            }
            return StubState.ok(data);
        }));
        StubServer.route("GET", "vehicle/getCarService", req -> withVehicle(req, v -> {
            JsonArray list = new JsonArray();
            for (String[] s : v.services) {
                JsonObject o = new JsonObject();
                o.addProperty("actionName", s[0]);
                o.addProperty("code", s[1]);
                o.addProperty("opType", s[2]);
                o.addProperty("op", s[3]);
                list.add(o);
            }
            return StubState.ok(list);
        }));
        StubServer.route("*", "vehicle/remoteControl", req -> withVehicle(req, v -> {
            String code = req.param("code", "");
            boolean known = false;
            for (String[] s : v.services) {
                known |= s[1].equals(code);
            }
            if (!known) {
                return StubState.fail("400", "该车辆不支持此服务");
            }
            synchronized (v) {
                v.commands.add(code + "/" + req.param("opType", "") + "/" + req.param("op", "") + "/" + req.param("value", ""));
            }
            return StubState.ok("指令已下发");
        }));
        StubServer.route("GET", "vehicle/getLastExamination", req -> withVehicle(req, v ->
                StubState.ok(v.lastExaminationTime == null ? null : Collections.singletonMap("reportTime", v.lastExaminationTime))));
        StubServer.route("GET", "vehicle/getLastAnnualExamination", req -> withVehicle(req, v ->
                StubState.ok(v.lastAnnualExaminationTime == null ? null
                        : Collections.singletonMap("createTime", v.lastAnnualExaminationTime))));
        StubServer.route("*", "app/yonyou/getUserCarData", req -> {
            StubState.User u = StubState.user(req);
            if (u == null) {
                return StubState.fail("401", "请先登录");
            }
            return StubState.ok(KotlinRoutes.cars.getOrDefault(u.mobile, new ArrayList<>()));
        });
        StubServer.route("POST", "uap/users/addRecentUse", req -> {
            StubState.User u = StubState.user(req);
            if (u == null) {
                return StubState.fail("401", "请先登录");
            }
            int menuId = req.intParam("menuId", -1);
            if (menuId <= 0) {
                return StubState.fail("400", "应用编号错误");
            }
            LinkedList<Integer> recent = recentUse.computeIfAbsent(u.mobile, k -> new LinkedList<>());
            synchronized (recent) {
                recent.remove(Integer.valueOf(menuId));
                recent.addFirst(menuId);
                while (recent.size() > RECENT_MAX) {
                    recent.removeLast();
                }
                return StubState.ok(new ArrayList<>(recent));
            }
        });
        StubServer.route("GET", "carteam/getInfo", req -> {
            StubState.User u = StubState.user(req);
            if (u == null) {
                return StubState.fail("401", "请先登录");
            }
            JsonObject data = new JsonObject();
            String unit = userUnits.get(u.mobile);
            data.addProperty("unitName", unit == null ? null : units.get(unit));
            JsonArray list = new JsonArray();
            for (Vehicle v : vehicles.getOrDefault(u.mobile, new ArrayList<>())) {
                JsonObject o = new JsonObject();
                o.addProperty("vin", v.vin);
                o.addProperty("plateNo", v.plateNo);
                o.addProperty("address", v.address == null ? "暂无位置" : v.address);
                list.add(o);
            }
            data.add("vehicles", list);
            return StubState.ok(data);
        });
        StubServer.route("POST", "carteam/bindVehicle", AppsRoutes::bindVehicle);
        StubServer.route("POST", "carteam/bindUnit", req -> {
            StubState.User u = StubState.user(req);
            if (u == null) {
                return StubState.fail("401", "请先登录");
            }
            String unit = req.param("unitCode", "").trim();
            if (!units.containsKey(unit)) {
                return StubState.fail("404", "没有这个车队单位");
            }
            userUnits.put(u.mobile, unit);
            return StubState.ok(units.get(unit));
        });
        StubServer.route("GET", "news/getNewsList", req -> {
            String region = req.param("s_regionName", "");
            String bigType = req.param("s_bigType", "1");
            List<String> wanted = new ArrayList<>();
            for (String id : req.param("s_labelCode", "").split(",")) {
                if (!id.isEmpty()) {
                    wanted.add(id);
                }
            }
            List<News> found = new ArrayList<>();
            synchronized (news) {
                for (News n : news) {
                    if (String.valueOf(n.bigType).equals(bigType)
                            && (n.region.isEmpty() || n.region.equals(region))
                            && (wanted.isEmpty() || !Collections.disjoint(wanted, n.labels))) {
                        found.add(n);
                    }
                }
            }
            return page(found, req.intParam("page", 0));
        });
        StubServer.route("GET", "news/getNewsLabels", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : labels.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("labelId", e.getKey());
                o.addProperty("title", e.getValue());
                list.add(o);
            }
            return StubState.ok(list);
        });
        StubServer.route("GET", "news/getCityList", req -> StubState.ok(new ArrayList<>(cities)));
        StubServer.route("GET", "activity/getLuckyDrawList", req -> {
            List<News> all;
            synchronized (luckyDraws) {
                all = new ArrayList<>(luckyDraws);
            }
            return page(all, req.intParam("page", 0));
        });
        StubServer.route("GET", "curing/getCuringInfo", req -> {
            JsonObject data = new JsonObject();
            data.add("banners", curing(curingBanners));
            data.add("items", curing(curingItems));
            return StubState.ok(data);
        });
    }

    private static String userVehicles(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        JsonArray list = new JsonArray();
        for (Vehicle v : vehicles.getOrDefault(u.mobile, new ArrayList<>())) {
            JsonObject model = new JsonObject();
            model.addProperty("seriesCode", v.seriesCode);
            model.addProperty("seriesName", v.seriesName);
            JsonObject vo = new JsonObject();
            vo.addProperty("vehicleEnergyType", v.energyType);
            vo.add("modelInfo", model);
            JsonObject o = new JsonObject();
            o.addProperty("vin", v.vin);
            o.addProperty("plateNo", v.plateNo);
            o.add("vehicleVo", vo);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("supportPreChecking", preCheckingUsers.contains(u.mobile));
        data.add("vehicles", list);
        return StubState.ok(data);
    }

    private static synchronized String bindVehicle(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        String vin = req.param("vin", "").trim().toUpperCase();
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            return StubState.fail("400", "车架号格式错误");
        }
        for (List<Vehicle> list : vehicles.values()) {
            for (Vehicle v : list) {
                if (v.vin.equals(vin)) {
                    return StubState.fail("409", "该车辆已被绑定");
                }
            }
        }
        addVehicle(u.mobile, vin, "未上牌", "", "FUEL");
        return StubState.ok(vin);
    }

    private interface VehicleHandler {
        String handle(Vehicle v);
    }

    /** The signed-in user's vehicle named by the "vin" parameter. */
    private static String withVehicle(Request req, VehicleHandler handler) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        String vin = req.param("vin", "");
        for (Vehicle v : vehicles.getOrDefault(u.mobile, new ArrayList<>())) {
            if (v.vin.equals(vin)) {
                return handler.handle(v);
            }
        }
        return StubState.fail("404", "没有这辆车");
    }

    private static String page(List<News> all, int page) {
        int totalPages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(all.size(), Math.max(0, page) * PAGE_SIZE);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", StubState.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        JsonObject pageable = new JsonObject();
        pageable.addProperty("page", page);
        pageable.addProperty("totalPages", totalPages);
        o.add("pageable", pageable);
        return o.toString();
    }

    private static JsonArray curing(List<String[]> entries) {
        JsonArray list = new JsonArray();
        for (String[] e : entries) {
            JsonObject o = new JsonObject();
            o.addProperty("title", e[0]);
            o.addProperty("content", e[1]);
            o.addProperty("picUrl", "");
            o.addProperty("targetUrl", e[2]);
            list.add(o);
        }
        return list;
    }
}
