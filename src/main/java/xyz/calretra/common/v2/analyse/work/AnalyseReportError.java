/*
 * Enum of report errors as IHttpRequestError values, each carrying a numeric code and a message
 * set through its constructor and returned unchanged by the two getters.
 */
package xyz.calretra.common.v2.analyse.work;

import xyz.calretra.common.v2.conn.IHttpRequestError;

public enum AnalyseReportError implements IHttpRequestError {
    ;
    private final int mCode;
    private final String mError;

    AnalyseReportError(final int code, final String errorMes)
    {
        this.mCode = code;
        this.mError = errorMes;
    }

    @Override
    public String getErrorMessage() {
        return mError;
    }

    @Override
    public int getErrorCode() {
        return mCode;
    }

}
