/*
 * Holds a trade as a mutable bean: return URL, pay flag, kind code, icon and name, an int state,
 * total amount, trade id and a list of nested GoodsBean lines. The two amount getters, totalAmount
 * and GoodsBean.salePrice, reformat the stored text to two decimals on every read and return an
 * empty string when it can't be parsed. All other accessors pass values straight through.
 */
package com.norlario.module.dm.bean;

import java.text.DecimalFormat;
import java.util.List;

public class TradeInfoResponse {
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    private boolean pay;

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    private String kindCode;
    private String kindIconUrl;
    private String kindName;
    /**
     * state and pay are primitives, so they read 0 and false when never set.
     */
    private int state;
    private String totalAmount;
    private String tradeId;


    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindIconUrl() {
        return kindIconUrl;
    }

    public void setKindIconUrl(String kindIconUrl) {
        this.kindIconUrl = kindIconUrl;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTotalAmount() {
        try{
            // The pattern gives at least one integer digit, exactly two fraction digits and no
            // grouping. For example, "12.5" reads as "12.50", ".7" as "0.70" and "1234.567" as
            // "1234.57". The decimal separator comes from the default locale.
            DecimalFormat decimalFormat=new DecimalFormat("######0.00");
            return decimalFormat.format(Double.parseDouble(totalAmount));//format 返回的是字符串
        } catch (Exception e) {
            // Any failure lands here, including null (parseDouble throws NullPointerException) and
            // text such as "abc" (NumberFormatException). The method then returns the empty
            // string, never null or the raw stored text.
            e.getMessage();
        }
        return "";
    }

    /**
     * Stores the raw text, which the getter does not return verbatim: setting "5" reads back as
     * "5.00".
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }



    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * goods is declared after its accessors, which Java allows. It stays null until setGoods is
     * called.
     */
    private List<GoodsBean> goods;

    public static class GoodsBean {

        private String goodsName;
        private int quantity;
        private String salePrice;
        private int skuId;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Applies the same two-decimal formatting and empty-string fallback as getTotalAmount to
         * each line's salePrice.
         */
        public String getSalePrice() {
            try{
                DecimalFormat decimalFormat=new DecimalFormat("######0.00");
                return decimalFormat.format(Double.parseDouble(salePrice));//format 返回的是字符串
            } catch (Exception e) {
                e.getMessage();
            }
            return "";
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
