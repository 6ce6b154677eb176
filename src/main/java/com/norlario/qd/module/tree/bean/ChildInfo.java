/*
 * Carries one child's profile (relation to the user, name, image, school, grade, class, birthday,
 * sex and a result file path) and can be passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor move the twelve fields in one fixed order, and CREATOR
 * rebuilds instances from that stream. AppApiService returns it as a list from the bill info call
 * and singly from the child detail call.
 */
package com.norlario.qd.module.tree.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildInfo implements Parcelable {
    private int babyRelation;

    private String babyRelationName;

    private String childId;

    private String image;

    private String billpaymentInfoId;

    private long birthday;

    private String className;

    private String gradeName;

    private String name;

    private String schoolName;

    /**
     * New instances start with sex 1; an instance built from a Parcel takes whatever value was
     * written instead.
     */
    private int sex = 1;

    private String resultFilePath;

    public ChildInfo() {
    }

    /**
     * Sets only the name; every other field keeps its default, so sex is 1 and the other strings
     * are null.
     */
    public ChildInfo(String name) {
        this.name = name;
    }

    /**
     * Reads must mirror writeToParcel exactly: int, four strings, long, four strings, int, string.
     * Adding or moving a field on only one side shifts every later read, so the following fields
     * get the wrong data.
     */
    protected ChildInfo(Parcel in) {
        babyRelation = in.readInt();
        babyRelationName = in.readString();
        childId = in.readString();
        image = in.readString();
        billpaymentInfoId = in.readString();
        birthday = in.readLong();
        className = in.readString();
        gradeName = in.readString();
        name = in.readString();
        schoolName = in.readString();
        sex = in.readInt();
        resultFilePath = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this public static field named CREATOR to rebuild
     * objects from a Parcel and to make typed arrays through newArray.
     */
    public static final Creator<ChildInfo> CREATOR = new Creator<ChildInfo>() {
        @Override
        public ChildInfo createFromParcel(Parcel in) {
            return new ChildInfo(in);
        }

        @Override
        public ChildInfo[] newArray(int size) {
            return new ChildInfo[size];
        }
    };

    public int getBabyRelation() {
        return babyRelation;
    }

    public void setBabyRelation(int babyRelation) {
        this.babyRelation = babyRelation;
    }

    public String getBabyRelationName() {
        return babyRelationName;
    }

    public void setBabyRelationName(String babyRelationName) {
        this.babyRelationName = babyRelationName;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBillpaymentInfoId() {
        return billpaymentInfoId;
    }

    public void setBillpaymentInfoId(String billpaymentInfoId) {
        this.billpaymentInfoId = billpaymentInfoId;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getResultFilePath() {
        return resultFilePath;
    }

    public void setResultFilePath(String resultFilePath) {
        this.resultFilePath = resultFilePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; null strings are written by Parcel and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(babyRelation);
        dest.writeString(babyRelationName);
        dest.writeString(childId);
        dest.writeString(image);
        dest.writeString(billpaymentInfoId);
        dest.writeLong(birthday);
        dest.writeString(className);
        dest.writeString(gradeName);
        dest.writeString(name);
        dest.writeString(schoolName);
        dest.writeInt(sex);
        dest.writeString(resultFilePath);
    }
}
