/*
 * Holds the spId and a signer for OPPO card deletion. The fields start as "" and null, and asking
 * for the signer while it is null raises a TransitException instead of returning null.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

public class OppoConfiguration<T extends ISignDataInterface> {

    /**
     * spId
     */
    private String spId;

    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    public OppoConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }

    /**
     * 获取签名接口实现，未设置时抛出异常
     * @return T
     */
    public T getSignDataInterface () throws TransitException{
        // Code 10102 marks the OPPO case; the check runs on every call, so clearing the signer
        // with the setter makes later reads fail.
        if (signDataInterface == null) {
            throw new TransitException(10102, "使用OPPO删卡功能，需要先实现ISignDataInterface接口.");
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
