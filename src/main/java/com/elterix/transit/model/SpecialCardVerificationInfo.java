/*
 * The result of a special-card check: a code and a tips text.
 */
package com.elterix.transit.model;

public class SpecialCardVerificationInfo {
    private String code;
    private String tips;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getTips() {
        return tips;
    }

    /**
     *  code 为 0000 时是特殊卡
     * @return
     */
    public boolean isSpecialCard(){
        // getCode turns null into "", so this never throws and is true only for exactly "0000".
        return getCode().equals("0000");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
