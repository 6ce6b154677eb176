/*
 * Contract for a wallet-backed transit card service: start, reconnect and stop manage the
 * connection, and the other methods issue, recharge, renew, delete and query cards, each returning
 * the service's reply as a string.
 */
package com.elterix.transit.oem;

import android.content.Context;

import com.elterix.transit.model.AppInfo;

import java.util.Map;

public interface IOemService {
    String checkStatus(AppInfo appInfo, String appId, String serviceId);

    String deleteCard(AppInfo appInfo, String appId, String cplc, String orderNo, Map<String, String> data);

    String getCardList(AppInfo appInfo, String appID);

    String issueCard(AppInfo appInfo, String appID, String orderId, Map<String, String> params);

    String preIssueCard(AppInfo appInfo, String appID, String orderId);

    String queryCardInfo(AppInfo appInfo, String appId, Integer dataType);

    String queryCplc(AppInfo appInfo, String appId);

    String recharge(AppInfo appInfo, String appID, String orderId, Map<String, String> params);

    boolean reconnect(Context context);

    String renewal(AppInfo appInfo, String userId, String cardNo, String expiryDate);

    boolean start(Context context);

    void stop(Context context);
}
