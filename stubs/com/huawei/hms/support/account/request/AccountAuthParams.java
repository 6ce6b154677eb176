// Stand-in for Huawei HMS Core (Health Kit and account kit), which no registry serves. HMS Core and
// the Health app are outside services not present here: every call answers "not available".
package com.huawei.hms.support.account.request;

import java.util.List;

/** What a sign-in asks for. */
public class AccountAuthParams {

    private final boolean mAccessToken;
    private final List<String> mScopes;

    AccountAuthParams(boolean accessToken, List<String> scopes) {
        mAccessToken = accessToken;
        mScopes = scopes;
    }

    @Override
    public String toString() {
        return "AccountAuthParams{accessToken=" + mAccessToken + ", scopes=" + mScopes + "}";
    }
}
