/*
 * Holds one account transaction record and lets it cross Android component boundaries as a
 * Parcelable. The Parcel constructor and writeToParcel move the same 22 fields in the same order,
 * so the two must always change together. getType sorts a record into one of the RECORD_TYPE_*
 * codes by matching the remarks text exactly, and returns -1 when nothing matches.
 */
package com.norlario.qd.module.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RecordBean implements Parcelable {

    public static final int RECORD_TYPE_RECHARGE=0;//充值
    public static final int RECORD_TYPE_WITHDRAW=1;//提现
    public static final int RECORD_TYPE_PAY=2;//消费
    public static final int RECORD_TYPE_DRAWBACK=3;//退款
    /**
     * Returned by getType when remarks is exactly "month". Its value of 1000 cannot clash with the
     * transaction codes 0 to 3 or with the -1 no-match result.
     */
    public static final int RECORD_TYPE_MONTH=1000;

    private String mediumId;
    private String acSerno;
    private String cpMediumId;
    private String resavName;
    private String ccy;
    /**
     * Travels through the Parcel as a float, unlike trxAmount, which is kept and passed on as a
     * String.
     */
    private float amount;
    private String trxCcy;
    private String trxAmount;
    private String cashexf;
    private String serialno;
    private String drcrf;
    /**
     * Also passed through the Parcel with writeFloat and readFloat.
     */
    private float balance;
    private String trxDate;
    private String busidate;
    private String busitime;
    private String zoneno;
    private String brno;
    private String trx_cite;
    /**
     * Besides being display data, this field decides the result of getType, so changing its text
     * changes how the record is classified.
     */
    private String remarks;
    private String mediumIdHash;
    private String cpMediumIdHash;
    private String rowRecord;

    public RecordBean() {
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public String getAcSerno() {
        return acSerno;
    }

    public void setAcSerno(String acSerno) {
        this.acSerno = acSerno;
    }

    public String getCpMediumId() {
        return cpMediumId;
    }

    public void setCpMediumId(String cpMediumId) {
        this.cpMediumId = cpMediumId;
    }

    public String getResavName() {
        return resavName;
    }

    public void setResavName(String resavName) {
        this.resavName = resavName;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getTrxCcy() {
        return trxCcy;
    }

    public void setTrxCcy(String trxCcy) {
        this.trxCcy = trxCcy;
    }

    public String getTrxAmount() {
        return trxAmount;
    }

    public void setTrxAmount(String trxAmount) {
        this.trxAmount = trxAmount;
    }

    public String getCashexf() {
        return cashexf;
    }

    public void setCashexf(String cashexf) {
        this.cashexf = cashexf;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getDrcrf() {
        return drcrf;
    }

    public void setDrcrf(String drcrf) {
        this.drcrf = drcrf;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getTrxDate() {
        return trxDate;
    }

    public void setTrxDate(String trxDate) {
        this.trxDate = trxDate;
    }

    public String getBusidate() {
        return busidate;
    }

    public void setBusidate(String busidate) {
        this.busidate = busidate;
    }

    public String getBusitime() {
        return busitime;
    }

    public void setBusitime(String busitime) {
        this.busitime = busitime;
    }

    public String getZoneno() {
        return zoneno;
    }

    public void setZoneno(String zoneno) {
        this.zoneno = zoneno;
    }

    public String getBrno() {
        return brno;
    }

    public void setBrno(String brno) {
        this.brno = brno;
    }

    public String getTrx_cite() {
        return trx_cite;
    }

    public void setTrx_cite(String trx_cite) {
        this.trx_cite = trx_cite;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getMediumIdHash() {
        return mediumIdHash;
    }

    public void setMediumIdHash(String mediumIdHash) {
        this.mediumIdHash = mediumIdHash;
    }

    public String getCpMediumIdHash() {
        return cpMediumIdHash;
    }

    public void setCpMediumIdHash(String cpMediumIdHash) {
        this.cpMediumIdHash = cpMediumIdHash;
    }

    public String getRowRecord() {
        return rowRecord;
    }

    public void setRowRecord(String rowRecord) {
        this.rowRecord = rowRecord;
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel writes them: strings
     * first, the float amount as the sixth value, and the float balance as the twelfth. If a field
     * is inserted or moved here but not in writeToParcel (or the reverse), every later value is
     * read at the wrong offset and lands in the wrong field.
     */
    protected RecordBean(Parcel in) {
        mediumId = in.readString();
        acSerno = in.readString();
        cpMediumId = in.readString();
        resavName = in.readString();
        ccy = in.readString();
        amount = in.readFloat();
        trxCcy = in.readString();
        trxAmount = in.readString();
        cashexf = in.readString();
        serialno = in.readString();
        drcrf = in.readString();
        balance = in.readFloat();
        trxDate = in.readString();
        busidate = in.readString();
        busitime = in.readString();
        zoneno = in.readString();
        brno = in.readString();
        trx_cite = in.readString();
        remarks = in.readString();
        mediumIdHash = in.readString();
        cpMediumIdHash = in.readString();
        rowRecord = in.readString();
    }

    /**
     * Android calls this when unparcelling. createFromParcel hands off to the protected Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
        @Override
        public RecordBean createFromParcel(Parcel in) {
            return new RecordBean(in);
        }

        @Override
        public RecordBean[] newArray(int size) {
            return new RecordBean[size];
        }
    };

    /**
     * Static access to the same constant, so callers can get the month code without a RecordBean
     * instance.
     */
    public static int getRecordTypeMonth() {
        return RECORD_TYPE_MONTH;
    }

    /**
     * Returns 0 because the record parcels only strings and floats, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order the Parcel constructor depends on. A record built
     * with the no-argument constructor and never filled still round-trips: null strings are
     * written and read back as null, and the floats come back as 0.0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediumId);
        dest.writeString(acSerno);
        dest.writeString(cpMediumId);
        dest.writeString(resavName);
        dest.writeString(ccy);
        dest.writeFloat(amount);
        dest.writeString(trxCcy);
        dest.writeString(trxAmount);
        dest.writeString(cashexf);
        dest.writeString(serialno);
        dest.writeString(drcrf);
        dest.writeFloat(balance);
        dest.writeString(trxDate);
        dest.writeString(busidate);
        dest.writeString(busitime);
        dest.writeString(zoneno);
        dest.writeString(brno);
        dest.writeString(trx_cite);
        dest.writeString(remarks);
        dest.writeString(mediumIdHash);
        dest.writeString(cpMediumIdHash);
        dest.writeString(rowRecord);
    }

    /**
     * Tests remarks against each literal in turn with TextUtils.equals, which does not throw on
     * null. For example, remarks "退款" returns 3 and "month" returns 1000. A null remarks, a value
     * with extra spaces, or any other text falls through every test and returns -1.
     */
    public int getType() {
        if (TextUtils.equals(remarks,"充值")) {
            return RECORD_TYPE_RECHARGE;
        }
        if (TextUtils.equals(remarks,"提现")) {
            return RECORD_TYPE_WITHDRAW;
        }
        if (TextUtils.equals(remarks,"消费")) {
            return RECORD_TYPE_PAY;
        }
        if (TextUtils.equals(remarks,"退款")) {
            return RECORD_TYPE_DRAWBACK;
        }
        if (TextUtils.equals(remarks,"month")) {
            return RECORD_TYPE_MONTH;
        }

        // Callers must handle -1, since it matches none of the RECORD_TYPE_* constants.
        return -1;
    }
}
