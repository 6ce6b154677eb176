/*
 * Stand-in for the app's servers (no real service can be reached here): the issuer's suction
 * (吸卡) endpoints, "qdt-nfc/mobileAPI/qdt/nfc/...", on https://gateway.example/: moving a physical
 * card's balance to the phone's NFC card. A verified card gets an order; the apply signs the debit
 * of its whole balance (MAC1, with the card keys of device.TransitCard); the confirm takes the
 * card's MAC2 for that debit, after which the order waits for the phone card's top-up. Orders that
 * are not done are listed for the phone card they go to until they are done.
 */
package server.nfc;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import device.TransitCard;
import server.Call;
import server.StandInBackend;
import server.qdt.QdtApi;

public final class SuctionApi {

    private static final String HOST = QdtApi.HOST;
    private static final String BASE = "/qdt-nfc/mobileAPI/qdt/nfc/";
    /** Statuses of an order not yet done: applied (10), card debited (20, 21), top-up applied (30, 31, 41). */
    private static final List<String> UNFINISHED = List.of("10", "20", "21", "30", "31", "41");

    private static final AtomicLong NEXT = new AtomicLong(1);
    /** Each suction order, by its verify number. */
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();

    private SuctionApi() {
    }

    public static void register(StandInBackend backend) {
        backend.route(HOST, BASE + "queryNfcSuctionCardFriendlyTips", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("message", "吸卡只转移卡内余额，押金不转移；吸卡后实体卡余额为0。");
            return call.ok(result);
        });

        backend.route(HOST, BASE + "suctionCardVerfy", call -> {
            String balance = call.string("cardbal");
            if (balance == null || "0".equals(balance)) {
                return call.fail(400, "卡内无余额，无需吸卡");
            }
            String face = call.string("cardfaceid");
            String cardId = call.string("cardid");
            if (face == null || cardId == null || !cardId.matches("\\d{16}") || !faceNo(cardId).endsWith(face)) {
                return call.fail(400, "卡面号后四位与卡片不符");
            }
            long id = NEXT.getAndIncrement();
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(id));
            order.addProperty("verifySeriaNo", "SV" + id);
            order.addProperty("cardid", cardId);
            order.addProperty("nfcCardid", nfcCard(call));
            order.addProperty("amount", balance);
            order.addProperty("transDate", call.string("txndate"));
            order.addProperty("transTime", call.string("txntime"));
            order.addProperty("status", "00");
            order.addProperty("statusDesc", "已校验");
            synchronized (ORDERS) {
                ORDERS.put("SV" + id, order);
            }
            JsonObject result = new JsonObject();
            result.addProperty("reqsysno_cardvalid", "SV" + id);
            result.addProperty("cardid", cardId);
            result.addProperty("cardbal", balance);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "suctionCardApply", call -> {
            JsonObject order = order(call.string("reqsysno_cardvalid"));
            if (order == null || !order.get("cardid").getAsString().equals(call.string("cardid"))) {
                return call.fail(404, "没有这张卡的吸卡校验");
            }
            String balance = call.string("cardbal");
            String termseq = String.format("%08d", Integer.parseInt(call.string("termseq")));
            JsonObject result = new JsonObject();
            result.addProperty("cardmac1", TransitCard.mac(call.string("cardrand"), balance,
                    String.valueOf(Integer.parseInt(call.string("cardseq"), 16)), call.string("debittime")));
            result.addProperty("termseq", termseq);
            result.addProperty("reqsysno_cardreq", "SA" + order.get("id").getAsString());
            synchronized (ORDERS) {
                order.addProperty("status", "10");
                order.addProperty("statusDesc", "吸卡申请");
                order.addProperty("amount", balance);
                order.addProperty("scApplySeriaNo", "SA" + order.get("id").getAsString());
                order.addProperty("cardSeq", call.string("cardseq"));
                order.addProperty("debittime", call.string("debittime"));
            }
            return call.ok(result);
        });

