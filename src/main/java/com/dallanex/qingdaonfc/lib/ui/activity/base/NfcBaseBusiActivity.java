/*
 * Maps the NfcDataBridge callbacks onto the progress dialog: start shows it, and both error and
 * finish close it, so one of them must follow each start or the dialog stays up. Subclasses
 * override onNfcGetData to use the card data.
 */
package com.dallanex.qingdaonfc.lib.ui.activity.base;

import com.dallanex.qingdaonfc.lib.apdu.NfcDataBridge;
import com.dallanex.qingdaonfc.lib.apdu.tech.ApduResponse;

/**
 * Card screen that runs a card job: NfcWorkHelper reports to it through NfcDataBridge. The default
 * hooks show a progress dialog while the job runs.
 */
public abstract class NfcBaseBusiActivity<E extends ApduResponse> extends NfcBaseActivity implements NfcDataBridge<E> {

    @Override
    public void onNfcStart() {
        showProgressDialog();
    }

    @Override
    public void onNfcGetData(E response) {
    }

    @Override
    public void onNfcError(int code, String msg) {
        dismissProgressDialog();
    }

    @Override
    public void onNfcFinish() {
        dismissProgressDialog();
    }
}
