/*
 * Stand-in for the app's servers (no real service can be reached here): the user accounts and
 * session tokens of the stand-in backend, shared by every part's endpoints. A login endpoint
 * (user part) calls signIn; the other endpoints find the caller with userOf.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {

    /** One account; fields are read and changed by the endpoints under the Accounts lock. */
    public static final class User {
        public final String userId;
        public String mobile;
        public String nickName;
        public String userAvatar = "";
        /** 0 never checked, 1 face check passed, 2 waiting for the audit, 3 refused. */
        public int faceAuthFlag;
        public int nameAuthFlag;
        public final long registeredAt = System.currentTimeMillis();
        /** Face pictures sent for the audit, newest last. */
        public final List<String> faceRecords = new ArrayList<>();
        public int diccySignState;
        public int walletCancelTimes;
        /** Anything a part keeps per user (its own key names). */
        public final Map<String, Object> extra = new LinkedHashMap<>();

        User(String userId, String mobile) {
            this.userId = userId;
            this.mobile = mobile;
            this.nickName = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : mobile;
        }
    }

    /** The account that passed the real-name and face checks earlier (the README names it). */
    public static final String REAL_NAMED_MOBILE = "13900000001";

    private static final AtomicLong NEXT_ID = new AtomicLong(10001);
    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();

    Accounts() {
        User user = new User(String.valueOf(NEXT_ID.getAndIncrement()), REAL_NAMED_MOBILE);
        user.nameAuthFlag = 1;
        user.faceAuthFlag = 1;
        user.extra.put("realName", "张三");
        user.extra.put("idNumber", "370202199001011237");
        byMobile.put(REAL_NAMED_MOBILE, user);
    }

    /** Opens a session for the account of this mobile number (made on first use); returns its token. */
    public synchronized String signIn(String mobile) {
        User user = byMobile.get(mobile);
        if (user == null) {
            user = new User(String.valueOf(NEXT_ID.getAndIncrement()), mobile);
            byMobile.put(mobile, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, user);
        return token;
    }

    /** Ends the session; false when the token was not a live one. */
    public synchronized boolean signOut(String token) {
        return token != null && byToken.remove(token) != null;
    }

    /** The account of the request's live session, else null. */
    public synchronized User userOf(Call call) {
        String token = call.token();
        return token == null ? null : byToken.get(token);
    }

    public synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    /** Moves the account to another mobile number, its sessions kept; false when that number has an account. */
    public synchronized boolean changeMobile(User user, String mobile) {
        if (byMobile.containsKey(mobile)) {
            return false;
        }
        byMobile.remove(user.mobile);
        user.mobile = mobile;
        byMobile.put(mobile, user);
        return true;
    }
}
