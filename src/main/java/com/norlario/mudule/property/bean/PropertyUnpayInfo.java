/*
 * Response of the unpaid-fee lookup for a room: a string status and one data object with the owed
 * amount and the unpaid billing periods. Each period gives its date, an overdue flag, its cost
 * items and string totals. Each period also has unfold and checked flags that start false and are
 * flipped through their setters.
 */
package com.norlario.mudule.property.bean;

import java.util.List;

/**
 * @des 获取待缴费信息
 */
public class PropertyUnpayInfo {

    private DataEntity data;
    private String status;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Inner classes nest twice, so a PeriodEntity holds a DataEntity, which holds the
     * PropertyUnpayInfo. Building one by hand needs info.new DataEntity() and then data.new
     * PeriodEntity().
     */
    public class DataEntity {

        private List<PeriodEntity> period;
        /**
         * Owed total as text; nothing here checks it against the sum of the periods.
         */
        private String oweAmt;

        public void setPeriod(List<PeriodEntity> period) {
            this.period = period;
        }

        public void setOweAmt(String oweAmt) {
            this.oweAmt = oweAmt;
        }

        public List<PeriodEntity> getPeriod() {
            return period;
        }

        public String getOweAmt() {
            return oweAmt;
        }

        public class PeriodEntity {

            private String periodDate;
            /**
             * Reported per period; the overdue state is not derived from periodDate in this class.
             */
            private boolean overdue;
            private List<CostItemsEntity> costItems;
            /**
             * Totals are strings here but BigDecimal in PropertyRecordDetailBean, so code shared
             * between the two must convert, e.g. new BigDecimal("12.50").
             */
            private String sumAmt;
            private String sumDiscamt;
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

            public void setOverdue(boolean overdue) {
                this.overdue = overdue;
            }

            public void setSumDiscamt(String sumDiscamt) {
                this.sumDiscamt = sumDiscamt;
            }

            public void setSumAmt(String sumAmt) {
                this.sumAmt = sumAmt;
            }

            public void setPeriodDate(String periodDate) {
                this.periodDate = periodDate;
            }

            public List<CostItemsEntity> getCostItems() {
                return costItems;
            }

            public boolean isOverdue() {
                return overdue;
            }

            public String getSumDiscamt() {
                return sumDiscamt;
            }

            public String getSumAmt() {
                return sumAmt;
            }

            public String getPeriodDate() {
                return periodDate;
            }
        }
    }
}
