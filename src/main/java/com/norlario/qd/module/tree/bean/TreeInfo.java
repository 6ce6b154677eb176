/*
 * Describes a baby's growth tree as shown to the user: ids, descriptive text, the baby's name,
 * title, tree URL and two int flags. It passes this data between Android components through
 * Parcelable. Its only constructor reads from a Parcel, and writeToParcel writes the same nine
 * fields in the same order. isInvite and isHasTree read showFlag, and also the URL, to tell the
 * pending-invitation state from the state with a tree.
 */
package com.norlario.qd.module.tree.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 树信息
 */

public class TreeInfo implements Parcelable {

    /**
     * childId :
     * content : 成长树用于记录宝贝的成长点滴，是宝贝的成长档案哦。
     * inviteId :
     * showFlag : 2
     * treeFlag：树种子
     */
    //未知用途
    private String childId;
    private String content;
    //待邀请的id
    private String inviteId;
    //宝宝名称
    private String name;

    //0：待邀请状态
    //2:有树状态
    private int showFlag;

    private int treeFlag = -1;
    private String title;
    //树id
    private String treeId;
    //树url
    private String url;

    /**
     * The order must match writeToParcel exactly: four strings, two ints, three strings. A
     * mismatch would shift values between fields.
     */
    protected TreeInfo(Parcel in) {
        childId = in.readString();
        content = in.readString();
        inviteId = in.readString();
        name = in.readString();
        showFlag = in.readInt();
        treeFlag = in.readInt();
        title = in.readString();
        treeId = in.readString();
        url = in.readString();
    }

    /**
     * Static CREATOR that Android requires to rebuild TreeInfo objects and arrays from a Parcel.
     */
    public static final Creator<TreeInfo> CREATOR = new Creator<TreeInfo>() {
        @Override
        public TreeInfo createFromParcel(Parcel in) {
            return new TreeInfo(in);
        }

        @Override
        public TreeInfo[] newArray(int size) {
            return new TreeInfo[size];
        }
    };

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTreeFlag() {
        return treeFlag;
    }

    public void setTreeFlag(int treeFlag) {
        this.treeFlag = treeFlag;
    }

    /**
     * True only for showFlag 0; the URL is not checked.
     */
    public boolean isInvite() {
        return showFlag == 0;
    }

    /**
     * Needs both a non-empty URL and showFlag 2. For example, showFlag 2 with a null or empty url
     * returns false, and so does a URL with showFlag 0.
     */
    public boolean isHasTree() {
        return !TextUtils.isEmpty(url) && showFlag == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(childId);
        dest.writeString(content);
        dest.writeString(inviteId);
        dest.writeString(name);
        dest.writeInt(showFlag);
        dest.writeInt(treeFlag);
        dest.writeString(title);
        dest.writeString(treeId);
        dest.writeString(url);
    }
}
