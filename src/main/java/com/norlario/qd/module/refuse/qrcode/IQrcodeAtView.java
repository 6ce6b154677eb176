/*
 * Callbacks through which the QR code presenter drives its screen, from displaying fresh code
 * content to reporting a found record or an expired code.
 */
package com.norlario.qd.module.refuse.qrcode;

import com.norlario.qd.core.base.mvp.BaseView;

public interface IQrcodeAtView extends BaseView {

    /**
     * 展示二维码
     */
    void onShowQrcode(String qrContent);

    /**
     * 查到结果
     */
    void onQrcodeResult(Object result, boolean is_AddIntegration);

    /**
     * 还没有注册
     */
    void onShowRegister();

    /**
     * 二维码失效后的提醒
     */
    void onErrLogin(String msg);

}
