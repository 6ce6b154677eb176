/*
 * Holds a response made of an int code, a message string and one nested result record whose
 * thirteen fields are all strings. Both classes are Serializable, have default constructors and
 * expose each field through a plain getter and setter with no checks or conversion. No field has
 * an initial value, so every string reads null and the code reads 0 until a setter runs.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

public class RecordFileQueryBean implements Serializable {

    /**
     * An int, so an unset code reads 0 rather than null.
     */
    private int code;
    private String message;
    /**
     * Null until setResult is called, so a caller chaining getResult().getX() must check it first.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built and serialized without an outer RecordFileQueryBean
     * instance. Its thirteen accessors are straight reads and writes, and none of them validates
     * or defaults its value.
     */
    public static class ResultBean implements Serializable {

        private String aab069;
        private String aac147;
        private String aae005;
        private String aac003;
        private String aae0013;
        private String csny;
        private String dazt;
        private String qab301;
        private String qac011;
        private String qat001;
        private String qat002;
        private String qta003;
        private String xb;

        public String getAab069() {
            return aab069;
        }

        public void setAab069(String aab069) {
            this.aab069 = aab069;
        }

        public String getAac147() {
            return aac147;
        }

        public void setAac147(String aac147) {
            this.aac147 = aac147;
        }

        public String getAae005() {
            return aae005;
        }

        public void setAae005(String aae005) {
            this.aae005 = aae005;
        }

        public String getAac003() {
            return aac003;
        }

        public void setAac003(String aac003) {
            this.aac003 = aac003;
        }

        public String getAae0013() {
            return aae0013;
        }

        public void setAae0013(String aae0013) {
            this.aae0013 = aae0013;
        }

        public String getCsny() {
            return csny;
        }

        public void setCsny(String csny) {
            this.csny = csny;
        }

        public String getDazt() {
            return dazt;
        }

        public void setDazt(String dazt) {
            this.dazt = dazt;
        }

        public String getQab301() {
            return qab301;
        }

        public void setQab301(String qab301) {
            this.qab301 = qab301;
        }

        public String getQac011() {
            return qac011;
        }

        public void setQac011(String qac011) {
            this.qac011 = qac011;
        }

        public String getQat001() {
            return qat001;
        }

        public void setQat001(String qat001) {
            this.qat001 = qat001;
        }

        public String getQat002() {
            return qat002;
        }

        public void setQat002(String qat002) {
            this.qat002 = qat002;
        }

        public String getQta003() {
            return qta003;
        }

        public void setQta003(String qta003) {
            this.qta003 = qta003;
        }

        public String getXb() {
            return xb;
        }

        public void setXb(String xb) {
            this.xb = xb;
        }

    }
}
