/*
 * Stand-in for the app's servers (no real service can be reached here): the qdt part's electronic
 * invoice endpoints on https://gateway.example/ ("qdt-nfc/mobileAPI/qdt/..."). Each user keeps up to
 * three invoice titles; a card's invoiceable recharges are those cards.json lists for it and the
 * user's credited recharge orders for it (a riding-code account "01" + mobile takes the riding-code
 * recharges); an invoice takes unused ones of a bound card, at most 999.99 yuan, and shows in the
 * card's invoice history.
 */
package server.qdt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Data;
import server.StandInBackend;

public final class QdtInvoiceApi {

    private static final String HOST = QdtApi.HOST;
    private static final String BASE = "/qdt-nfc/mobileAPI/qdt/";
    private static final int MAX_TITLES = 3;
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999.99");
    private static final String[] TITLE_FIELDS = {"invoiceTitle", "invoiceType", "taxNo", "invoiceAddress",
            "phoneNo", "bankName", "bankAcc", "emailAddress"};
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private QdtInvoiceApi() {
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> listOf(Accounts.User user, String name) {
        return (List<JsonObject>) user.extra.computeIfAbsent(name, k -> new ArrayList<JsonObject>());
    }

    private static JsonObject byField(List<JsonObject> list, String field, String value) {
        for (JsonObject item : list) {
            if (item.get(field).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The invoiceable recharge rows of this card: seq, card, POS id, time, type, catalog code, tax rate, amount, unit. */
    private static List<List<String>> rechargesOf(Accounts.User user, String cardid) {
        List<List<String>> rows = new ArrayList<>();
        for (JsonElement element : Data.load("qdt", "cards.json").getAsJsonArray()) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("cardNo").getAsString().equals(cardid) && card.has("recharges")) {
                for (JsonElement r : card.getAsJsonArray("recharges")) {
                    JsonObject recharge = r.getAsJsonObject();
                    rows.add(row(recharge.get("seq").getAsString(), cardid, recharge.get("time").getAsString(),
                            recharge.get("amount").getAsString()));
                }
            }
        }
        for (QdtApi.Order order : QdtApi.ordersOf(user.userId)) {
            String orderCard = "1".equals(order.seriaType) ? "01" + order.cardId : order.cardId;
            if ("credited".equals(order.status) && cardid.equals(orderCard)) {
                rows.add(row(order.paySeriaNo, cardid, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.createdAt)),
                        new BigDecimal(order.amount).movePointLeft(2).toPlainString()));
            }
        }
        return rows;
    }

    private static List<String> row(String seq, String cardid, String time, String amount) {
        List<String> row = new ArrayList<>();
        row.add(seq);
        row.add(cardid);
        row.add("POS2660001");
        row.add(time);
        row.add("公交卡充值");
        row.add("3040407990000000000");
        row.add("0");
        row.add(amount);
        row.add("次");
        return row;
    }

