/*
 * Response of the payment detail call: a message, an int status and one entry per billing period.
 * Each entry holds the period date, its cost items and BigDecimal totals of amount and discount.
 * Two flags default to false and are toggled through setUnfold and setChecked.
 */
package com.norlario.mudule.property.bean;

import java.math.BigDecimal;
import java.util.List;

public class PropertyRecordDetailBean {

    private String msg;
    private int status;
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Inner, not static, so each entry keeps a reference to its enclosing bean;
     * PropertyUnpayInfo's PeriodEntity has the same shape but string totals.
     */
    public class DataEntity {

        private String periodDate;
        private List<CostItemsEntity> costItems;
        /**
         * BigDecimal keeps exact cents when totals are added: 0.10 + 0.20 gives 0.30, where double
         * would give 0.30000000000000004.
         */
        private BigDecimal sumAmt;
        private BigDecimal sumDiscamt;
        private boolean isUnfold;
        private boolean isChecked;


        public boolean isUnfold() {
            return isUnfold;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCostItems(List<CostItemsEntity> costItems) {
            this.costItems = costItems;
        }


        public BigDecimal getSumDiscamt() {
            return sumDiscamt;
        }

        public void setSumDiscamt(BigDecimal sumDiscamt) {
            this.sumDiscamt = sumDiscamt;
        }

        public BigDecimal getSumAmt() {
            return sumAmt;
        }

        public void setSumAmt(BigDecimal sumAmt) {
            this.sumAmt = sumAmt;
        }


        public void setPeriodDate(String periodDate) {
            this.periodDate = periodDate;
        }


        public List<CostItemsEntity> getCostItems() {
            return costItems;
        }


        public String getPeriodDate() {
            return periodDate;
        }


    }
}
