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
 * A child's page shows the school bills of the bill info (bills.json) that a confirmed bill-change
 * message linked to the tree's children; paying a bill makes an unpaid education order in the trade
 * centre (server.user.OrderApi). An uploaded photo is served back at the address the upload answers,
 * and the child saved or changed with it shows it.
 */
package server.tree;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.Base64;
import java.util.UUID;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.user.OrderApi;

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

    /** The caller's child of this id: of their own tree, or of the tree they joined; else null. */
    private static JsonObject child(Accounts.User user, String childId) {
        JsonObject tree = tree(user);
        JsonArray all = new JsonArray();
        all.addAll(tree.getAsJsonArray("children"));
        if (tree.has("joinedTree")) {
            all.addAll(tree.getAsJsonObject("joinedTree").getAsJsonArray("children"));
        }
        for (JsonElement element : all) {
            if (element.getAsJsonObject().get("childId").getAsString().equals(childId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    /** Where the image host serves an uploaded file. */
    private static final String IMAGE_HOST = "static.cdn.example";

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
            String childId = call.string("childId");
            if (childId == null || childId.isEmpty()) {
                JsonObject child = call.body.deepCopy();
                JsonArray children = tree(user).getAsJsonArray("children");
                child.addProperty("childId", "child-" + user.userId + "-" + (children.size() + 1));
                children.add(child);
            } else {
                // a change: the name and the photo of a child of the caller's tree
                JsonObject child = child(user, childId);
                if (child == null) {
                    return call.fail(50019, "小树不存在");
                }
                child.addProperty("name", name);
                child.addProperty("image", String.valueOf(call.string("image") == null ? "" : call.string("image")));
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
                // the group has one place for each named relation (9: a relation of the invitee's own words)
                int relation = invite.has("inviteesBabyRelation") ? invite.get("inviteesBabyRelation").getAsInt() : 9;
                for (JsonElement held : members) {
                    JsonObject member = held.getAsJsonObject();
                    if (relation != 9 && member.get("babyRelation") instanceof com.google.gson.JsonPrimitive
                            && member.get("babyRelation").getAsInt() == relation
                            && !member.get("userId").getAsString().equals("invited-" + mobile)) {
                        return call.fail(50024, member.get("babyRelationName").getAsString() + "已在亲友团中");
                    }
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
            tree(user).add("joinedTree", invite.getAsJsonObject("tree"));
            return call.ok(url);
        });

        // a photo (base64) is kept and served by the image host; the reply is its address
        backend.route(HOST, "/tree/mobileAPI/file/upload", call -> {
            if (accounts.userOf(call) == null) {
                return call.sessionEnded();
            }
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(String.valueOf(call.string("fileContent")));
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) {
                return call.fail(50020, "文件内容为空");
            }
            String suffix = call.string("fileSuffixName");
            String path = "/tree/upload/" + UUID.randomUUID().toString().replace("-", "")
                    + (suffix == null || !suffix.matches("\\.\\w{1,5}") ? ".jpg" : suffix);
            byte[] image = bytes;
            backend.route(IMAGE_HOST, path, served -> served.png(image));
            return call.ok("https://" + IMAGE_HOST + path);
        });

        // a child's page: its name, photo and school, its unpaid bills and the paid ones
        backend.route(HOST, "/tree/mobileAPI/child/index", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject child = child(user, String.valueOf(call.string("childId")));
            if (child == null) {
                return call.fail(50019, "小树不存在");
            }
            JsonObject index = new JsonObject();
            for (String field : new String[]{"childId", "name", "image", "billpaymentInfoId", "schoolName", "gradeName", "className"}) {
                index.addProperty(field, text(child, field));
            }
            JsonArray unpaid = new JsonArray();
            JsonArray paid = new JsonArray();
            if (child.has("bills")) {
                for (JsonElement element : child.getAsJsonArray("bills")) {
                    JsonObject bill = element.getAsJsonObject();
                    // paid once its education order is (trade-centre state 20 paid, 5 done)
                    JsonObject order = bill.has("orderId") ? OrderApi.find(user, bill.get("orderId").getAsString()) : null;
                    int state = order == null ? 1 : order.get("state").getAsInt();
                    if (state == 20 || state == 5) {
                        JsonObject row = bill.deepCopy();
                        row.add("payTime", order.get("paymentTime"));
                        row.addProperty("payTimeDesc", "已缴费");
                        paid.add(row);
                    } else {
                        unpaid.add(bill);
                    }
                }
            }
            index.add("billUnPayList", unpaid);
            index.add("billDetailList", paid);
            int unread = 0;
            for (JsonElement message : tree(user).getAsJsonArray("messages")) {
                unread += message.getAsJsonObject().get("readFlag").getAsInt() == 1 ? 1 : 0;
            }
            // 0: there are unread tree messages
            index.addProperty("redDot", unread > 0 ? 0 : 1);
            return call.ok(index);
        });

        backend.route(HOST, "/tree/mobileAPI/child/detail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject child = child(user, String.valueOf(call.string("childId")));
            if (child == null) {
                return call.fail(50019, "小树不存在");
            }
            JsonObject info = new JsonObject();
            for (String field : new String[]{"childId", "name", "image", "babyRelationName", "billpaymentInfoId", "schoolName", "gradeName", "className"}) {
                info.addProperty(field, text(child, field));
            }
            info.addProperty("babyRelation", child.has("babyRelation") ? child.get("babyRelation").getAsInt() : 0);
            return call.ok(info);
        });

        backend.route(HOST, "/tree/mobileAPI/child/change/image", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject child = child(user, String.valueOf(call.string("childId")));
            String image = call.string("image");
            if (child == null) {
                return call.fail(50019, "小树不存在");
            }
            if (image == null || image.isEmpty()) {
                return call.fail(50020, "请上传头像");
            }
            child.addProperty("image", image);
            return call.ok("修改成功");
        });

        // a confirmed bill change: the tree's children get the school and bills of that bill info
        backend.route(HOST, "/tree/mobileAPI/child/bill/update", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String infoId = String.valueOf(call.string("billpaymentInfoId"));
            JsonObject infos = Data.load("tree", "bills.json").getAsJsonObject();
            if (!infos.has(infoId)) {
                return call.fail(50021, "缴费单不存在");
            }
            JsonObject info = infos.getAsJsonObject(infoId);
            JsonArray children = tree(user).getAsJsonArray("children");
            if (children.size() == 0) {
                return call.fail(50019, "请先添加小树");
            }
            for (JsonElement element : children) {
                JsonObject child = element.getAsJsonObject();
                if (infoId.equals(text(child, "billpaymentInfoId"))) {
                    continue;
                }
                child.addProperty("billpaymentInfoId", infoId);
                for (String field : new String[]{"schoolName", "gradeName", "className"}) {
                    child.add(field, info.get(field));
                }
                JsonArray bills = new JsonArray();
                for (JsonElement bill : info.getAsJsonArray("bills")) {
                    JsonObject copy = bill.getAsJsonObject().deepCopy();
                    copy.addProperty("studentId", text(child, "childId"));
                    copy.add("deptId", info.get("deptId"));
                    copy.addProperty("orderStatus", 1);
                    bills.add(copy);
                }
                child.add("bills", bills);
            }
            return call.ok("更新成功");
        });

        // paying a child's unpaid bill: an unpaid education order (the same one while it is open)
        backend.route(HOST, "/eduapi/api/app/payApp", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String billDetailId = String.valueOf(call.string("billDetailId"));
            JsonObject tree = tree(user);
            JsonArray children = new JsonArray();
            children.addAll(tree.getAsJsonArray("children"));
            if (tree.has("joinedTree")) {
                children.addAll(tree.getAsJsonObject("joinedTree").getAsJsonArray("children"));
            }
            for (JsonElement element : children) {
                JsonObject child = element.getAsJsonObject();
                for (JsonElement item : child.has("bills") ? child.getAsJsonArray("bills") : new JsonArray()) {
                    JsonObject bill = item.getAsJsonObject();
                    if (!bill.get("billDetailId").getAsString().equals(billDetailId)
                            || !bill.get("deptId").getAsString().equals(call.string("deptId"))) {
                        continue;
                    }
                    if (!bill.has("orderId")) {
                        JsonObject order = OrderApi.add(user, "JYJF", "教育缴费", 1, bill.get("payMoney").getAsDouble());
                        for (String field : new String[]{"schoolName", "gradeName", "className"}) {
                            order.add(field, child.get(field));
                        }
                        order.add("studentName", child.get("name"));
                        order.add("billName", bill.get("billName"));
                        bill.add("orderId", order.get("tradeId"));
                        // 2: an order waits for payment
                        bill.addProperty("orderStatus", 2);
                    }
                    JsonObject result = new JsonObject();
                    result.add("orderId", bill.get("orderId"));
                    return call.ok(result);
                }
            }
            return call.fail(50023, "账单不存在");
        });

        // accepting an invitation from the messages, with the relation the invitee chose
        backend.route(HOST, "/tree/mobileAPI/user/invitation/pop/url", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String inviteId = String.valueOf(call.string("inviteId"));
            if (call.string("babyRelationName") == null) {
                return call.fail(50002, "请选择与宝宝的关系");
            }
            JsonObject invite;
            synchronized (INVITES) {
                invite = INVITES.get(user.mobile);
                if (invite != null && invite.get("inviteId").getAsString().equals(inviteId)) {
                    INVITES.remove(user.mobile);
                } else {
                    invite = null;
                }
            }
            JsonObject tree = tree(user);
            String url;
            if (invite != null) {
                JsonObject member = invite.getAsJsonObject("member");
                member.addProperty("userId", user.userId);
                member.addProperty("userNick", user.nickName);
                member.add("babyRelation", call.body.get("babyRelation"));
                member.addProperty("babyRelationName", call.string("babyRelationName"));
                url = treeUrl(invite.getAsJsonObject("tree"));
                tree.add("joinedTree", invite.getAsJsonObject("tree"));
            } else {
                // an invitation the messages hold names its tree
                JsonObject message = null;
                for (JsonElement element : tree.getAsJsonArray("messages")) {
                    if (inviteId.equals(text(element.getAsJsonObject(), "inviteId"))) {
                        message = element.getAsJsonObject();
                    }
                }
                if (message == null || message.has("accepted")) {
                    return call.fail(50018, "邀请不存在或已失效");
                }
                message.addProperty("accepted", true);
                url = "https://web.example/tree/index.html?treeId=" + message.get("treeId").getAsString();
            }
            tree.addProperty("joined", url);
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
