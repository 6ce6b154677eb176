/*
 * Response holding ticket messages as TicketHistoryItemInfo entries in messageList, on top of the
 * shared QDTBase.QDTCode fields. The list is null until it is set, so callers check it before
 * iterating.
 */
package com.norlario.qd.module.qdt.bean.api2;

import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.TicketHistoryItemInfo;

import java.util.List;

/**
 * 票务消息列表
 */
public class TickeHistoryList extends QDTBase.QDTCode {
    private List<TicketHistoryItemInfo> messageList;

    public List<TicketHistoryItemInfo> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<TicketHistoryItemInfo> messageList) {
        this.messageList = messageList;
    }
}
