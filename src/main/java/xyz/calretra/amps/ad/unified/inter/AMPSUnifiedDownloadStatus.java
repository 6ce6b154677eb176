/*
 * Declares no constants, so getAppStatus can only return null.
 */
package xyz.calretra.amps.ad.unified.inter;

public enum  AMPSUnifiedDownloadStatus {
    ;

}
