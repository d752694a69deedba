// Part of the back-end stand-in (see StubServer): settings, feedback, messages, help and FAQ.
// Per user (by mobile): the message-disturb switch, feedback entries and messages. The FAQ is shared.
// reply() and push() stand in for the service desk and the push back end, which the app doesn't reach.
package com.velranor.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SettingsRoutes {
    static final class Faq {
        int faqId;
        String faqTitle;
        String faqContent;
        transient String tag;
        transient boolean common;

        Faq(int id, String tag, boolean common, String title, String content) {
            faqId = id;
            this.tag = tag;
            this.common = common;
            faqTitle = title;
            faqContent = content;
        }
    }

    static final class Reply {
        String replyContent;
        long replyTime;
    }

    static final class Advice {
        int adviceId;
        String adviceType;
        String adviceContent;
        long createTime;
        boolean hasReply;
        Reply reply;
    }

    static final class Message {
        int msgId;
        String msgType;
        String msgTitle;
        String msgContent;
        long pushTime;
        boolean hasRead;
        String url;
        String bizCode;
    }

    static final List<Faq> faqs = Arrays.asList(
            new Faq(1, "账号", true, "忘记密码怎么办？", "在登录页点击“忘记密码”，用手机验证码重设密码。"),
            new Faq(2, "账号", false, "如何修改手机号？", "在“我的-个人信息”中修改绑定手机号。"),
            new Faq(3, "车辆", true, "如何绑定车辆？", "在“我的-绑定车辆”中输入车架号完成绑定。"),
            new Faq(4, "车辆", false, "一个账号能绑定几辆车？", "一个账号最多绑定五辆车。"),
            new Faq(5, "保养", true, "如何预约保养？", "在首页“预约保养”中选择服务站和时间。"),
            new Faq(6, "保养", false, "保养提醒多久一次？", "按保养里程和时间提醒，以先到者为准。"),
            new Faq(7, "车联网", true, "车载热点如何开启？", "在“设置-车载热点”中打开开关并设置密码。"),
            new Faq(8, "车联网", false, "远程控制没有反应怎么办？", "确认车辆在有信号的地方，稍后重试。"),
            new Faq(9, "消息", false, "如何关闭消息通知？", "在“设置-消息通知”中关闭开关。"));

    static final Map<String, String> TYPE_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"事件提醒", "系统消息", "活动提醒", "时间提醒", "维修保养", "车况", "意见反馈", "报警",
                "提醒", "群消息", "调查问卷", "电量", "预警", "问答", "通知", "点赞", "预警提醒"};
        for (int i = 0; i < names.length; i++) {
            TYPE_NAMES.put(String.valueOf(i + 1), names[i]);
        }
    }

    static final Map<String, Boolean> msgDisturb = new ConcurrentHashMap<>();
    static final Map<String, List<Advice>> advices = new ConcurrentHashMap<>();
    static final Map<String, List<Message>> messages = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(100);

    private SettingsRoutes() {
    }

    static void register() {
        StubServer.route("*", "uap/users/updateMsgDisturb", req -> withUser(req, u -> {
            msgDisturb.put(u.mobile, Boolean.parseBoolean(req.param("msgDisturb")));
            return StubState.ok(null);
        }));
        StubServer.route("*", "uap/users/logout", req -> {
            String token = req.param("token");
            if (token != null) {
                StubState.tokens.remove(token);
            }
            return StubState.ok(null);
        });
        StubServer.route("*", "uap/users/cancelUserAccount", req -> withUser(req, u -> {
            if (!u.mobile.equals(req.param("mobile")) || !u.uid.equals(req.param("uid"))) {
                return StubState.fail("403", "只能注销本人账号");
            }
            StubState.users.remove(u.mobile);
            StubState.tokens.values().removeIf(u.mobile::equals);
            msgDisturb.remove(u.mobile);
            advices.remove(u.mobile);
            messages.remove(u.mobile);
            return StubState.ok(null);
        }));
        StubServer.route("GET", "uap/users/thirdBindInfo", req -> withUser(req, u -> {
            Map<String, String> data = new ConcurrentHashMap<>();
            if (u.wechatId != null) {
                data.put("wechatId", u.wechatId);
            }
            return StubState.ok(data);
        }));
        StubServer.route("*", "uap/users/unbindWechat", req -> withUser(req, u -> {
            if (u.wechatId == null) {
                return StubState.fail("400", "未绑定微信");
            }
            u.wechatId = null;
            return StubState.ok(null);
        }));

        StubServer.route("*", "uap/advice/addAdvice", req -> withUser(req, u -> {
            String content = req.param("adviceContent", "").trim();
            if (content.isEmpty()) {
                return StubState.fail("400", "反馈内容不能为空");
            }
            Advice a = new Advice();
            a.adviceId = ids.incrementAndGet();
            a.adviceType = req.param("adviceType", "");
            a.adviceContent = content;
            a.createTime = System.currentTimeMillis();
            advices.computeIfAbsent(u.mobile, k -> new CopyOnWriteArrayList<>()).add(0, a);
            return StubState.ok(a.adviceId);
        }));
        StubServer.route("GET", "uap/advice/adviceList", req -> withUser(req, u ->
                StubState.ok(page(advices.getOrDefault(u.mobile, new ArrayList<>()), req))));
        StubServer.route("GET", "uap/advice/adviceDetail", req -> withUser(req, u -> {
            int id = req.intParam("adviceId", -1);
            for (Advice a : advices.getOrDefault(u.mobile, new ArrayList<>())) {
                if (a.adviceId == id) {
                    return StubState.ok(a);
                }
            }
            return StubState.fail("404", "反馈不存在");
        }));

        StubServer.route("GET", "uap/message/typeList", req -> withUser(req, u -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Message m : messages.getOrDefault(u.mobile, new ArrayList<>())) {
                Map<String, Object> t = types.computeIfAbsent(m.msgType, k -> new LinkedHashMap<>());
                t.put("infoType", m.msgType);
                t.put("infoTitle", TYPE_NAMES.getOrDefault(m.msgType, "其他消息"));
                t.put("unreadCount", (int) t.getOrDefault("unreadCount", 0) + (m.hasRead ? 0 : 1));
            }
            return StubState.ok(new ArrayList<>(types.values()));
        }));
        StubServer.route("GET", "uap/message/messageList", req -> withUser(req, u -> {
            List<String> intercepted = Arrays.asList(req.param("motoCodes", "").split(","));
            List<Message> list = new ArrayList<>();
            for (Message m : messages.getOrDefault(u.mobile, new ArrayList<>())) {
                if (m.msgType.equals(req.param("infoType")) && !intercepted.contains(m.bizCode)) {
                    list.add(m);
                }
            }
            return StubState.ok(page(list, req));
        }));
        StubServer.route("*", "uap/message/deleteMessage", req -> withUser(req, u -> {
            List<Message> list = messages.getOrDefault(u.mobile, new ArrayList<>());
            list.removeIf(m -> selected(m, req));
            return StubState.ok(null);
        }));
        StubServer.route("*", "uap/message/readMessage", req -> withUser(req, u -> {
            for (Message m : messages.getOrDefault(u.mobile, new ArrayList<>())) {
                if (selected(m, req)) {
                    m.hasRead = true;
                }
            }
            return StubState.ok(null);
        }));

        StubServer.route("GET", "uap/faq/commonQuestions", req -> {
            List<Faq> list = new ArrayList<>();
            for (Faq f : faqs) {
                if (f.common) {
                    list.add(f);
                }
            }
            return StubState.ok(list);
        });
        StubServer.route("GET", "uap/faq/questionList", req -> StubState.ok(page(faqs, req)));
        StubServer.route("GET", "uap/faq/hotTags", req -> {
            Set<String> tags = new LinkedHashSet<>();
            for (Faq f : faqs) {
                tags.add(f.tag);
            }
            return StubState.ok(tags);
        });
        StubServer.route("GET", "uap/faq/searchQuestion", req -> {
            String text = req.param("faqTitle", "").trim();
            List<Faq> list = new ArrayList<>();
            for (Faq f : faqs) {
                if (!text.isEmpty() && (f.faqTitle.contains(text) || f.tag.equals(text))) {
                    list.add(f);
                }
            }
            return StubState.ok(list);
        });
    }

    /** The service desk answers a feedback entry; the user gets a feedback message (type 7) naming it. */
    public static void reply(int adviceId, String text) {
        for (Map.Entry<String, List<Advice>> e : advices.entrySet()) {
            for (Advice a : e.getValue()) {
                if (a.adviceId == adviceId) {
                    a.reply = new Reply();
                    a.reply.replyContent = text;
                    a.reply.replyTime = System.currentTimeMillis();
                    a.hasReply = true;
                    push(e.getKey(), "7", "意见反馈", "您的反馈有了回复", null, String.valueOf(adviceId));
                }
            }
        }
    }

    /** The push back end sends a message to a user; returns its id. */
    public static int push(String mobile, String msgType, String title, String content, String url, String bizCode) {
        Message m = new Message();
        m.msgId = ids.incrementAndGet();
        m.msgType = msgType;
        m.msgTitle = title;
        m.msgContent = content;
        m.url = url;
        m.bizCode = bizCode;
        m.pushTime = System.currentTimeMillis();
        messages.computeIfAbsent(mobile, k -> new CopyOnWriteArrayList<>()).add(0, m);
        return m.msgId;
    }

    /** Unread messages of a type, as the push back end counts them. */
    public static int unread(String mobile, String msgType) {
        int n = 0;
        for (Message m : messages.getOrDefault(mobile, new ArrayList<>())) {
            if (m.msgType.equals(msgType) && !m.hasRead) {
                n++;
            }
        }
        return n;
    }

    /** msgIds (comma separated) names the messages; without it, every message of infoType. */
    private static boolean selected(Message m, Request req) {
        String msgIds = req.param("msgIds");
        if (msgIds == null || msgIds.isEmpty()) {
            return m.msgType.equals(req.param("infoType"));
        }
        return Arrays.asList(msgIds.split(",")).contains(String.valueOf(m.msgId));
    }

    /** pageNo from 1, pageSize (default 10); past the end an empty list. */
    private static <T> List<T> page(List<T> all, Request req) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = (Math.max(1, req.intParam("pageNo", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private interface UserHandler {
        String handle(StubState.User u) throws Exception;
    }

    private static String withUser(Request req, UserHandler h) throws Exception {
        StubState.User u = StubState.user(req);
        return u == null ? StubState.fail("401", "请先登录") : h.handle(u);
    }
}
