// Part of the back-end stand-in (see StubServer): the state that several areas share, the users and
// their sign-in tokens, and the reply envelope of the app's own services
// ({"status":"success","data":...} or {"status":"failure","errors":[{"errcode":..,"errmsg":..}]}).
package com.velranor.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubState {
    public static final Gson GSON = new Gson();

    /** One account. Areas keep their own per-user data in their own maps, keyed by mobile. */
    public static final class User {
        public String uid;
        public String mobile;
        public String password;
        public String name;
        public String nickName;
        public String sex;
        public String birthday;
        public String address;
        public String headUrl;
        public String userType = "";
        public String wechatId;
        public String driverLicense;
        public String tag;
    }

    public static final Map<String, User> users = new ConcurrentHashMap<>();
    /** token -> mobile */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(1000);

    private StubState() {
    }

    public static User addUser(String mobile, String password) {
        User u = new User();
        u.uid = String.valueOf(ids.incrementAndGet());
        u.mobile = mobile;
        u.password = password;
        users.put(mobile, u);
        return u;
    }

    public static String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.mobile);
        return token;
    }

    /** The user that the request's token belongs to, or null. */
    public static User user(Request req) {
        String token = req.param("token");
        if (token == null) {
            token = req.headers.get("token");
        }
        String mobile = token == null ? null : tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    public static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", GSON.toJsonTree(data));
        return o.toString();
    }

    public static String fail(String code, String msg) {
        JsonObject err = new JsonObject();
        err.addProperty("errcode", code);
        err.addProperty("errmsg", msg);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject o = new JsonObject();
        o.addProperty("status", "failure");
        o.add("errors", errors);
        return o.toString();
    }
}
