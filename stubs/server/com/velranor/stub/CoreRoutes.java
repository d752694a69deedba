// Part of the back-end stand-in (see StubServer): the car-net services (HttpContext.baseUrl =
// server_url + "jmc/"): per VIN the vehicle config, the car's hotspot, control PIN, emergency contact,
// certification record, SIM data usage, engine run time, trouble codes and car messages.
package com.velranor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class CoreRoutes {

    /** One car message (alarm) as the app lists it. */
    public static final class Message {
        public long id;
        public String messageType;
        public String title;
        public String content;
        public String createTime;
        public boolean messageStatus;
    }

    /** Everything the car-net services keep for one vehicle. */
    public static final class Vehicle {
        public String pin;
        public String contact;
        /** 0 not certified, 2 certified (a complete record is approved on receipt). */
        public int certifyStatus;
        public JsonObject certification;
        /** The saved vehicle config, null until the app saves one. */
        public Map<String, String> config;
        /** The car's own hotspot: what remote commands change and the refresh reads. */
        public String ssid;
        public String wifiPwd = "12345678";
        public String mode = "1";
        public String status = "0";
        public double usedFlow;
        public double totalFlow = 3072;
        /** How long the engine runs after a remote start, as the settings row shows it. */
        public String engineTime = "10分钟";
        /** The car's current trouble codes: code -> description. */
        public final Map<String, String> dtcs = new LinkedHashMap<>();
        public final List<Message> messages = new ArrayList<>();
    }

    private static final Map<String, Vehicle> vehicles = new ConcurrentHashMap<>();
    private static final AtomicLong messageIds = new AtomicLong(5000);

    private CoreRoutes() {
    }

    public static Vehicle vehicle(String vin) {
        return vehicles.computeIfAbsent(vin, v -> {
            Vehicle vehicle = new Vehicle();
            vehicle.ssid = v.length() > 6 ? v.substring(v.length() - 6) : v;
            return vehicle;
        });
    }

    /** A message the car sends (an alarm), newest first in the lists. */
    public static long addMessage(String vin, String type, String title, String content, String time) {
        Message m = new Message();
        m.id = messageIds.incrementAndGet();
        m.messageType = type;
        m.title = title;
        m.content = content;
        m.createTime = time;
        Vehicle v = vehicle(vin);
        synchronized (v) {
            v.messages.add(0, m);
        }
        return m.id;
    }

    static void register() {
        StubServer.route("GET", "jmc/certify/status", req -> {
            Map<String, Object> data = new HashMap<>();
            data.put("isRealName", vehicle(req.param("vin")).certifyStatus);
            return StubState.ok(data);
        });
        StubServer.route("POST", "jmc/certify/submit", CoreRoutes::certify);
        StubServer.route("GET", "jmc/vehicle/config", req -> {
            Map<String, Object> data = new HashMap<>();
            data.put("vehicleConfig", vehicle(req.param("vin")).config);
            return StubState.ok(data);
        });
        StubServer.route("POST", "jmc/vehicle/config", req -> {
            Map<String, String> config = new HashMap<>();
            for (String key : new String[]{"ssid", "wifiPwd", "pwdEnCodeType", "wifiStatus"}) {
                config.put(key, req.param(key));
            }
            vehicle(req.param("vin")).config = config;
            return StubState.ok(null);
        });
        StubServer.route("POST", "jmc/vehicle/control", CoreRoutes::control);
        StubServer.route("GET", "jmc/vehicle/engineTime", req ->
                StubState.ok(Collections.singletonMap("engineTime", vehicle(req.param("vin")).engineTime)));
        StubServer.route("POST", "jmc/vehicle/engineTime", req -> {
            vehicle(req.param("vin")).engineTime = req.param("engineTime");
            return StubState.ok(null);
        });
        StubServer.route("GET", "jmc/vehicle/dtc", req -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : vehicle(req.param("vin")).dtcs.entrySet()) {
                JsonObject dtc = new JsonObject();
                dtc.addProperty("dtcCode", e.getKey());
                dtc.addProperty("dtcDesc", e.getValue());
                list.add(dtc);
            }
            return StubState.ok(list);
        });
        StubServer.route("GET", "jmc/vehicle/flow", req -> {
            Vehicle v = vehicle(req.param("vin"));
            Map<String, Object> flow = new HashMap<>();
            flow.put("usedFlow", v.usedFlow);
            flow.put("totalFlow", v.totalFlow);
            Map<String, Object> data = new HashMap<>();
            data.put("data", flow);
            return StubState.ok(data);
        });
        StubServer.route("GET", "jmc/vehicle/contact", req -> {
            Map<String, String> data = new HashMap<>();
            data.put("mobile", vehicle(req.param("vin")).contact);
            return StubState.ok(data);
        });
        StubServer.route("POST", "jmc/vehicle/contact", req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return StubState.fail("400", "手机号码格式不对");
            }
            vehicle(req.param("vin")).contact = mobile;
            return StubState.ok(null);
        });
        StubServer.route("POST", "jmc/pin/check", req -> {
            String error = checkPin(req);
            return error != null ? StubState.fail("PIN_ERROR", error) : StubState.ok(null);
        });
        StubServer.route("POST", "jmc/pin/set", req -> {
            Vehicle v = vehicle(req.param("vin"));
            String pin = req.param("pin", "");
            if (!pin.matches("\\d{6}")) {
                return StubState.fail("400", "PIN码为6位数字");
            }
            if (v.pin != null && !v.pin.equals(req.param("oldPin"))) {
                return StubState.fail("PIN_ERROR", "原PIN码错误");
            }
            v.pin = pin;
            return StubState.ok(null);
        });
        StubServer.route("GET", "jmc/message/list", CoreRoutes::messages);
        StubServer.route("POST", "jmc/message/read", req -> {
            Vehicle v = vehicle(req.param("vin"));
            long id = Long.parseLong(req.param("id"));
            synchronized (v) {
                for (Message m : v.messages) {
                    if (m.id == id) {
                        m.messageStatus = true;
                        return StubState.ok(null);
                    }
                }
            }
            return StubState.fail("404", "消息不存在");
        });
        StubServer.route("POST", "jmc/message/delete", req -> {
            Vehicle v = vehicle(req.param("vin"));
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : req.json().getAsJsonArray("ids")) {
                ids.add(e.getAsLong());
            }
            synchronized (v) {
                v.messages.removeIf(m -> ids.contains(m.id));
            }
            return StubState.ok(null);
        });
    }

    /** null when the request's pin is the vehicle's control PIN, else the reason. */
    private static String checkPin(Request req) {
        Vehicle v = vehicle(req.param("vin"));
        if (v.pin == null) {
            return "请先设置PIN码";
        }
        return v.pin.equals(req.param("pin")) ? null : "PIN码错误";
    }

    private static String certify(Request req) {
        String[][] required = {{"vin", "车辆VIN码"}, {"username", "姓名"}, {"gender", "性别"},
                {"ownercerttype", "证件类型"}, {"ownercertid", "证件号码"}, {"pic1", "证件正面照"},
                {"pic2", "证件反面照"}, {"facepic", "手持证件照"}, {"servnumber", "联系电话"}};
        for (String[] field : required) {
            String value = req.param(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return StubState.fail("400", field[1] + "不能为空");
            }
        }
        if (!req.param("servnumber").matches("1\\d{10}")) {
            return StubState.fail("400", "请输入正确的手机号码");
        }
        Vehicle v = vehicle(req.param("vin"));
        v.certification = req.json();
        v.certifyStatus = 2;
        return StubState.ok(null);
    }

    /** Remote commands: T3 sets the car's hotspot (status, name, password, mode), T2 reads it back. */
    private static String control(Request req) {
        String error = checkPin(req);
        if (error != null) {
            return StubState.fail("PIN_ERROR", error);
        }
        Vehicle v = vehicle(req.param("vin"));
        String op = req.param("op", "");
        if (!"CONFIG_UPDATE".equals(req.param("opType")) || !(op.equals("T2") || op.equals("T3"))) {
            return StubState.fail("400", "不支持的指令");
        }
        synchronized (v) {
            if (op.equals("T3")) {
                v.status = req.param("onoff");
                v.ssid = req.param("ssid");
                v.wifiPwd = req.param("password");
                v.mode = req.param("mode");
            }
            JsonObject data = new JsonObject();
            data.add("ssid", val(v.ssid));
            data.add("password", val(v.wifiPwd));
            data.add("mode", val(v.mode));
            data.add("status", val(v.status));
            JsonObject result = new JsonObject();
            result.add("responseData", data);
            JsonObject answer = new JsonObject();
            answer.add("result", result);
            return StubState.ok(answer);
        }
    }

    private static JsonObject val(String value) {
        JsonObject o = new JsonObject();
        o.addProperty("val", value);
        return o;
    }

    private static String messages(Request req) {
        Vehicle v = vehicle(req.param("vin"));
        String type = req.param("msgType", "");
        int page = req.intParam("pageIndex", 1);
        int size = req.intParam("pageSize", 10);
        List<Message> matching = new ArrayList<>();
        synchronized (v) {
            for (Message m : v.messages) {
                if (type.isEmpty() || type.equals(m.messageType)) {
                    matching.add(m);
                }
            }
        }
        int from = Math.min((page - 1) * size, matching.size());
        int to = Math.min(from + size, matching.size());
        JsonArray list = StubState.GSON.toJsonTree(matching.subList(from, to)).getAsJsonArray();
        JsonObject data = new JsonObject();
        data.add("list", list);
        return StubState.ok(data);
    }
}
