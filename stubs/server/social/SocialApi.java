/*
 * Stand-in for the app's servers (no real service can be reached here): the social-insurance
 * part's endpoints (com.norlario.qd.module.social.api.ApiService) on https://gateway.example/.
 * Each signed-in user gets a card record on first use, copied from card.json beside this class
 * (balance, card-processing steps, server tiles, cards, contributions, bills, file, orders); the
 * seed card is the real-named account's: another account has no card, so its balance and steps
 * answer as for none (code 200 without a result); the
 * answers are read from that record and the account's real name, and an apply changes the record,
 * so the next query shows it (a card reported lost lists as lost). The insured person's services
 * answer only an account that passed the real-name check.
 */
package server.social;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.Locale;

import server.Accounts;
import server.Call;
import server.Data;
import server.StandInBackend;
import server.core.CoreApi;

public final class SocialApi {

    public static final String HOST = "gateway.example";
    private static final String BASE = "/social_insurance/mobileAPI/baseInfo/";

    private SocialApi() {
    }

    /** The caller's card record (first use: a copy of card.json). */
    public static JsonObject card(Accounts.User user) {
        Object card = user.extra.get("social.card");
        if (card == null) {
            card = Data.load("social", "card.json").getAsJsonObject();
            user.extra.put("social.card", card);
        }
        return (JsonObject) card;
    }

    /** Whether the caller holds a card: the seed card is the real-named account's. */
    private static boolean hasCard(Accounts.User user) {
        return Accounts.REAL_NAMED_MOBILE.equals(user.mobile);
    }

    /** The insured person behind the caller: only an account that passed the real-name check. */
    private static boolean insured(Accounts.User user) {
        return user != null && user.nameAuthFlag == 1 && user.extra.get("realName") != null;
    }

    /** An endpoint of the insured person's services: the caller's account and card record. */
    private interface PersonEndpoint {
        Call.Reply answer(Call call, Accounts.User user, JsonObject card);
    }

    private static void person(StandInBackend backend, String path, PersonEndpoint endpoint) {
        backend.route(HOST, path, call -> {
            Accounts.User user = backend.accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            if (!insured(user)) {
                return call.fail(40001, "未查询到您的参保信息，请先完成实名认证");
            }
            synchronized (user) {
                return endpoint.answer(call, user, card(user));
            }
        });
    }

