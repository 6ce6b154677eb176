/*
 * Adapts an RxJava Observer to NfcDataBridge: each emitted response is wrapped in start, data and
 * finish calls, and each error is reported after finish as a numeric code and message.
 */
package com.dallanex.qingdaonfc.lib.apdu;

import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;
import com.dallanex.qingdaonfc.lib.exception.CardInfoException;
import com.dallanex.qingdaonfc.lib.exception.OpenChannelExceptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NfcSubscriber<T extends ApduResponse> implements Observer<T> {
    NfcDataBridge dataBridge;

    public NfcSubscriber(NfcDataBridge dataBridge) {
        this.dataBridge = dataBridge;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable throwable) {
        dataBridge.onNfcFinish();
        // OpenChannelExceptions keep their own code; every other throwable is reported as 14007
        // with the message CardInfoException gives for that code.
        if (throwable instanceof OpenChannelExceptions) {
            OpenChannelExceptions e = (OpenChannelExceptions) throwable;
            dataBridge.onNfcError(e.getErrorCode(), e.getMessage());
        } else {
            dataBridge.onNfcError(14007, new CardInfoException(14007).getMsg());
        }
    }

    @Override
    public void onNext(T t) {
        dataBridge.onNfcStart();
        dataBridge.onNfcGetData(t);
        dataBridge.onNfcFinish();
    }

    @Override
    public void onComplete() {
        dataBridge.onNfcFinish();
    }
}
