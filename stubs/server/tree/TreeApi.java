/*
 * Stand-in for the app's servers (no real service can be reached here): the parent-child tree
 * part's endpoints (com.norlario.qd.module.tree.api.AppApiService) on https://gateway.example/.
 * Each signed-in user gets a tree record on first use: no tree yet (the guide is shown), and the
 * tree messages copied from messages.json beside this class. Adding a child plants the tree (the
 * reply is the tree page's address, which the app opens); the
 * message list pages over what is stored, and a deleted or read message stays so. Opening the
 * sign-in page signs today; a missed day of this month can be made up (status 3 until then), and
 * a week's award is valid once the week has its days signed and can be taken once. The family
 * group starts with the planter as its admin (relation from the first child saved); a phone
 * invitation adds the invited member and shows the invitee, on their tree entry, an invitation
 * whose acceptance joins them to that tree; an admin may delete members or hand on roles.
 */
package server.tree;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.UUID;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;

public final class TreeApi {

    public static final String HOST = "gateway.example";

    private TreeApi() {
    }

    /** The caller's tree record (first use: no tree, the messages of messages.json). */
    public static JsonObject tree(Accounts.User user) {
        Object tree = user.extra.get("tree");
        if (tree == null) {
            JsonObject record = new JsonObject();
            record.addProperty("treeId", "tree-" + user.userId);
            record.add("children", new JsonArray());
            record.add("messages", Data.load("tree", "messages.json").getAsJsonArray());
            user.extra.put("tree", record);
            tree = record;
        }
        return (JsonObject) tree;
    }

