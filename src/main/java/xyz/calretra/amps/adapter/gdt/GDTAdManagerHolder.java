/*
 * Provides static hooks for win and loss notices on one channel's ad data. Each ignores null data
 * and otherwise only writes the price or reason to the debug log.
 */
package xyz.calretra.amps.adapter.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import xyz.calretra.amps.tool.AMPSLogUtil;

/**
 * Bidding notices for a GDT ad. The GDT SDK in this build offers no bidding notice on the ad data,
 * so the notice is only logged.
 */
public class GDTAdManagerHolder {

    public static void sendWinNotification(NativeUnifiedADData data, int price) {
        if (data == null) {
            return;
        }
        AMPSLogUtil.d("amps_log_tag", "GDTSDK win notice price:" + price);
    }

    public static void sendLossNotification(NativeUnifiedADData data, int reason) {
        if (data == null) {
            return;
        }
        AMPSLogUtil.d("amps_log_tag", "GDTSDK loss notice reason:" + reason);
    }
}
