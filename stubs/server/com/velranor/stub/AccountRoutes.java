// Part of the back-end stand-in (see StubServer): accounts: users, SMS codes, tokens, profiles.
// An SMS code is kept per mobile until used; checkCaptcha turns a right code into a verified mobile,
// which one register, resetPassword or bindWechat then uses up. Passwords are kept as the app sends
// them (SuperControllerUtils.addSecret: MD5, upper hex).
package com.velranor.stub;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes {
    /** mobile -> the last SMS code sent and not yet used */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** mobiles whose code was checked, each good for one register / resetPassword / bindWechat */
    private static final Set<String> verified = ConcurrentHashMap.newKeySet();
    /** uid -> uploaded head picture */
    public static final Map<String, byte[]> heads = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private AccountRoutes() {
    }

    /** The SMS code last sent to mobile and not yet used, or null (what the user reads on the phone). */
    public static String code(String mobile) {
        return codes.get(mobile);
    }

    static void register() {
        // type 1: a code to register a new number; otherwise for an existing account
        StubServer.route("POST", "uap/users/sendCaptcha", req -> {
            String mobile = req.param("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return StubState.fail("MOBILE_ERROR", "手机号格式不正确");
            }
            boolean exists = StubState.users.containsKey(mobile);
            if ("1".equals(req.param("type")) && exists) {
                return StubState.fail("USER_EXISTS", "该手机号已注册");
            }
            if (!"1".equals(req.param("type")) && !exists) {
                return StubState.fail("USER_NOT_FOUND", "该用户不存在");
            }
            // The code is only kept for code() to hand out; no SMS is sent to the mobile, as a
            // real service would send one.
            codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return StubState.ok(null);
        });
        StubServer.route("POST", "uap/users/checkCaptcha", req -> {
            String mobile = req.param("mobile", "");
            if (!useCode(mobile, req.param("captcha"))) {
                return StubState.fail("CAPTCHA_ERROR", "验证码错误");
            }
            verified.add(mobile);
            return StubState.ok(null);
        });
        // pwdType 1: mobile + password, 2: mobile + captcha, 3: wechatId
        StubServer.route("POST", "uap/users/login", req -> {
            String pwdType = req.param("pwdType", "");
            StubState.User user;
            if ("3".equals(pwdType)) {
                user = byWechat(req.param("wechatId"));
                if (user == null) {
                    return StubState.fail("WECHAT_UNBOUND", "该微信未绑定手机号");
                }
            } else {
                user = StubState.users.get(req.param("mobile", ""));
                if (user == null) {
                    return StubState.fail("USER_NOT_FOUND", "该用户不存在");
                }
                if ("1".equals(pwdType) && !user.password.equals(req.param("password"))) {
                    return StubState.fail("PASSWORD_ERROR", "密码错误");
                }
                if ("2".equals(pwdType) && !useCode(user.mobile, req.param("captcha"))) {
                    return StubState.fail("CAPTCHA_ERROR", "验证码错误");
                }
                if (!"1".equals(pwdType) && !"2".equals(pwdType)) {
                    return StubState.fail("400", "不支持的登录方式");
                }
            }
            return login(user);
        });
        StubServer.route("POST", "uap/users/register", req -> {
            String mobile = req.param("mobile", "");
            String password = req.param("password", "");
            if (!verified.remove(mobile)) {
                return StubState.fail("NOT_VERIFIED", "请先验证手机号");
            }
            if (StubState.users.containsKey(mobile)) {
                return StubState.fail("USER_EXISTS", "该手机号已注册");
            }
            if (password.isEmpty()) {
                return StubState.fail("400", "请输入密码");
            }
            StubState.addUser(mobile, password);
            return StubState.ok(null);
        });
        // a new password signs the account out everywhere
        StubServer.route("POST", "uap/users/resetPassword", req -> {
            String mobile = req.param("mobile", "");
            String password = req.param("password", "");
            StubState.User user = StubState.users.get(mobile);
            if (user == null) {
                return StubState.fail("USER_NOT_FOUND", "该用户不存在");
            }
            if (!verified.remove(mobile)) {
                return StubState.fail("NOT_VERIFIED", "请先验证手机号");
            }
            if (password.isEmpty()) {
                return StubState.fail("400", "请输入密码");
            }
            user.password = password;
            StubState.tokens.values().removeIf(mobile::equals);
            return StubState.ok(null);
        });
        StubServer.route("POST", "uap/users/bindWechat", req -> {
            String mobile = req.param("mobile", "");
            String wechatId = req.param("wechatId", "");
            StubState.User user = StubState.users.get(mobile);
            if (user == null) {
                return StubState.fail("USER_NOT_FOUND", "该用户不存在");
            }
            if (!verified.remove(mobile)) {
                return StubState.fail("NOT_VERIFIED", "请先验证手机号");
            }
            if (wechatId.isEmpty()) {
                return StubState.fail("400", "缺少微信号");
            }
            StubState.User old = byWechat(wechatId);
            if (old != null) {
                old.wechatId = null;
            }
            user.wechatId = wechatId;
            return login(user);
        });
        StubServer.route("GET", "uap/users/getUserInfo", req -> {
            StubState.User user = StubState.user(req);
            return user == null ? StubState.fail("401", "请先登录") : StubState.ok(info(user));
        });
        StubServer.route("POST", "uap/users/updateUserInfo", req -> {
            StubState.User user = StubState.user(req);
            if (user == null) {
                return StubState.fail("401", "请先登录");
            }
            user.name = req.param("name", user.name);
            user.nickName = req.param("nickName", user.nickName);
            user.sex = req.param("sex", user.sex);
            user.birthday = req.param("birthday", user.birthday);
            user.address = req.param("address", user.address);
            user.driverLicense = req.param("driverLicense", user.driverLicense);
            user.tag = req.param("tag", user.tag);
            return StubState.ok(info(user));
        });
        StubServer.route("POST", "uap/users/uploadHead", req -> {
            StubState.User user = StubState.user(req);
            if (user == null) {
                return StubState.fail("401", "请先登录");
            }
            byte[] picture = req.files.get("file");
            if (picture == null || picture.length == 0) {
                return StubState.fail("400", "请选择图片");
            }
            heads.put(user.uid, picture);
            user.headUrl = "http://" + req.headers.get("host") + "/uap/users/head/" + user.uid + "?t=" + System.currentTimeMillis();
            return StubState.ok(info(user));
        });
        // the address uploadHead hands back: the picture itself
        StubServer.route("GET", "uap/users/head/{uid}", req -> heads.get(req.pathParams.get("uid")));
    }

    private static boolean useCode(String mobile, String captcha) {
        return captcha != null && codes.remove(mobile, captcha);
    }

    private static StubState.User byWechat(String wechatId) {
        for (StubState.User u : StubState.users.values()) {
            if (wechatId != null && wechatId.equals(u.wechatId)) {
                return u;
            }
        }
        return null;
    }

    private static String login(StubState.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", StubState.newToken(user));
        data.add("userInfo", info(user));
        return StubState.ok(data);
    }

    /** The profile the app sees (PersonalBean): no password, no WeChat id. */
    private static JsonObject info(StubState.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", user.uid);
        o.addProperty("mobile", user.mobile);
        o.addProperty("userType", user.userType);
        o.addProperty("name", user.name);
        o.addProperty("nickName", user.nickName);
        o.addProperty("headUrl", user.headUrl);
        o.addProperty("sex", user.sex);
        o.addProperty("birthday", user.birthday);
        o.addProperty("address", user.address);
        o.addProperty("driverLicense", user.driverLicense);
        o.addProperty("tag", user.tag);
        return o;
    }
}
