/*
 * Holds the result of one card read as public string fields plus a list of TradeInfo records.
 * NfcTradeInfoRequest.run fills it through the long constructor and then setCardSeq10, building
 * each TradeInfo through a throwaway outer instance, because TradeInfo is a non-static inner
 * class. The getters and setters read and write the same public fields directly, and
 * getTradeInfos2 gives a filtered copy of the record list.
 */
package com.dallanex.qingdaonfc.lib.apdu.tech;

import java.util.ArrayList;
import java.util.List;

public class NfcTradeInfoResponse implements ApduResponse {

    /**
     * Takes cardNo, cardId and then balance, an order unlike the long constructor's (cardNo,
     * balance, cardId), so swapped arguments compile without error; fields it does not set keep
     * their declared defaults, or null.
     */
    public NfcTradeInfoResponse(String cardNo, String cardId, String balance, String cityCode, String ditiemoney, String cardKind,
                                List<TradeInfo> tradeInfos) {
        super();
        this.cardId = cardId;
        this.cardNo = cardNo;
        this.balance = balance;
        this.ditieMoney = ditiemoney;
        this.cardKind = cardKind;
        this.tradeInfos = tradeInfos;
        this.cityCode = cityCode;
    }

    private static final long serialVersionUID = 1L;
    public String cardNo;
    public String cardId;
    public String balance;
    public String deposit;
    /**
     * These defaults remain only when the no-argument or short constructor is used; the long
     * constructor overwrites them, with null if it is passed null.
     */
    public String ditieTimeIn = "00000000000000";
    public String ditieTimeOut = "00000000000000";
    public String ditieMoney = "00.00";
    /**
     * Not set by either constructor; run assigns it afterwards through setCardSeq10.
     */
    public String cardSeq10;
    public String cardKind;
    /**
     * May be null after the no-argument constructor, and getTradeInfos2 needs it to be non-null.
     */
    public List<TradeInfo> tradeInfos;
    public String rand;
    public String content;
    /**
     * In run this comes from DITIE_NFC_MONEY_STATC, which holds "0" when the month matches the
     * current one and "1" when it does not.
     */
    public String moneyStatic = "0";

    public String getCardSeq10() {
        return cardSeq10;
    }

    public void setCardSeq10(String cardSeq10) {
        this.cardSeq10 = cardSeq10;
    }

    public String publishCode;
    public String cityCode;
    public String industryCode;
    public String RFU;
    public String isEnabled;
    public String version;
    public String cityCode2;
    public String startDate;
    public String endDate;
    public String cardMainKind;
    public String cardSubKind;
    public String ats;

    public NfcTradeInfoResponse() {
    }

    /**
     * qingdao
     */
    public NfcTradeInfoResponse(String cardNo, String balance, String cardId,
                                String publishCode, String cityCode, String industryCode,
                                String rFU, String isEnabled, String version,
                                String cityCode2, String startDate, String endDate,
                                String cardMainKind, String cardSubKind, List<TradeInfo> tradeInfos, String ditieTimeIn,
                                String ditieTimeOut, String ditieMoney, String cardKind, String rand, String content, String moneyStatic, String deposit) {
        super();
        this.cardNo = cardNo;
        this.balance = balance;
        this.cardId = cardId;
        this.publishCode = publishCode;
        this.cityCode = cityCode;
        this.industryCode = industryCode;
        RFU = rFU;
        this.isEnabled = isEnabled;
        this.version = version;
        this.cityCode2 = cityCode2;
        this.startDate = startDate;
        this.endDate = endDate;
        this.cardMainKind = cardMainKind;
        this.cardSubKind = cardSubKind;
        this.tradeInfos = tradeInfos;
        this.ditieTimeIn = ditieTimeIn;
        this.ditieTimeOut = ditieTimeOut;
        this.ditieMoney = ditieMoney;
        this.cardKind = cardKind;
        this.rand = rand;
        this.content = content;
        this.moneyStatic = moneyStatic;
        this.deposit = deposit;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getPublishCode() {
        return publishCode;
    }

    public void setPublishCode(String publishCode) {
        this.publishCode = publishCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getRFU() {
        return RFU;
    }

    public void setRFU(String rFU) {
        RFU = rFU;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCityCode2() {
        return cityCode2;
    }

    public void setCityCode2(String cityCode2) {
        this.cityCode2 = cityCode2;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCardMainKind() {
        return cardMainKind;
    }

    public void setCardMainKind(String cardMainKind) {
        this.cardMainKind = cardMainKind;
    }

    public String getCardSubKind() {
        return cardSubKind;
    }

    public void setCardSubKind(String cardSubKind) {
        this.cardSubKind = cardSubKind;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Returns a new list, in the same order, holding each record whose date is not the string
     * "00000000000000"; a record with a null date makes the call throw, and the stored list is
     * left unchanged.
     */
    public List<TradeInfo> getTradeInfos2() {
        List<TradeInfo> tradeInfos2 = new ArrayList<NfcTradeInfoResponse.TradeInfo>();
        for (int i = 0; i < tradeInfos.size(); i++) {

            if (!tradeInfos.get(i).getDate().equals("00000000000000"))
                tradeInfos2.add(tradeInfos.get(i));
        }
        return tradeInfos2;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response.
     */
    public List<TradeInfo> getTradeInfos() {
        return tradeInfos;
    }

    public void setTradeInfos(List<TradeInfo> tradeInfos) {
        this.tradeInfos = tradeInfos;
    }

    /**
     * Being non-static, each instance is tied to an enclosing NfcTradeInfoResponse and must be
     * created as outer.new TradeInfo(...).
     */
    public class TradeInfo {
        private static final long serialVersionUID = 1L;

        public TradeInfo() {
        }

        /**
         * All values are strings already parsed by the caller; in run, date is the
         * DateUtil-formatted date and time, and time holds only hours and minutes.
         */
        public TradeInfo(String tradeNo, String overdraft, String amount,
                         String tradeType, String terminalNo, String date, String time) {
            super();
            this.tradeNo = tradeNo;
            this.overdraft = overdraft;
            this.amount = amount;
            this.tradeType = tradeType;
            this.terminalNo = terminalNo;
            this.date = date;
            this.time = time;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getOverdraft() {
            return overdraft;
        }

        public void setOverdraft(String overdraft) {
            this.overdraft = overdraft;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public String getTerminalNo() {
            return terminalNo;
        }

        public void setTerminalNo(String terminalNo) {
            this.terminalNo = terminalNo;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        private String tradeNo;
        private String overdraft;
        private String amount;
        private String tradeType;
        private String terminalNo;
        private String date;
        private String time;

        @Override
        public String toString() {
            // Lists all seven fields, with null shown as "null".
            return "TradeInfo [tradeNo=" + tradeNo + ", overdraft=" + overdraft
                    + ", amount=" + amount + ", tradeType=" + tradeType
                    + ", terminalNo=" + terminalNo + ", date=" + date
                    + ", time=" + time + "]";
        }

    }
}
