/*
 * Stand-in for the app's servers (no real service can be reached here): the parent-child tree
 * part's endpoints (com.norlario.qd.module.tree.api.AppApiService) on https://gateway.example/.
 * Each signed-in user gets a tree record on first use: no tree yet (the guide is shown), and the
 * tree messages copied from messages.json beside this class. Adding a child plants the tree (the
 * reply is the tree page's address, which the app opens); the
 * message list pages over what is stored, and a deleted or read message stays so.
 */
package server.tree;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
            if (tree.getAsJsonArray("children").size() > 0) {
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
