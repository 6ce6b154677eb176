/*
 * ksoap2 bean for an account balance reply. It maps ten fields to fixed property indexes 0 to 9.
 * The SoapObject constructor fills the fields by position, not by name. getPropertyInfo names each
 * index for serialization, typing all but status as String.
 */
package com.norlario.qd.module.qdt.bean;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BackAccountBlance implements KvmSerializable {

    private static final long serialVersionUID = 2L;

    /**
     * accountName : string   账号名称
     * accountType : string   		账号类型
     * balance : string      		 	临时增值余额
     * deposit : string   		储蓄卡余额
     * merchID : string   	商户号
     * referenceNum : string		参考号
     * status : integer         		响应码，0为成功
     * termID : string        	终端号
     * txnDate : string   	交易日期
     * txnTime : string 		交易时间
     */

    private String accountName;          // 账号名称
    private String accountType;          // 账号类型
    private String balance;              // 临时增值余额
    private String deposit;              // 储蓄卡余额
    private String merchID;              // 	商户号
    private String referenceNum;         // 参考号
    /**
     * Starts at -1, so a reply that never sets index 6 cannot look like success, which is 0.
     */
    private int status = -1;                   // 	响应码，0为成功
    private String termID;               // 终端号
    private String txnDate;              // 	交易日期
    private String txnTime;              // 交易时间

    public BackAccountBlance() {
    }

    /**
     * Copies properties strictly by position, so the reply must list them in the order of the
     * switch in setProperty. Indexes past 9 are ignored.
     */
    public BackAccountBlance(SoapObject soapObject) {
        int count = soapObject.getPropertyCount();
        for (int i = 0; i < count; i++) {
            this.setProperty(i, soapObject.getProperty(i));
        }
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getMerchID() {
        return merchID;
    }

    public void setMerchID(String merchID) {
        this.merchID = merchID;
    }

    public String getReferenceNum() {
        return referenceNum;
    }

    public void setReferenceNum(String referenceNum) {
        this.referenceNum = referenceNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTermID() {
        return termID;
    }

    public void setTermID(String termID) {
        this.termID = termID;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    /**
     * Always returns 2, the constant above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Indexes must match setProperty and getPropertyInfo. For example, index 6 returns status
     * boxed as an Integer, and an index outside 0 to 9 gives null.
     */
    @Override
    public Object getProperty(int i) {
        switch (i) {
            case 0:
                return this.accountName;
            case 1:
                return this.accountType;
            case 2:
                return this.balance;
            case 3:
                return this.deposit;
            case 4:
                return this.merchID;
            case 5:
                return this.referenceNum;
            case 6:
                return this.status;
            case 7:
                return this.termID;
            case 8:
                return this.txnDate;
            case 9:
                return this.txnTime;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Tells ksoap2 how many indexes, 0 to 9, to walk when serializing.
        return 10;
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i) {
            case 0:
                this.accountName = o.toString();
                break;
            case 1:
                this.accountType = o.toString();
                break;
            case 2:
                this.balance = o.toString();
                break;
            case 3:
                this.deposit = o.toString();
                break;
            case 4:
                this.merchID = o.toString();
                break;
            case 5:
                this.referenceNum = o.toString();
                break;
            case 6:
                // Status arrives as text; a value such as "0" parses to 0, and non-numeric text
                // throws NumberFormatException.
                this.status = Integer.parseInt(o.toString());
                break;
            case 7:
                this.termID = o.toString();
                break;
            case 8:
                this.txnDate = o.toString();
                break;
            case 9:
                this.txnTime = o.toString();
                break;

            default:
                break;
        }
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Set to String for all indexes first; only index 6 overrides it to Integer.
        propertyInfo.type = String.class;
        switch (i) {
            case 0:
                propertyInfo.name = "accountName";
                break;
            case 1:
                propertyInfo.name = "accountType";
                break;
            case 2:
                propertyInfo.name = "balance";
                break;
            case 3:
                propertyInfo.name = "deposit";
                break;
            case 4:
                propertyInfo.name = "merchID";
                break;
            case 5:
                propertyInfo.name = "referenceNum";
                break;
            case 6:
                propertyInfo.type = Integer.class;
                propertyInfo.name = "status";
                break;
            case 7:
                propertyInfo.name = "termID";
                break;
            case 8:
                propertyInfo.name = "txnDate";
                break;
            case 9:
                propertyInfo.name = "txnTime";

                break;
            default:
                break;
        }
    }

}
