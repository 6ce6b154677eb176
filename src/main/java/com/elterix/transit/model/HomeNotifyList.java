/*
 * Wraps the home notice list and never returns null from its getter.
 */
package com.elterix.transit.model;

import java.util.ArrayList;
import java.util.List;

public class HomeNotifyList {

    private List<HomeNotifyInfo> notificationList;

    public List<HomeNotifyInfo> getNotificationList() {
        return notificationList == null ? new ArrayList<>() : notificationList;
    }
}
