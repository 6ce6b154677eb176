/*
 * One fee line of a billing period, with a name, an amount, a discount and an id, listed in the
 * costItems of PropertyUnpayInfo periods and PropertyRecordDetailBean entries. Amounts are kept as
 * strings, so any sum needs parsing first, for instance with new BigDecimal(amount).
 */
package com.norlario.mudule.property.bean;

public class CostItemsEntity {
    private String itemName;
    private String amount;
    private String id;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String discountAmt;

    public void setDiscountAmt(String discountAmt) {
        this.discountAmt = discountAmt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public String getId() {
        return id;
    }
}
