// Part of the back-end stand-in (see StubServer): com.velranor.app's services (Constants.HTTP_URL =
// server_url + "app/", HTTP_URL_DMS = server_url + "dms/"): dealers and follows, the maintenance
// calculator (brands, series, maintenance items), maintenance bookings, model media, page visits, and the
// substitute-car orders of service packages. Cars and service packages themselves are kept by
// KotlinRoutes (loadCarMaintaininfoList.json, servicePackageQuery). Http services answer
// {"status":"success","data":..} or StubState.fail(..); the DMS ones answer raw JSON or
// {"resultCode":"1"|"0","errMsg":..}.
package com.velranor.stub;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppRoutes {

    public static final class Dealer {
        String DEALER_ID;
        String DEALER_NAME;
        String ADDRESS;
        String REGION_NAME;
        String TAGS;
        String SALE_TEL;
        String SERVICE_TEL;
        float SCORE;
        transient double lat;
        transient double lng;
        /** 0 sales, 1 service */
        transient Set<String> bizTypes;
        transient List<String> technicians;
        transient List<String> advisors;
    }

    static final class Series {
        String SERIES_ID;
        String SERIES_NAME;
        transient String brandId;
        transient int intervalKm;
        transient int intervalMonths;
    }

    /** One maintenance item, due at every {@code every}-th regular service. */
    static final class Item {
        final String name;
        final int every;

        Item(String name, int every) {
            this.name = name;
            this.every = every;
        }
    }

    public static final class Booking {
        public String orderNo;
        public String mobile;
        public String carId;
        public String vin;
        public String dealerId;
        public String baoyangName;
        public String content;
        public String technician;
        public String advisor;
        public String arriveTime;
        public String memo;
    }

    public static final class StepCar {
        String ORDER_ID;
        String ORDER_NO;
        String DEALER_CODE;
        String ASC_SHORT_NAME;
        String CREATED_AT;
        public String ORDER_STATUS;
        String VIN;
        String CONFIRM_DATE1;
        String CONFIRM_DATE;
        String REALITY_USER_DAY;
        String FORFREE_DAY = "3";
        String CHARGE_DAY = "0";
        String RO_NO;
        String BALANCE_NO;
        transient String contractNo;
        transient long lentAt;
        public transient Integer score;
        public transient String comment;
    }

    static final String LEND_WAIT = "12881001", LEND_CONFIRMED = "12881002", RETURN_WAIT = "12881003",
            RETURN_CONFIRMED = "12881004";

    static final List<Dealer> dealers = new ArrayList<>();
    static final Map<String, String> brands = new LinkedHashMap<>();
    static final List<Series> series = new ArrayList<>();
    static final List<Item> items = Arrays.asList(new Item("更换机油", 1), new Item("更换机油滤清器", 1),
            new Item("检查轮胎与制动", 1), new Item("更换空气滤清器", 2), new Item("更换空调滤清器", 2),
            new Item("更换燃油滤清器", 4), new Item("更换制动液", 4), new Item("更换火花塞", 6));
    static final List<String> bookingItems = Arrays.asList("常规保养", "首次保养", "故障维修", "钣金喷漆");
    /** mobile -> followed dealer ids */
    static final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    public static final List<Booking> bookings = new ArrayList<>();
    /** model code -> media: type, title, url */
    static final Map<String, List<String[]>> media = new ConcurrentHashMap<>();
    /** pageCode, mobile ("" when signed out), time */
    public static final List<String[]> pageRecords = new ArrayList<>();
    public static final Map<String, StepCar> stepCars = new LinkedHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(7000);

    static {
        // The dealers, brands, series and media are fixed when the class loads, and follows,
        // bookings, page visits and orders live only in memory until the process ends.
        dealer("D001", "南昌江铃4S店", "江西省南昌市青山湖区迎宾大道100号", "南昌市", "0,1", 4.8f, 28.68, 115.89);
        dealer("D002", "南昌红谷滩服务站", "江西省南昌市红谷滩区丰和大道8号", "南昌市", "1", 4.2f, 28.69, 115.85);
        dealer("D003", "九江江铃专营店", "江西省九江市濂溪区长虹大道66号", "九江市", "0,1", 4.5f, 29.71, 116.00);
        dealer("D004", "赣州江铃4S店", "江西省赣州市章贡区红旗大道20号", "赣州市", "0,1", 3.9f, 25.83, 114.93);
        dealer("D005", "上饶江铃销售中心", "江西省上饶市信州区五三大道9号", "上饶市", "0", 4.0f, 28.45, 117.94);
        dealer("D006", "南昌象湖服务站", "江西省南昌市西湖区象湖路18号", "南昌市", "1", 4.6f, 28.62, 115.90);
        dealer("D007", "南昌昌北服务站", "江西省南昌市新建区长麦路3号", "南昌市", "1", 3.8f, 28.75, 115.82);
        dealer("D008", "九江庐山服务站", "江西省九江市浔阳区庐山路12号", "九江市", "1", 4.1f, 29.70, 115.98);
        dealer("D009", "赣州南康服务站", "江西省赣州市南康区蓉江路5号", "赣州市", "1", 4.3f, 25.66, 114.76);
        dealer("D010", "宜春江铃4S店", "江西省宜春市袁州区宜阳大道7号", "宜春市", "0,1", 4.4f, 27.80, 114.39);
        dealer("D011", "吉安江铃4S店", "江西省吉安市吉州区井冈山大道30号", "吉安市", "0,1", 3.7f, 27.11, 114.99);
        dealer("D012", "抚州江铃服务站", "江西省抚州市临川区赣东大道2号", "抚州市", "1", 4.0f, 27.95, 116.36);
        dealer("D013", "景德镇江铃服务站", "江西省景德镇市珠山区瓷都大道6号", "景德镇市", "1", 4.7f, 29.27, 117.18);
        brands.put("B01", "江铃");
        brands.put("B02", "域虎");
        series("S01", "B01", "宝典", 5000, 6);
        series("S02", "B01", "特顺", 7500, 6);
        series("S03", "B02", "域虎7", 10000, 12);
        media.put("C001", new ArrayList<>(Arrays.asList(new String[] {"image", "外观", "media/c001_out.png"},
                new String[] {"video", "试驾视频", "media/c001_drive.mp4"})));
    }

    private AppRoutes() {
    }

    private static void dealer(String id, String name, String address, String region, String bizTypes, float score,
            double lat, double lng) {
        Dealer d = new Dealer();
        d.DEALER_ID = id;
        d.DEALER_NAME = name;
        d.ADDRESS = address;
        d.REGION_NAME = region;
        d.TAGS = bizTypes.contains("0") ? "销售 服务" : "服务";
        d.SALE_TEL = "0791-8" + id.substring(1) + "0001";
        d.SERVICE_TEL = "0791-8" + id.substring(1) + "0002";
        d.SCORE = score;
        d.lat = lat;
        d.lng = lng;
        d.bizTypes = new HashSet<>(Arrays.asList(bizTypes.split(",")));
        d.technicians = Arrays.asList(name.substring(0, 2) + "技师甲", name.substring(0, 2) + "技师乙");
        d.advisors = Arrays.asList(name.substring(0, 2) + "顾问甲", name.substring(0, 2) + "顾问乙");
        dealers.add(d);
    }

    private static void series(String id, String brandId, String name, int intervalKm, int intervalMonths) {
        Series s = new Series();
        s.SERIES_ID = id;
        s.SERIES_NAME = name;
        s.brandId = brandId;
        s.intervalKm = intervalKm;
        s.intervalMonths = intervalMonths;
        series.add(s);
    }

    // ---- state that comes from elsewhere (the dealers' DMS)

    /** A substitute-car order of a service package, as the dealer's DMS creates it; returns its id. */
    public static synchronized String addStepCarOrder(String contractNo, String vin, String dealerCode, String status) {
        StepCar o = new StepCar();
        o.ORDER_ID = String.valueOf(ids.incrementAndGet());
        o.ORDER_NO = "BY" + o.ORDER_ID;
        o.contractNo = contractNo;
        o.VIN = vin;
        o.DEALER_CODE = dealerCode;
        Dealer d = dealer(dealerCode);
        o.ASC_SHORT_NAME = d == null ? dealerCode : d.DEALER_NAME;
        o.CREATED_AT = now();
        o.ORDER_STATUS = status;
        if (!LEND_WAIT.equals(status)) {
            o.CONFIRM_DATE1 = o.CREATED_AT;
            o.lentAt = System.currentTimeMillis();
        }
        o.RO_NO = "RO" + o.ORDER_ID;
        o.BALANCE_NO = "JS" + o.ORDER_ID;
        stepCars.put(o.ORDER_ID, o);
        return o.ORDER_ID;
    }

    static void register() {
        StubServer.route("*", "app/maintain/calculator/brands.json", AppRoutes::brands);
        StubServer.route("*", "app/maintain/calculator/series.json", AppRoutes::series);
        StubServer.route("*", "app/maintain/calculator/calculate.json", AppRoutes::calculate);
        StubServer.route("*", "app/maintain/booking/items.json", req -> StubState.ok(bookingItems));
        StubServer.route("*", "app/maintain/booking/staff.json", AppRoutes::staff);
        StubServer.route("*", "app/maintain/booking/save.json", AppRoutes::saveBooking);
        StubServer.route("*", "app/dealer/search.json", AppRoutes::searchDealers);
        StubServer.route("*", "app/dealer/regions.json", AppRoutes::regions);
        StubServer.route("*", "app/dealer/detail.json", AppRoutes::dealerDetail);
        StubServer.route("*", "app/dealer/follow.json", AppRoutes::follow);
        StubServer.route("*", "app/media/action/SalesModelInfoAction/showModelMediaInfo.json", AppRoutes::media);
        StubServer.route("*", "app/acquisition/pageRecord.json", AppRoutes::pageRecord);
        StubServer.route("GET", "dms/appijmc/ijmc/servicePackageQuery/stepcar", AppRoutes::stepCarList);
        StubServer.route("GET", "dms/dms.repair/dmsTaskRest/packageDelivery/stepcarDetail", AppRoutes::stepCarDetail);
        StubServer.route("POST", "dms/dcsservpack/servpack/callback/pac/stepCarStatus", AppRoutes::stepCarStatus);
        StubServer.route("POST", "dms/dcsservpack/servpack/callback/pac/stepCarEvaluate", AppRoutes::stepCarEvaluate);
    }

    // ---- maintenance calculator

    private static String brands(Request req) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map.Entry<String, String> b : brands.entrySet()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("BRAND_ID", b.getKey());
            m.put("BRAND_NAME", b.getValue());
            out.add(m);
        }
        return StubState.ok(out);
    }

    private static String series(Request req) {
        String brandId = req.param("brandId", "");
        if (!brands.containsKey(brandId)) {
            return StubState.fail("404", "品牌不存在");
        }
        List<Series> out = new ArrayList<>();
        for (Series s : series) {
            if (s.brandId.equals(brandId)) {
                out.add(s);
            }
        }
        return StubState.ok(out);
    }

    /**
     * The car is at regular service number k, the larger of what its mileage and its age reach (at least
     * 1); due are the items whose interval divides k.
     */
    private static String calculate(Request req) throws Exception {
        Series s = null;
        for (Series x : series) {
            if (x.SERIES_ID.equals(req.param("seriesId"))) {
                s = x;
            }
        }
        int mileage = req.intParam("mileage", -1);
        if (s == null || mileage <= 0 || req.param("saleTime") == null) {
            return StubState.fail("400", "请选择完整的车辆信息");
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        f.setLenient(false);
        Calendar sale = Calendar.getInstance();
        sale.setTime(f.parse(req.param("saleTime")));
        Calendar today = Calendar.getInstance();
        int months = (today.get(Calendar.YEAR) - sale.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - sale.get(Calendar.MONTH);
        if (months < 0) {
            return StubState.fail("400", "购车时间不能晚于当前月份");
        }
        int k = Math.max(1, Math.max((mileage + s.intervalKm - 1) / s.intervalKm, (months + s.intervalMonths - 1) / s.intervalMonths));
        List<Map<String, String>> out = new ArrayList<>();
        for (Item i : items) {
            if (k % i.every == 0) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("ITEM", i.name);
                out.add(m);
            }
        }
        return StubState.ok(out);
    }

    // ---- maintenance booking

    private static String staff(Request req) {
        Dealer d = dealer(req.param("dealerId"));
        if (d == null) {
            return StubState.fail("404", "维修站不存在");
        }
        return StubState.ok("js".equals(req.param("type")) ? d.technicians : d.advisors);
    }

    private static synchronized String saveBooking(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        Dealer d = dealer(req.param("dealerId"));
        if (d == null || !d.bizTypes.contains("1")) {
            return StubState.fail("400", "该维修站不提供保养服务");
        }
        for (String k : new String[] {"carId", "baoyangName", "arriveTime"}) {
            if (req.param(k, "").isEmpty()) {
                return StubState.fail("400", "预约信息不完整");
            }
        }
        for (Booking b : bookings) {
            if (b.dealerId.equals(d.DEALER_ID) && b.arriveTime.equals(req.param("arriveTime"))
                    && !req.param("technician", "").isEmpty() && req.param("technician").equals(b.technician)) {
                return StubState.fail("409", "该技师此时段已约满，请换个时段");
            }
        }
        Booking b = new Booking();
        b.orderNo = "YY" + ids.incrementAndGet();
        b.mobile = u.mobile;
        b.carId = req.param("carId");
        b.vin = req.param("VIN");
        b.dealerId = d.DEALER_ID;
        b.baoyangName = req.param("baoyangName");
        b.content = req.param("content");
        b.technician = req.param("technician");
        b.advisor = req.param("advisor");
        b.arriveTime = req.param("arriveTime");
        b.memo = req.param("memo");
        bookings.add(b);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("ORDER_NO", b.orderNo);
        return StubState.ok(data);
    }

    // ---- dealers

    static Dealer dealer(String id) {
        for (Dealer d : dealers) {
            if (d.DEALER_ID.equals(id)) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject shop(Dealer d, StubState.User u, Double lat, Double lng) {
        JsonObject o = StubState.GSON.toJsonTree(d).getAsJsonObject();
        o.addProperty("DISTANCE", lat == null ? -1 : distance(lat, lng, d.lat, d.lng));
        boolean followed = u != null && follows.getOrDefault(u.mobile, new HashSet<>()).contains(d.DEALER_ID);
        o.addProperty("IS_FOLLOW", followed ? "1" : "0");
        return o;
    }

    /** Great-circle distance in km, one decimal. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    private static synchronized String searchDealers(Request req) {
        StubState.User u = StubState.user(req);
        Double lat = req.param("lat") == null ? null : Double.valueOf(req.param("lat"));
        Double lng = req.param("lng") == null ? null : Double.valueOf(req.param("lng"));
        String region = req.param("region", ""), keyword = req.param("keyword", ""), bizType = req.param("bizType", "");
        List<JsonObject> found = new ArrayList<>();
        for (Dealer d : dealers) {
            if ((region.isEmpty() || region.equals(d.REGION_NAME)) && d.DEALER_NAME.contains(keyword)
                    && (bizType.isEmpty() || d.bizTypes.contains(bizType))) {
                found.add(shop(d, u, lat, lng));
            }
        }
        if ("score".equals(req.param("sort"))) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("SCORE").getAsDouble()));
        } else if (lat != null) {
            found.sort(Comparator.comparingDouble((JsonObject o) -> o.get("DISTANCE").getAsDouble()));
        }
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = (Math.max(1, req.intParam("pageNo", 1)) - 1) * size;
        return StubState.ok(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
    }

    private static String regions(Request req) {
        Set<String> out = new LinkedHashSet<>();
        String bizType = req.param("bizType", "");
        for (Dealer d : dealers) {
            if (bizType.isEmpty() || d.bizTypes.contains(bizType)) {
                out.add(d.REGION_NAME);
            }
        }
        return StubState.ok(out);
    }

    private static synchronized String dealerDetail(Request req) {
        Dealer d = dealer(req.param("dealerId"));
        return d == null ? StubState.fail("404", "经销商不存在") : StubState.ok(shop(d, StubState.user(req), null, null));
    }

    private static synchronized String follow(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        Dealer d = dealer(req.param("dealerId"));
        if (d == null) {
            return StubState.fail("404", "经销商不存在");
        }
        Set<String> mine = follows.computeIfAbsent(u.mobile, k -> new LinkedHashSet<>());
        if ("1".equals(req.param("follow"))) {
            mine.add(d.DEALER_ID);
        } else {
            mine.remove(d.DEALER_ID);
        }
        return StubState.ok(shop(d, u, null, null));
    }

    /** Whether the user follows the dealer. */
    public static boolean follows(String mobile, String dealerId) {
        return follows.getOrDefault(mobile, new HashSet<>()).contains(dealerId);
    }

    // ---- car sale, page visits

    private static String media(Request req) {
        List<String[]> list = media.get(req.param("carCode", ""));
        if (list == null || list.isEmpty()) {
            return StubState.fail("404", "暂无该车型的图片视频");
        }
        List<Map<String, String>> out = new ArrayList<>();
        for (String[] m : list) {
            Map<String, String> o = new LinkedHashMap<>();
            o.put("TYPE", m[0]);
            o.put("TITLE", m[1]);
            o.put("URL", m[2]);
            out.add(o);
        }
        return StubState.ok(out);
    }

    private static synchronized String pageRecord(Request req) {
        if (req.param("pageCode", "").isEmpty()) {
            return StubState.fail("400", "缺少页面编号");
        }
        StubState.User u = StubState.user(req);
        pageRecords.add(new String[] {req.param("pageCode"), u == null ? "" : u.mobile, req.param("visitTime", "")});
        return StubState.ok(null);
    }

    // ---- substitute cars (DMS)

    private static synchronized String stepCarList(Request req) {
        List<StepCar> out = new ArrayList<>();
        for (StepCar o : stepCars.values()) {
            if (o.contractNo.equals(req.param("contractNo")) && o.VIN.equals(req.param("vin"))) {
                out.add(o);
            }
        }
        return StubState.GSON.toJson(out);
    }

    private static synchronized String stepCarDetail(Request req) {
        for (StepCar o : stepCars.values()) {
            if (o.DEALER_CODE.equals(req.param("dealerCode")) && o.ORDER_NO.equals(req.param("orderNo"))) {
                return StubState.GSON.toJson(o);
            }
        }
        return "";
    }

    private static String dms(String code, String errMsg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("errMsg", errMsg);
        return o.toString();
    }

    /** The user confirms a step: the car lent (12881001 -> 12881002) or the car returned (12881003 -> 12881004). */
    private static synchronized String stepCarStatus(Request req) {
        StepCar o = stepCars.get(req.param("orderId", ""));
        if (o == null) {
            return dms("0", "订单不存在");
        }
        String to = req.param("status", "");
        boolean ok = LEND_WAIT.equals(o.ORDER_STATUS) && LEND_CONFIRMED.equals(to)
                || RETURN_WAIT.equals(o.ORDER_STATUS) && RETURN_CONFIRMED.equals(to);
        if (!ok) {
            return dms("0", "订单状态已变化，请刷新后重试");
        }
        o.ORDER_STATUS = to;
        if (LEND_CONFIRMED.equals(to)) {
            o.CONFIRM_DATE1 = now();
            o.lentAt = System.currentTimeMillis();
        } else {
            o.CONFIRM_DATE = now();
            long days = Math.max(1, (System.currentTimeMillis() - o.lentAt + 86399999L) / 86400000L);
            o.REALITY_USER_DAY = String.valueOf(days);
            o.CHARGE_DAY = String.valueOf(Math.max(0, days - Integer.parseInt(o.FORFREE_DAY)));
        }
        return dms("1", "");
    }

    private static synchronized String stepCarEvaluate(Request req) {
        StepCar o = stepCars.get(req.param("orderId", ""));
        if (o == null || !RETURN_CONFIRMED.equals(o.ORDER_STATUS)) {
            return dms("0", "还车确认后才能评价");
        }
        if (o.score != null) {
            return dms("0", "该订单已评价");
        }
        int score = req.intParam("score", 0);
        if (score < 1 || score > 5) {
            return dms("0", "请为本次服务打分");
        }
        o.score = score;
        o.comment = req.param("content", "");
        return dms("1", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
