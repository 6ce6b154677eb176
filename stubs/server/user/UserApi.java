/*
 * Stand-in for the app's servers (no real service can be reached here): the user part's endpoints
 * (com.norlario.qd.module.user.api.UserApiService) on https://gateway.example/: SMS codes, password /
 * SMS / third-party / one-key login, register, password reset, profile and mobile change, ID fetch
 * and pay password, and the face part's failure check and wallet opening. A code is good once, for
 * the phone and type it was sent for; a login answers the UserInfo the app stores.
 */
package server.user;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import server.Accounts;
import server.Call;
import server.StandInBackend;

public final class UserApi {

    public static final String HOST = "gateway.example";

    /** Codes sent, per "type/phone". */
    private static final Map<String, String> CODES = new HashMap<>();
    /** Login passwords, per phone. */
    private static final Map<String, String> PASSWORDS = new HashMap<>();
    /** Phones bound to a third-party open id (WeChat / QQ), per "providerId/openId". */
    private static final Map<String, String> OPEN_IDS = new HashMap<>();
    /** One-key login tokens the carrier issued, per token: the phone they stand for. */
    private static final Map<String, String> CARRIER_TOKENS = new HashMap<>();
    /** Failed face checks in a row (the account's "faceFails") from which the failure check refuses. */
    private static final int FACE_FAILS_ALLOWED = 3;

    private UserApi() {
    }

    /** The code last sent to this phone for this type (1 register, 2 bind / reset, 3 login), else null. */
    public static String codeSent(String phone, int type) {
        Class<?> home = home();
        if (home != null) {
            return (String) invoke(home, "codeSent", new Class<?>[]{String.class, int.class}, phone, type);
        }
        synchronized (UserApi.class) {
            return CODES.get(type + "/" + phone);
        }
    }

    /** Sets a login password for this phone, as a registration would. */
    public static void setPassword(String phone, String password) {
        Class<?> home = home();
        if (home != null) {
            invoke(home, "setPassword", new Class<?>[]{String.class, String.class}, phone, password);
            return;
        }
        synchronized (UserApi.class) {
            PASSWORDS.put(phone, password);
        }
    }

    /** The token the carrier's one-key login gives for this phone (what its SDK hands the app). */
    public static String carrierToken(String phone) {
        Class<?> home = home();
        if (home != null) {
            return (String) invoke(home, "carrierToken", new Class<?>[]{String.class}, phone);
        }
        String token = "ck" + Integer.toHexString((phone + System.nanoTime()).hashCode());
        synchronized (UserApi.class) {
            CARRIER_TOKENS.put(token, phone);
        }
        return token;
    }