    private static JsonObject findCard(JsonObject card, String ckz004) {
        for (JsonElement element : card.getAsJsonArray("cards")) {
            if (element.getAsJsonObject().get("ckz004").getAsString().equals(ckz004)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A card as the loss and cancel queries list it, with the holder's own fields. */
    private static JsonObject cardOf(Accounts.User user, JsonObject card) {
        JsonObject out = card.deepCopy();
        out.addProperty("aac001", "1" + user.userId);
        out.addProperty("aac002", (String) user.extra.get("idNumber"));
        out.addProperty("aac003", (String) user.extra.get("realName"));
        return out;
    }

    /** One page (10 rows) of a list in the shape of InsuranceInfoBean.ResultBean. */
    private static JsonObject page(JsonArray rows, int page) {
        JsonArray list = new JsonArray();
        int from = (Math.max(page, 1) - 1) * 10;
        for (int i = from; i < rows.size() && i < from + 10; i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("list", list);
        return result;
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    /** The rows of one insurance-info type, computed from the card record. */
    private static JsonArray insuranceRows(Accounts.User user, JsonObject card, String type) {
        JsonArray rows = new JsonArray();
        String employer = card.get("employer").getAsString();
        double base = card.get("payBase").getAsDouble();
        YearMonth from = YearMonth.parse(card.get("payFrom").getAsString());
        int months = card.get("payMonths").getAsInt();
        JsonObject rates = card.getAsJsonObject("rates");
        if ("M0001".equals(type)) {
            for (JsonElement element : card.getAsJsonArray("insured")) {
                JsonObject row = new JsonObject();
                row.addProperty("data01", (String) user.extra.get("realName"));
                row.addProperty("data02", element.getAsJsonObject().get("type").getAsString());
                row.addProperty("data03", element.getAsJsonObject().get("status").getAsString());
                rows.add(row);
            }
        } else if (rates.has(type)) {
            // monthly contributions, newest first; data20 carries the months paid in all
            for (int i = months - 1; i >= 0; i--) {
                YearMonth month = from.plusMonths(i);
                JsonObject row = new JsonObject();
                row.addProperty("data01", month.toString());
                row.addProperty("data02", month.atDay(15).toString());
                row.addProperty("data03", employer);
                row.addProperty("data04", "正常缴费");
                row.addProperty("data05", money(base));
                row.addProperty("data06", money(base * rates.get(type).getAsDouble()));
                row.addProperty("data07", month.toString());
                row.addProperty("data09", "M0003".equals(type) ? "青岛市" : month.toString());
                row.addProperty("data11", month.toString());
                row.addProperty("data20", String.valueOf(months));
                rows.add(row);
            }
        } else if ("M0004".equals(type)) {
            JsonObject row = new JsonObject();
            row.addProperty("data01", String.valueOf(from.plusMonths(months - 1).getYear()));
            row.addProperty("data04", employer);
            row.addProperty("data07", money(base));
            row.addProperty("data09", money(base));
            row.addProperty("data11", money(base));
            rows.add(row);
        } else if ("M0005".equals(type)) {
            double capital = base * rates.get("M0002").getAsDouble() * months;
            JsonObject row = new JsonObject();
            row.addProperty("data01", String.valueOf(from.plusMonths(months - 1).getYear()));
            row.addProperty("data02", "企业职工基本养老保险个人账户");
            row.addProperty("data03", from.atDay(1).toString());
            row.addProperty("data04", money(capital));
            row.addProperty("data05", money(capital * 0.0262));
            row.addProperty("data06", String.valueOf(months));
            row.addProperty("data07", money(base * rates.get("M0002").getAsDouble() * 12));
            row.addProperty("data08", "否");
            rows.add(row);
        } else if ("M0006".equals(type)) {
            rows = card.getAsJsonArray("jobs").deepCopy();
        } else if ("M0017".equals(type)) {
            // medical personal account: a monthly credit of the contribution, spent at the chemist
            double balance = 0;
            JsonArray ledger = new JsonArray();
            for (int i = 0; i < months; i++) {
                double credit = base * rates.get("M0003").getAsDouble();
                balance += credit;
                JsonObject row = new JsonObject();
                row.addProperty("data01", from.plusMonths(i).atDay(20).toString());
                row.addProperty("data02", money(credit));
                row.addProperty("data03", money(balance));
                row.addProperty("data04", "个人账户划入");
                row.addProperty("data05", "青岛市");
                ledger.add(row);
            }
            for (int i = ledger.size() - 1; i >= 0; i--) {
                rows.add(ledger.get(i));
            }
        }
        return rows;
    }

    private static String certificate(Accounts.User user, JsonObject card, String type) {
        String[] titles = {"个人权益记录", "养老参保凭证", "医疗参保凭证", "社保参保凭证", "退休审批表"};
        if (type == null || !type.matches("zm00[1-5]")) {
            return null;
        }
        int index = type.charAt(4) - '1';
        StringBuilder html = new StringBuilder("<html><body><h3>青岛市社会保险" + titles[index] + "</h3>")
                .append("<p>姓名：").append(user.extra.get("realName")).append("</p>")
                .append("<p>身份证号：").append(user.extra.get("idNumber")).append("</p>")
                .append("<p>参保单位：").append(card.get("employer").getAsString()).append("</p>");
        for (JsonElement element : card.getAsJsonArray("insured")) {
            html.append("<p>").append(element.getAsJsonObject().get("type").getAsString()).append("：")
                    .append(element.getAsJsonObject().get("status").getAsString()).append("</p>");
        }
        return html.append("<p>累计缴费月数：").append(card.get("payMonths").getAsInt()).append("</p></body></html>")
                .toString();
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        person(backend, "/enc" + BASE + "name/authentication/status", (call, user, card) ->
                card.get("verified").getAsBoolean() ? call.ok("已认证") : call.fail(40002, "您尚未完成账户验证"));

        person(backend, BASE + "name/authentication", (call, user, card) ->
                call.ok("<html><body><h3>账户验证</h3><p>" + user.extra.get("realName") + "，请确认本人信息后完成验证。</p>"
                        + "<a href=\"https://" + HOST + "/social_insurance/mobile/verify/callback.action\">确认验证</a>"
                        + "</body></html>"));

        person(backend, BASE + "name/certificationSubmit", (call, user, card) -> {
            card.addProperty("verified", true);
            return call.ok("认证成功");
        });

        person(backend, BASE + "name/authentication/cancel", (call, user, card) -> {
            if (!card.get("verified").getAsBoolean()) {
                return call.fail(40002, "您尚未完成账户验证");
            }
            card.addProperty("verified", false);
            return call.ok("解除实名认证成功");
        });

        person(backend, BASE + "qrcode/apply", (call, user, card) -> {
            if (!card.get("verified").getAsBoolean()) {
                return call.fail(40002, "您尚未完成账户验证");
            }
            JsonObject main = card.getAsJsonArray("cards").get(0).getAsJsonObject();
            if (!"正常".equals(main.get("ylkzt").getAsString())) {
                return call.fail(40003, "您的社保卡状态为" + main.get("ylkzt").getAsString() + "，无法使用支付码");
            }
            String qrno = "SSCQR" + main.get("sbkh").getAsString() + System.currentTimeMillis();
            card.addProperty("qrno", qrno);
            return call.ok(qrno);
        });

        person(backend, BASE + "qrcode/trans/query", (call, user, card) -> {
            String qrno = call.string("qrno");
            if (qrno == null || !card.has("qrno") || !qrno.equals(card.get("qrno").getAsString())) {
                return call.fail(40004, "支付码已失效");
            }
            return call.fail(40005, "等待收款方扫码");
        });

        person(backend, BASE + "qrcode/bill/query", (call, user, card) -> {
            JsonArray bills = card.getAsJsonArray("bills");
            int page = Math.max(call.integer("pageIndex", 1), 1);
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * 10; i < bills.size() && i < page * 10; i++) {
                JsonObject bill = bills.get(i).getAsJsonObject().deepCopy();
                bill.addProperty("orderno", "QR" + user.userId + String.format(Locale.ROOT, "%04d", i + 1));
                bill.addProperty("origrespcode", "00");
                bill.addProperty("origrespmsg", "交易成功");
                result.add(bill);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("pageno", page);
            bean.addProperty("pagesize", 10);
            bean.addProperty("pagetotalcount", (bills.size() + 9) / 10);
            bean.addProperty("totalrows", bills.size());
            bean.add("result", result);
            return call.ok(bean);
        });

        person(backend, BASE + "card/active/query", (call, user, card) -> {
            JsonObject active = card.getAsJsonObject("active");
            if (active.get("activated").getAsBoolean()) {
                return call.fail(40006, "您的社保卡已经激活");
            }
            JsonObject bean = active.deepCopy();
            bean.remove("activated");
            bean.addProperty("aac002", (String) user.extra.get("idNumber"));
            bean.addProperty("aac003", (String) user.extra.get("realName"));
            bean.add("aaz500", card.getAsJsonArray("cards").get(0).getAsJsonObject().get("sbkh"));
            return call.ok(bean);
        });

        person(backend, BASE + "card/active/apply", (call, user, card) -> {
            JsonObject active = card.getAsJsonObject("active");
            String phone = call.string("lxdh");
            String address = call.string("lxdz");
            if (phone == null || phone.isEmpty() || address == null || address.isEmpty()) {
                return call.fail(40007, "请填写联系电话和联系地址");
            }
            if (active.get("activated").getAsBoolean()) {
                return call.fail(40006, "您的社保卡已经激活");
            }
            active.addProperty("lxdh", phone);
            active.addProperty("lxdz", address);
            active.addProperty("activated", true);
            return call.ok("激活成功");
        });

        person(backend, BASE + "card/loss/query", (call, user, card) -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : card.getAsJsonArray("cards")) {
                if (!"注销".equals(element.getAsJsonObject().get("ylkzt").getAsString())) {
                    list.add(cardOf(user, element.getAsJsonObject()));
                }
            }
            return list.size() == 0 ? call.fail(40008, "您名下没有可挂失的社保卡") : call.ok(list);
        });

        person(backend, BASE + "card/loss/apply", (call, user, card) -> {
            JsonObject target = findCard(card, call.string("ckz004"));
            if (target == null) {
                return call.fail(40009, "未查询到该社保卡");
            }
            if (!"正常".equals(target.get("ylkzt").getAsString())) {
                return call.fail(40010, "该卡当前状态为" + target.get("ylkzt").getAsString() + "，不能挂失");
            }
            target.addProperty("ylkzt", "挂失");
            return call.ok("挂失成功");
        });

        person(backend, BASE + "card/cancel/query/v2", (call, user, card) -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : card.getAsJsonArray("cards")) {
                list.add(cardOf(user, element.getAsJsonObject()));
            }
            return call.ok(list);
        });

        person(backend, BASE + "card/cancel/apply", (call, user, card) -> {
            JsonObject target = findCard(card, call.string("ckz004"));
            if (target == null) {
                return call.fail(40009, "未查询到该社保卡");
            }
            if ("注销".equals(target.get("ylkzt").getAsString())) {
                return call.fail(40011, "该卡已注销");
            }
            target.addProperty("ylkzt", "注销");
            return call.ok("注销成功");
        });

        person(backend, BASE + "photo/info", (call, user, card) ->
                card.get("photo").getAsString().isEmpty() ? call.fail(40012, "未查询到照片信息") : call.ok(card.get("photo")));

        person(backend, BASE + "photo/status/query", (call, user, card) ->
                card.get("photo").getAsString().isEmpty() ? call.ok("请上传照片") : call.fail(40013, "您的照片已存在，无需上传"));

        person(backend, BASE + "photo/upload", (call, user, card) -> {
            String photo = call.string("photo");
            if (photo == null || photo.isEmpty()) {
                return call.fail(40014, "请选择照片");
            }
            card.addProperty("photo", photo);
            return call.ok("上传成功");
        });

        person(backend, BASE + "card/info", (call, user, card) -> {
            JsonObject main = card.getAsJsonArray("cards").get(0).getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("aac003", (String) user.extra.get("realName"));
            bean.add("aaz500", main.get("sbkh"));
            bean.add("bac045", main.get("sbkh"));
            bean.add("aaa103", main.get("yhbm"));
            bean.add("aae010", main.get("bankAccount"));
            bean.add("aae008", main.get("jbwd"));
            return call.ok(bean);
        });

        person(backend, BASE + "insurance/info", (call, user, card) -> {
            String type = call.string("type");
            JsonArray rows = insuranceRows(user, card, type);
            return call.ok(page(rows, call.integer("page", 1)));
        });

        person(backend, BASE + "insurance/info/print", (call, user, card) -> {
            String html = certificate(user, card, call.string("type"));
            return html == null ? call.fail(40015, "不支持的证明类型") : call.ok(html);
        });

        person(backend, BASE + "recordfile/info", (call, user, card) -> {
            JsonObject record = card.getAsJsonObject("record").deepCopy();
            record.addProperty("aac003", (String) user.extra.get("realName"));
            record.addProperty("aac147", (String) user.extra.get("idNumber"));
            return call.ok(record);
        });

        person(backend, BASE + "equity/query", (call, user, card) -> {
            JsonArray orders = card.getAsJsonArray("equity");
            return orders.size() == 0 ? call.fail(40016, "未查询到个人权益定制申请") : call.ok(orders);
        });

        person(backend, BASE + "equity/submitOrder", (call, user, card) -> {
            String phone = call.string("aae005");
            String address = call.string("aae006");
            if (phone == null || phone.isEmpty() || address == null || address.isEmpty()) {
                return call.fail(40017, "请填写邮寄地址和联系电话");
            }
            JsonObject order = new JsonObject();
            order.addProperty("aac001", Integer.parseInt(user.userId));
            order.addProperty("aae001", YearMonth.now().getYear());
            order.addProperty("aae005", phone);
            order.addProperty("aae006", address);
            order.addProperty("aae007", call.string("aae007"));
            order.addProperty("aae016", "0");
            order.addProperty("aaeName016", "已提交，待邮寄");
            order.addProperty("caz183", card.getAsJsonArray("equity").size() + 1);
            card.getAsJsonArray("equity").add(order);
            return call.ok("提交成功");
        });

        backend.route(HOST, "/enc" + BASE + "card/balance/query", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            // no card: code 200 without a result, which the screens show as no balance
            return hasCard(user) ? call.ok(card(user).get("balance").getAsString()) : call.fail(200, "暂无数据");
        });

        backend.route(HOST, BASE + "insurance/card/progress", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray steps = card(user).getAsJsonArray("progress");
            // no card or no record yet: code 200 without a result, which the screen shows as "no data"
            return !hasCard(user) || steps.size() == 0 ? call.fail(200, "暂无数据") : call.ok(steps);
        });

        backend.route(HOST, "/enc/manageApp/mobileAPI/singleSocialSecurity", call -> {
            JsonArray appIds = new JsonArray();
            Accounts.User user = accounts.userOf(call);
            if (user != null) {
                appIds = card(user).getAsJsonArray("iconAppIds");
            }
            JsonObject home = new JsonObject();
            home.add("iconList", CoreApi.menus(appIds));
            return call.ok(home);
        });
    }
}
