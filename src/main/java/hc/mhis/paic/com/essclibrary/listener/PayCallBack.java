/*
 * Single-method callback interface, kept through code shrinking by @Keep, that receives a string
 * result.
 */
package hc.mhis.paic.com.essclibrary.listener;

import android.support.annotation.Keep;

@Keep
public interface PayCallBack {
    /**
     * 唤起支付则回调该方法
     *
     * @param result 唤起结果
     */
    @Keep
    void onpulldesk(String result);
}
