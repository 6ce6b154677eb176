/*
 * Trade details for display: payment state, kind code, name and icon URL, return URL, trade id,
 * total amount and a list of GoodsBean line items. Amounts are stored as raw strings, but the
 * getters return them parsed and reformatted to two decimals.
 */
package com.norlario.qd.module.pay.bean;

import java.text.DecimalFormat;
import java.util.List;

public class TradeInfoResponse {
    private String returnUrl;

    private boolean pay;
    private String kindCode;
    private String kindIconUrl;
    private String kindName;
    /**
     * A plain int, kept apart from the boolean pay flag.
     */
    private int state;
    private String totalAmount;
    private String tradeId;
    private List<GoodsBean> goods;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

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

    /**
     * Parses the stored string as a double and formats it with "######0.00", which keeps at least
     * one integer digit and exactly two decimals. For example, "12.5" becomes "12.50", "3" becomes
     * "3.00", and ".456" becomes "0.46". A null or non-numeric value makes parseDouble throw; that
     * is caught and "" is returned. DecimalFormat follows the default locale, so the decimal
     * separator can differ between devices.
     */
    public String getTotalAmount() {
        try
        {
            return new DecimalFormat("######0.00").format(Double.parseDouble(totalAmount));
        }
        catch (Exception e)
        {
            e.getMessage();
            return "";
        }
    }

    /**
     * Stores the text unchanged; formatting happens only on read.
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
     * One goods line in a trade: name, quantity, sku id and sale price.
     */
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
         * Uses the same parse-and-format steps as getTotalAmount. For example, "8" gives "8.00",
         * and a null or unparsable salePrice gives "".
         */
        public String getSalePrice() {
            try
            {
                return new DecimalFormat("######0.00").format(Double.parseDouble(salePrice));
            }
            catch (Exception e)
            {
                e.getMessage();
                return "";
            }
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
