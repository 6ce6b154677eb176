package com.norlario.qd.module.refuse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Drop records of the second partner.
 */
public class LdRecordsResponse implements Serializable {

    private List<LdRecordBean> records;

    public List<LdRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<LdRecordBean> records) {
        this.records = records;
    }

    public static class LdRecordBean implements Serializable {
        private double amount;
        private int type;
        private String putTime;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPutTime() {
            return putTime;
        }

        public void setPutTime(String putTime) {
            this.putTime = putTime;
        }

    }
}
