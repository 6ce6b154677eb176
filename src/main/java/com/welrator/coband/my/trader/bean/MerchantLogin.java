/*
 * Three strings from the merchant login answer, stored and read with no checks. scene is free
 * text, so callers compare it against the values they expect.
 */
package com.welrator.coband.my.trader.bean;

/**
 * Answer of the merchant login: the merchant token and which scene the organisation serves (drug, edu).
 */
public class MerchantLogin {

    private String accessToken;
    private String scene;
    /**
     * eduUrl stays null unless the answer includes it.
     */
    private String eduUrl;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getEduUrl() {
        return eduUrl;
    }

    public void setEduUrl(String eduUrl) {
        this.eduUrl = eduUrl;
    }
}
