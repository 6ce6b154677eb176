package hc.mhis.paic.com.essclibrary.common;

import android.support.annotation.Keep;

/**
 * @Description: 小些补充讯息等额外数据
 */
@Keep
public class Tips {
    /**
     * 获取补充说明
     */
    @Keep
    public native static String getDescription(int mTipCode);
}
