// Stand-in for the AMPS ad-mediation SDK core, which no registry serves. Ads are an outside service:
// only the members the bundled AMPS adapters use, in their plainest form.
package xyz.calretra.amps.common;

public class AMPSErrorCode {

    /** Errors a channel adapter reports. */
    public enum ChannelErrorEnum {
        CHANNEL_ERROR_REQUEST_PARAM_ERROR("20001", "request parameter error"),
        CHANNEL_ERROR_AD_IS_NULL("20002", "no ad"),
        CHANNEL_ERROR_SDK_NOT_IMPORT("20003", "channel SDK not imported"),
        CHANNEL_ERROR_INIT_ERROR("20004", "channel SDK init error");

        private final String errorCode;
        private final String errorMsg;

        ChannelErrorEnum(String errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
