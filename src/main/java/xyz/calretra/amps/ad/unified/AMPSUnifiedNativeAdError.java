/*
 * Holds an immutable code and message, both fixed at construction, passed to video listeners when
 * playback fails.
 */
package xyz.calretra.amps.ad.unified;

/**
 * Error of a unified native ad (for example a video that failed to play): code and message.
 */
public class AMPSUnifiedNativeAdError {

    private final int code;
    private final String message;

    public AMPSUnifiedNativeAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
