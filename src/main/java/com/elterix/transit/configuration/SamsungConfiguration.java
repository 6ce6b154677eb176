/*
 * Holds the spId and a signer for Samsung card deletion. The fields start as "" and null, the
 * constructor or setters fill them, and reading a null signer throws.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

public class SamsungConfiguration<T extends ISignDataInterface> {

    /**
     * spId
     */
    private String spId;

    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    public SamsungConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }


    /**
     * 获取签名接口实现
     *
     * @return T
     * @throws TransitException 未设置签名接口实现
     */
    public T getSignDataInterface() throws TransitException {
        // Code 10106 singles out the Samsung case among the vendor configurations.
        if (signDataInterface == null) {
            throw new TransitException(10106, "使用Samsung删卡功能，需要先实现ISignDataInterface接口.");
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
