/*
 * Process-wide singleton that creates the wallet service for the device's maker on the first start
 * call and keeps it until stop. start and stop are synchronized on the instance, and the static
 * getService reads the same field, throwing 10052 until a service exists. On a phone that matches
 * no maker check, start returns false and getService keeps throwing.
 */
package com.elterix.transit;

import android.content.Context;

import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.HonorService;
import com.elterix.transit.oem.HuaweiService;
import com.elterix.transit.oem.IOemService;
import com.elterix.transit.oem.MeizuService;
import com.elterix.transit.oem.OppoService;
import com.elterix.transit.oem.SamsungService;
import com.elterix.transit.oem.VivoService;
import com.elterix.transit.oem.XiaoMiService;

/**
 * Picks the wallet service of this phone's maker and holds its connection.
 */
public final class TransitServiceLoader {

    private static final TransitServiceLoader INSTANCE = new TransitServiceLoader();

    private IOemService service;

    private TransitServiceLoader() {
    }

    public static TransitServiceLoader getInstance() {
        return INSTANCE;
    }

    /**
     * The connected wallet service; 10052 when none was started.
     */
    public static IOemService getService() throws TransitException {
        IOemService s = INSTANCE.service;
        if (s == null) {
            throw TransitException.oemServiceStartupException();
        }
        return s;
    }

    /**
     * Starts the wallet service of this maker. Returns false on a phone without a supported wallet.
     */
    public synchronized boolean start(Context context) {
        // The service is reused across start calls, so a second start calls start again on the
        // same object instead of creating a new one.
        if (service == null) {
            service = create();
        }
        if (service == null) {
            TransitLogger.e("不支持的设备");
            return false;
        }
        // The service is kept even when its start returns false, so getService can still return it
        // afterwards.
        return service.start(context);
    }

    public synchronized void stop(Context context) {
        if (service != null) {
            service.stop(context);
            // Clearing the field makes the next start create a new service, and getService throws
            // until then.
            service = null;
        }
    }

    // Same order as Transit.resolveSpId: the first matching maker wins.
    private static IOemService create() {
        if (CoreUtils.isXiaomi()) {
            return new XiaoMiService();
        } else if (CoreUtils.isOppo()) {
            return new OppoService();
        } else if (CoreUtils.isVivo()) {
            return new VivoService();
        } else if (CoreUtils.isSamsung()) {
            return new SamsungService();
        } else if (CoreUtils.isHonor()) {
            return new HonorService();
        } else if (CoreUtils.isHuawei()) {
            return new HuaweiService();
        } else if (CoreUtils.isMeizu()) {
            return new MeizuService();
        }
        return null;
    }
}
