/*
 * Holds one user's wallet account record (identity fields, balances as strings, a status code and
 * a list of signed agreements) and passes between Android components as a Parcelable. The status
 * predicates sort the two-character status codes into opened, signing/contract and cancelled
 * groups by comparing them against the constants. isPayLess uses the contract count and the first
 * agreement to decide whether agreement-based payment is available. writeToParcel and the Parcel
 * constructor must handle fields in the same order, ending with countNums and then the agreement
 * array; the nested SignData follows the same pattern for its four strings.
 */
package com.norlario.qd.module.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Arrays;

public class WalletInfoResponse implements Parcelable{

    /**
     * Status codes are compared as strings through TextUtils.equals, so a null status matches none
     * of them and every predicate below returns false.
     */
    public static final String WALLET_STATUS_OPEN ="01";  // 01:开通
    public static final String WALLET_STATUS_OPEN_UNSIGN ="00";  // 00:签约账户异常需重新开通
    public static final String WALLET_STATUS_OPEN_SIGNING ="02";  // 02:签约中
    public static final String WALLET_STATUS_ACCEPTED ="21";  // 21:申请解约
    public static final String WALLET_STATUS_ACCEPT_COMPLETE ="22";  // 22:解约完成
    public static final String WALLET_STATUS_ACCEPT_CANCELED ="32";  // 32:解约取消
    public static final String WALLET_STATUS_APPLYED ="20";  // 20:申请新用户
    public static final String WALLET_STATUS_APPLYED_CANCELED ="31";  // 31:新用户申请取消

    private String openSeriaNo;
    private String userId;
    private int certType;
    private String certNo;
    private String custName;
    private String mobileNo;
    private int gender;
    private int occupation;
    private int nationality;
    private String validityPeriod;
    private String signDate;
    private String mediumId;
    private String walletChannel;
    /**
     * Balances are kept as strings exactly as received; nothing in this class parses them.
     */
    private String accountBalance;
    private String holdBalance;
    private String status;
    /**
     * 工行零钱签约协议
     */
    private SignData[] icbcJftSecretFreeContractDetails;  // 12中卡无卡支付、零钱支付合同信息列表
    /**
     * Set independently of the array, so isPayLess requires both countNums > 0 and a non-empty
     * array.
     */
    private int countNums;  // 12中卡无卡支付、零钱无卡支付合同数量

    public String getOpenSeriaNo() {
        return openSeriaNo;
    }

