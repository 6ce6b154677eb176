/*
 * Declares the recycling requests as Retrofit calls, each returning an RxJava Observable that
 * sends its request only when subscribed. The {type} value picks which data-access service on the
 * partner host answers. Every partner call also sends sanitationCoID as a query parameter, and
 * RefuseModule fills both values. The user-id and QR-content calls return the raw ResponseBody, so
 * whoever subscribes must read and parse the body. The other calls are turned into beans by the
 * converter of the Retrofit instance.
 */
package com.norlario.qd.module.refuse.api;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.module.refuse.bean.CheckSortResponse;
import com.norlario.qd.module.refuse.bean.RefuseRdsResponse;
import com.norlario.qd.module.refuse.bean.UserInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Path and query values are passed as given; the callers in RefuseModule decide the type string
 * and the user id.
 */
public interface RefuseApiService {

    /**
     * 获取用户id
     */
    @GET(RefuseApi.getRsUserIdUrl)
    Observable<ResponseBody> getRsUserId(@Path(value = "type") String type,
                                         @Query("phone") String phone,
                                         @Query("sanitationCoID") String sanitationCoID);

    /**
     * 用于获取箱门二维码内容
     */
    @GET(RefuseApi.getQrCodeContentUrl)
    Observable<ResponseBody> getQrCodeContent(@Path(value = "type") String type,
                                              @Query("userId") String userId,
                                              @Query("sanitationCoID") String sanitationCoID);

    /**
     * 用于获取回收记录
     */
    @GET(RefuseApi.getRefuseRecordsUrl)
    Observable<List<RefuseRdsResponse>> getRefuseRecords(@Path(value = "type") String type,
                                                         @Query("userId") String userId,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("sanitationCoID") String sanitationCoID);

    /**
     * 查询验证回收记录
     */
    @GET(RefuseApi.getCheckSortingRecordUrl)
    Observable<CheckSortResponse> getCheckSortingRecord(@Path(value = "type") String type,
                                                         @Query("qrCode") String qrCode,
                                                         @Query("sanitationCoID") String sanitationCoID);

    /**
     * 用户信息
     */
    @GET(RefuseApi.getUserUrl)
    Observable<UserInfoResponse> getUserInfo(@Path(value = "type") String type,
                                             @Query("userId") String userId,
                                             @Query("sanitationCoID") String sanitationCoID);


    /**
     * A POST with no body, where the amount travels only in the path. The relative path is
     * resolved against the wallet server base URL.
     */
    @POST(RefuseApi.exchangePointXB)
    Observable<BaseResBean<String>> exchangePointXB(@Path(value = "amount") String amount);

    /**
     * Differs from exchangePointXB only in the ldst path segment, so the two calls reach different
     * exchange handlers for the same amount format.
     */
    @POST(RefuseApi.exchangePointLD)
    Observable<BaseResBean<String>> exchangePointLD(@Path(value = "amount") String amount);
}
