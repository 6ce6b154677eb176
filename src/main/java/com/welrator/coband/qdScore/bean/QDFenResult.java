/*
 * Serializable result holding two CreditBean entries, credit and invitation. Each is a MenuTab
 * with an added public int show.
 */
package com.welrator.coband.qdScore.bean;

import com.norlario.qd.core.bean.MenuTab;

import java.io.Serializable;

public class QDFenResult implements Serializable {

    private CreditBean credit;
    private CreditBean invitation;

    public CreditBean getCredit() {
        return credit;
    }

    public void setCredit(CreditBean credit) {
        this.credit = credit;
    }

    public CreditBean getInvitation() {
        return invitation;
    }

    public void setInvitation(CreditBean invitation) {
        this.invitation = invitation;
    }

    /**
     * Adds only the public int show field to MenuTab.
     */
    public static class CreditBean extends MenuTab{

        public int show;

    }
}
