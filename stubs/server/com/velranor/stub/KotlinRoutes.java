// Part of the back-end stand-in (see StubServer): pick-up / return orders, addresses, bills.
// com.velranor.app's Http services (Constants.HTTP_URL = server_url + "app/") answer
// {"status":"success", <fields>} or StubState.fail(..); the DMS ones (HTTP_URL_DMS = "dms/") answer
// {"resultCode":"1","errMsg":..,"data":..}. Per-user data is keyed by the mobile of the token's user.
// Payment is a service: a payment is created unpaid, and only paid(orderNo) (called by tests, like the
// provider's notice to the back end) makes it paid.
package com.velranor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class KotlinRoutes {
    private static final String TS = "app/takeSendCar/action/TakeSendCarAppAction/";
    private static final String BILL = "app/maintainBill/action/MaintainBillAppAction/";
    /** 起步价含的公里数、起步价、超出后每公里的价格（元） */
    private static final int BASE_KM = 10;
    private static final int BASE_FEE = 30;
    private static final int KM_FEE = 2;
    private static final String RULES = "每单程起步价" + BASE_FEE + "元（含" + BASE_KM + "公里），超出部分每公里" + KM_FEE
            + "元；里程按取送地址与维修店所在城市计：同市15公里，同省60公里，外省150公里";

    static final class Address {
        String PID;
        String USER_NAME;
        String USER_PHONE;
        String REGION_CODE1;
        String REGION_CODE2;
        String REGION_CODE3;
        String REGION_NAME1;
        String REGION_NAME2;
        String REGION_NAME3;
        String ADDRESS;
        int IS_DEFAULT;

        String full() {
            return REGION_NAME1 + REGION_NAME2 + REGION_NAME3 + ADDRESS;
        }
    }

    static final class Car {
        int carId;
        String vin;
        String carNumber;
        String modelName;
        String dealerCode;
        String dealerName;
        String detailAddress;
        transient String dealerCity;
    }

    static final class Coupon {
        String couponId;
        String couponName;
        int money;
        transient boolean used;
    }

    static final class Order {
        String pid;
        String orderType;
        String dealerId;
        String dealerName;
        String dealerAddress;
        String carId;
        String VIN;
        String carModel;
        String plateNumber;
        String tDatetime;
        String sDatetime;
        String enterTime;
        String qAddress;
        String qContact;
        String qMobile;
        String sAddress;
        String sContact;
        String sMobile;
        String remark;
        int takeMileage;
        int backMileage;
        int takeFee;
        int backFee;
        String couponName;
        int discountMoney;
        int totalCost;
        String payStatus = "0";
        List<Map<String, String>> records = new ArrayList<>();
        transient Pack pack;
    }

    static final class BillItem {
        String itemName;
        int price;
    }

    static final class Bill {
        String roNo;
        String plateNumber;
        String VIN;
        String enterTime;
        String mileage;
        String dealerName;
        String advisor;
        String advisorTel;
        String maintainType;
        List<BillItem> items = new ArrayList<>();
        int totalPrice;
        /** 0 待确认，1 已确认待支付，2 已支付，3 已取消 */
        String status = "0";
        transient String mobile;
    }

    static final class Pack {
        String vin;
        String contractNo;
        String productNo;
        int count;
    }

    static final Map<String, List<Address>> addresses = new ConcurrentHashMap<>();
    static final Map<String, List<Car>> cars = new ConcurrentHashMap<>();
    static final Map<String, List<Coupon>> coupons = new ConcurrentHashMap<>();
    static final Map<String, Order> orders = new ConcurrentHashMap<>();
    static final Map<String, Bill> bills = new ConcurrentHashMap<>();
    static final List<Pack> packs = new ArrayList<>();
    static final List<Map<String, Object>> packageDeliveries = new ArrayList<>();
    /** orderNo -> "0" unpaid / "1" paid */
    static final Map<String, String> payments = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(5000);
    private static final JsonArray regions = regions();

    private KotlinRoutes() {
    }

    // ---- state that comes from elsewhere (car binding, marketing, the dealers' DMS, the payment provider)

    public static synchronized int addCar(String mobile, String vin, String carNumber, String modelName,
            String dealerCode, String dealerName, String dealerAddress, String dealerCity) {
        Car c = new Car();
        c.carId = ids.incrementAndGet();
        c.vin = vin;
        c.carNumber = carNumber;
        c.modelName = modelName;
        c.dealerCode = dealerCode;
        c.dealerName = dealerName;
        c.detailAddress = dealerAddress;
        c.dealerCity = dealerCity;
        cars.computeIfAbsent(mobile, k -> new ArrayList<>()).add(c);
        return c.carId;
    }

    public static synchronized void addServicePackage(String vin, String contractNo, String productNo, int driveTimes) {
        Pack p = new Pack();
        p.vin = vin;
        p.contractNo = contractNo;
        p.productNo = productNo;
        p.count = driveTimes;
        packs.add(p);
    }

    public static synchronized void addCoupon(String mobile, String name, int money) {
        Coupon c = new Coupon();
        c.couponId = String.valueOf(ids.incrementAndGet());
        c.couponName = name;
        c.money = money;
        coupons.computeIfAbsent(mobile, k -> new ArrayList<>()).add(c);
    }

    /** A bill for a repair order; items alternate name, price. The user gets a bill message (type 15) naming it. */
    public static synchronized void addBill(String mobile, String roNo, String plateNumber, String vin,
            String dealerName, String maintainType, Object... items) {
        Bill b = new Bill();
        b.roNo = roNo;
        b.mobile = mobile;
        b.plateNumber = plateNumber;
        b.VIN = vin;
        b.enterTime = now("yyyy-MM-dd HH:mm");
        b.mileage = "12000";
        b.dealerName = dealerName;
        b.advisor = "服务顾问";
        b.advisorTel = "0791-88880000";
        b.maintainType = maintainType;
        for (int i = 0; i + 1 < items.length; i += 2) {
            BillItem it = new BillItem();
            it.itemName = (String) items[i];
            it.price = (Integer) items[i + 1];
            b.items.add(it);
            b.totalPrice += it.price;
        }
        bills.put(roNo, b);
        SettingsRoutes.push(mobile, "15", "维修结算单", "您的维修结算单已生成，请查看确认", null, roNo);
    }

    /** The payment provider's notice that orderNo has been paid. */
    public static synchronized void paid(String orderNo) {
        payments.put(orderNo, "1");
        Order o = orders.get(orderNo);
        if (o != null) {
            o.payStatus = "1";
            record(o, "支付成功");
        }
        Bill b = bills.get(orderNo);
        if (b != null && "1".equals(b.status)) {
            b.status = "2";
        }
    }

    static void register() {
        StubServer.route("*", TS + "getUserAddress.json", KotlinRoutes::getUserAddress);
        StubServer.route("*", TS + "saveUserAddress.json", KotlinRoutes::saveUserAddress);
        StubServer.route("*", TS + "getRegions.json", req -> with("datas", regions));
        StubServer.route("*", TS + "getTakeSendDatetime.json", KotlinRoutes::getTakeSendDatetime);
        StubServer.route("*", "app/AppCarOwnerAction/loadCarMaintaininfoList.json", KotlinRoutes::loadCars);
        StubServer.route("*", TS + "getTakeSendOrderInfo.json", KotlinRoutes::getOrderInfo);
        StubServer.route("*", TS + "getCoupons.json", KotlinRoutes::getCoupons);
        StubServer.route("*", TS + "takeSendOrder.json", KotlinRoutes::takeSendOrder);
        StubServer.route("*", TS + "getTakeSendOrderDetail.json", KotlinRoutes::getOrderDetail);
        StubServer.route("*", TS + "getDrivingRecord.json", KotlinRoutes::getDrivingRecord);
        StubServer.route("*", "app/pay/toPay.json", KotlinRoutes::toPay);
        StubServer.route("*", BILL + "getBill.json", req -> billAction(req, null));
        StubServer.route("*", BILL + "confirmBill.json", req -> billAction(req, "1"));
        StubServer.route("*", BILL + "cancelBill.json", req -> billAction(req, "3"));
        StubServer.route("GET", "dms/appijmc/ijmc/servicePackageQuery", KotlinRoutes::servicePackageQuery);
        StubServer.route("GET", "dms/appijmc/ijmc/servicePackageQuery/driveCheckTimes", KotlinRoutes::driveCheckTimes);
        StubServer.route("POST", "dms/dms.repair/dmsTaskRest/packageDelivery/applyInfo", KotlinRoutes::applyInfo);
    }

    // ---- addresses

    private static synchronized String getUserAddress(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        List<Address> all = addresses.getOrDefault(u.mobile, new ArrayList<>());
        int size = req.intParam("pageSize", 10);
        int from = Math.min(all.size(), (req.intParam("pageNo", 1) - 1) * size);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("total", all.size());
        o.add("rows", StubState.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
        return o.toString();
    }

    private static synchronized String saveUserAddress(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        String phone = req.param("USER_PHONE", "");
        if (req.param("USER_NAME", "").isEmpty() || !phone.matches("1\\d{10}")
                || req.param("REGION_CODE3", "").isEmpty() || req.param("ADDRESS", "").isEmpty()) {
            return StubState.fail("400", "地址信息不完整");
        }
        List<Address> list = addresses.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        Address a = null;
        for (Address x : list) {
            if (x.PID.equals(req.param("PID"))) {
                a = x;
            }
        }
        if (a == null) {
            a = new Address();
            a.PID = String.valueOf(ids.incrementAndGet());
            list.add(a);
        }
        a.USER_NAME = req.param("USER_NAME");
        a.USER_PHONE = phone;
        a.REGION_CODE1 = req.param("REGION_CODE1");
        a.REGION_CODE2 = req.param("REGION_CODE2");
        a.REGION_CODE3 = req.param("REGION_CODE3");
        a.REGION_NAME1 = req.param("REGION_NAME1");
        a.REGION_NAME2 = req.param("REGION_NAME2");
        a.REGION_NAME3 = req.param("REGION_NAME3");
        a.ADDRESS = req.param("ADDRESS");
        a.IS_DEFAULT = req.intParam("IS_DEFAULT", 0);
        if (a.IS_DEFAULT == 1) {
            for (Address x : list) {
                if (x != a) {
                    x.IS_DEFAULT = 0;
                }
            }
        }
        return StubState.ok(a);
    }

    private static Address address(String mobile, String pid) {
        for (Address a : addresses.getOrDefault(mobile, new ArrayList<>())) {
            if (a.PID.equals(pid)) {
                return a;
            }
        }
        return null;
    }

    private static JsonArray regions() {
        String[][] data = {
                {"360000", "江西省", "360100", "南昌市", "360102", "东湖区", "360103", "西湖区", "360111", "青山湖区"},
                {"360000", "江西省", "360400", "九江市", "360402", "濂溪区", "360403", "浔阳区"},
                {"110000", "北京市", "110100", "北京市", "110101", "东城区", "110105", "朝阳区"},
                {"440000", "广东省", "440100", "广州市", "440104", "越秀区", "440106", "天河区"},
        };
        Map<String, JsonObject> provinces = new LinkedHashMap<>();
        for (String[] row : data) {
            JsonObject p = provinces.computeIfAbsent(row[0], k -> node(row[0], row[1]));
            JsonObject c = node(row[2], row[3]);
            for (int i = 4; i + 1 < row.length; i += 2) {
                c.getAsJsonArray("children").add(node(row[i], row[i + 1]));
            }
            p.getAsJsonArray("children").add(c);
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : provinces.values()) {
            out.add(p);
        }
        return out;
    }

    private static JsonObject node(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.add("children", new JsonArray());
        return o;
    }

    // ---- time slots: today and the next three days, every half hour from 08:00 to 20:00

    private static String getTakeSendDatetime(Request req) {
        JsonArray datas = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int d = 0; d < 4; d++) {
            JsonObject o = new JsonObject();
            o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime()));
            JsonArray times = new JsonArray();
            for (int m = 8 * 60; m <= 20 * 60; m += 30) {
                JsonObject t = new JsonObject();
                t.addProperty("time", String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60));
                times.add(t);
            }
            o.add("times", times);
            datas.add(o);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return with("datas", datas);
    }

    // ---- cars and service packages

    private static synchronized String loadCars(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        return with("carList", StubState.GSON.toJsonTree(cars.getOrDefault(u.mobile, new ArrayList<>())));
    }

    private static Car car(String mobile, String carId) {
        List<Car> list = cars.getOrDefault(mobile, new ArrayList<>());
        for (Car c : list) {
            if (String.valueOf(c.carId).equals(carId)) {
                return c;
            }
        }
        return (carId == null || carId.isEmpty()) && !list.isEmpty() ? list.get(0) : null;
    }

    private static synchronized String servicePackageQuery(Request req) {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> byContract = new LinkedHashMap<>();
        for (Pack p : packs) {
            if (p.vin.equals(req.param("vin"))) {
                JsonObject s = byContract.computeIfAbsent(p.contractNo, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("CONTRACT_NO", p.contractNo);
                    o.addProperty("PACKAGE_NAME", "代驾服务包");
                    o.addProperty("VIN", p.vin);
                    o.add("items", new JsonArray());
                    out.add(o);
                    return o;
                });
                JsonObject item = new JsonObject();
                item.addProperty("PRODUCT_NO", p.productNo);
                item.addProperty("PRODUCT_NAME", "代驾取送车");
                item.addProperty("PRODUCT_CHILD_TYPE", "56741002");
                s.getAsJsonArray("items").add(item);
            }
        }
        return out.toString();
    }

    private static Pack pack(String contractNo, String productNo) {
        for (Pack p : packs) {
            if (p.contractNo.equals(contractNo) && p.productNo.equals(productNo)) {
                return p;
            }
        }
        return null;
    }

    private static synchronized String driveCheckTimes(Request req) {
        Pack p = pack(req.param("contractNo", ""), req.param("productNo", ""));
        return p == null ? dms("0", "服务包不存在", null) : dms("1", "", String.valueOf(p.count));
    }

    private static synchronized String applyInfo(Request req) {
        Pack p = pack(req.param("sspNo", ""), req.param("productNo", ""));
        if (p == null || p.count <= 0) {
            return dms("0", "服务包代驾次数不足", null);
        }
        if (req.param("dealerCode", "").isEmpty() || req.param("userPhone", "").isEmpty()) {
            return dms("0", "申请信息不完整", null);
        }
        p.count--;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"dealerCode", "dealAddress", "orderType", "orderStatus", "takeDeliveryTime",
                "userName", "userPhone", "address", "vin", "sspNo", "productNo"}) {
            m.put(k, req.param(k));
        }
        packageDeliveries.add(m);
        return dms("1", "申请成功", null);
    }

    private static String dms(String code, String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("errMsg", msg);
        if (data != null) {
            o.addProperty("data", data);
        }
        return o.toString();
    }

    // ---- orders

    /** The order that the params describe, fees worked out, not stored. */
    private static Order price(StubState.User u, Request req) {
        Car c = car(u.mobile, req.param("carId"));
        if (c == null) {
            return null;
        }
        Order o = new Order();
        o.orderType = req.param("orderType", "0");
        o.carId = String.valueOf(c.carId);
        o.VIN = c.vin;
        o.carModel = c.modelName;
        o.plateNumber = c.carNumber;
        // 维修店：请求所选的（AppRoutes 的经销商），否则为车辆的
        o.dealerId = req.param("dealerId", "").isEmpty() ? c.dealerCode : req.param("dealerId");
        o.dealerName = c.dealerName;
        o.dealerAddress = c.detailAddress;
        String dealerCity = c.dealerCity;
        for (AppRoutes.Dealer d : AppRoutes.dealers) {
            if (d.DEALER_ID.equals(o.dealerId)) {
                o.dealerName = d.DEALER_NAME;
                o.dealerAddress = d.ADDRESS;
                dealerCity = d.REGION_NAME;
            }
        }
        o.remark = req.param("ts_remark", "");
        boolean take = !"2".equals(o.orderType);
        boolean send = !"1".equals(o.orderType);
        if (take) {
            Address a = address(u.mobile, req.param("tAddrId"));
            if (a == null || req.param("tDatetime", "").isEmpty()) {
                return null;
            }
            o.tDatetime = req.param("tDatetime");
            o.qAddress = a.full();
            o.qContact = a.USER_NAME;
            o.qMobile = a.USER_PHONE;
            o.takeMileage = km(a, dealerCity);
            o.takeFee = fee(o.takeMileage);
            o.enterTime = plusMinutes(o.tDatetime, o.takeMileage * 2);
        }
        if (send) {
            Address a = address(u.mobile, req.param("sAddrId"));
            if (a == null || req.param("sDatetime", "").isEmpty()) {
                return null;
            }
            o.sDatetime = req.param("sDatetime");
            o.sAddress = a.full();
            o.sContact = a.USER_NAME;
            o.sMobile = a.USER_PHONE;
            o.backMileage = km(a, dealerCity);
            o.backFee = fee(o.backMileage);
        }
        o.totalCost = o.takeFee + o.backFee;
        // 服务包有代驾次数时由服务包抵扣全部费用
        Pack p = pack(req.param("sspNo", ""), req.param("productNo", ""));
        if (p != null && p.count > 0) {
            o.pack = p;
            o.totalCost = 0;
        }
        return o;
    }

    private static int km(Address a, String dealerCity) {
        if (a.REGION_NAME2.equals(dealerCity)) {
            return 15;
        }
        for (int i = 0; i < regions.size(); i++) {
            JsonObject province = regions.get(i).getAsJsonObject();
            if (province.get("code").getAsString().equals(a.REGION_CODE1)) {
                for (com.google.gson.JsonElement city : province.getAsJsonArray("children")) {
                    if (city.getAsJsonObject().get("name").getAsString().equals(dealerCity)) {
                        return 60;
                    }
                }
            }
        }
        return 150;
    }

    private static int fee(int km) {
        return BASE_FEE + Math.max(0, km - BASE_KM) * KM_FEE;
    }

    private static String plusMinutes(String datetime, int minutes) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return f.format(new Date(f.parse(datetime).getTime() + minutes * 60_000L));
        } catch (Exception e) {
            return datetime;
        }
    }

    private static synchronized String getOrderInfo(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        Order o = price(u, req);
        if (o == null) {
            return StubState.fail("400", "请先添加车辆并填写取送信息");
        }
        JsonObject data = StubState.GSON.toJsonTree(o).getAsJsonObject();
        data.addProperty("rules", RULES);
        return StubState.ok(data);
    }

    private static synchronized String getCoupons(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        List<Coupon> unused = new ArrayList<>();
        for (Coupon c : coupons.getOrDefault(u.mobile, new ArrayList<>())) {
            if (!c.used) {
                unused.add(c);
            }
        }
        return with("datas", StubState.GSON.toJsonTree(unused));
    }

    private static synchronized String takeSendOrder(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        Order o = price(u, req);
        if (o == null) {
            return StubState.fail("400", "请先添加车辆并填写取送信息");
        }
        String couponId = req.param("couponId", "");
        for (Coupon c : coupons.getOrDefault(u.mobile, new ArrayList<>())) {
            if (c.couponId.equals(couponId) && !c.used) {
                c.used = true;
                o.couponName = c.couponName;
                o.discountMoney = Math.min(c.money, o.totalCost);
                o.totalCost -= o.discountMoney;
            }
        }
        if (o.pack != null) {
            o.pack.count--;
        }
        o.pid = String.valueOf(ids.incrementAndGet());
        record(o, "下单成功，等待司机接单");
        orders.put(o.pid, o);
        JsonObject data = new JsonObject();
        data.addProperty("pid", o.pid);
        return StubState.ok(data);
    }

    private static void record(Order o, String text) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("time", now("yyyy-MM-dd HH:mm"));
        r.put("content", text);
        o.records.add(r);
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static synchronized String getOrderDetail(Request req) {
        Order o = orders.get(req.param("tsPID", ""));
        return o == null ? StubState.fail("404", "订单不存在") : StubState.ok(o);
    }

    private static synchronized String getDrivingRecord(Request req) {
        Order o = orders.get(req.param("tsPID", ""));
        return o == null ? StubState.fail("404", "订单不存在") : with("datas", StubState.GSON.toJsonTree(o.records));
    }

    // ---- payment (the service's stand-in): a new payment stays unpaid until paid(orderNo)

    private static synchronized String toPay(Request req) {
        StubState.User u = StubState.user(req);
        if (u == null) {
            return StubState.fail("401", "请先登录");
        }
        String orderNo = req.param("orderNo", "");
        Bill b = bills.get(orderNo);
        // 订单，或已确认（待支付、已支付）的结算单
        if (!orders.containsKey(orderNo) && (b == null || !"1".equals(b.status) && !"2".equals(b.status))) {
            return StubState.fail("400", "订单不可支付");
        }
        payments.putIfAbsent(orderNo, "0");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("payStatus", payments.get(orderNo));
        return StubState.ok(data);
    }

    // ---- maintenance bills

    private static synchronized String billAction(Request req, String newStatus) {
        StubState.User u = StubState.user(req);
        Bill b = bills.get(req.param("roNo", ""));
        if (u == null || b == null || !b.mobile.equals(u.mobile)) {
            return StubState.fail("404", "结算单不存在");
        }
        if (newStatus != null) {
            if (!"0".equals(b.status)) {
                return StubState.fail("400", "结算单状态已变更");
            }
            b.status = newStatus;
        }
        return StubState.ok(b);
    }

    private static String with(String key, com.google.gson.JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add(key, value);
        return o.toString();
    }
}
