package com.dallanex.qingdaonfc.lib.apdu.tech;

/**
 * Apdu响应接口
 *
 */

public interface ApduResponse {

}
