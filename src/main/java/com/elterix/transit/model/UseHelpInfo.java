/*
 * A help question-and-answer entry with a display switch. Only issue, reply and the display flag
 * have accessors here.
 */
package com.elterix.transit.model;

public class UseHelpInfo {

    private String reply;
    private String issue;
    /**
     * The accessors for this flag are isDisplay and setDisplay, without the "is" prefix in the
     * setter.
     */
    private boolean isDisplay;
    private String id;
    private String sort;
    private String platformDivision;
    private String appCode;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }
}
