/*
 * Reply to an unbind attempt, Parcelable so it can be passed between components. It holds the SMS
 * send number, whether cancelling is allowed, a reason, a corpSerno and an optional array of
 * reason codes. isNeedSMS compares the SMS number with a fixed marker value, and the Parcel code
 * writes the array with a length prefix.
 */
package com.norlario.qd.module.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UnbindResponse implements Parcelable {
    /**
     * isNeedSMS reports that no SMS is needed only when smsSendNo equals this exact string.
     */
    public static final String UNBIND_NO_SMS = "AAAAAA";

    private String smsSendNo;
    private boolean isAllowedCancel;
    private String reason;
    private String corpSerno;
    private String[] reasonCode;

    /**
     * Reads fields in the order writeToParcel writes them. The boolean comes back from a single
     * byte, where any non-zero value means true. Because this is the only constructor declared,
     * the class has no no-argument constructor.
     */
    protected UnbindResponse(Parcel in) {
        smsSendNo = in.readString();
        isAllowedCancel = in.readByte() != 0;
        reason = in.readString();
        corpSerno = in.readString();
        // This length prefix comes from writeToParcel. Reading it first tells the code whether a
        // string array follows.
        int length = in.readInt();
        // A length of 0 leaves reasonCode null, so an empty array written out comes back as null,
        // not as an empty array.
        if(length>0) {
            // The array must be allocated at the written length before readStringArray fills it in
            // place.
            reasonCode = new String[length];
            in.readStringArray(reasonCode);
        }
    }

    public static final Creator<UnbindResponse> CREATOR = new Creator<UnbindResponse>() {
        @Override
        public UnbindResponse createFromParcel(Parcel in) {
            return new UnbindResponse(in);
        }

        @Override
        public UnbindResponse[] newArray(int size) {
            return new UnbindResponse[size];
        }
    };

    public String getSmsSendNo() {
        return smsSendNo;
    }

    public void setSmsSendNo(String smsSendNo) {
        this.smsSendNo = smsSendNo;
    }

    public boolean isAllowedCancel() {
        return isAllowedCancel;
    }

    public void setAllowedCancel(boolean allowedCancel) {
        isAllowedCancel = allowedCancel;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCorpSerno() {
        return corpSerno;
    }

    public void setCorpSerno(String corpSerno) {
        this.corpSerno = corpSerno;
    }

    public String[] getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String[] reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Uses TextUtils.equals, so a null smsSendNo does not match the marker and counts as needing
     * an SMS. Only the exact marker string returns false.
     */
    public boolean isNeedSMS(){
        return !TextUtils.equals(smsSendNo,UNBIND_NO_SMS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smsSendNo);
        // Parcel has no boolean write here, so the flag goes out as one byte: 1 for true, 0 for
        // false.
        dest.writeByte((byte) (isAllowedCancel ? 1 : 0));
        dest.writeString(reason);
        dest.writeString(corpSerno);

        // Null and zero-length arrays both write 0 and skip the array, which keeps the reader's
        // length check in step.
        if(reasonCode==null || reasonCode.length==0){
            dest.writeInt(0);
        }else {
            dest.writeInt(reasonCode.length);
            dest.writeStringArray(reasonCode);
        }
    }
}
