/*
 * Holds the spId and a signer for VIVO card deletion. The fields start as "" and null, and asking
 * for the signer while it is null throws.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

public class VivoConfiguration<T extends ISignDataInterface> {

    /**
     * spId
     */
    private String spId;

    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    public VivoConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }

    public T getSignDataInterface () throws TransitException{
        // Code 10104 marks the VIVO case; no spId check is made here, so an empty spId passes.
        if (signDataInterface == null) {
            throw new TransitException(10104, "使用VIVO删卡功能，需要先实现ISignDataInterface接口.");
        }
        return signDataInterface;
    }

    public String getSpId() {
        return spId;
    }

    public void setSignDataInterface (T signDataInterface) {
        this.signDataInterface = signDataInterface;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

}
