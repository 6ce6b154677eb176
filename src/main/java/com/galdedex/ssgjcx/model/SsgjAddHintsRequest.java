package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;
import java.util.List;

/**
 * Body for addHits: the click records kept in SaveUtils "ssgj_hints".
 */
public class SsgjAddHintsRequest extends SsgjRequestBase {

    private List<OptListBean> optList;

    public List<OptListBean> getOptList() {
        return optList;
    }

    public void setOptList(List<OptListBean> optList) {
        this.optList = optList;
    }

    public static class OptListBean {

        private String userid;

        private String operation;

        private String operation_content;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getOperation_content() {
            return operation_content;
        }

        public void setOperation_content(String operation_content) {
            this.operation_content = operation_content;
        }
    }
}