    public void setOpenSeriaNo(String openSeriaNo) {
        this.openSeriaNo = openSeriaNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getOccupation() {
        return occupation;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public int getNationality() {
        return nationality;
    }

    public void setNationality(int nationality) {
        this.nationality = nationality;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public String getWalletChannel() {
        return walletChannel;
    }

    public void setWalletChannel(String walletChannel) {
        this.walletChannel = walletChannel;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getHoldBalance() {
        return holdBalance;
    }

    public void setHoldBalance(String holdBalance) {
        this.holdBalance = holdBalance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCountNums() {
        return countNums;
    }

    public void setCountNums(int countNums) {
        this.countNums = countNums;
    }

    public SignData[] getIcbcJftSecretFreeContractDetails() {
        return icbcJftSecretFreeContractDetails;
    }

    public void setIcbcJftSecretFreeContractDetails(SignData[] icbcJftSecretFreeContractDetails) {
        this.icbcJftSecretFreeContractDetails = icbcJftSecretFreeContractDetails;
    }

    /**
     * 判断工行钱包是否已开通
     */
    public boolean isOpen(){
        // True for 01 and also for 00, so an account whose signing must be redone still counts as
        // opened here. The three predicates share no code, so at most one of them is true for any
        // status.
        return TextUtils.equals(WALLET_STATUS_OPEN, status) || TextUtils.equals(WALLET_STATUS_OPEN_UNSIGN, status);
    }

    /**
     * 判断工行钱包是否已签约
     */
    public boolean isAccept(){
        // Groups 02, 20, 21 and 22; 22 (cancellation complete) is included, so this method alone
        // cannot tell a finished cancellation apart from signing in progress.
        return TextUtils.equals(WALLET_STATUS_OPEN_SIGNING, status) || TextUtils.equals(WALLET_STATUS_APPLYED, status) || TextUtils.equals(WALLET_STATUS_ACCEPTED, status) || TextUtils.equals(WALLET_STATUS_ACCEPT_COMPLETE, status);
    }

    /**
     * 判断工行钱包是否解约
     */
    public boolean isUndinding() {
        // True only for the two cancelled-request codes, 31 and 32.
        return TextUtils.equals(WALLET_STATUS_APPLYED_CANCELED, status) || TextUtils.equals(WALLET_STATUS_ACCEPT_CANCELED, status);
    }

    public boolean isPayLess(){
        // The null and length checks must short-circuit before element 0 is read, and only that
        // first agreement is inspected. Example: countNums 2 with a first entry whose
        // externalAgreementNo is empty returns false, even if the second entry has one.
        return countNums > 0 && icbcJftSecretFreeContractDetails != null && icbcJftSecretFreeContractDetails.length > 0 && !TextUtils.isEmpty(icbcJftSecretFreeContractDetails[0].externalAgreementNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: each call pairs with the read at the same position
        // in the Parcel constructor, so adding or reordering a field means changing both.
        dest.writeString(this.openSeriaNo);
        dest.writeString(this.userId);
        dest.writeInt(this.certType);
        dest.writeString(this.certNo);
        dest.writeString(this.custName);
        dest.writeString(this.mobileNo);
        dest.writeInt(this.gender);
        dest.writeInt(this.occupation);
        dest.writeInt(this.nationality);
        dest.writeString(this.validityPeriod);
        dest.writeString(this.signDate);
        dest.writeString(this.mediumId);
        dest.writeString(this.walletChannel);
        dest.writeString(this.accountBalance);
        dest.writeString(this.holdBalance);
        dest.writeString(this.status);
        dest.writeInt(this.countNums);
        // Written last, after countNums. writeParcelableArray also records each element's class
        // name, which is why the reader passes SignData's class loader.
        dest.writeParcelableArray(this.icbcJftSecretFreeContractDetails, flags);
    }

    /**
     * Lets the object be built empty and then filled through the setters, alongside the Parcel
     * constructor.
     */
    public WalletInfoResponse() {
    }

    protected WalletInfoResponse(Parcel in) {
        this.openSeriaNo = in.readString();
        this.userId = in.readString();
        this.certType = in.readInt();
        this.certNo = in.readString();
        this.custName = in.readString();
        this.mobileNo = in.readString();
        this.gender = in.readInt();
        this.occupation = in.readInt();
        this.nationality = in.readInt();
        this.validityPeriod = in.readString();
        this.signDate = in.readString();
        this.mediumId = in.readString();
        this.walletChannel = in.readString();
        this.accountBalance = in.readString();
        this.holdBalance = in.readString();
        this.status = in.readString();
        this.countNums = in.readInt();
        // readParcelableArray returns a Parcelable[], which cannot be cast to SignData[];
        // Arrays.copyOf with SignData[].class builds a correctly typed array. A null array leaves
        // the field null.
        Parcelable[] parcelables = in.readParcelableArray(SignData.class.getClassLoader());
        if(parcelables != null)
            this.icbcJftSecretFreeContractDetails = Arrays.copyOf(parcelables, parcelables.length, SignData[].class);
    }

    /**
     * Android finds this static field by name to recreate instances; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WalletInfoResponse> CREATOR = new Parcelable.Creator<WalletInfoResponse>() {
        @Override
        public WalletInfoResponse createFromParcel(Parcel source) {
            return new WalletInfoResponse(source);
        }

        @Override
        public WalletInfoResponse[] newArray(int size) {
            return new WalletInfoResponse[size];
        }
    };

    /**
     * 签约信息
     */
    public static class SignData implements Parcelable{

        public String externalAgreementNo;  // 商户方签约协议号
        public String agreementNo;          // 授权交易协议号
        public String validTime;            // 生效时间 yyyyMMddHHmmss
        public String invalidTime;          // 失效时间 yyyyMMddHHmmss

        /**
         * The only constructor reads from a Parcel, in the same order that writeToParcel writes
         * the four strings.
         */
        protected SignData(Parcel in) {
            this.externalAgreementNo = in.readString();
            this.agreementNo = in.readString();
            this.validTime = in.readString();
            this.invalidTime = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.externalAgreementNo);
            dest.writeString(this.agreementNo);
            dest.writeString(this.validTime);
            dest.writeString(this.invalidTime);
        }

        public static final Parcelable.Creator<SignData> CREATOR = new Parcelable.Creator<SignData>() {
            @Override
            public SignData createFromParcel(Parcel source) {
                return new SignData(source);
            }

            @Override
            public SignData[] newArray(int size) {
                return new SignData[size];
            }
        };
    }

}
