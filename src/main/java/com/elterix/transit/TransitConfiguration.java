/*
 * Holds the SDK's settings: app credentials, an account with user id and phone number, three mode
 * flags, and one optional configuration per phone maker. Builder fills a private instance and
 * build(Context) returns that same instance with a context attached. The object stays mutable
 * afterwards through setAccount, setAppCode and setCardSubType. Only getAccount checks its value;
 * every other getter returns what was stored, null included.
 */
package com.elterix.transit;

import android.content.Context;
import android.text.TextUtils;

import com.elterix.transit.configuration.HonorConfiguration;
import com.elterix.transit.configuration.HuaweiConfiguration;
import com.elterix.transit.configuration.MeizuConfiguration;
import com.elterix.transit.configuration.OppoConfiguration;
import com.elterix.transit.configuration.SamsungConfiguration;
import com.elterix.transit.configuration.VivoConfiguration;

/**
 * SDK settings given to {@link Transit#init}: app keys, the account and the per-wallet settings.
 * Built with {@link Builder}.
 */
public class TransitConfiguration {

    /**
     * Set by Builder.build to the application context when there is one, so the configuration does
     * not hold on to an Activity.
     */
    private Context context;
    private String appKey;
    private String appSecret;
    private String appCode;
    private String appId;
    /**
     * The setAccount overloads set account, userId and phoneNo together. The Builder sets only the
     * first two, so phoneNo stays null until the three-argument setAccount is called.
     */
    private String account;
    private String userId;
    private String phoneNo;
    /**
     * Defaults to an empty string, not null; setCardSubType can still store null.
     */
    private String cardSubType = "";
    /**
     * These three flags are false unless the Builder sets them, and this class never reads them
     * itself.
     */
    private boolean debug;
    private boolean sandbox;
    private boolean loggable;
    /**
     * Each per-maker setting stays null unless its Builder method was called.
     */
    private OppoConfiguration oppoConfiguration;
    private VivoConfiguration vivoConfiguration;
    private SamsungConfiguration samsungConfiguration;
    private HonorConfiguration honorConfiguration;
    private HuaweiConfiguration huaweiConfiguration;
    private MeizuConfiguration meizuConfiguration;

    private TransitConfiguration() {
    }

    public Context getContext() {
        return context;
    }

    /**
     * Throws 10001 while no account is set.
     */
    public String getAccount() throws TransitException {
        // TextUtils.isEmpty treats null and an empty string alike, so either one throws 10001.
        if (TextUtils.isEmpty(account)) {
            throw new TransitException(10001, "请设置账户");
        }
        return account;
    }

    /**
     * Replaces only the account; userId and phoneNo keep their earlier values.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Leaves phoneNo as it was; only the three-argument overload replaces it.
     */
    public void setAccount(String account, String userId) {
        this.account = account;
        this.userId = userId;
    }

    public void setAccount(String account, String userId, String phoneNo) {
        this.account = account;
        this.userId = userId;
        this.phoneNo = phoneNo;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Returns the same userId field as getUserId.
     */
    public String getAppUserId() {
        return userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getCardSubType() {
        return cardSubType;
    }

    public void setCardSubType(String cardSubType) {
        this.cardSubType = cardSubType;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public OppoConfiguration getOppoConfiguration() {
        return oppoConfiguration;
    }

    public VivoConfiguration getVivoConfiguration() {
        return vivoConfiguration;
    }

    public SamsungConfiguration getSamsungConfiguration() {
        return samsungConfiguration;
    }

    public HonorConfiguration getHonorConfiguration() {
        return honorConfiguration;
    }

    public HuaweiConfiguration getHuaweiConfiguration() {
        return huaweiConfiguration;
    }

    public MeizuConfiguration getMeizuConfiguration() {
        return meizuConfiguration;
    }

    public static class Builder {

        /**
         * Builder methods write straight into this one instance, and build returns it without
         * copying. A Builder call made after build therefore changes a configuration that has
         * already been handed out.
         */
        private final TransitConfiguration c = new TransitConfiguration();

        public Builder appKey(String appKey) {
            c.appKey = appKey;
            return this;
        }

        public Builder appSecret(String appSecret) {
            c.appSecret = appSecret;
            return this;
        }

        public Builder appCode(String appCode) {
            c.appCode = appCode;
            return this;
        }

        public Builder appId(String appId) {
            c.appId = appId;
            return this;
        }

        /**
         * The only Builder method for the account; phoneNo can be set only later, through
         * setAccount on the built object.
         */
        public Builder account(String account, String userId) {
            c.account = account;
            c.userId = userId;
            return this;
        }

        public Builder isDebug(boolean debug) {
            c.debug = debug;
            return this;
        }

        public Builder enableSandbox(boolean sandbox) {
            c.sandbox = sandbox;
            return this;
        }

        public Builder loggable(boolean loggable) {
            c.loggable = loggable;
            return this;
        }

        public Builder oppoConfiguration(OppoConfiguration configuration) {
            c.oppoConfiguration = configuration;
            return this;
        }

        public Builder vivoConfiguration(VivoConfiguration configuration) {
            c.vivoConfiguration = configuration;
            return this;
        }

        public Builder samsungConfiguration(SamsungConfiguration configuration) {
            c.samsungConfiguration = configuration;
            return this;
        }

        public Builder honorConfiguration(HonorConfiguration configuration) {
            c.honorConfiguration = configuration;
            return this;
        }

        public Builder huaweiConfiguration(HuaweiConfiguration configuration) {
            c.huaweiConfiguration = configuration;
            return this;
        }

        public Builder meizuConfiguration(MeizuConfiguration configuration) {
            c.meizuConfiguration = configuration;
            return this;
        }

        public TransitConfiguration build(Context context) {
            // context must not be null, since getApplicationContext is called on it. When that
            // call returns null, the given context is kept instead.
            c.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return c;
        }
    }
}
