/*
 * Stand-in for the app's servers (no real service can be reached here): the transit-card issuer's
 * endpoints that the NFC card library calls (com.dallanex.qingdaonfc.httplib.api.UnifiedNetworkServiceIntef,
 * "qdt-nfc/mobileAPI/qdt/...") on https://gateway.example/. It signs what it grants with the card
 * keys (device.TransitCard.mac, the issuer's copy of them): the MAC2 of a paid recharge order, the
 * MAC1 of a balance refund, and the update commands of a card type change or a free-card allowance.
 * An order is granted once and marked written when the card's answer (TAC) is confirmed; a refund
 * counts when the card's MAC2 for that debit comes back; a type change or allowance when the card
 * read back after the write holds it.
 */
package server.nfc;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import device.TransitCard;
import server.Accounts;
import server.Call;
import server.StandInBackend;
import server.qdt.QdtApi;

public final class NfcCardApi {

    private static final String HOST = QdtApi.HOST;
    private static final String BASE = "/qdt-nfc/mobileAPI/qdt/";
    /** Card kinds (main + sub type) the issuer writes: a student card and a free (elderly) card. */
    static final String STUDENT_KIND = "0200";
    static final String FREE_KIND = "0300";
    /** The yearly allowance of a free card, in fen. */
    static final int FREE_ALLOWANCE = 10000;

    private static final AtomicLong NEXT = new AtomicLong(1);
    /** Each grant or apply, by its number (paySeriaNo or reqsysno). */
    private static final Map<String, JsonObject> RECORDS = new HashMap<>();
    /** Cards the issuer has made free cards. */
    private static final Set<String> FREE_CARDS = new HashSet<>();

