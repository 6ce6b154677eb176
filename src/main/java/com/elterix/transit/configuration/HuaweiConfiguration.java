/*
 * Holds the spId and a signer for Huawei card deletion. The fields start as "" and null, the
 * constructor and setters overwrite them, and asking for the signer while it is null throws.
 */
package com.elterix.transit.configuration;

import com.elterix.transit.TransitException;

/**
 * 华为删卡功能
 * 使用华为删卡功能的安全配置.
 *
 */
public class HuaweiConfiguration<T extends ISignDataInterface> {

    /**
     * spId
     */
    private String spId;

    /**
     * Bound to ISignDataInterface, so it can be either the synchronous SignData or the
     * asynchronous SignDataAsync; the caller has to know which one it configured.
     */
    private T signDataInterface;

    {
        spId = "";
        signDataInterface = null;
    }

    /**
     * 使用华为删卡功能，必须指定spId.
     *
     * @param spId spId
     * @param signDataInterface 具体的ISignDataInterface实现
     */
    public HuaweiConfiguration(String spId, T signDataInterface) {
        this.spId = spId;
        this.signDataInterface = signDataInterface;
    }

    /**
     * Throws code 10108 instead of returning null, so callers never receive a missing signer.
     */
    public T getSignDataInterface() throws TransitException {
        if (signDataInterface == null) {
            throw new TransitException(10108, "使用华为删卡功能，需要先实现ISignDataInterface接口.");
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
