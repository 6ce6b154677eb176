/*
 * Holds an optional spId and a signer for Meizu card deletion. Unlike the other vendor
 * configurations here, Meizu can be built from the signer alone, and reading the signer while it
 * is null throws.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

public class MeizuConfiguration<T extends ISignDataInterface> {

    private String spId;

    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    /**
     * spId keeps the "" from the initializer block, so getSpId returns an empty string rather than
     * null.
     */
    public MeizuConfiguration(T signDataInterface) {
        this.signDataInterface = signDataInterface;
    }

    public MeizuConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }

    /**
     * Uses code 10111, the same number HonorConfiguration uses; only the message tells the two
     * apart.
     */
    public T getSignDataInterface() throws TransitException {
        if (signDataInterface == null) {
            throw new TransitException(10111, "使用魅族删卡功能，需要先实现ISignDataInterface接口.");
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