    private NfcCardApi() {
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;
        registerSignCode(backend);

        backend.route(HOST, BASE + "entitycard/operationalRecharge", call -> {
            if (accounts.userOf(call) == null) {
                return call.sessionEnded();
            }
            String no = call.string("paySeriaNo");
            QdtApi.Order order = QdtApi.order(no);
            if (order == null) {
                return call.fail(404, "订单不存在");
            }
            synchronized (RECORDS) {
                if (RECORDS.containsKey(no)) {
                    return call.fail(4013, "该笔订单已提交");
                }
                if (!"paid".equals(order.status)) {
                    return call.fail(4001, "订单未支付");
                }
                String amount = String.valueOf(Long.parseLong(call.string("reloadbal"))); // plain or zero-padded fen
                if (!String.valueOf(order.amount).equals(amount)
                        || order.cardId != null && !order.cardId.equals(call.string("cardid"))) {
                    return call.fail(400, "卡片或金额与订单不符");
                }
                String dateTime = call.string("txndate") + call.string("txntime");
                JsonObject grant = call.body.deepCopy();
                RECORDS.put(no, grant);
                JsonObject result = new JsonObject();
                result.addProperty("mac2", TransitCard.mac(call.string("cardRand"), amount,
                        String.valueOf(Integer.parseInt(call.string("cardseq"))), dateTime));
                result.addProperty("settDate", call.string("txndate"));
                result.addProperty("authseq", String.format("%06d", NEXT.getAndIncrement()));
                result.addProperty("limitAuthSeql", call.string("reloadbal"));
                result.addProperty("paySeriaNo", no);
                result.addProperty("cardid", call.string("cardid"));
                result.addProperty("txnamt", call.string("reloadbal"));
                return call.ok(result);
            }
        });

        backend.route(HOST, BASE + "entitycard/recharge", call -> {
            String no = call.string("paySeriaNo");
            QdtApi.Order order = QdtApi.order(no);
            synchronized (RECORDS) {
                if (order == null || !RECORDS.containsKey(no) || call.string("tac") == null) {
                    return call.fail(404, "没有这笔圈存申请");
                }
                order.status = "credited";
            }
            JsonObject result = new JsonObject();
            result.addProperty("paySeriaNo", no);
            result.addProperty("cardid", call.string("cardid"));
            return call.ok(result);
        });

        backend.route(HOST, BASE + "queryUserPayedSeriaDetail", call -> {
            String no = call.string("paySeriaNo");
            QdtApi.Order order = QdtApi.order(no);
            JsonObject grant;
            synchronized (RECORDS) {
                grant = RECORDS.get(no);
            }
            if (order == null) {
                return call.fail(404, "订单不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("paySeriaNo", no);
            result.addProperty("cardId", order.cardId);
            result.addProperty("payAmt", String.valueOf(order.amount));
            result.addProperty("status", order.status);
            if (grant != null) {
                result.addProperty("txnDate", grant.get("txndate").getAsString());
                result.addProperty("txnTime", grant.get("txntime").getAsString());
            }
            return call.ok(result);
        });

        StandInBackend.Endpoint refundApply = call -> {
            String balance = call.string("cardbal");
            JsonObject result = new JsonObject();
            String no = "RF" + NEXT.getAndIncrement();
            result.addProperty("reqsysno_cardreq", no);
            if ("0".equals(balance)) {
                result.addProperty("status", "20"); // nothing to refund
            } else {
                String dateTime = call.string("txndate") + call.string("txntime");
                String mac1 = TransitCard.mac(call.string("cardrand"), balance,
                        String.valueOf(Integer.parseInt(call.string("cardseq"), 16)), dateTime);
                result.addProperty("apdu", "805401000F" + String.format("%08d", Integer.parseInt(call.string("termseq")))
                        + dateTime + mac1);
                result.addProperty("status", "10");
            }
            synchronized (RECORDS) {
                RECORDS.put(no, call.body.deepCopy());
            }
            return call.ok(result);
        };
        StandInBackend.Endpoint refundConfirm = call -> {
            String no = call.string("reqsysno_cardreq");
            String tac = call.string("cardtac");
            synchronized (RECORDS) {
                if (!RECORDS.containsKey(no) || tac == null || !TransitCard.mac(tac, "mac2").equals(call.string("cardmac2"))) {
                    return call.fail(400, "退款写卡结果不符");
                }
                RECORDS.get(no).addProperty("refunded", true);
            }
            JsonObject result = new JsonObject();
            result.addProperty("reqsysno_cardreq", no);
            result.addProperty("status", "30");
            return call.ok(result);
        };
        backend.route(HOST, BASE + "commoncard/commonCardRefundApply", refundApply);
        backend.route(HOST, BASE + "commoncard/commonCardRefundConfirm", refundConfirm);
        backend.route(HOST, BASE + "halfPriceCard/halfPriceCardRefundApply", refundApply);
        backend.route(HOST, BASE + "halfPriceCard/halfPriceCardRefundConfirm", refundConfirm);

        backend.route(HOST, BASE + "halfPriceCard/halfPriceCardUpgradeApply", call -> {
            JsonObject refund;
            synchronized (RECORDS) {
                refund = RECORDS.get(call.string("reqsysno"));
            }
            if (refund == null || !"0".equals(call.string("cardbal"))) {
                return call.fail(400, "卡内余额未退，不能升级");
            }
            return kindChange(call, FREE_KIND);
        });
        backend.route(HOST, BASE + "halfPriceCard/HalfPriceCardUpgradeConfirm", NfcCardApi::kindConfirm);
        backend.route(HOST, BASE + "cardTypeChangeApply", call -> {
            String kind = call.string("cardtype");
            if (kind == null || !kind.startsWith("01")) {
                return call.fail(400, "该卡不能变更为学生卡");
            }
            return kindChange(call, STUDENT_KIND);
        });
        backend.route(HOST, BASE + "cardTypeChangeConfirm", NfcCardApi::kindConfirm);

        backend.route(HOST, BASE + "freecard/freeCardRechargeApply/", call -> {
            String kind = call.string("cardtype");
            boolean free;
            synchronized (RECORDS) {
                free = FREE_CARDS.contains(call.string("cardid"));
            }
            if (!free && (kind == null || !kind.startsWith("03") && !kind.startsWith("04"))) {
                return call.fail(400, "该卡不是免费卡");
            }
            String no = "FC" + NEXT.getAndIncrement();
            JsonObject record = call.body.deepCopy();
            record.addProperty("allowance", FREE_ALLOWANCE);
            synchronized (RECORDS) {
                RECORDS.put(no, record);
            }
            JsonObject result = new JsonObject();
            result.addProperty("apdu", String.format("00D69C1004%08X", FREE_ALLOWANCE));
            result.addProperty("reqsysno", no);
            return call.ok(result);
        });
        backend.route(HOST, BASE + "freecard/freeCardRechargeConfirm/", call -> {
            JsonObject record;
            synchronized (RECORDS) {
                record = RECORDS.get(call.string("reqsysno"));
            }
            if (record == null || !String.valueOf(FREE_ALLOWANCE).equals(call.string("aftbal"))) {
                return call.fail(400, "写卡结果不符");
            }
            record.addProperty("written", true);
            JsonObject result = new JsonObject();
            result.addProperty("reqsysno", call.string("reqsysno"));
            result.addProperty("aftbal", call.string("aftbal"));
            return call.ok(result);
        });
    }

    /** The issuer's signature of a wallet request (reqStr): a digest of it under the issuer's key. */
    static void registerSignCode(StandInBackend backend) {
        backend.route(HOST, "/qdt-nfc/mobileAPI/app/nfc/getSigncode", call -> {
            String request = call.string("reqStr");
            if (request == null) {
                return call.fail(400, "缺少签名内容");
            }
            JsonObject result = new JsonObject();
            result.addProperty("signCode", TransitCard.mac("issuer", request) + TransitCard.mac(request, "issuer"));
            return call.ok(result);
        });
    }

    /** The command that writes this card kind into the card's issuer file (bytes 28-29). */
    private static Call.Reply kindChange(Call call, String kind) {
        String no = "TC" + NEXT.getAndIncrement();
        JsonObject record = call.body.deepCopy();
        record.addProperty("kind", kind);
        synchronized (RECORDS) {
            RECORDS.put(no, record);
        }
        JsonObject result = new JsonObject();
        result.addProperty("apdu", "00D6951C02" + kind);
        result.addProperty("reqsysno", no);
        result.addProperty("status", "10");
        return call.ok(result);
    }

    /** The card read back after the write (content, its issuer file) holds the kind applied for. */
    private static Call.Reply kindConfirm(Call call) {
        JsonObject record;
        synchronized (RECORDS) {
            record = RECORDS.get(call.string("reqsysno2"));
        }
        String content = call.string("content");
        if (record == null || content == null || content.length() < 60
                || !content.substring(56, 60).equalsIgnoreCase(record.get("kind").getAsString())) {
            return call.fail(400, "卡类型未更新");
        }
        synchronized (RECORDS) {
            record.addProperty("written", true);
            if (FREE_KIND.equals(record.get("kind").getAsString())) {
                FREE_CARDS.add(call.string("carid"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("reqsysno", call.string("reqsysno2"));
        result.addProperty("status", "30");
        return call.ok(result);
    }
}
