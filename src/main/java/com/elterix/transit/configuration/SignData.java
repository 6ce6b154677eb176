package com.elterix.transit.configuration;

/**
 * 同步.
 *
 */
public abstract class SignData implements ISignDataInterface {

    /**
     * 获取签名数据.
     *
     * @param randomData 随机数
     * @return 签名数据
     */
    public abstract String signData(String randomData);

}
