/*
 * Callback interface that hands a single string result to its implementer.
 */
package hc.mhis.paic.com.essclibrary.listener;

import android.support.annotation.Keep;

@Keep
public interface ESSCCallBack {
    @Keep
    void onESSCResult(String result);
}
