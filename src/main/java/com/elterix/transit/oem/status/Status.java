/*
 * Holds an integer result code and a description, built from StatusApi replies, and decides from
 * the code whether a card service may go ahead. Which codes count as usable depends on which
 * CoreUtils device check holds.
 */
package com.elterix.transit.oem.status;

import com.elterix.transit.oem.CoreUtils;

/**
 * The Status Class Defines Service Condition Status for OEM Exit
 */
public class Status {

  private int code;
  private String desc;

  public Status(int code, String desc) {
    this.code = code;
    this.desc = desc;
  }

  public int getCode() {
    return code;
  }

  public String getDesc() {
    return desc;
  }

  public void setCode(int code) {
    this.code = code;
  }


  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * Under isXiaomi five codes pass. For the other six device checks the code is never read and the
   * result is true. Any other device gets false.
   */
  public boolean isServiceAvailable() {
    if (CoreUtils.isXiaomi()) {
      return code == 0 ||
          code == 312 ||
          code == 310 ||
          code == 234 ||
          code == 226;
    } else {
      return CoreUtils.isOppo() ||
          CoreUtils.isVivo() ||
          CoreUtils.isSamsung() ||
          CoreUtils.isHuawei() ||
          CoreUtils.isHonor() ||
          CoreUtils.isMeizu();
    }
  }

  /**
   * Uses the same five codes as isServiceAvailable under isXiaomi, but the other six device checks
   * need exactly 0. For example, 226 passes under isXiaomi and fails elsewhere.
   */
  public boolean isRechargeServiceAvailable() {
    if (CoreUtils.isXiaomi()) {
      return code == 0 ||
          code == 312 ||
          code == 310 ||
          code == 234 ||
          code == 226;
    } else if (CoreUtils.isOppo() ||
        CoreUtils.isVivo() ||
        CoreUtils.isSamsung() ||
        CoreUtils.isHuawei() ||
        CoreUtils.isHonor() ||
        CoreUtils.isMeizu()) {
      return code == 0;
    } else {
      return false;
    }
  }

  /**
   * This is the narrowest set: under isXiaomi only 0 and 312 pass, so 310 allows recharge and
   * delete but not issuing a card.
   */
  public boolean isIssueCardServiceAvailable() {
    if (CoreUtils.isXiaomi()) {
      return code == 0 ||
          code == 312;
    } else if (CoreUtils.isOppo() ||
        CoreUtils.isVivo() ||
        CoreUtils.isSamsung() ||
        CoreUtils.isHuawei() ||
        CoreUtils.isHonor() ||
        CoreUtils.isMeizu()) {
      return code == 0;
    } else {
      return false;
    }
  }

  /**
   * The isXiaomi recharge set minus 226, so code 226 allows recharge but not delete.
   */
  public boolean isDeleteCardServiceAvailable() {
    if (CoreUtils.isXiaomi()) {
      return code == 0 ||
          code == 312 ||
          code == 310 ||
          code == 234;
    } else if (CoreUtils.isOppo() ||
        CoreUtils.isVivo() ||
        CoreUtils.isSamsung() ||
        CoreUtils.isHuawei() ||
        CoreUtils.isHonor() ||
        CoreUtils.isMeizu()) {
      return code == 0;
    } else {
      return false;
    }
  }
}