    /**
     * The JVM's own copy of this class (the one the running backend uses) when this one was loaded
     * by another loader, e.g. a Robolectric sandbox; else null.
     */
    private static Class<?> home() {
        try {
            Class<?> own = ClassLoader.getSystemClassLoader().loadClass(UserApi.class.getName());
            return own == UserApi.class ? null : own;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object invoke(Class<?> home, String name, Class<?>[] types, Object... args) {
        try {
            return home.getMethod(name, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stand-in backend: " + name, e);
        }
    }

    private static synchronized boolean takeCode(String phone, int type, String code) {
        String sent = CODES.get(type + "/" + phone);
        if (sent != null && sent.equals(code)) {
            CODES.remove(type + "/" + phone);
            return true;
        }
        return false;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static Call.Reply loggedIn(Call call, Accounts accounts, String phone) {
        String token = accounts.signIn(phone);
        Accounts.User user = accounts.byMobile(phone);
        JsonObject info = new JsonObject();
        info.addProperty("userId", user.userId);
        info.addProperty("accessToken", token);
        info.addProperty("mobile", user.mobile);
        info.addProperty("nickName", user.nickName);
        info.addProperty("userAvatar", user.userAvatar);
        info.addProperty("faceAuthFlag", user.faceAuthFlag);
        info.addProperty("nameAuthFlag", user.nameAuthFlag);
        return call.ok(info);
    }

    /** The answer to a code sent: the app reads it as a UserInfo. */
    private static JsonObject sentTo(String phone) {
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile", phone);
        return sent;
    }

    private static JsonObject profile(Accounts.User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", user.userId);
        profile.addProperty("mobile", user.mobile);
        profile.addProperty("nickName", user.nickName);
        return profile;
    }

    public static void register(StandInBackend backend) {
        Accounts accounts = backend.accounts;

        backend.route(HOST, "/enc/usercenter/userAPI/user/captcha/send", call -> {
            String phone = call.string("phone");
            int type = call.integer("type", 0);
            if (!isPhone(phone)) {
                return call.fail(400, "请输入正确的手机号");
            }
            if (type == 1 && PASSWORDS.containsKey(phone)) {
                return call.fail(50001, "该手机号已注册");
            }
            String code = String.valueOf(100000 + (Math.abs((phone + System.nanoTime()).hashCode()) % 900000));
            synchronized (UserApi.class) {
                CODES.put(type + "/" + phone, code);
            }
            backend.sms(phone, "【城市服务】您的验证码是" + code + "，请勿告诉他人。");
            return call.ok(sentTo(phone));
        });

        backend.route(HOST, "/auth/login/password", call -> {
            String phone = call.string("account");
            String password = call.string("password");
            String stored;
            synchronized (UserApi.class) {
                stored = PASSWORDS.get(phone);
            }
            if (stored == null || !stored.equals(password)) {
                return call.fail(40101, "账号或密码错误");
            }
            return loggedIn(call, accounts, phone);
        });

        backend.route(HOST, "/enc/auth/login/sms", call -> {
            String phone = call.string("account");
            if (!takeCode(phone, 3, call.string("authCode"))) {
                return call.fail(40104, "验证码错误");
            }
            return loggedIn(call, accounts, phone);
        });

        backend.route(HOST, "/usercenter/userAPI/user/register", call -> {
            String phone = call.string("phone");
            String password = call.string("password");
            boolean bind = "2".equals(call.string("registerType"));
            if (!takeCode(phone, bind ? 2 : 1, call.string("authCode"))) {
                return call.fail(40104, "验证码错误");
            }
            boolean hasPassword = password != null && !password.isEmpty();
            if (!bind && !hasPassword) {
                return call.fail(400, "密码不能为空");
            }
            if (hasPassword) {
                setPassword(phone, password);
            }
            if (bind && call.string("openId") != null) {
                synchronized (UserApi.class) {
                    OPEN_IDS.put(call.string("providerId") + "/" + call.string("openId"), phone);
                }
            }
            return loggedIn(call, accounts, phone);
        });

        backend.route(HOST, "/enc/auth/login/openid", call -> {
            String phone;
            synchronized (UserApi.class) {
                phone = OPEN_IDS.get(call.string("providerId") + "/" + call.string("account"));
            }
            if (phone == null) {
                // the app reads this answer's code alone: an envelope with a status counts as success
                JsonObject unbound = new JsonObject();
                unbound.addProperty("code", "50002");
                unbound.addProperty("message", "请绑定手机号");
                return call.raw(200, unbound.toString());
            }
            return loggedIn(call, accounts, phone);
        });

        backend.route(HOST, "/enc/auth/login/union", call -> {
            String phone;
            synchronized (UserApi.class) {
                phone = CARRIER_TOKENS.remove(String.valueOf(call.string("account")));
            }
            return phone == null ? call.fail(40105, "一键登录失败，请使用验证码登录") : loggedIn(call, accounts, phone);
        });

        backend.route(HOST, "/usercenter/userAPI/user/password/find", call -> {
            String phone = call.string("phone");
            if (!takeCode(phone, 2, call.string("authCode"))) {
                return call.fail(40104, "验证码错误");
            }
            setPassword(phone, call.string("newPassword"));
            return call.ok(true);
        });

        backend.route(HOST, "/enc/usercenter/mobileAPI/user/idnumber/fetch", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            JsonObject id = new JsonObject();
            id.addProperty("realName", (String) user.extra.get("realName"));
            id.addProperty("idNumber", (String) user.extra.get("idNumber"));
            return call.ok(id);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/info/change", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String nickName = call.string("nickName");
            if (nickName == null || nickName.trim().isEmpty() || nickName.length() > 16) {
                return call.fail(400, "昵称须为1-16个字符");
            }
            user.nickName = nickName.trim();
            return call.ok(profile(user));
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/avatar/change", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String image = call.string("image");
            if (image == null || image.length() < 16) {
                return call.fail(400, "头像图片为空");
            }
            user.extra.put("avatarImage", image);
            user.userAvatar = "https://static.cdn.example/avatar/" + user.userId + "-"
                    + Integer.toHexString(image.hashCode()) + ".jpg";
            return call.ok(user.userAvatar);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/mobile/change", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String oldMobile = call.string("oldMobile");
            String newMobile = call.string("newMobile");
            if (!user.mobile.equals(oldMobile)) {
                return call.fail(400, "原手机号与账号不符");
            }
            if (!isPhone(newMobile) || accounts.byMobile(newMobile) != null) {
                return call.fail(50001, "新手机号不可用");
            }
            if (!takeCode(oldMobile, 2, call.string("oldAuthCode")) || !takeCode(newMobile, 1, call.string("newAuthCode"))) {
                return call.fail(40104, "验证码错误");
            }
            accounts.changeMobile(user, newMobile);
            synchronized (UserApi.class) {
                String password = PASSWORDS.remove(oldMobile);
                if (password != null) {
                    PASSWORDS.put(newMobile, password);
                }
            }
            return call.ok(profile(user));
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/face/verify/fail/check", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            if ((int) user.extra.getOrDefault("faceFails", 0) >= FACE_FAILS_ALLOWED) {
                return call.fail(50035, "人脸认证失败次数过多，请明日再试");
            }
            JsonObject id = new JsonObject();
            id.addProperty("realName", (String) user.extra.get("realName"));
            id.addProperty("idNumber", (String) user.extra.get("idNumber"));
            return call.ok(id);
        });

        backend.route(HOST, "/wallet/mobileAPI/account/wallet/applyOpenClassTwoAccountV2", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String imageSeriaNo = call.string("imageSeriaNo");
            if (imageSeriaNo == null || imageSeriaNo.isEmpty() || call.string("faceImage") == null) {
                return call.fail(400, "身份证影像或人脸照片缺失");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("corpSernoOriginal", "W" + user.userId + imageSeriaNo);
            apply.addProperty("smsSendNo", String.valueOf(System.currentTimeMillis()));
            user.extra.put("walletOpenApply", apply);
            return call.ok(apply);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/paypassword/check", call -> {
            Accounts.User user = accounts.userOf(call);
            return user == null ? call.sessionEnded() : call.ok(user.extra.get("payPassword") != null);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/paypassword/validate", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            return call.ok(call.string("payPassword") != null && call.string("payPassword").equals(user.extra.get("payPassword")));
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/paypassword/set/v2", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            String pwd = call.string("payPassword");
            if (pwd == null || !pwd.matches("\\d{6}")) {
                return call.fail(400, "支付密码须为6位数字");
            }
            user.extra.put("payPassword", pwd);
            return call.ok(true);
        });

        backend.route(HOST, "/usercenter/mobileAPI/user/paypassword/change", call -> {
            Accounts.User user = accounts.userOf(call);
            if (user == null) {
                return call.sessionEnded();
            }
            if (!String.valueOf(call.string("oldPassword")).equals(user.extra.get("payPassword"))) {
                return call.fail(50010, "原支付密码错误");
            }
            String pwd = call.string("newPassword");
            if (pwd == null || !pwd.matches("\\d{6}")) {
                return call.fail(400, "支付密码须为6位数字");
            }
            user.extra.put("payPassword", pwd);
            return call.ok(true);
        });
    }
}
