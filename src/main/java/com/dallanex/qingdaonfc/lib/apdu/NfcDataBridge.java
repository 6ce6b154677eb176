/*
 * Callbacks through which NFC card operations report their start, one typed response, an error
 * code with message, and completion.
 */
package com.dallanex.qingdaonfc.lib.apdu;

import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;

public interface NfcDataBridge<E extends ApduResponse> {
    void onNfcStart();

    void onNfcGetData(E response);

    void onNfcError(int code, String msg);

    void onNfcFinish();
}
