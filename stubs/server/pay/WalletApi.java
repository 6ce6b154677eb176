/*
 * Stand-in for the app's servers (no real service can be reached here): the e-wallet (ICBC class-II
 * account) and pay-code endpoints of com.norlario.qd.module.pay.api.PayApiService on
 * https://gateway.example/. Each account keeps its wallet ("wallet", the WalletInfoResponse shape),
 * its bound bank cards ("walletCards"), its wallet records ("walletRecords") and its pay-code state
 * in Accounts.User.extra. A wallet is opened by applyOpenWallet plus the SMS code it sends; the card
 * given then is the wallet's bound card, which both card lists show. Recharge and withdraw move the
 * balance and write a record; a cancelled wallet is gone. SMS codes are random and good once
 * (codeSent gives the last one, as the phone's inbox would). Pay passwords are the user part's
 * ("payPassword"); five wrong ones lock them for the day. No merchant scans a pay code here: a code
 * stays waiting unless a test's own call (merchantScan) has a shop take it, and the pay history holds
 * only the codes so paid.
 */
package server.pay;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import server.Accounts;
import server.Call;
import server.StandInBackend;

public final class WalletApi {

    public static final String HOST = "gateway.example";

    /** Wrong pay passwords before the pay password is locked for the day. */
    public static final int PWD_TRIES = 5;
    /** How long a pay password entered for the pay code keeps the code free of a new entry. */
    private static final long PWD_FRESH_MS = 10 * 60 * 1000L;
    private static final int PAGE_ROWS = 10;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final AtomicLong SERIAL = new AtomicLong(1);
    /** SMS codes sent, per phone (the last one). */
    private static final Map<String, String> CODES = new HashMap<>();

    /** Banks a wallet card may belong to: card number prefix, bank code, bank name. */
    private static final String[][] BANKS = {
            {"622202", "ICBC", "中国工商银行"},
            {"621700", "CCB", "中国建设银行"},
            {"622848", "ABC", "中国农业银行"},
            {"621661", "BOC", "中国银行"},
            {"622588", "CMB", "招商银行"},
    };

    private WalletApi() {
    }

    /** The SMS code last sent to this phone by the wallet, else null. */
    public static String codeSent(String phone) {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(WalletApi.class.getName());
            if (own != WalletApi.class) {
                return (String) own.getMethod("codeSent", String.class).invoke(null, phone);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: codeSent", e);
        }
        synchronized (WalletApi.class) {
            return CODES.get(phone);
        }
    }

    private static StandInBackend backend;

    /**
     * For tests: a shop scans this pay code and takes the amount (fen) from the code's card, as the
     * acquirer reports it to the pay centre. Returns false when the account holds no such waiting code.
     */
    public static boolean merchantScan(String mobile, String payCode, String shop, long fen) {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(WalletApi.class.getName());
            if (own != WalletApi.class) {
                return (Boolean) own.getMethod("merchantScan", String.class, String.class, String.class, long.class)
                        .invoke(null, mobile, payCode, shop, fen);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: merchantScan", e);
        }
        Accounts.User user = backend.accounts.byMobile(mobile);
        synchronized (WalletApi.class) {
            for (JsonElement element : user == null ? new JsonArray() : list(user, "qrOrders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("payParams").getAsString().equals(payCode) && order.get("state").getAsInt() == 0) {
                    for (JsonElement card : list(user, "walletCards")) {
                        if (card.getAsJsonObject().get("bankCardId").getAsString().equals(order.get("bankCardId").getAsString())) {
                            order.addProperty("bankName", card.getAsJsonObject().get("bankName").getAsString());
                            order.addProperty("bankCardNo", card.getAsJsonObject().get("bankCardNo").getAsString());
                        }
                    }
                    order.addProperty("merName", shop);
                    order.addProperty("merId", "M" + Math.abs(shop.hashCode()));
                    order.addProperty("outTradeNo", serial("T"));
                    order.addProperty("payAmount", String.valueOf(fen));
                    order.addProperty("commissionAmount", "0");
                    order.addProperty("completedTime", String.valueOf(System.currentTimeMillis()));
                    order.addProperty("tradeType", "10");
                    order.addProperty("state", 2);
                    return true;
                }
            }
            return false;
        }
    }