        backend.route(HOST, BASE + "suctionCardConfirm", call -> {
            JsonObject order = null;
            synchronized (ORDERS) {
                for (JsonObject each : ORDERS.values()) {
                    if (each.has("scApplySeriaNo") && each.get("scApplySeriaNo").getAsString().equals(call.string("reqsysno_cardreq"))) {
                        order = each;
                    }
                }
            }
            String tac = call.string("cardtac");
            if (order == null || tac == null || !TransitCard.mac(tac, "mac2").equals(call.string("cardmac2"))) {
                return call.fail(400, "扣款写卡结果不符");
            }
            synchronized (ORDERS) {
                order.addProperty("status", "20");
                order.addProperty("statusDesc", "实体卡已扣款，待充值手机卡");
                order.addProperty("cardTac", tac);
                order.addProperty("cardMac2", call.string("cardmac2"));
                order.addProperty("scApplyConfirmSeriaNo", "SC" + order.get("id").getAsString());
            }
            JsonObject result = new JsonObject();
            result.addProperty("reqsysno_cardreq", call.string("reqsysno_cardreq"));
            result.addProperty("reqsysno_id", order.get("id").getAsString());
            result.addProperty("cardid", order.get("cardid").getAsString());
            result.addProperty("cardbal", order.get("amount").getAsString());
            return call.ok(result);
        });

        backend.route(HOST, BASE + "suctionCardRevoke", call -> {
            JsonObject order = null;
            synchronized (ORDERS) {
                for (JsonObject each : ORDERS.values()) {
                    if (each.has("scApplySeriaNo") && each.get("scApplySeriaNo").getAsString().equals(call.string("reqsysno_cardreq"))
                            && "10".equals(each.get("status").getAsString())) {
                        order = each;
                        each.addProperty("status", "40");
                        each.addProperty("statusDesc", "已撤销");
                    }
                }
            }
            return order == null ? call.fail(400, "只有未扣款的吸卡申请可以撤销") : call.ok(order.deepCopy());
        });

        backend.route(HOST, BASE + "queryUncompleteSerica", call -> {
            JsonArray list = new JsonArray();
            synchronized (ORDERS) {
                for (JsonObject order : new ArrayList<>(ORDERS.values())) {
                    if (order.get("nfcCardid").getAsString().equals(nfcCard(call))
                            && UNFINISHED.contains(order.get("status").getAsString())) {
                        list.add(order.deepCopy());
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("nfcSuctionCardSerias", list);
            return call.ok(result);
        });

        backend.route(HOST, BASE + "queryUncompleteSeriaDetail", call -> {
            JsonObject order = order(call.string("verifySeriaNo"));
            if (order == null) {
                return call.fail(404, "订单不存在");
            }
            JsonObject detail = new JsonObject();
            synchronized (ORDERS) {
                detail.addProperty("id", order.get("id").getAsString());
                for (String key : new String[]{"cardSeq", "cardTac", "cardMac2", "debittime"}) {
                    if (order.has(key)) {
                        detail.add(key, order.get(key));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.add("nfcSuctionCardDetail", detail);
            return call.ok(result);
        });
    }

    private static JsonObject order(String verifySeriaNo) {
        synchronized (ORDERS) {
            return verifySeriaNo == null ? null : ORDERS.get(verifySeriaNo);
        }
    }

    /** The card's face number: its card id's last 12 digits and 4 check digits, each (sum of the digits' weights + 31) % 9. */
    private static String faceNo(String cardId) {
        int[][] weights = {{5, 7, 10, 4, 4, 7, 9, 14, 17, 13}, {4, 9, 3, 6, 11, 7, 11, 16, 8, 15},
                {1, 8, 4, 9, 12, 10, 15, 10, 12, 9}, {7, 10, 2, 6, 5, 7, 12, 15, 12, 14}};
        StringBuilder face = new StringBuilder(cardId.substring(4));
        for (int[] weight : weights) {
            int sum = 31;
            for (char digit : cardId.substring(4).toCharArray()) {
                sum += weight[digit - '0'];
            }
            face.append(sum % 9);
        }
        return face.toString();
    }

    /** The phone NFC card the balance goes to ("" when the phone has none). */
    private static String nfcCard(Call call) {
        String card = call.string("nfccardid");
        return card == null ? "" : card;
    }
}
