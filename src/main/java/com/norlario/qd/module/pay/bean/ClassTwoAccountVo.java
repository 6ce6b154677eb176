/*
 * Wallet account snapshot: a query success flag, a status code and its description, holder
 * details, balances, and the nested password-free agreement and bound-card results. The status
 * constants are two-character string codes matched against classTwoAccountStatus. isOpen combines
 * the query flag with that code to decide whether the wallet counts as open, and the other fields
 * are only carried for callers.
 */
package com.norlario.qd.module.pay.bean;

import android.text.TextUtils;

/**
 * des   : 钱包账户信息实体类
 */
public class ClassTwoAccountVo {
    /**
     * Codes are compared as exact strings by TextUtils.equals, so a leading zero matters: "01"
     * matches WALLET_STATUS_OPEN, but "1" matches no constant.
     */
    public static final String	WALLET_STATUS_OPEN_UNSIGN = "00" ;      // 已开户，未签约
    public static final String	WALLET_STATUS_OPEN = "01" ;             // 已开户
    /**
     * Only "00" and "01" count as open in isOpen, so this signing code and every code from "20" up
     * make it return false.
     */
    public static final String WALLET_STATUS_OPEN_SIGNING = "02" ;          // 已开户，签约中
    public static final String WALLET_STATUS_APPLYED = "20" ;           // 已申请
    public static final String WALLET_STATUS_ACCEPTED = "21" ;          // 已办理
    public static final String WALLET_STATUS_ACCEPT_COMPLETE = "22" ;   // 办理完成
    public static final String WALLET_STATUS_APPLYED_CANCELED = "31" ;  // 申请撤销
    public static final String WALLET_STATUS_CANCELED = "30" ;                  // 已撤销
    public static final String WALLET_STATUS_ACCEPT_CANCELED ="32" ;            // 办理撤销

    /**
     * Primitive boolean that defaults to false, and while it is false isOpen returns false
     * whatever the status code says.
     */
    private boolean classTwoAccountQueryResult ;                    // 钱包账户查询状态
    private String classTwoAccountStatus ;                          // 钱包账户状态
    private String classTwoAccountStatusDesc ;                          // 钱包账户状态描述
    private boolean openingOfOtherAccounts ;                              // 是否开通其他账户账号

    /**
     * Personal identity fields are held as received, with no masking or checks done here.
     */
    private String certNo ;                                         // 证件号
    private String custName ;                                       // 持卡人姓名
    private String mobielNoReservedByBankCard ;                     // 银行卡预留手机号
    private String mediumId ;                                       // 钱包绑定银行卡id
    /**
     * Balances and the limit are strings that nothing here parses, and compared as strings "10"
     * would sort before "9".
     */
    private String accountBalance ;                                 // 钱包可用余额
    private String holdBalance ;                                    // 钱包冻结金额
    private String limit ;                                          // 限额
    private String createdTime ;                                    // 开通时间

    /**
     * Nested results stay null until set, and the getters return whatever was stored with no
     * fallback.
     */
    private ClassTwoAccountFreeContractVo classTwoAccountFreeContractVo ;

    private BindingcardQueryVo bindingcardQueryVo ;

    public boolean isClassTwoAccountQueryResult() {
        return classTwoAccountQueryResult;
    }

    public void setClassTwoAccountQueryResult(boolean classTwoAccountQueryResult) {
        this.classTwoAccountQueryResult = classTwoAccountQueryResult;
    }

    public String getClassTwoAccountStatus() {
        return classTwoAccountStatus;
    }

    public void setClassTwoAccountStatus(String classTwoAccountStatus) {
        this.classTwoAccountStatus = classTwoAccountStatus;
    }

    public String getClassTwoAccountStatusDesc() {
        return classTwoAccountStatusDesc;
    }

    public void setClassTwoAccountStatusDesc(String classTwoAccountStatusDesc) {
        this.classTwoAccountStatusDesc = classTwoAccountStatusDesc;
    }

    public boolean isOpeningOfOtherAccounts() {
        return openingOfOtherAccounts;
    }

    public void setOpeningOfOtherAccounts(boolean openingOfOtherAccounts) {
        this.openingOfOtherAccounts = openingOfOtherAccounts;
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

    public String getMobielNoReservedByBankCard() {
        return mobielNoReservedByBankCard;
    }

    public void setMobielNoReservedByBankCard(String mobielNoReservedByBankCard) {
        this.mobielNoReservedByBankCard = mobielNoReservedByBankCard;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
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

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public ClassTwoAccountFreeContractVo getClassTwoAccountFreeContractVo() {
        return classTwoAccountFreeContractVo;
    }

    public void setClassTwoAccountFreeContractVo(ClassTwoAccountFreeContractVo classTwoAccountFreeContractVo) {
        this.classTwoAccountFreeContractVo = classTwoAccountFreeContractVo;
    }

    public BindingcardQueryVo getBindingcardQueryVo() {
        return bindingcardQueryVo;
    }

    public void setBindingcardQueryVo(BindingcardQueryVo bindingcardQueryVo) {
        this.bindingcardQueryVo = bindingcardQueryVo;
    }

    /**
     * Returns true only when the query succeeded and the status is "01" or "00". For example,
     * result true with status "00" gives true, result true with "02" gives false, and result false
     * with "01" gives false. TextUtils.equals treats a null status as unequal to both constants,
     * so a missing status gives false instead of throwing.
     */
    public boolean isOpen(){
        return (classTwoAccountQueryResult && (TextUtils.equals(WALLET_STATUS_OPEN,classTwoAccountStatus) || TextUtils.equals(WALLET_STATUS_OPEN_UNSIGN,classTwoAccountStatus)));
    }
}