    private static JsonObject message(JsonObject tree, String messageId) {
        for (JsonElement element : tree.getAsJsonArray("messages")) {
            if (element.getAsJsonObject().get("messageId").getAsString().equals(messageId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Open phone invitations by the invitee's mobile: inviteId, the inviting tree, its member entry. */
    private static final java.util.Map<String, JsonObject> INVITES = new java.util.HashMap<>();

    /** Days signed in a week that earn its award. */
    private static final int AWARD_DAYS = 3;

    /** The caller's signed days ("yyyy-MM-dd") and taken awards, kept in the tree record. */
    private static JsonObject signs(JsonObject tree) {
        if (!tree.has("signs")) {
            JsonObject signs = new JsonObject();
            signs.add("days", new JsonArray());
            signs.add("awards", new JsonArray());
            tree.add("signs", signs);
        }
        return tree.getAsJsonObject("signs");
    }

    /** Opening the sign-in page (either of its queries) signs today. */
    private static JsonObject signToday(JsonObject tree) {
        JsonObject signs = signs(tree);
        if (!signed(signs, LocalDate.now())) {
            signs.getAsJsonArray("days").add(LocalDate.now().toString());
        }
        return signs;
    }

    private static boolean signed(JsonObject signs, LocalDate day) {
        return signs.getAsJsonArray("days").contains(new com.google.gson.JsonPrimitive(day.toString()));
    }

    /** The week awards of a month: one per week (weeks start on Monday), valid with enough days. */
    private static JsonArray awards(JsonObject signs, YearMonth month) {
        JsonArray awards = new JsonArray();
        WeekFields weeks = WeekFields.of(DayOfWeek.MONDAY, 1);
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()); day = day.plusDays(1)) {
            int week = day.get(weeks.weekOfMonth());
            if (awards.size() < week) {
                String id = month + "-W" + week;
                JsonObject award = new JsonObject();
                award.addProperty("id", id);
                award.addProperty("name", "第" + week + "周签到奖励");
                award.addProperty("showTitle", "签到" + AWARD_DAYS + "天得成长值");
                award.addProperty("limitDays", AWARD_DAYS);
                award.addProperty("signDaysInWeek", 0);
                award.addProperty("weekOfMonth", week);
                award.addProperty("signMonth", month.toString());
                award.addProperty("signWeekStart", day.toString());
                award.addProperty("signType", "1");
                award.addProperty("receivedAward",
                        signs.getAsJsonArray("awards").contains(new com.google.gson.JsonPrimitive(id)));
                awards.add(award);
            }
            JsonObject award = awards.get(week - 1).getAsJsonObject();
            award.addProperty("signWeekEnd", day.toString());
            if (signed(signs, day)) {
                award.addProperty("signDaysInWeek", award.get("signDaysInWeek").getAsInt() + 1);
            }
            award.addProperty("valid", award.get("signDaysInWeek").getAsInt() >= AWARD_DAYS);
        }
        return awards;
    }

    private static int signedIn(JsonObject signs, YearMonth month) {
        int count = 0;
        for (JsonElement day : signs.getAsJsonArray("days")) {
            if (day.getAsString().startsWith(month.toString())) {
                count++;
            }
        }
        return count;
    }

    /** The tree's family group: first use, the planter as its admin. */
    private static JsonArray members(Accounts.User user, JsonObject tree) {
        if (!tree.has("members")) {
            JsonArray members = new JsonArray();
            JsonObject self = new JsonObject();
            self.addProperty("id", "m-" + user.userId);
            self.addProperty("userId", user.userId);
            self.addProperty("userNick", user.nickName);
            self.addProperty("userFacePicUrl", user.userAvatar);
            self.addProperty("treeId", tree.get("treeId").getAsString());
            self.addProperty("role", 0);
            JsonArray children = tree.getAsJsonArray("children");
            JsonObject first = children.size() > 0 ? children.get(0).getAsJsonObject() : null;
            self.addProperty("babyRelation", first != null && first.has("babyRelation") ? first.get("babyRelation").getAsInt() : 0);
            self.addProperty("babyRelationName", first != null && first.has("babyRelationName")
                    ? first.get("babyRelationName").getAsString() : "爸爸");
            self.addProperty("oneselfFlag", 1);
            self.addProperty("showFlag", 1);
            members.add(self);
            tree.add("members", members);
        }
        return tree.getAsJsonArray("members");
    }

    private static JsonObject member(JsonArray members, String field, String value) {
        for (JsonElement element : members) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The members as the caller sees them (oneselfFlag 0 marks the caller's own entry). */
    private static JsonArray seenBy(Accounts.User user, JsonArray members) {
        JsonArray out = new JsonArray();
        for (JsonElement element : members) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            copy.addProperty("oneselfFlag", user.userId.equals(copy.get("userId").getAsString()) ? 0 : 1);
            out.add(copy);
        }
        return out;
    }

    private static String treeUrl(JsonObject tree) {
        return "https://web.example/tree/index.html?treeId=" + tree.get("treeId").getAsString();
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        // tree entry: with a child the tree page (showFlag 2 and its url), else the guide (showFlag 1)
        backend.route(HOST, "/tree/mobileAPI/user/invitation/verify", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject tree = tree(user);
            JsonObject info = new JsonObject();
            info.addProperty("treeId", tree.get("treeId").getAsString());
            info.addProperty("content", "成长树用于记录宝贝的成长点滴，是宝贝的成长档案哦。");
            JsonObject invite;
            synchronized (INVITES) {
                invite = INVITES.get(user.mobile);
            }
            if (tree.has("joined")) {
                info.addProperty("showFlag", 2);
                info.addProperty("title", "成长树");
                info.addProperty("url", tree.get("joined").getAsString());
            } else if (tree.getAsJsonArray("children").size() == 0 && invite != null) {
                // awaiting the invitation (showFlag 0)
                info.addProperty("showFlag", 0);
                info.add("inviteId", invite.get("inviteId"));
                info.add("name", invite.get("inviter"));
            } else if (tree.getAsJsonArray("children").size() > 0) {
                info.addProperty("showFlag", 2);
                info.addProperty("title", "成长树");
                info.addProperty("url", treeUrl(tree));
            } else {
                info.addProperty("showFlag", 1);
            }
            return call.ok(info);
        });

        backend.route(HOST, "/tree/openAPI/tree/other/activityConfigPage", call -> {
            JsonObject active = new JsonObject();
            active.addProperty("activityContentUrl", "https://web.example/tree/guide_" + call.string("type") + ".png");
            return call.ok(active);
        });

        // add a child (name and relation required): the tree is planted, the reply is the child id
        backend.route(HOST, "/tree/mobileAPI/child/save", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String name = call.string("name");
            if (name == null || name.trim().isEmpty()) {
                return call.fail(50001, "请输入宝宝名称");
            }
            if (call.string("babyRelationName") == null) {
                return call.fail(50002, "请选择与宝宝的关系");
            }
            JsonObject child = call.body.deepCopy();
            String childId = call.string("childId");
            if (childId == null || childId.isEmpty()) {
                childId = UUID.randomUUID().toString().replace("-", "");
                child.addProperty("childId", childId);
                tree(user).getAsJsonArray("children").add(child);
            }
            // the app opens the tree page with what this returns
            return call.ok(treeUrl(tree(user)));
        });

        backend.route(HOST, "/tree/mobileAPI/message/list", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray all = tree(user).getAsJsonArray("messages");
            int pageSize = Math.max(1, call.integer("pageSize", 10));
            int pageIndex = Math.max(1, call.integer("pageIndex", 1));
            JsonArray page = new JsonArray();
            int unread = 0;
            for (int i = 0; i < all.size(); i++) {
                JsonObject message = all.get(i).getAsJsonObject();
                if (message.get("readFlag").getAsInt() == 1) {
                    unread++;
                }
                if (i >= (pageIndex - 1) * pageSize && i < pageIndex * pageSize) {
                    page.add(message);
                }
            }
            JsonObject index = new JsonObject();
            index.add("list", page);
            index.addProperty("totalPage", Math.max(1, (all.size() + pageSize - 1) / pageSize));
            index.addProperty("unReadCount", unread);
            return call.ok(index);
        });

        // opening a message marks it read
        backend.route(HOST, "/tree/mobileAPI/message/detail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject message = message(tree(user), call.string("messageId"));
            if (message == null) {
                return call.fail(50004, "消息不存在");
            }
            message.addProperty("readFlag", 0);
            return call.ok(message);
        });

