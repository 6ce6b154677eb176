package com.elterix.transit.configuration;

/**
 * 签名数据接口.
 *
 */
public interface ISignDataInterface {

}