    private static Set<String> invoicedSeqs(Accounts.User user) {
        Set<String> seqs = new HashSet<>();
        for (JsonObject invoice : listOf(user, "qdt.invoices")) {
            for (JsonElement seq : invoice.getAsJsonArray("seqs")) {
                seqs.add(seq.getAsString());
            }
        }
        return seqs;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, BASE + "showInvoice", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonArray titles = new JsonArray();
            synchronized (user.extra) {
                for (JsonObject title : listOf(user, "qdt.invoiceTitles")) {
                    titles.add(title.deepCopy());
                }
            }
            return call.ok(titles);
        });

        backend.route(HOST, BASE + "addInvoice", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String name = call.string("invoiceTitle");
            if (name == null || name.isEmpty()) {
                return call.fail(400, "发票抬头不能为空");
            }
            String id = String.valueOf(NEXT_ID.getAndIncrement());
            synchronized (user.extra) {
                List<JsonObject> titles = listOf(user, "qdt.invoiceTitles");
                if (titles.size() >= MAX_TITLES) {
                    return call.fail(409, "最多添加" + MAX_TITLES + "个抬头");
                }
                JsonObject title = new JsonObject();
                title.addProperty("id", id);
                for (String field : TITLE_FIELDS) {
                    title.addProperty(field, call.string(field) == null ? "" : call.string(field));
                }
                titles.add(title);
            }
            // the title is deleted by its id in the path
            backend.route(HOST, BASE + "deleteInvoice/" + id, delete -> {
                Accounts.User owner = accounts.userOf(delete);
                if (owner == null) {
                    return delete.sessionEnded();
                }
                synchronized (owner.extra) {
                    List<JsonObject> titles = listOf(owner, "qdt.invoiceTitles");
                    JsonObject title = byField(titles, "id", id);
                    if (title == null) {
                        return delete.fail(404, "抬头不存在");
                    }
                    titles.remove(title);
                }
                return delete.ok(id);
            });
            return call.ok(id);
        });

        backend.route(HOST, BASE + "updateInvoice", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String name = call.string("invoiceTitle");
            if (name == null || name.isEmpty()) {
                return call.fail(400, "发票抬头不能为空");
            }
            synchronized (user.extra) {
                JsonObject title = byField(listOf(user, "qdt.invoiceTitles"), "id", String.valueOf(call.string("id")));
                if (title == null) {
                    return call.fail(404, "抬头不存在");
                }
                for (String field : TITLE_FIELDS) {
                    title.addProperty(field, call.string(field) == null ? "" : call.string(field));
                }
            }
            return call.ok(call.string("id"));
        });

        backend.route(HOST, BASE + "queryInvoicedRecord", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String cardid = String.valueOf(call.string("cardid"));
            JsonArray rows = new JsonArray();
            synchronized (user.extra) {
                Set<String> invoiced = invoicedSeqs(user);
                for (List<String> row : rechargesOf(user, cardid)) {
                    if (!invoiced.contains(row.get(0))) {
                        rows.add(Data.GSON.toJsonTree(row));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("ListArray", rows);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "invoice", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject invoice = call.body.has("invoice") ? call.body.getAsJsonObject("invoice") : new JsonObject();
            String cardid = invoice.has("cardId") ? invoice.get("cardId").getAsString() : "";
            JsonArray items = invoice.has("invoiceItems") ? invoice.getAsJsonArray("invoiceItems") : new JsonArray();
            if (items.size() == 0 || !invoice.has("customerName")) {
                return call.fail(400, "开票信息不完整");
            }
            JsonObject record = new JsonObject();
            synchronized (user.extra) {
                if (byField(QdtMoreApi.cardsOf(user), "cardid", cardid) == null) {
                    return call.fail(404, "该卡未绑定");
                }
                Set<String> invoiced = invoicedSeqs(user);
                List<List<String>> recharges = rechargesOf(user, cardid);
                BigDecimal total = BigDecimal.ZERO;
                JsonArray seqs = new JsonArray();
                for (JsonElement element : items) {
                    String seq = element.getAsJsonObject().get("code").getAsString();
                    List<String> row = null;
                    for (List<String> candidate : recharges) {
                        row = candidate.get(0).equals(seq) ? candidate : row;
                    }
                    if (row == null || invoiced.contains(seq)) {
                        return call.fail(409, "交易" + seq + "不可开票");
                    }
                    total = total.add(new BigDecimal(row.get(7)));
                    seqs.add(seq);
                }
                if (total.compareTo(MAX_AMOUNT) > 0) {
                    return call.fail(409, "开票金额不能超过999.99元");
                }
                String code = "0" + (1_000_000_000L + NEXT_ID.getAndIncrement());
                record.addProperty("code", code);
                record.addProperty("generateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                record.addProperty("totalAmount", total.setScale(2).toPlainString());
                record.addProperty("viewUrl", "https://" + HOST + "/qdt-nfc/invoice/view/" + code);
                record.addProperty("pdfUnsignedUrl", "https://" + HOST + "/qdt-nfc/invoice/pdf/" + code);
                JsonObject kept = record.deepCopy();
                kept.addProperty("cardid", cardid);
                kept.addProperty("day", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                kept.add("seqs", seqs);
                listOf(user, "qdt.invoices").add(kept);
            }
            return call.ok(record);
        });

        backend.route(HOST, BASE + "invoiceQuery", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String cardid = String.valueOf(call.string("cardid"));
            String start = call.string("startDate") == null ? "" : call.string("startDate");
            String end = call.string("endDate") == null ? "99999999" : call.string("endDate");
            JsonArray messages = new JsonArray();
            synchronized (user.extra) {
                for (JsonObject invoice : listOf(user, "qdt.invoices")) {
                    String day = invoice.get("day").getAsString();
                    if (invoice.get("cardid").getAsString().equals(cardid) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                        JsonObject message = new JsonObject();
                        for (String field : new String[]{"code", "generateTime", "totalAmount", "viewUrl", "pdfUnsignedUrl"}) {
                            message.add(field, invoice.get(field));
                        }
                        messages.add(message);
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("messageList", messages);
            return call.ok(result);
        });
    }
}
