/*
 * Serializable holder for a single record of many fields, nearly all Strings, with one plain
 * getter and setter per field and no checks or derived values. Three fields, aaz001, aaz065 and
 * aae003, are typed Object and can hold a value of any type. No constructor is declared, so a new
 * instance starts with every field null and gets its data only through the setters.
 */
package com.norlario.qd.module.social.bean;

import java.io.Serializable;

public class LossQueryBean implements Serializable {

    /**
     * String fields keep whatever text is set, so numbers, flags and dates in them are not parsed
     * here; readers must convert them and handle null themselves.
     */
    private String cab007;
    /**
     * Typed Object. Serializing the bean requires this value to be Serializable or null; otherwise
     * writing the bean fails with NotSerializableException.
     */
    private Object aaz001;
    private String aae140;
    private String aac001;
    private String aac002;
    private String zab001;
    private String ye;
    private String zkzt;
    private String wddz;
    private String aac005;
    private String aac006;
    private String aac003;
    private String aac004;
    private String aac009;
    private String azz180;
    /**
     * ext3, ext2 and ext1 are declared out of numeric order and are independent fields; nothing
     * here links them.
     */
    private String ext3;
    private String nodeid;
    private String aac007;
    private String ext2;
    private String aac008;
    private String ext1;
    /**
     * lsh1 and lsh are separate fields, so setting one never updates the other.
     */
    private String lsh1;
    private String yhbm;
    private String aaa030;
    private String aab001;
    private String jbwddz;
    private String aac010;
    /**
     * Stored as a String, not a boolean, so any text can be set and comparisons need equals on the
     * returned value rather than a boolean test.
     */
    private String isBank;
    private String wddh;
    private String ylkzt;
    private String jbyhbm;
    private String jbwd;
    private String aab004;
    private String aac017;
    private String aac019;
    private String aae119;
    /**
     * Object-typed like aaz001, with the same Serializable requirement when the bean is written
     * out.
     */
    private Object aaz065;
    private String lsh;
    /**
     * Also Object-typed. A reader has to check its runtime type with instanceof before casting, or
     * a ClassCastException follows.
     */
    private Object aae003;
    private String aac021;
    private String sptbz;
    private String aac022;
    /**
     * aaz502, aaz501 and aaz500 are three distinct fields despite the shared prefix, each with its
     * own accessors.
     */
    private String aaz502;
    private String aaz501;
    private String aaz500;
    private String nodeidbm;
    private String sbkflag;
    private String aae007;
    private String sbkh;
    private String aae006;
    private String ckc204;
    private String aac147;
    private String aae005;
    private String aab019;
    private String aae009;
    private String aac031;
    private String aae010;
    private String cab016;
    private String ckz004;
    /**
     * The whole value is held in memory as one String and travels with the bean whenever it is
     * serialized, however long it is.
     */
    private String photo;
    private String amc022;
    private String amc021;
    private String aic002;
    private String aic001;
    private String jbyh;
    private String aab301;
    private String ckc015;
    private String aab069;

    public String getCab007() {
        return cab007;
    }

    public void setCab007(String cab007) {
        this.cab007 = cab007;
    }

    /**
     * Returns Object, so callers get no compile-time type for this value.
     */
    public Object getAaz001() {
        return aaz001;
    }

    /**
     * Accepts any object, including null, with no type check when storing.
     */
    public void setAaz001(Object aaz001) {
        this.aaz001 = aaz001;
    }

    public String getAae140() {
        return aae140;
    }

    public void setAae140(String aae140) {
        this.aae140 = aae140;
    }

    /**
     * Here aac001 is a String, while EquityApplyBean declares a field of the same name as int, so
     * values moved between the two need conversion.
     */
    public String getAac001() {
        return aac001;
    }

    public void setAac001(String aac001) {
        this.aac001 = aac001;
    }

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getZab001() {
        return zab001;
    }

