/*
 * Describes one volunteer activity: its banner, description and link URLs, time ranges kept as
 * strings, and two int states, one for the activity itself and one for sign-up. The predicates at
 * the end compare enterState and activityFlag with fixed values so that callers can branch without
 * repeating the raw numbers.
 */
package com.welrator.coband.home.medical.bean;

public class VolunteerBean {

  /**
   * Activity states run from 0 to 2 and sit in activityState. No predicate in this class reads
   * them.
   */
  public static final int ACT_STATE_START = 0;
  public static final int ACT_STATE_IDLE = 1;
  public static final int ACT_STATE_FINISH = 2;

  /**
   * Sign-up states run from 0 to 3. IDLE means sign-up has not started yet, and DONE means the
   * user has already signed up.
   */
  public static final int ENTER_STATE_START = 0;
  public static final int ENTER_STATE_IDLE = 1;//待开始
  public static final int ENTER_STATE_FINISH = 2;
  public static final int ENTER_STATE_DONE = 3;//已报名

  private String activityBannerUrl;
  private String activityDescUrl;
  private String activityStartTime;
  private String activityEndTime;
  private String activityName;
  private String activityStatement;
  private int activityState;
  private String enterStartTime;
  private String enterEndTime;
  private int enterState;
  private String id;
  /**
   * Defaults to 1, so an activity whose flag is never set counts as not H5.
   */
  private int activityFlag = 1;
  private String activityUrl;


  public String getActivityBannerUrl() {
    return activityBannerUrl;
  }

  public void setActivityBannerUrl(String activityBannerUrl) {
    this.activityBannerUrl = activityBannerUrl;
  }

  public String getActivityDescUrl() {
    return activityDescUrl;
  }

  public void setActivityDescUrl(String activityDescUrl) {
    this.activityDescUrl = activityDescUrl;
  }

  public String getActivityEndTime() {
    return activityEndTime;
  }

  public void setActivityEndTime(String activityEndTime) {
    this.activityEndTime = activityEndTime;
  }

  public String getActivityName() {
    return activityName;
  }

  public void setActivityName(String activityName) {
    this.activityName = activityName;
  }

  public String getActivityStartTime() {
    return activityStartTime;
  }

  public void setActivityStartTime(String activityStartTime) {
    this.activityStartTime = activityStartTime;
  }

  public int getActivityState() {
    return activityState;
  }

  public void setActivityState(int activityState) {
    this.activityState = activityState;
  }

  public String getActivityStatement() {
    return activityStatement;
  }

  public void setActivityStatement(String activityStatement) {
    this.activityStatement = activityStatement;
  }

  public String getEnterEndTime() {
    return enterEndTime;
  }

  public void setEnterEndTime(String enterEndTime) {
    this.enterEndTime = enterEndTime;
  }

  public String getEnterStartTime() {
    return enterStartTime;
  }

  public void setEnterStartTime(String enterStartTime) {
    this.enterStartTime = enterStartTime;
  }

  public int getEnterState() {
    return enterState;
  }

  public void setEnterState(int enterState) {
    this.enterState = enterState;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns the int field boxed as an Integer.
   */
  public Integer getActivityFlag() {
    return activityFlag;
  }

  /**
   * The Integer is unboxed into the int field on assignment.
   */
  public void setActivityFlag(Integer activityFlag) {
    this.activityFlag = activityFlag;
  }

  public String getActivityUrl() {
    return activityUrl;
  }

  public void setActivityUrl(String activityUrl) {
    this.activityUrl = activityUrl;
  }

  /**
   * True only when the flag equals 2. Any other value, including the default 1, gives false.
   */
  public boolean isH5() {
    return activityFlag == 2;
  }

  /**
   * True only when enterState equals ENTER_STATE_DONE (3), meaning the user has signed up.
   */
  public boolean isEnter() {
    return enterState == ENTER_STATE_DONE;
  }

  /**
   * True only when enterState equals ENTER_STATE_IDLE (1), meaning sign-up has not begun.
   */
  public boolean isEnterIDLE() {
    return enterState == ENTER_STATE_IDLE;
  }

  /**
   * True only when enterState equals ENTER_STATE_FINISH (2).
   */
  public boolean isEnterEnd() {
    return enterState == ENTER_STATE_FINISH;
  }
}
