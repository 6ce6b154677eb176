/*
 * Checks the user's real-name status before opening the payment QR code screen. A loading dialog
 * covers the query, and it is dismissed in both callbacks. The outcome then launches
 * ElePayQRCodeActivity, does nothing, or opens ELeCommonWebActivity with a verification title.
 */
package com.norlario.qd.module.social.utils;

import android.content.Context;
import android.content.Intent;

import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.social.activity.ELeCommonWebActivity;
import com.norlario.qd.module.social.activity.ElePayQRCodeActivity;
import com.norlario.qd.module.social.api.SocialModuleNew;

public class EleSocialUtil {
    public static void arouterToQr(Context context){
        LoadingDiaLogUtils.showLoadingDialog(context);
        SocialModuleNew socialModuleNew=SocialModuleNew.getInstance();
        // Success and a failure with code 200 both launch the QR screen, so a passed check can
        // come back through either callback.
        socialModuleNew.shiMingStatusQuery(new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> objectBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                ElePayQRCodeActivity.launch(context);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingDiaLogUtils.dismisDialog();
                if (errorCode == 200) {//200表示实名认证通过
                    ElePayQRCodeActivity.launch(context);
                } else if (errorCode == 1002||errorCode==-98) {//1002、-98不做处理
                } else {//其他错误抛到h5进行验证处理
                    // Any code other than 200, 1002 and -98 opens the web verification page,
                    // started from the context that was passed in; 1002 and -98 only dismiss the
                    // dialog.
                    Intent in=new Intent(context, ELeCommonWebActivity.class);
                    in.putExtra("title","账户验证");
                    context.startActivity(in);
                }
            }
        });
    }
}
