/*
 * Parcelable record of one transaction line, made of nine String fields and a checked flag.
 * writeToParcel and the Parcel constructor must keep the same field order, because parcels are
 * read by position. CREATOR is the hook Android uses to rebuild instances and arrays.
 */
package com.norlario.qd.module.qdt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CanInvoiceItemInfo implements Parcelable {

    private String cenSeq;
    private String cardId;
    private String posId;
    private String txnTime;
    private String txnType;
    private String catalogCode;
    private String taxRate;
    private String txnAmt;
    private String txnUnit;

    /**
     * Carried through the parcel with the other fields, so the checked state survives being passed
     * between components.
     */
    private boolean isChecked;

    /**
     * Needed for building items field by field, since the other constructor takes a Parcel.
     */
    public CanInvoiceItemInfo() {

    }

    public String getCenSeq() {
        return cenSeq;
    }

    public void setCenSeq(String cenSeq) {
        this.cenSeq = cenSeq;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public String getTxnUnit() {
        return txnUnit;
    }

    public void setTxnUnit(String txnUnit) {
        this.txnUnit = txnUnit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cenSeq);
        dest.writeString(this.cardId);
        dest.writeString(this.posId);
        dest.writeString(this.txnTime);
        dest.writeString(this.txnType);
        dest.writeString(this.catalogCode);
        dest.writeString(this.taxRate);
        dest.writeString(this.txnAmt);
        dest.writeString(this.txnUnit);
        // Written as an int, 1 or 0, and read back by testing for a non-zero value.
        dest.writeInt(this.isChecked ? 1 : 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field means changing
     * both methods together.
     */
    public CanInvoiceItemInfo(Parcel in) {
        this.cenSeq = in.readString();
        this.cardId = in.readString();
        this.posId = in.readString();
        this.txnTime = in.readString();
        this.txnType = in.readString();
        this.catalogCode = in.readString();
        this.taxRate = in.readString();
        this.txnAmt = in.readString();
        this.txnUnit = in.readString();
        this.isChecked = in.readInt() != 0;
    }

    public static final Creator<CanInvoiceItemInfo> CREATOR = new Creator<CanInvoiceItemInfo>() {
        @Override
        public CanInvoiceItemInfo createFromParcel(Parcel source) {
            return new CanInvoiceItemInfo(source);
        }

        @Override
        public CanInvoiceItemInfo[] newArray(int size) {
            return new CanInvoiceItemInfo[size];
        }
    };
}
