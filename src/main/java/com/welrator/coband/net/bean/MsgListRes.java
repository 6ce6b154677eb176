/*
 * Message-list response holding an unread count plus a nested MsgList with a total and the message
 * items. Reaching the items takes two calls, getMessageList then getDataList, and either call can
 * return null.
 */
package com.welrator.coband.net.bean;

import java.util.List;

public class MsgListRes {
    /**
     * Starts at 0, so an instance whose count was never set reports no unread messages.
     */
    private int totalNotRead = 0;
    private MsgList messageList;



    public static class MsgList {
        /**
         * Defaults to 1 rather than 0, so a MsgList built without a total reports one entry even
         * when dataList is null or empty.
         */
        private int total = 1;
        private List<MsgItemRes> dataList;

        public List<MsgItemRes> getDataList() {
            return dataList;
        }

        public void setDataList(List<MsgItemRes> dataList) {
            this.dataList = dataList;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }

    public MsgList getMessageList() {
        return messageList;
    }

    public void setMessageList(MsgList messageList) {
        this.messageList = messageList;
    }

    public int getTotalNotRead() {
        return totalNotRead;
    }

    public void setTotalNotRead(int totalNotRead) {
        this.totalNotRead = totalNotRead;
    }
}
