/*
 * A Serializable refund record holding a list of progress entries, each made of strings. Nothing
 * here sorts or filters, so entries keep the order the list had when set.
 */
package com.norlario.qd.module.museum.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Refund progress of a museum order.
 */
public class MuseumRefuseInfo implements Serializable {

    /**
     * May be null; RefuseDetailActivity hands it straight to its adapter.
     */
    private List<RefundListBean> refundList;

    public List<RefundListBean> getRefundList() {
        return refundList;
    }

    public void setRefundList(List<RefundListBean> refundList) {
        this.refundList = refundList;
    }

    /**
     * Field names such as handelTime, handelInfo and handelTag stand as spelled. Renaming them
     * changes the serialized form and any mapping by name.
     */
    public static class RefundListBean implements Serializable {
        private String handelTime;
        private String handelInfo;
        private String handelTag;
        /**
         * Held as a string, not a boolean.
         */
        private String businessAuditFlag;

        public String getHandelTime() {
            return handelTime;
        }

        public void setHandelTime(String handelTime) {
            this.handelTime = handelTime;
        }

        public String getHandelInfo() {
            return handelInfo;
        }

        public void setHandelInfo(String handelInfo) {
            this.handelInfo = handelInfo;
        }

        public String getHandelTag() {
            return handelTag;
        }

        public void setHandelTag(String handelTag) {
            this.handelTag = handelTag;
        }

        public String getBusinessAuditFlag() {
            return businessAuditFlag;
        }

        public void setBusinessAuditFlag(String businessAuditFlag) {
            this.businessAuditFlag = businessAuditFlag;
        }

    }
}