        backend.route(HOST, "/tree/mobileAPI/sign/queryUserSignRecordList", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject signs = signToday(tree(user));
            LocalDate today = LocalDate.now();
            YearMonth month = YearMonth.from(today);
            JsonArray list = new JsonArray();
            for (LocalDate day = month.atDay(1); !day.isAfter(today); day = day.plusDays(1)) {
                JsonObject record = new JsonObject();
                record.addProperty("signTime", day + " 08:00:00");
                // 1 signed, 3 missed: a make-up is possible
                record.addProperty("status", signed(signs, day) ? 1 : 3);
                list.add(record);
            }
            int continuous = 0;
            for (LocalDate day = today; signed(signs, day); day = day.minusDays(1)) {
                continuous++;
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("allSignDays", signs.getAsJsonArray("days").size());
            vo.addProperty("continuousSignDays", continuous);
            vo.addProperty("monthSignDays", signedIn(signs, month));
            vo.add("signList", list);
            JsonArray awards = awards(signs, month);
            vo.add("signAwards", awards);
            vo.addProperty("receivedAward", signs.getAsJsonArray("awards").size() > 0);
            vo.addProperty("strategyUrl", "https://web.example/tree/sign-strategy.html");
            return call.ok(vo);
        });

        backend.route(HOST, "/tree/mobileAPI/sign/querySignInfoByMonth", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String time = call.string("signTime");
            YearMonth month;
            try {
                month = YearMonth.parse(time == null ? "" : time.substring(0, Math.min(7, time.length())));
            } catch (RuntimeException e) {
                return call.fail(400, "月份格式错误");
            }
            JsonObject signs = signToday(tree(user));
            JsonObject info = new JsonObject();
            info.addProperty("signDays", signedIn(signs, month));
            info.add("signAwards", awards(signs, month));
            return call.ok(info);
        });

        // a make-up sign for a missed day of this month; the reply is the page to share
        backend.route(HOST, "/tree/mobileAPI/user/invitation/url/sign", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject tree = tree(user);
            LocalDate day;
            try {
                day = LocalDate.parse(String.valueOf(call.string("signTime")).substring(0, 10));
            } catch (RuntimeException e) {
                return call.fail(400, "日期格式错误");
            }
            LocalDate today = LocalDate.now();
            if (day.isAfter(today) || !YearMonth.from(day).equals(YearMonth.from(today))) {
                return call.fail(50005, "只能补签本月之前的日期");
            }
            JsonObject signs = signs(tree);
            if (signed(signs, day)) {
                return call.fail(50006, "该日已签到");
            }
            signs.getAsJsonArray("days").add(day.toString());
            JsonObject share = new JsonObject();
            share.addProperty("title", "帮我补签，一起种亲子树");
            share.addProperty("content", user.nickName + "邀请你为TA的亲子树浇水");
            share.addProperty("url", treeUrl(tree) + "&sign=" + day);
            share.addProperty("iconUrl", "https://web.example/tree/icon.png");
            return call.ok(share);
        });

        backend.route(HOST, "/tree/mobileAPI/sign/v2/getSignAward", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String id = String.valueOf(call.string("id"));
            JsonObject signs = signs(tree(user));
            YearMonth month;
            try {
                month = YearMonth.parse(id.substring(0, 7));
            } catch (RuntimeException e) {
                return call.fail(50007, "奖励不存在");
            }
            for (JsonElement element : awards(signs, month)) {
                JsonObject award = element.getAsJsonObject();
                if (award.get("id").getAsString().equals(id)) {
                    if (award.get("receivedAward").getAsBoolean()) {
                        return call.fail(50008, "奖励已领取");
                    }
                    if (!award.get("valid").getAsBoolean()) {
                        return call.fail(50009, "本周签到未满" + AWARD_DAYS + "天");
                    }
                    signs.getAsJsonArray("awards").add(id);
                    return call.ok(award.get("name").getAsString());
                }
            }
            return call.fail(50007, "奖励不存在");
        });

        backend.route(HOST, "/tree/mobileAPI/tree/user/role/get", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray members = members(user, tree(user));
            return call.ok(seenBy(user, members).get(0));
        });

        backend.route(HOST, "/tree/mobileAPI/tree/user/relation", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(seenBy(user, members(user, tree(user))));
        });

        backend.route(HOST, "/tree//mobileAPI/tree/user/relation/select", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            // the members an admin may hand a role to: everyone but the caller
            JsonArray others = new JsonArray();
            for (JsonElement element : seenBy(user, members(user, tree(user)))) {
                if (element.getAsJsonObject().get("oneselfFlag").getAsInt() != 0) {
                    others.add(element);
                }
            }
            return call.ok(others);
        });

        backend.route(HOST, "/tree/mobileAPI/tree/user/delete", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray members = members(user, tree(user));
            JsonObject me = member(members, "userId", user.userId);
            if (me == null || me.get("role").getAsInt() > 1) {
                return call.fail(50010, "只有管理员可以删除成员");
            }
            JsonArray ids = call.array("list");
            if (ids == null || ids.size() == 0) {
                return call.fail(50011, "请选择要删除的成员");
            }
            for (JsonElement id : ids) {
                JsonObject target = member(members, "id", id.getAsString());
                if (target == null || target == me || target.get("role").getAsInt() == 0) {
                    return call.fail(50012, "不能删除该成员");
                }
            }
            for (JsonElement id : ids) {
                members.remove(member(members, "id", id.getAsString()));
            }
            return call.ok("删除成功");
        });

        backend.route(HOST, "/tree/mobileAPI/tree/user/role/update", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray members = members(user, tree(user));
            JsonObject me = member(members, "userId", user.userId);
            JsonArray list = call.array("list");
            if (me == null || me.get("role").getAsInt() != 0) {
                return call.fail(50013, "只有管理员可以设置角色");
            }
            if (list == null || list.size() == 0) {
                return call.fail(50014, "请选择成员");
            }
            for (JsonElement element : list) {
                JsonObject change = element.getAsJsonObject();
                JsonObject target = member(members, "id", String.valueOf(change.get("id").getAsString()));
                if (target == null) {
                    return call.fail(50015, "成员不存在");
                }
                int role = change.get("role").getAsInt();
                if (role == 0 && target != me) {
                    // handing on the admin role makes the caller an ordinary member
                    me.addProperty("role", 2);
                }
                target.addProperty("role", role);
            }
            return call.ok("设置成功");
        });

        backend.route(HOST, "/tree/mobileAPI/user/invitation/url", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject tree = tree(user);
            JsonObject share = new JsonObject();
            share.addProperty("title", "邀请你加入亲友团");
            share.addProperty("content", user.nickName + "邀请你一起陪伴宝宝成长");
            share.addProperty("url", treeUrl(tree) + "&invite=" + user.userId);
            share.addProperty("iconUrl", "https://web.example/tree/icon.png");
            return call.ok(share);
        });

        backend.route(HOST, "/tree/mobileAPI/user/invitation/phone/register", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject tree = tree(user);
            JsonArray members = members(user, tree);
            JsonArray list = call.array("list");
            if (list == null || list.size() == 0) {
                return call.fail(50016, "请填写受邀人手机号");
            }
            for (JsonElement element : list) {
                JsonObject invite = element.getAsJsonObject();
                String mobile = invite.has("inviteesMobile") ? invite.get("inviteesMobile").getAsString() : "";
                if (!mobile.matches("1\\d{10}")) {
                    return call.fail(50017, "手机号格式错误：" + mobile);
                }
            }
            for (JsonElement element : list) {
                JsonObject invite = element.getAsJsonObject();
                String mobile = invite.get("inviteesMobile").getAsString();
                if (member(members, "userId", "invited-" + mobile) != null) {
                    continue;
                }
                JsonObject member = new JsonObject();
                member.addProperty("id", "m-" + mobile);
                member.addProperty("userId", "invited-" + mobile);
                member.addProperty("userNick", "用户" + mobile.substring(7));
                member.addProperty("userFacePicUrl", "");
                member.addProperty("treeId", tree.get("treeId").getAsString());
                member.addProperty("role", 2);
                member.add("babyRelation", invite.get("inviteesBabyRelation"));
                member.add("babyRelationName", invite.get("inviteesBabyRelationName"));
                member.addProperty("showFlag", 1);
                members.add(member);
                JsonObject open = new JsonObject();
                open.addProperty("inviteId", UUID.randomUUID().toString().replace("-", ""));
                open.addProperty("inviter", user.nickName);
                open.add("tree", tree);
                open.add("member", member);
                synchronized (INVITES) {
                    INVITES.put(mobile, open);
                }
            }
            return call.ok("邀请已发送");
        });

        backend.route(HOST, "/tree/mobileAPI/user/invitation/accept", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject invite;
            synchronized (INVITES) {
                invite = INVITES.get(user.mobile);
                if (invite == null || !invite.get("inviteId").getAsString().equals(call.string("inviteId"))) {
                    return call.fail(50018, "邀请不存在或已失效");
                }
                INVITES.remove(user.mobile);
            }
            JsonObject member = invite.getAsJsonObject("member");
            member.addProperty("userId", user.userId);
            member.addProperty("userNick", user.nickName);
            String url = treeUrl(invite.getAsJsonObject("tree"));
            tree(user).addProperty("joined", url);
            return call.ok(url);
        });

        backend.route(HOST, "/tree//mobileAPI/message/delete", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject tree = tree(user);
            JsonObject message = message(tree, call.string("messageId"));
            if (message == null) {
                return call.fail(50004, "消息不存在");
            }
            tree.getAsJsonArray("messages").remove(message);
            return call.ok(true);
        });
    }

}