    private static synchronized String sendCode(String phone) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, code);
        backend.sms(phone, "【电子钱包】您的验证码是" + code + "，请勿告诉他人。");
        return code;
    }

    private static String serial(String prefix) {
        return prefix + System.currentTimeMillis() + SERIAL.getAndIncrement();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    static JsonObject wallet(Accounts.User user) {
        return (JsonObject) user.extra.get("wallet");
    }

    static JsonArray list(Accounts.User user, String key) {
        Object list = user.extra.get(key);
        if (list == null) {
            list = new JsonArray();
            user.extra.put(key, list);
        }
        return (JsonArray) list;
    }

    private static String[] bankOf(String cardNo) {
        for (String[] bank : BANKS) {
            if (cardNo.startsWith(bank[0])) {
                return bank;
            }
        }
        return null;
    }

    /** A bound card in the shape both card lists share (CardBean and BankCardListResult fields). */
    private static JsonObject card(String cardNo, String phone, String[] bank) {
        JsonObject card = new JsonObject();
        card.addProperty("bindMedium", cardNo);
        card.addProperty("bankCardId", "BC" + cardNo.substring(cardNo.length() - 4) + SERIAL.getAndIncrement());
        card.addProperty("bankCardNo", cardNo);
        card.addProperty("bankCardType", "01");
        card.addProperty("bankName", bank[2]);
        card.addProperty("cardBankName", bank[2]);
        card.addProperty("cardBankNo", bank[1]);
        card.addProperty("bindType", 2);
        card.addProperty("phone", phone);
        return card;
    }

    /** Null when the pay password is right, else the refusal (wrong, or locked after PWD_TRIES). */
    static Call.Reply checkPayPwd(Call call, Accounts.User user, String pwd) {
        Object set = user.extra.get("payPassword");
        if (set == null) {
            return call.fail(50030, "请先设置支付密码");
        }
        String today = now("yyyyMMdd");
        if (!today.equals(user.extra.get("pwdErrorDay"))) {
            user.extra.put("pwdErrorDay", today);
            user.extra.put("pwdErrors", 0);
        }
        int errors = (Integer) user.extra.get("pwdErrors");
        if (errors >= PWD_TRIES) {
            return call.fail(50041, "锁定-支付密码错误次数过多，今日已锁定");
        }
        if (!set.equals(pwd)) {
            errors++;
            user.extra.put("pwdErrors", errors);
            return errors >= PWD_TRIES ? call.fail(50041, "锁定-支付密码错误次数过多，今日已锁定")
                    : call.fail(50045, "密码错误-支付密码错误，还可输入" + (PWD_TRIES - errors) + "次");
        }
        user.extra.put("pwdErrors", 0);
        user.extra.put("payPwdAt", System.currentTimeMillis());
        return null;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void record(Accounts.User user, JsonObject wallet, String remarks, String drcrf, BigDecimal amount,
                               String cardNo, String serialno) {
        JsonArray records = list(user, "walletRecords");
        JsonObject record = new JsonObject();
        record.addProperty("mediumId", wallet.get("mediumId").getAsString());
        record.addProperty("cpMediumId", cardNo);
        record.addProperty("acSerno", serial("AC"));
        record.addProperty("serialno", serialno);
        record.addProperty("amount", amount);
        record.addProperty("ccy", "001");
        record.addProperty("drcrf", drcrf);
        record.addProperty("balance", new BigDecimal(wallet.get("accountBalance").getAsString()));
        record.addProperty("busidate", now("yyyy-MM-dd"));
        record.addProperty("busitime", now("HH:mm:ss"));
        record.addProperty("trxDate", now("yyyy-MM-dd"));
        record.addProperty("remarks", remarks);
        record.addProperty("rowRecord", String.valueOf(records.size() + 1));
        records.add(record);
    }

    public static void register(StandInBackend backend) {
        WalletApi.backend = backend;
        Accounts accounts = backend.accounts;

        // ---- opening the wallet and binding cards: an SMS code to the card's phone ----

        StandInBackend.Endpoint apply = call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            boolean open = call.path.endsWith("applyOpenWallet");
            String cardNo = String.valueOf(call.string("cardNo")).replace(" ", "");
            String phone = String.valueOf(call.string("phone"));
            synchronized (WalletApi.class) {
                if (open && user.nameAuthFlag != 1) {
                    return call.fail(40060, "请先完成实名认证");
                }
                JsonObject wallet = wallet(user);
                if (open ? wallet != null : wallet == null) {
                    return open ? call.fail(676, "您已开通钱包") : call.fail(647, "您还未开通钱包");
                }
                if (!cardNo.matches("\\d{16,19}") || bankOf(cardNo) == null) {
                    return call.fail(50020, "暂不支持该银行卡");
                }
                if (!phone.matches("1\\d{10}")) {
                    return call.fail(400, "请输入正确的手机号");
                }
                JsonObject pending = new JsonObject();
                pending.addProperty("kind", open ? "open" : "bind");
                pending.addProperty("cardNo", cardNo);
                pending.addProperty("phone", phone);
                pending.addProperty("occupation", call.string("occupation"));
                pending.addProperty("corpSernoOriginal", serial("CS"));
                pending.addProperty("smsSendNo", serial("SMS"));
                pending.addProperty("code", sendCode(phone));
                user.extra.put("walletPending", pending);
                JsonObject result = new JsonObject();
                result.addProperty("corpSernoOriginal", pending.get("corpSernoOriginal").getAsString());
                result.addProperty("smsSendNo", pending.get("smsSendNo").getAsString());
                return call.ok(result);
            }
        };
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/applyOpenWallet", apply);
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/walletBindingCard", apply);

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/sendWalletSmsCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject pending = (JsonObject) user.extra.get("walletPending");
                if (pending == null || !pending.get("corpSernoOriginal").getAsString().equals(call.string("corpSernoOriginal"))) {
                    return call.fail(50021, "请重新提交银行卡信息");
                }
                pending.addProperty("smsSendNo", serial("SMS"));
                pending.addProperty("code", sendCode(pending.get("phone").getAsString()));
                JsonObject result = new JsonObject();
                result.addProperty("corpSernoOriginal", pending.get("corpSernoOriginal").getAsString());
                result.addProperty("smsSendNo", pending.get("smsSendNo").getAsString());
                return call.ok(result);
            }
        });

        StandInBackend.Endpoint verify = call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            boolean open = call.path.endsWith("verifyWalletOpenSmsCode");
            synchronized (WalletApi.class) {
                JsonObject pending = (JsonObject) user.extra.get("walletPending");
                if (pending == null || !pending.get("kind").getAsString().equals(open ? "open" : "bind")
                        || !pending.get("smsSendNo").getAsString().equals(call.string("smsSendNo"))) {
                    return call.fail(50021, "请重新提交银行卡信息");
                }
                if (!pending.get("code").getAsString().equals(call.string("smsScode"))) {
                    return call.fail(50022, "验证码错误");
                }
                user.extra.remove("walletPending");
                String cardNo = pending.get("cardNo").getAsString();
                String phone = pending.get("phone").getAsString();
                if (open) {
                    JsonObject wallet = new JsonObject();
                    wallet.addProperty("openSeriaNo", pending.get("corpSernoOriginal").getAsString());
                    wallet.addProperty("userId", user.userId);
                    wallet.addProperty("certType", 0);
                    wallet.addProperty("certNo", String.valueOf(user.extra.get("idNumber")));
                    wallet.addProperty("custName", String.valueOf(user.extra.get("realName")));
                    wallet.addProperty("mobileNo", phone);
                    wallet.addProperty("signDate", now("yyyy-MM-dd HH:mm:ss"));
                    wallet.addProperty("mediumId", "6212" + String.format(Locale.US, "%015d", Long.parseLong(user.userId)));
                    wallet.addProperty("walletChannel", "ICBC");
                    wallet.addProperty("accountBalance", "0.00");
                    wallet.addProperty("holdBalance", "0.00");
                    wallet.addProperty("status", "01");
                    wallet.addProperty("countNums", 0);
                    wallet.add("icbcJftSecretFreeContractDetails", new JsonArray());
                    user.extra.put("wallet", wallet);
                    list(user, "walletCards").add(card(cardNo, phone, bankOf(cardNo)));
                    return call.ok(true);
                }
                for (JsonElement element : list(user, "walletCards")) {
                    if (element.getAsJsonObject().get("bindMedium").getAsString().equals(cardNo)) {
                        return call.fail(50023, "该银行卡已绑定");
                    }
                }
                list(user, "walletCards").add(card(cardNo, phone, bankOf(cardNo)));
                return call.ok(true);
            }
        };
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/verifyWalletOpenSmsCode", verify);
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/verifyWalletBindingSmsCode", verify);

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/querySupportBank", call -> {
            JsonArray banks = new JsonArray();
            for (String[] bank : BANKS) {
                JsonObject info = new JsonObject();
                info.addProperty("cardBankNo", bank[1]);
                info.addProperty("cardBankName", bank[2]);
                banks.add(info);
            }
            return call.ok(banks);
        });

        // ---- cards ----

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryWalletBindingCard", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                if (wallet(user) == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                JsonObject result = new JsonObject();
                result.add("recordDetail", list(user, "walletCards").deepCopy());
                return call.ok(result);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/unBindingWalletCard", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                Call.Reply refused = checkPayPwd(call, user, call.string("password"));
                if (refused != null) {
                    return refused;
                }
                JsonArray cards = list(user, "walletCards");
                if (cards.size() <= 1 && wallet(user) != null) {
                    return call.fail(50024, "钱包至少保留一张绑定银行卡");
                }
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).getAsJsonObject().get("bindMedium").getAsString().equals(call.string("bindMedium"))) {
                        cards.remove(i);
                        return call.ok(true);
                    }
                }
                return call.fail(50025, "银行卡不存在");
            }
        });

        // ---- recharge, withdraw and records ----

        StandInBackend.Endpoint deal = call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            boolean recharge = call.path.endsWith("walletRecharge");
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                if (wallet == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                Call.Reply refused = checkPayPwd(call, user, call.string("payPwd"));
                if (refused != null) {
                    return refused;
                }
                String cardNo = String.valueOf(call.string("cardNo"));
                boolean bound = false;
                for (JsonElement element : list(user, "walletCards")) {
                    bound |= element.getAsJsonObject().get("bindMedium").getAsString().equals(cardNo);
                }
                if (!bound) {
                    return call.fail(50025, "请选择已绑定的银行卡");
                }
                BigDecimal amount = money(String.valueOf(call.string("money")));
                if (amount == null || amount.signum() <= 0) {
                    return call.fail(400, "金额有误");
                }
                BigDecimal balance = new BigDecimal(wallet.get("accountBalance").getAsString());
                if (!recharge && balance.compareTo(amount) < 0) {
                    return call.fail(50026, "余额不足");
                }
                balance = recharge ? balance.add(amount) : balance.subtract(amount);
                wallet.addProperty("accountBalance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
                String corpSerno = serial(recharge ? "RC" : "WD");
                record(user, wallet, recharge ? "充值" : "提现", recharge ? "2" : "1", amount, cardNo, corpSerno);
                JsonObject dealt = new JsonObject();
                dealt.addProperty("corpSerno", corpSerno);
                dealt.addProperty("dealStatus", 2);
                dealt.addProperty("dealResult", recharge ? "充值成功" : "提现成功");
                list(user, "walletDeals").add(dealt);
                return call.ok(dealt.deepCopy());
            }
        };
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/walletRecharge", deal);
        backend.route(HOST, "/wallet/mobileAPI/account/wallet/walletWithdraw", deal);

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryWalletDealResult", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                for (JsonElement element : list(user, "walletDeals")) {
                    if (element.getAsJsonObject().get("corpSerno").getAsString().equals(call.string("corpSerno"))) {
                        return call.ok(element.deepCopy());
                    }
                }
                return call.fail(50027, "交易不存在");
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/queryWalletDetail", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                if (wallet(user) == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                // Newest first; a later page (queryMode 3) starts after the row named by pnRowRecord.
                JsonArray records = list(user, "walletRecords");
                int from = records.size() - 1;
                if (call.integer("queryMode", 1) == 3 && call.string("pnRowRecord") != null) {
                    from = call.integer("pnRowRecord", records.size() + 1) - 2;
                }
                JsonArray page = new JsonArray();
                for (int i = from; i >= 0 && page.size() < PAGE_ROWS; i--) {
                    page.add(records.get(i).deepCopy());
                }
                int last = from - page.size();
                JsonObject result = new JsonObject();
                result.addProperty("recordNum", page.size());
                result.addProperty("page", Math.max(1, call.integer("page", 1)));
                result.addProperty("nextpageFlag", last >= 0 ? 1 : 0);
                result.add("orderDetail", page);
                return call.ok(result);
            }
        });

        // ---- cancelling the wallet ----

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/cancelWalletCheck", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                if (wallet == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                Call.Reply refused = checkPayPwd(call, user, call.string("payPwd"));
                if (refused != null) {
                    return refused;
                }
                boolean empty = new BigDecimal(wallet.get("accountBalance").getAsString()).signum() == 0;
                JsonObject result = new JsonObject();
                result.addProperty("isAllowedCancel", empty);
                result.addProperty("reason", empty ? "" : "钱包余额不为0，请先提现");
                return call.ok(result);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/cancelWallet", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                if (wallet == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                JsonObject pending = new JsonObject();
                pending.addProperty("kind", "cancel");
                pending.addProperty("corpSerno", serial("CC"));
                pending.addProperty("smsSendNo", serial("SMS"));
                pending.addProperty("code", sendCode(wallet.get("mobileNo").getAsString()));
                user.extra.put("walletPending", pending);
                JsonObject result = new JsonObject();
                result.addProperty("corpSerno", pending.get("corpSerno").getAsString());
                result.addProperty("smsSendNo", pending.get("smsSendNo").getAsString());
                result.addProperty("isAllowedCancel", true);
                return call.ok(result);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/cancelWalletSmsCodeVerify", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject pending = (JsonObject) user.extra.get("walletPending");
                if (pending == null || !"cancel".equals(pending.get("kind").getAsString())
                        || !pending.get("corpSerno").getAsString().equals(call.string("origCorpSerno"))) {
                    return call.fail(50021, "请重新发送验证码");
                }
                if (!pending.get("code").getAsString().equals(call.string("phoneMsgNo"))) {
                    return call.fail(50022, "验证码错误");
                }
                user.extra.remove("walletPending");
                user.extra.remove("wallet");
                user.extra.remove("walletCards");
                user.extra.remove("walletRecords");
                user.extra.remove("payCodeWallet");
                user.walletCancelTimes++;
                JsonObject result = new JsonObject();
                result.addProperty("corpSerno", pending.get("corpSerno").getAsString());
                result.addProperty("dealStatus", 2);
                result.addProperty("dealResult", "注销成功");
                return call.ok(result);
            }
        });

        // ---- small-amount password-free pay ----

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/sendSignWalletSmsCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                if (wallet == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                // An empty phone: the wallet's own number.
                String phone = call.string("phone") == null || call.string("phone").isEmpty()
                        ? wallet.get("mobileNo").getAsString() : call.string("phone");
                if (!phone.matches("1\\d{10}")) {
                    return call.fail(400, "请输入正确的手机号");
                }
                JsonObject pending = new JsonObject();
                pending.addProperty("kind", "sign");
                pending.addProperty("codeNumber", serial("SN"));
                pending.addProperty("code", sendCode(phone));
                user.extra.put("walletPending", pending);
                JsonObject result = new JsonObject();
                result.addProperty("codeNumber", pending.get("codeNumber").getAsString());
                return call.ok(result);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/signWalletPay", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                JsonObject pending = (JsonObject) user.extra.get("walletPending");
                if (wallet == null || pending == null || !"sign".equals(pending.get("kind").getAsString())
                        || !pending.get("codeNumber").getAsString().equals(call.string("codeNo"))) {
                    return call.fail(50021, "请重新获取验证码");
                }
                if (!pending.get("code").getAsString().equals(call.string("smsCode"))) {
                    return call.fail(50022, "验证码错误");
                }
                user.extra.remove("walletPending");
                JsonObject contract = new JsonObject();
                contract.addProperty("externalAgreementNo", serial("EA"));
                contract.addProperty("agreementNo", serial("AG"));
                contract.addProperty("validTime", now("yyyyMMddHHmmss"));
                JsonArray contracts = new JsonArray();
                contracts.add(contract);
                wallet.add("icbcJftSecretFreeContractDetails", contracts);
                wallet.addProperty("countNums", 1);
                JsonObject result = new JsonObject();
                result.addProperty("protocolId", contract.get("agreementNo").getAsString());
                result.addProperty("signDate", now("yyyy-MM-dd HH:mm:ss"));
                return call.ok(result);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/sendCommWalletSmsCode", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                if (wallet == null) {
                    return call.fail(647, "您还未开通钱包");
                }
                JsonObject pending = new JsonObject();
                pending.addProperty("kind", "unsign");
                pending.addProperty("code", sendCode(wallet.get("mobileNo").getAsString()));
                user.extra.put("walletPending", pending);
                return call.ok(true);
            }
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/unSignWalletPay", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonObject wallet = wallet(user);
                JsonObject pending = (JsonObject) user.extra.get("walletPending");
                if (wallet == null || pending == null || !"unsign".equals(pending.get("kind").getAsString())) {
                    return call.fail(50021, "请重新获取验证码");
                }
                if (!pending.get("code").getAsString().equals(call.string("smsCode"))) {
                    return call.fail(50022, "验证码错误");
                }
                user.extra.remove("walletPending");
                JsonArray contracts = wallet.getAsJsonArray("icbcJftSecretFreeContractDetails");
                JsonObject result = new JsonObject();
                if (contracts.size() > 0) {
                    result.addProperty("protocolId", contracts.get(0).getAsJsonObject().get("agreementNo").getAsString());
                }
                result.addProperty("signDate", now("yyyy-MM-dd HH:mm:ss"));
                wallet.add("icbcJftSecretFreeContractDetails", new JsonArray());
                wallet.addProperty("countNums", 0);
                return call.ok(result);
            }
        });

        // ---- wallet home extras ----

        backend.route(HOST, "/manageMarket/mobileAPI/rights/user/check", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject result = new JsonObject();
            result.addProperty("rights", user.extra.containsKey("walletRights") ? 1 : 0);
            return call.ok(result);
        });

        // The pay-code entry is offered to every signed-in user.
        backend.route(HOST, "/manageApp/mobileAPI/app/special/show", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("payQrCode", accounts.userOf(call) == null ? 0 : 1);
            return call.ok(result);
        });

        // ---- pay code ----

        backend.route(HOST, "/usercenter/mobileAPI/user/payFlagQuery", call -> {
            Accounts.User user = accounts.userOf(call);
            return user == null ? call.sessionEnded() : call.ok("1".equals(user.extra.get("qrFlag")) ? 1 : 0);
        });

        backend.route(HOST, "/payment/mobileAPI/payCenter/updateQrFlag", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                Call.Reply refused = checkPayPwd(call, user, call.string("payPwd"));
                if (refused != null) {
                    return refused;
                }
                String flag = call.string("qrFlag");
                if (!"0".equals(flag) && !"1".equals(flag)) {
                    return call.fail(400, "参数有误");
                }
                user.extra.put("qrFlag", flag);
                return call.ok(true);
            }
        });

        // True while a pay password entered lately still covers the pay code (no new entry needed).
        backend.route(HOST, "/usercenter/mobileAPI/user/paypassword/check/locked", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                Object at = user.extra.get("payPwdAt");
                if (Integer.valueOf(PWD_TRIES).equals(user.extra.get("pwdErrors")) && now("yyyyMMdd").equals(user.extra.get("pwdErrorDay"))) {
                    return call.fail(50041, "锁定-支付密码错误次数过多，今日已锁定");
                }
                return call.ok(at != null && System.currentTimeMillis() - (Long) at < PWD_FRESH_MS);
            }
        });

        // The pay code's payment methods: the wallet (bindType 1, once added to the pay code) and the
        // bound bank cards (bindType 2); the one last chosen comes first.
        backend.route(HOST, "/payment/mobileAPI/payCenter/bankCardList", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                JsonArray methods = new JsonArray();
                JsonObject wallet = wallet(user);
                if (wallet != null && user.extra.containsKey("payCodeWallet")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("bankCardId", "WALLET" + user.userId);
                    entry.addProperty("bankCardNo", wallet.get("mediumId").getAsString());
                    entry.addProperty("bankName", "电子钱包");
                    entry.addProperty("bindType", 1);
                    methods.add(entry);
                }
                for (JsonElement element : list(user, "walletCards")) {
                    methods.add(element.deepCopy());
                }
                Object chosen = user.extra.get("payCodeCard");
                for (int i = 0; i < methods.size(); i++) {
                    if (methods.get(i).getAsJsonObject().get("bankCardId").getAsString().equals(chosen)) {
                        JsonElement first = methods.remove(i);
                        JsonArray ordered = new JsonArray();
                        ordered.add(first);
                        ordered.addAll(methods);
                        methods = ordered;
                        break;
                    }
                }
                return call.ok(methods);
            }
        });

        backend.route(HOST, "/payment/mobileAPI/payCenter/updateBankCardFlag", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            user.extra.put("payCodeCard", call.string("bankCardId"));
            return call.ok(true);
        });

        // bindType 1 adds the opened wallet to the pay code; 2 answers the bank's card-binding page.
        backend.route(HOST, "/payment/mobileAPI/payCenter/bankCardApply", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                if (call.integer("bindType", 0) == 1) {
                    if (wallet(user) == null) {
                        return call.fail(647, "您还未开通钱包");
                    }
                    user.extra.put("payCodeWallet", true);
                    return call.ok("");
                }
                return call.ok("https://www.payhost.example/bindCard?channelCode=" + call.string("channelCode")
                        + "&userId=" + user.userId + "&frontUrl=" + call.string("frontUrl"));
            }
        });

        backend.route(HOST, "/payment/mobileAPI/payCenter/bankCardUnBand", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                Call.Reply refused = checkPayPwd(call, user, call.string("userPwd"));
                if (refused != null) {
                    return refused;
                }
                String id = String.valueOf(call.string("bankCardId"));
                if (id.equals("WALLET" + user.userId)) {
                    user.extra.remove("payCodeWallet");
                    return call.ok(true);
                }
                JsonArray cards = list(user, "walletCards");
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).getAsJsonObject().get("bankCardId").getAsString().equals(id)) {
                        if (wallet(user) != null && cards.size() <= 1) {
                            return call.fail(50024, "钱包至少保留一张绑定银行卡");
                        }
                        cards.remove(i);
                        return call.ok(true);
                    }
                }
                return call.fail(50025, "银行卡不存在");
            }
        });

        // A new code for the chosen payment method; an empty password is taken while a recent entry
        // still covers the pay code.
        backend.route(HOST, "/payment/mobileAPI/payCenter/qrCodeApply", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                if (!"1".equals(user.extra.get("qrFlag"))) {
                    return call.fail(50031, "付款码未开通");
                }
                String pwd = call.string("userPwd");
                Object at = user.extra.get("payPwdAt");
                if (pwd == null || pwd.isEmpty()) {
                    if (at == null || System.currentTimeMillis() - (Long) at >= PWD_FRESH_MS) {
                        return call.fail(50040, "请输入支付密码-请输入支付密码");
                    }
                } else {
                    Call.Reply refused = checkPayPwd(call, user, pwd);
                    if (refused != null) {
                        return refused;
                    }
                }
                String cardId = String.valueOf(call.string("bankCardId"));
                boolean known = cardId.equals("WALLET" + user.userId) && wallet(user) != null;
                for (JsonElement element : list(user, "walletCards")) {
                    known |= element.getAsJsonObject().get("bankCardId").getAsString().equals(cardId);
                }
                if (!known) {
                    return call.fail(50025, "请选择付款方式");
                }
                StringBuilder code = new StringBuilder("62");
                for (int i = 0; i < 17; i++) {
                    code.append(RANDOM.nextInt(10));
                }
                JsonObject order = new JsonObject();
                order.addProperty("busOrderId", serial("BO"));
                order.addProperty("orderId", serial("QR"));
                order.addProperty("payParams", code.toString());
                order.addProperty("bankCardId", cardId);
                order.addProperty("state", 0);
                list(user, "qrOrders").add(order);
                JsonObject result = new JsonObject();
                result.addProperty("busOrderId", order.get("busOrderId").getAsString());
                result.addProperty("orderId", order.get("orderId").getAsString());
                result.addProperty("payParams", order.get("payParams").getAsString());
                return call.ok(result);
            }
        });

        // A code's payment: state 0 while no shop has scanned it, 2 once one took it.
        StandInBackend.Endpoint payQuery = call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                for (JsonElement element : list(user, "qrOrders")) {
                    JsonObject order = element.getAsJsonObject();
                    if (order.get("orderId").getAsString().equals(call.string("orderId"))) {
                        JsonObject result = order.deepCopy();
                        result.addProperty("tradeType", "10");
                        return call.ok(result);
                    }
                }
                return call.fail(50028, "订单不存在");
            }
        };
        backend.route(HOST, "/payment/mobileAPI/payCenter/qrPayQuery", payQuery);
        backend.route(HOST, "/payment/mobileAPI/payCenter/qrRefundQuery", payQuery);

        backend.route(HOST, "/payment/mobileAPI/payCenter/addnRet", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            synchronized (WalletApi.class) {
                Call.Reply refused = checkPayPwd(call, user, call.string("userPwd"));
                return refused != null ? refused : call.ok(true);
            }
        });

        // Paid and refunded codes, newest first (state 2 paid, 3 refunded); waiting codes are left out.
        backend.route(HOST, "/payment/mobileAPI/payCenter/qrPayListQuery", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            int current = Math.max(1, call.integer("current", 1));
            int size = Math.max(1, call.integer("size", 20));
            JsonArray done = new JsonArray();
            synchronized (WalletApi.class) {
                JsonArray orders = list(user, "qrOrders");
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).getAsJsonObject().get("state").getAsInt() >= 2) {
                        done.add(orders.get(i).deepCopy());
                    }
                }
            }
            JsonArray records = new JsonArray();
            for (int i = (current - 1) * size; i < done.size() && i < current * size; i++) {
                records.add(done.get(i));
            }
            JsonObject result = new JsonObject();
            result.addProperty("current", current);
            result.addProperty("pages", (done.size() + size - 1) / size);
            result.addProperty("total", done.size());
            result.add("records", records);
            return call.ok(result);
        });
    }
}
