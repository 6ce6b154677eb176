/*
 * Holds the spId and a signer for Honor card deletion, either SignData or SignDataAsync, both of
 * which implement ISignDataInterface. The fields start as "" and null, and reading the signer
 * before one is set throws.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

public class HonorConfiguration<T extends ISignDataInterface> {

    private String spId;

    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    public HonorConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }

    /**
     * Fails with code 10111 while the signer is null, whether the constructor got null or null was
     * set later.
     */
    public T getSignDataInterface() throws TransitException {
        if (signDataInterface == null) {
            throw new TransitException(10111, "使用荣耀删卡功能，需要先实现ISignDataInterface接口.");
        }
        return signDataInterface;
    }

    public String getSpId() {
        return spId;
    }

    public void setSignDataInterface(T signDataInterface) {
        this.signDataInterface = signDataInterface;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

}