    public void setZab001(String zab001) {
        this.zab001 = zab001;
    }

    public String getYe() {
        return ye;
    }

    public void setYe(String ye) {
        this.ye = ye;
    }

    public String getZkzt() {
        return zkzt;
    }

    public void setZkzt(String zkzt) {
        this.zkzt = zkzt;
    }

    public String getWddz() {
        return wddz;
    }

    public void setWddz(String wddz) {
        this.wddz = wddz;
    }

    public String getAac005() {
        return aac005;
    }

    public void setAac005(String aac005) {
        this.aac005 = aac005;
    }

    public String getAac006() {
        return aac006;
    }

    public void setAac006(String aac006) {
        this.aac006 = aac006;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAac004() {
        return aac004;
    }

    public void setAac004(String aac004) {
        this.aac004 = aac004;
    }

    public String getAac009() {
        return aac009;
    }

    public void setAac009(String aac009) {
        this.aac009 = aac009;
    }

    public String getAzz180() {
        return azz180;
    }

    public void setAzz180(String azz180) {
        this.azz180 = azz180;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getAac007() {
        return aac007;
    }

    public void setAac007(String aac007) {
        this.aac007 = aac007;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getAac008() {
        return aac008;
    }

    public void setAac008(String aac008) {
        this.aac008 = aac008;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getLsh1() {
        return lsh1;
    }

    public void setLsh1(String lsh1) {
        this.lsh1 = lsh1;
    }

    public String getYhbm() {
        return yhbm;
    }

    public void setYhbm(String yhbm) {
        this.yhbm = yhbm;
    }

    public String getAaa030() {
        return aaa030;
    }

    public void setAaa030(String aaa030) {
        this.aaa030 = aaa030;
    }

    public String getAab001() {
        return aab001;
    }

    public void setAab001(String aab001) {
        this.aab001 = aab001;
    }

    public String getJbwddz() {
        return jbwddz;
    }

    public void setJbwddz(String jbwddz) {
        this.jbwddz = jbwddz;
    }

    public String getAac010() {
        return aac010;
    }

    public void setAac010(String aac010) {
        this.aac010 = aac010;
    }

    /**
     * Despite the is-style name, returns the stored String, possibly null, not a boolean.
     */
    public String getIsBank() {
        return isBank;
    }

    /**
     * Any text is kept as given, with no conversion to a boolean.
     */
    public void setIsBank(String isBank) {
        this.isBank = isBank;
    }

    public String getWddh() {
        return wddh;
    }

    public void setWddh(String wddh) {
        this.wddh = wddh;
    }

    public String getYlkzt() {
        return ylkzt;
    }

    public void setYlkzt(String ylkzt) {
        this.ylkzt = ylkzt;
    }

    public String getJbyhbm() {
        return jbyhbm;
    }

    public void setJbyhbm(String jbyhbm) {
        this.jbyhbm = jbyhbm;
    }

    public String getJbwd() {
        return jbwd;
    }

    public void setJbwd(String jbwd) {
        this.jbwd = jbwd;
    }

    public String getAab004() {
        return aab004;
    }

    public void setAab004(String aab004) {
        this.aab004 = aab004;
    }

    public String getAac017() {
        return aac017;
    }

    public void setAac017(String aac017) {
        this.aac017 = aac017;
    }

    public String getAac019() {
        return aac019;
    }

    public void setAac019(String aac019) {
        this.aac019 = aac019;
    }

    public String getAae119() {
        return aae119;
    }

    public void setAae119(String aae119) {
        this.aae119 = aae119;
    }

    /**
     * Same Object return as getAaz001, so check the type before casting.
     */
    public Object getAaz065() {
        return aaz065;
    }

    public void setAaz065(Object aaz065) {
        this.aaz065 = aaz065;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    /**
     * Returns Object; the stored value may be of any type or null.
     */
    public Object getAae003() {
        return aae003;
    }

    /**
     * Stores any object as given; if it is not Serializable, the bean can no longer be serialized.
     */
    public void setAae003(Object aae003) {
        this.aae003 = aae003;
    }

    public String getAac021() {
        return aac021;
    }

    public void setAac021(String aac021) {
        this.aac021 = aac021;
    }

    public String getSptbz() {
        return sptbz;
    }

    public void setSptbz(String sptbz) {
        this.sptbz = sptbz;
    }

    public String getAac022() {
        return aac022;
    }

    public void setAac022(String aac022) {
        this.aac022 = aac022;
    }

    public String getAaz502() {
        return aaz502;
    }

    public void setAaz502(String aaz502) {
        this.aaz502 = aaz502;
    }

    public String getAaz501() {
        return aaz501;
    }

    public void setAaz501(String aaz501) {
        this.aaz501 = aaz501;
    }

    public String getAaz500() {
        return aaz500;
    }

    public void setAaz500(String aaz500) {
        this.aaz500 = aaz500;
    }

    public String getNodeidbm() {
        return nodeidbm;
    }

    public void setNodeidbm(String nodeidbm) {
        this.nodeidbm = nodeidbm;
    }

    /**
     * sbkflag is held as text like isBank, so it also needs an equals comparison.
     */
    public String getSbkflag() {
        return sbkflag;
    }

    public void setSbkflag(String sbkflag) {
        this.sbkflag = sbkflag;
    }

    /**
     * aae005, aae006 and aae007 are Strings here as in EquityApplyBean, so their values can be
     * passed between the two without conversion.
     */
    public String getAae007() {
        return aae007;
    }

    public void setAae007(String aae007) {
        this.aae007 = aae007;
    }

    public String getSbkh() {
        return sbkh;
    }

    public void setSbkh(String sbkh) {
        this.sbkh = sbkh;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    public String getCkc204() {
        return ckc204;
    }

    public void setCkc204(String ckc204) {
        this.ckc204 = ckc204;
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

    public String getAab019() {
        return aab019;
    }

    public void setAab019(String aab019) {
        this.aab019 = aab019;
    }

    public String getAae009() {
        return aae009;
    }

    public void setAae009(String aae009) {
        this.aae009 = aae009;
    }

    public String getAac031() {
        return aac031;
    }

    public void setAac031(String aac031) {
        this.aac031 = aac031;
    }

    public String getAae010() {
        return aae010;
    }

    public void setAae010(String aae010) {
        this.aae010 = aae010;
    }

    public String getCab016() {
        return cab016;
    }

    public void setCab016(String cab016) {
        this.cab016 = cab016;
    }

    public String getCkz004() {
        return ckz004;
    }

    public void setCkz004(String ckz004) {
        this.ckz004 = ckz004;
    }

    /**
     * Returns the stored String itself, so reading it copies nothing even when the value is large.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Replaces the previous value, and this bean no longer refers to the old string.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAmc022() {
        return amc022;
    }

    public void setAmc022(String amc022) {
        this.amc022 = amc022;
    }

    public String getAmc021() {
        return amc021;
    }

    public void setAmc021(String amc021) {
        this.amc021 = amc021;
    }

    public String getAic002() {
        return aic002;
    }

    public void setAic002(String aic002) {
        this.aic002 = aic002;
    }

    public String getAic001() {
        return aic001;
    }

    public void setAic001(String aic001) {
        this.aic001 = aic001;
    }

    public String getJbyh() {
        return jbyh;
    }

    public void setJbyh(String jbyh) {
        this.jbyh = jbyh;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getCkc015() {
        return ckc015;
    }

    public void setCkc015(String ckc015) {
        this.ckc015 = ckc015;
    }

    /**
     * Like every getter here, returns null for a field that was never set.
     */
    public String getAab069() {
        return aab069;
    }

    /**
     * Stores the value with no trimming, length limit or format check.
     */
    public void setAab069(String aab069) {
        this.aab069 = aab069;
    }
}
