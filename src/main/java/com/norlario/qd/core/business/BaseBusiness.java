/*
 * Static helpers over the local database. Each table is treated as holding at most one row: reads
 * take the first row, and the write deletes everything before inserting.
 */
package com.norlario.qd.core.business;

import com.adffice.library.dbhelper.DBHelper;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.bean.UserInformation;

import java.util.List;

/**
 * Base of the business classes: reads and writes the records kept in the local database.
 */
public class BaseBusiness {

    /**
     * 获取设置信息；the first time, a SettingInfo with its defaults is stored and returned.
     */
    public static SettingInfo getSettingInfo() {
        // The query returns every stored row; only the first is used.
        List<SettingInfo> list = DBHelper.getInstance().query(SettingInfo.class);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        SettingInfo settingInfo = new SettingInfo();
        // The default row is stored at once, so later calls read the same instance's values from
        // the database.
        DBHelper.getInstance().insert(settingInfo);
        return settingInfo;
    }

    /**
     * 更新设置信息：the stored row is replaced by the given one.
     */
    public static void updateSettingInfo(SettingInfo settingInfo) {
        // Deleting all rows first keeps the single-row rule. If the insert then fails, the next
        // getSettingInfo stores and returns defaults again.
        DBHelper.getInstance().delete(SettingInfo.class);
        DBHelper.getInstance().insert(settingInfo);
    }

    /**
     * 获取当前用户信息：the stored row, else the user handed to BaseApplication.initUserIdDB;
     * null when nobody has logged in.
     */
    public static UserInformation getUserInfo() {
        List<UserInformation> list = DBHelper.getInstance().query(UserInformation.class);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        // Used when the table is empty, for example before the first insert after login.
        return BaseApplication.getUserInformation();
    }
}
