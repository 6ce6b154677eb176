/*
 * Singleton that sends card requests in the background; its one job resends the cached recharge
 * confirmation after a suction. The request stays in ContentManager until the server accepts it,
 * so calling this again after a failure sends the same request again.
 */
package com.dallanex.qingdaonfc.lib.http;

import com.dallanex.qingdaonfc.httplib.bean.reply.QDTBaseRes;
import com.dallanex.qingdaonfc.httplib.bean.reply.sunction.SunctionCardRes;
import com.dallanex.qingdaonfc.httplib.bean.request.sunction.StCardRechargeConfirm;
import com.dallanex.qingdaonfc.httplib.service.UnifiedNetworkService;
import com.dallanex.qingdaonfc.httplib.utils.QDTWebCallBack;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;

/**
 * Card business requests that run in the background, without a screen waiting for them.
 */
public class BusinessRequestService {
    private static final BusinessRequestService INSTANCE = new BusinessRequestService();

    public static BusinessRequestService getInstance() {
        return INSTANCE;
    }

    /**
     * 吸卡后手机卡充值确认：有缓存的确认请求时发给服务器，成功后清掉缓存，失败时留着下次再发。
     */
    public void sunctionCardRechargeConfirm() {
        // Assumes ContentManager is initialised, as QdtApplication.getInstance() does on its first
        // call.
        StCardRechargeConfirm request = ContentManager.getInstance().getStCardRechargeConfirm();
        // With nothing cached there is nothing to confirm, so no request is made.
        if (request == null) {
            return;
        }
        UnifiedNetworkService.getInstance().sunctionCardRechargeConfirm(request, new QDTWebCallBack<QDTBaseRes<SunctionCardRes>>() {
            @Override
            public void onSuccess(QDTBaseRes<SunctionCardRes> res) {
                ContentManager.getInstance().cleanStCardRechargeConfirm();
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("sunctionCardRechargeConfirm fail " + code + " " + message);
            }
        });
    }
}
