/*
 * Request body shared by the two server calls of a card load: one asks for MAC2 and the other
 * confirms the recharge. Every field is a string, so hex values, dates and codes pass through
 * unchanged. In the ZSCBleBusiness flow, data from the card's B4 load-initialisation reply feeds
 * this request, and the MAC2 the server returns is written to the card with B5.
 */
package com.norlario.qd.module.qdt.bean.api2;

/**
 * 卡片圈存：取 MAC2（operationalRecharge）和确认充值（recharge）的请求，金额为十六进制
 */
public class CardMacReq2 {

    /**
     * Payment serial number of the paid order being loaded; it is the same kind of identifier that
     * OrderInfoList lists as paySeriaNo.
     */
    private String paySeriaNo;
    private String edcardid;
    private String citycode;
    /**
     * The card identity fields citycode, cardid, cardmtype and cardstype are plain strings, and
     * nothing here checks them.
     */
    private String cardid;
    private String cardmtype;
    private String cardstype;
    /**
     * deposit, reloadbal and srcbal are amounts and, like all amounts here, hexadecimal: a decimal
     * 10000 is written "2710".
     */
    private String deposit;
    private String reloadbal;
    private String cardvaldate;
    private String srcbal;
    private String rechargeChannel;
    /**
     * cardseq, keyVer, algInd, cardRand and mac1 are values the card produces during load
     * initialisation; they belong to one load and should be taken from the same reply.
     */
    private String cardseq;
    private String keyVer;
    private String algInd;
    private String cardRand;
    private String mac1;
    /**
     * The transaction date and time travel as two separate strings; the server fixes their format,
     * and nothing here checks it.
     */
    private String txndate;
    private String txntime;
    private String authseq;
    private String limitedauthseql;
    /**
     * confirmResult and tac stay null unless a caller sets them; they describe the outcome of the
     * load for the recharge confirmation.
     */
    private String confirmResult;
    private String tac;

    public String getPaySeriaNo() {
        return paySeriaNo;
    }

    public void setPaySeriaNo(String paySeriaNo) {
        this.paySeriaNo = paySeriaNo;
    }

    public String getEdcardid() {
        return edcardid;
    }

    public void setEdcardid(String edcardid) {
        this.edcardid = edcardid;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getCardmtype() {
        return cardmtype;
    }

    public void setCardmtype(String cardmtype) {
        this.cardmtype = cardmtype;
    }

    public String getCardstype() {
        return cardstype;
    }

    public void setCardstype(String cardstype) {
        this.cardstype = cardstype;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getReloadbal() {
        return reloadbal;
    }

    public void setReloadbal(String reloadbal) {
        this.reloadbal = reloadbal;
    }

    public String getCardvaldate() {
        return cardvaldate;
    }

    public void setCardvaldate(String cardvaldate) {
        this.cardvaldate = cardvaldate;
    }

    public String getSrcbal() {
        return srcbal;
    }

    public void setSrcbal(String srcbal) {
        this.srcbal = srcbal;
    }

    public String getRechargeChannel() {
        return rechargeChannel;
    }

    public void setRechargeChannel(String rechargeChannel) {
        this.rechargeChannel = rechargeChannel;
    }

    public String getCardseq() {
        return cardseq;
    }

    public void setCardseq(String cardseq) {
        this.cardseq = cardseq;
    }

    public String getKeyVer() {
        return keyVer;
    }

    public void setKeyVer(String keyVer) {
        this.keyVer = keyVer;
    }

    public String getAlgInd() {
        return algInd;
    }

    public void setAlgInd(String algInd) {
        this.algInd = algInd;
    }

    public String getCardRand() {
        return cardRand;
    }

    public void setCardRand(String cardRand) {
        this.cardRand = cardRand;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getTxndate() {
        return txndate;
    }

    public void setTxndate(String txndate) {
        this.txndate = txndate;
    }

    public String getTxntime() {
        return txntime;
    }

    public void setTxntime(String txntime) {
        this.txntime = txntime;
    }

    public String getAuthseq() {
        return authseq;
    }

    public void setAuthseq(String authseq) {
        this.authseq = authseq;
    }

    public String getLimitedauthseql() {
        return limitedauthseql;
    }

    public void setLimitedauthseql(String limitedauthseql) {
        this.limitedauthseql = limitedauthseql;
    }

    public String getConfirmResult() {
        return confirmResult;
    }

    public void setConfirmResult(String confirmResult) {
        this.confirmResult = confirmResult;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }
}
