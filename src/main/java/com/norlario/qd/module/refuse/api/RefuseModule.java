/*
 * Sends the recycling-partner requests for the UI. Each do* method first chooses the partner
 * flavour from Constant.isLdRefuse. It then completes the request object with the service path
 * segment, the stored user id where one is needed and, for the Ld flavour, a fixed sanitationCoID,
 * before subscribing the caller's RefuseHttpObserver. Every call does its network work on the io
 * scheduler and delivers results on the Android main thread. The single instance owns one
 * RefuseApiService built on the wallet server base URL.
 */
package com.norlario.qd.module.refuse.api;

import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.module.refuse.bean.CheckSortRequest;
import com.norlario.qd.module.refuse.bean.CheckSortResponse;
import com.norlario.qd.module.refuse.bean.GetUserIdRequest;
import com.norlario.qd.module.refuse.bean.QrcodeRequest;
import com.norlario.qd.module.refuse.bean.RefuseRdsRequest;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;
import com.norlario.qd.module.refuse.bean.UserInfoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class RefuseModule {

    private RefuseApiService mApiService;

    /**
     * Partner endpoints still reach their own host because their URLs are absolute; only the
     * relative exchange paths use this base URL.
     */
    private RefuseModule() {
        mApiService = RetrofitHelper.getInstance
                (RefuseApi.WALLET_SERVER_URL).create(RefuseApiService.class);
    }

    private static RefuseModule model = null;

    /**
     * Created on the first call and reused after that, so every caller shares the same
     * RefuseApiService.
     */
    public static RefuseModule getInstance() {
        if (model == null) {
            model = new RefuseModule();
        }
        return model;
    }

    /**
     * This is the only lookup that uses the phone number instead of a stored user id; it is the
     * call that yields the id the later requests read back.
     */
    public void doGetRsUserId(GetUserIdRequest request, RefuseHttpObserver<ResponseBody> ob) {
        String type;
        if (Constant.isLdRefuse) {
            type = "LdDataAccess";
            // Overwrites whatever sanitationCoID the caller set, and the caller's request object
            // sees the change; in the Ys branch the caller's value is sent unchanged.
            request.setSanitationCoID("YOUR_SANITATION_CO_ID");
        } else {
            type = "YsDataAccess";
        }

        mApiService.getRsUserId(type, request.getPhone(), request.getSanitationCoID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }

    public void doGetQrCodeContent(QrcodeRequest request, RefuseHttpObserver<ResponseBody> ob) {
        String type;
        String userId;
        if (Constant.isLdRefuse) {
            type = "LdDataAccess";
            // The two flavours keep their user ids under separate keys, refuseLdUserId and
            // refuseUserId, so switching flavour picks up the matching id.
            userId = SaveUtils.getString("refuseLdUserId");
            request.setSanitationCoID("YOUR_SANITATION_CO_ID");
        } else {
            type = "YsDataAccess";
            userId = SaveUtils.getString("refuseUserId");
        }
        // Any userId the caller put on the request is replaced by the stored one.
        request.setUserId(userId);

        mApiService.getQrCodeContent(type, request.getUserId(), request.getSanitationCoID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }

    /**
     * pageNo and pageSize from the request pass through unchanged; only type, userId and
     * sanitationCoID are decided here.
     */
    public void doGetRefuseRecords(RefuseRdsRequest request, RefuseHttpObserver<List<RefuseRdsResponse>> ob) {
        String type;
        String userId;
        if (Constant.isLdRefuse) {
            type = "LdDataAccess";
            userId = SaveUtils.getString("refuseLdUserId");
            request.setSanitationCoID("YOUR_SANITATION_CO_ID");
        } else {
            type = "YsDataAccess";
            userId = SaveUtils.getString("refuseUserId");
        }
        request.setUserId(userId);

        // Writes the chosen user id to the log at error level on every records request.
        LogUtils.e("refuseUserId " + userId);
        mApiService.getRefuseRecords(type, request.getUserId(), request.getPageNo(), request.getPageSize(), request.getSanitationCoID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }

    /**
     * Reuses QrcodeRequest only to carry the user id and sanitationCoID into the user-info call.
     */
    public void doGetUserInfo(QrcodeRequest request, RefuseHttpObserver<UserInfoResponse> ob) {
        String type;
        String userId;
        if (Constant.isLdRefuse) {
            type = "LdDataAccess";
            userId = SaveUtils.getString("refuseLdUserId");
            request.setSanitationCoID("YOUR_SANITATION_CO_ID");
        } else {
            type = "YsDataAccess";
            userId = SaveUtils.getString("refuseUserId");
        }
        request.setUserId(userId);

        mApiService.getUserInfo(type, request.getUserId(), request.getSanitationCoID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }

    /**
     * Needs no user id; the record is looked up by the qrCode already on the request.
     */
    public void doCheckSortingRecord(CheckSortRequest request, RefuseHttpObserver<CheckSortResponse> ob) {
        String type;
        if (Constant.isLdRefuse) {
            type = "LdDataAccess";
            request.setSanitationCoID("YOUR_SANITATION_CO_ID");
        } else {
            type = "YsDataAccess";
        }

        // Nothing is returned, so the only handle on this subscription is the observer that was
        // passed in.
        mApiService.getCheckSortingRecord(type, request.getQrCode(), request.getSanitationCoID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }

}
