/*
 * Each uid sits in its own UidsBean rather than as a bare string. The order of the uids list is
 * the only order information this body holds, and the setter keeps the caller's list object
 * itself.
 */
package com.galdedex.ssgjcx.model;

import com.galdedex.ssgjcx.api.SsgjRequestBase;
import java.util.List;

/**
 * Body for sortCollectData: the favourites in their new order.
 */
public class SsgjSortCollectRequest extends SsgjRequestBase {

    private List<UidsBean> uids;

    public List<UidsBean> getUids() {
        return uids;
    }

    public void setUids(List<UidsBean> uids) {
        this.uids = uids;
    }

    public static class UidsBean {

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
