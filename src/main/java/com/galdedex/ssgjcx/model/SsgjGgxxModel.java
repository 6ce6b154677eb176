package com.galdedex.ssgjcx.model;

import java.util.List;

/**
 * Answer of getNoticeListByPage: one page of notices.
 */
public class SsgjGgxxModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String title;

        private String fdesc;

        private String moditime;

        private String fcontent;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFdesc() {
            return fdesc;
        }

        public void setFdesc(String fdesc) {
            this.fdesc = fdesc;
        }

        public String getModitime() {
            return moditime;
        }

        public void setModitime(String moditime) {
            this.moditime = moditime;
        }

        public String getFcontent() {
            return fcontent;
        }

        public void setFcontent(String fcontent) {
            this.fcontent = fcontent;
        }
    }
}
