/*
 * Turns data read from a wristband, given as raw bytes or as hex strings, into app objects and
 * settings, then passes them on by broadcasting an Intent or by saving them through BaseBusiness
 * or DBHelper. Each field read from a byte array goes through getIntByByte so it counts as 0–255,
 * and fields longer than one byte are little-endian. The setting parsers load the current
 * SettingInfo, change a few fields and write it back with updateSettingInfo, while alarm data is
 * synced into the AlarmInfo table. The two sleep parsers share one static SleepDayData.
 */
package com.norlario.qd.module.qdt.business;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.adffice.library.dbhelper.DBHelper;
import com.norlario.qd.core.bean.SettingInfo;
import com.norlario.qd.core.bean.UserInformation;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.bean.AlarmInfo;
import com.norlario.qd.module.qdt.bean.ExpandDevice;
import com.norlario.qd.module.qdt.bean.SleepDayData;
import com.norlario.qd.module.qdt.bean.SportDayData;
import com.norlario.qd.module.qdt.utils.ByteUtil;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.TimeUtils;
import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ParseDataBusiness {

    /**
     * Shared by initSleepData and initSleepDeepAndLight; created on first use and reset at the
     * start of every later call to either method.
     */
    private static SleepDayData sleepDayData;

    /**
     * 发送结果
     *
     * @param result
     * @param context
     */
    public static void sendResultForOtaStart(Context context, int result) {
        // The result code goes out as the int extra "result"; unlike the order, mac2, top-up and
        // query broadcasts further down, no package is set on this intent.
        Intent intent = new Intent("action.coband.ota.update.result");
        intent.putExtra("result", result);
        context.sendBroadcast(intent);
    }

    /**
     * 发送手表翻转
     *
     * @param result
     * @param context
     */
    public static void sendResultForLift(Context context, int result) {
        Intent intent = new Intent("com.coband.ble.lift.wrist_status_r");
        // The status travels as a String extra, so receivers must read it with getStringExtra, not
        // getIntExtra.
        intent.putExtra("liftStatus", String.valueOf(result));
        context.sendBroadcast(intent);
    }


    public static void initSleepData(byte[] datas, Context context) {
        if (sleepDayData == null) {
            sleepDayData = new SleepDayData();
        } else {
            sleepDayData.reset();
        }
        Calendar cal = Calendar.getInstance();
        // The stored date is yesterday, taken from the phone's clock at parse time and not from
        // anything in the packet.
        cal.add(Calendar.DAY_OF_YEAR, -1);
        //是哪天的睡眠数据
        String sleepDayDate = TimeUtils.DateToString(cal.getTime(), "yyyy-MM-dd");
        sleepDayData.setDate(sleepDayDate);
        //总共睡眠时间
        int allTimeMin = getIntByByte(datas[9]) + (getIntByByte(datas[10]) << 8);
        sleepDayData.setAllTimeMin(allTimeMin);
        //醒来时间的小时
        int awakeHour = getIntByByte(datas[7]);
        sleepDayData.setEndSleepHour(awakeHour);
        //醒来时间的分钟
        int awakeMin = getIntByByte(datas[8]);
        sleepDayData.setEndSleepMin(awakeMin);
        //睡眠中醒来次数
        int sleepWakeCount = getIntByByte(datas[13]);
        sleepDayData.setAwakeCount(sleepWakeCount);

        // Receivers of this action get the date, total minutes, wake time and wake count; light
        // and deep minutes arrive in a separate broadcast from initSleepDeepAndLight.
        Intent intent = new Intent("action.coband.refresh.sleepdata");
        intent.putExtra("sleepData", sleepDayData);
        context.sendBroadcast(intent);
    }

    public static void initSleepDeepAndLight(byte[] datas, Context context) {
        if (sleepDayData == null) {
            sleepDayData = new SleepDayData();
        } else {
            sleepDayData.reset();
        }
        //浅睡时间
        int lightMin = getIntByByte(datas[3]) + (getIntByByte(datas[4]) << 8);
        sleepDayData.setLightSleep(lightMin);
        //深睡时间
        int deepMin = getIntByByte(datas[5]) + (getIntByByte(datas[6]) << 8);
        sleepDayData.setDeepSleep(deepMin);

        Intent intent = new Intent("action.coband.refresh.deepandlight");
        intent.putExtra("sleepData", sleepDayData);
        context.sendBroadcast(intent);
    }


    /**
     * 初始化运动数据
     *
     * @param stepnum
     * @param context
     */
    public static void initSportData(int stepnum, Context context) {
        // Both objects are dereferenced below without a null check, so a stored profile and
        // settings must exist before this is called.
        UserInformation userInformation = BaseBusiness.getUserInfo();
        SettingInfo settingInfo = BaseBusiness.getSettingInfo();
        SportDayData sportDayData = new SportDayData();
        // Step data is dated today, while initSleepData dates its data yesterday.
        String date = TimeUtils.DateToString(new Date(), "yyyy-MM-dd");
        sportDayData.setDate(date);
        sportDayData.setSteps(stepnum);
        // Empty profile fields fall back to "50" for weight and "160" for height, passed to
        // CommUtils as strings; sex is passed as stored.
        String weight = TextUtils.isEmpty(userInformation.getWeights()) ? "50" : userInformation.getWeights();
        String height = TextUtils.isEmpty(userInformation.getStature()) ? "160" : userInformation.getStature();
        sportDayData.setTotalCal(CommUtils.getCal(stepnum, weight));
        sportDayData.setTotalDistance(CommUtils.getDistance(stepnum, height, userInformation.getSex()));
        sportDayData.setGoalSteps(settingInfo.getSportGoal());
        Intent intent = new Intent("action.coband.refresh.sportdata");
        intent.putExtra("sportData", sportDayData);
        context.sendBroadcast(intent);
    }


    /**
     * 从蓝牙获取固件信息
     *
     * @param data
     * @param context
     */
    public static void getDeviceInfoByData(byte[] data, Context context) {
        //字节从小到大
        //返回的电量是剩余电量百分比
        ExpandDevice expandDevice = new ExpandDevice();
        int battery = getIntByByte(data[3]);
        expandDevice.setEnery(battery);
        int version = getIntByByte(data[4]);
        // The version byte becomes a hex string. Its first digit is the major part, and its second
        // digit, parsed back to decimal, is the minor part: 0x1A gives "1a", so major 1 and minor
        // 10, shown as "1.10", while setVersionInt keeps the raw 26.
        String verHex = ByteUtil.appendLengthForMessage(Integer.toHexString(version),2);
        int last = Integer.parseInt(verHex.substring(1,2),16);
        String verStr = Integer.parseInt(verHex.substring(0,1),16)
                +"."+ByteUtil.appendLengthForMessage(last+"",2)
                ;
        expandDevice.setVersion(verStr);
        expandDevice.setVersionInt(version);
        // Steps are a four-byte little-endian count over bytes 5 to 8; the duration below uses the
        // two bytes 9 and 10.
        int step = getIntByByte(data[5]) + (getIntByByte(data[6]) << 8) + (getIntByByte(data[7]) << 16) + (getIntByByte(data[8]) << 24);
        expandDevice.setSteps(step);
        int duration = getIntByByte(data[9]) + (getIntByByte(data[10]) << 8);
        expandDevice.setDuration(duration);
        int status = getIntByByte(data[11]);
        expandDevice.setStatus(status);
        // The device id is bytes 12 and 13 as lowercase hex in packet order: 0xAB, 0xCD give
        // "abcd".
        String deviceId = ByteUtil.appendLengthForMessage(Integer.toHexString(getIntByByte(data[12])),2) +
                ByteUtil.appendLengthForMessage(Integer.toHexString(getIntByByte(data[13])),2);
        expandDevice.setDeviceId(deviceId);
        CommUtils.putDeviceId(expandDevice.getDeviceId());
        Intent intent = new Intent("action.ble.getdeviceinfo");
        intent.putExtra("device", expandDevice);
        context.sendBroadcast(intent);
    }


    /**
     * 获取手环推送的设置
     *
     * @param hexdata
     */
    public static void getNotifySetting(String hexdata) {
        // Characters 12–14 are the seventh byte of the hex message. The substrings below need a
        // binary string of at least 8 characters. If "0B" became "00001011", SMS (index 7) and
        // call (6) would be on, setReceiveQq (4) on and setReceiveWebChat (3) off; indexes 0–2 and
        // 5 are not read.
        String data = hexdata.substring(12, 14);
        data = ByteUtil.hexString2binaryString(data);
        Log.e("提醒", "date is : " + data);
        // The stored settings are loaded first so that every flag this byte does not carry keeps
        // its value when saved back.
        SettingInfo setting = BaseBusiness.getSettingInfo();
        if (data.substring(7, 8).equals("1")) {
            //短息提醒
            setting.setReceiveSms(true);
        } else {
            setting.setReceiveSms(false);
        }
        if (data.substring(6, 7).equals("1")) {
            //来电提醒
            setting.setReceiveCall(true);
        } else {
            setting.setReceiveCall(false);
        }
        if (data.substring(4, 5).equals("1")) {
            //QQ提醒
            setting.setReceiveQq(true);
        } else {
            setting.setReceiveQq(false);
        }
        if (data.substring(3, 4).equals("1")) {
            //微信提醒
            setting.setReceiveWebChat(true);
        } else {
            setting.setReceiveWebChat(false);
        }
        Log.e("data", "data is : " + data + "  setting is : " + setting.toString());
        BaseBusiness.updateSettingInfo(setting);
    }

    /**
     * 获取久坐的设置
     *
     * @param hexdata
     */
    public static void getlongTimeSetting(String hexdata) {
        SettingInfo setting = BaseBusiness.getSettingInfo();

        // 久坐提醒时间间隔
        String str = hexdata.substring(12, 14) + hexdata.substring(10, 12);
        long shilliseconds = Long.parseLong(str, 16);
        String timeStr = String.valueOf(shilliseconds);

        // Pair 14–16 is the switch byte; only the last digit of its binary form decides on or off.
        String data = hexdata.substring(14, 16);
        data = ByteUtil.hexString2binaryString(data);
        LogUtils.e("久坐设置" + data);

        // 开始时间时
        long beginHourLong = Long.parseLong(hexdata.substring(16, 18), 16);

        String timeBegin = "00:00";
        String timeEnd = "00:00";
        // 依次校验开始时间分、结束时间时、结束时间分
        if (beginHourLong > 23 || Long.parseLong(hexdata.substring(18, 20), 16) > 59
                || Long.parseLong(hexdata.substring(20, 22), 16) > 23
                || Long.parseLong(hexdata.substring(22, 24), 16) > 59) {
            setting.setLongTimeSit(false);
        } else {
            if (data.endsWith("1")) {
                LogUtils.e("久坐设置开" + data);
                setting.setLongTimeSit(true);
            } else {
                LogUtils.e("久坐设置关" + data);
                setting.setLongTimeSit(false);

            }
            // Each byte is printed in decimal with two digits: "08" and "1E" give "08:30".
            timeBegin = String.format("%02d",
                    Long.parseLong(hexdata.substring(16, 18), 16))
                    + ":"
                    + String.format("%02d",
                    Long.parseLong(hexdata.substring(18, 20), 16));
            timeEnd = String.format("%02d",
                    Long.parseLong(hexdata.substring(20, 22), 16))
                    + ":"
                    + String.format("%02d",
                    Long.parseLong(hexdata.substring(22, 24), 16));
        }

        setting.setBeginTime(timeBegin);
        setting.setEndTime(timeEnd);
        setting.setTimeSpace(timeStr);
        BaseBusiness.updateSettingInfo(setting);
        Log.e("SHEZHISHUJU", "久坐查询" + setting.getBeginTime() + "dd" + setting.getTimeSpace()
                + "ee" + setting.getEndTime() + "ss" + setting.isLongTimeSit());
    }

    /**
     * 获取防丢的设置
     *
     * @param hexdata
     */
    public static void getAnliLossSetting(String hexdata) {
        SettingInfo setting = BaseBusiness.getSettingInfo();
        String str = hexdata.substring(10, 12);
        // Only an exact "00" means off; any other pair, such as "01" or "FF", turns it on.
        if (str.equals("00")) {
            setting.setAnliLoss(false);

        } else {
            setting.setAnliLoss(true);
        }
        BaseBusiness.updateSettingInfo(setting);
        Log.e("SHEZHISHUJU", "防丢设置" + setting.isAnliLoss() + "dd" + str);
    }


    /**
     * 获取计步目标设置
     *
     * @param hexdata
     * @param context
     */
    public static void getSportGoalSetting(String hexdata, Context context) {
        SettingInfo setting = BaseBusiness.getSettingInfo();
        // 运动目标
        long goal = Long.parseLong(hexdata, 16) > 50000 ? 7000
                : Long.parseLong(hexdata, 16);
        setting.setSportGoal(Integer.parseInt(String.valueOf(goal)));
        BaseBusiness.updateSettingInfo(setting);
        Log.e("SHEZHISHUJU", "运动设置" + setting.getSportGoal());
        // The broadcast carries no extras and is sent only after the setting has been handed to
        // updateSettingInfo.
        context.sendBroadcast(new Intent("com.coband.goal.seting"));
    }

    /**
     * 获取闹钟设置
     *
     * @param hexdata
     * @param context
     */
    public static void getAlarmClockSetting(String hexdata, Context context) {
        Log.e("ParseDataBusiness", hexdata);
        List<AlarmInfo> alarmlist = null;
        String[] clock1 = null;
        String[] clock2 = null;
        String[] clock3 = null;

        String alarmHour;

        // Each slot defaults to time "00:00" and repeat "00000000", and that default is what gets
        // stored when the slot's time bytes are out of range.
        clock1 = "00:00,00000000".split(",");
        clock2 = "00:00,00000000".split(",");
        clock3 = "00:00,00000000".split(",");

        // Slots are 10 hex characters apart: slot 1 reads hour, minute and repeat byte at 2–8,
        // slot 2 at 12–18 and slot 3 at 22–28; the pairs in between are not read.
        if (ByteUtil.pasInt(hexdata.substring(2, 4)) > 23
                || ByteUtil.pasInt(hexdata.substring(4, 6)) > 59) {
            //不设置
        } else {
            // Builds "HH:mm,bits" and splits it, so clockN[0] is the time and clockN[1] is the
            // repeat string from hexString2binaryString.
            alarmHour = String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(2, 4)))
                    + ":" + String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(4, 6)))
                    + ","
                    + ByteUtil.hexString2binaryString(hexdata.substring(6, 8));
            clock1 = alarmHour.split(",");
        }

        if (ByteUtil.pasInt(hexdata.substring(12, 14)) > 23
                || ByteUtil.pasInt(hexdata.substring(14, 16)) > 59) {
            //不设置
        } else {
            alarmHour = String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(12, 14)))
                    + ":"
                    + String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(14, 16)))
                    + ","
                    + ByteUtil.hexString2binaryString(hexdata
                    .substring(16, 18));
            clock2 = alarmHour.split(",");
        }

        if (ByteUtil.pasInt(hexdata.substring(22, 24)) > 23
                || ByteUtil.pasInt(hexdata.substring(24, 26)) > 59) {
            //不设置
        } else {
            alarmHour = String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(22, 24)))
                    + ":"
                    + String.format("%02d",
                    ByteUtil.pasInt(hexdata.substring(24, 26)))
                    + ","
                    + ByteUtil.hexString2binaryString(hexdata
                    .substring(26, 28));
            clock3 = alarmHour.split(",");
        }

        // With at most three rows, rows numbered 1–3 are updated and their array set to null so
        // the inserts below skip them. A null result or more than three rows clears the table, so
        // all three slots are inserted fresh. An empty table also gets all three inserted, and
        // rows with other numbers are left alone.
        alarmlist = DBHelper.getInstance().query(AlarmInfo.class);
        if (alarmlist != null && alarmlist.size() <= 3) {
            for (AlarmInfo info : alarmlist) {
                String id = info.getNo();
                if ("1".equals(id)) {
                    AlarmInfo alarm = getAlarmInfoBySp(context, clock1, "1");
                    DBHelper.getInstance().update(alarm, "no = ?", new String[]{"1"});

                    clock1 = null;
                } else if ("2".equals(id)) {
                    AlarmInfo alarm = getAlarmInfoBySp(context, clock2, "2");
                    DBHelper.getInstance().update(alarm, "no = ?", new String[]{"2"});

                    clock2 = null;
                } else if ("3".equals(id)) {
                    AlarmInfo alarm = getAlarmInfoBySp(context, clock3, "3");
                    DBHelper.getInstance().update(alarm, "no = ?", new String[]{"3"});

                    clock3 = null;
                }
            }
        } else {
            DBHelper.getInstance().delete(AlarmInfo.class);
        }
        // Only slots that no existing row matched reach these inserts.
        if (clock1 != null) {
            AlarmInfo info = getAlarmInfoBySp(context, clock1, "1");
            DBHelper.getInstance().insert(info);
        }

        if (clock2 != null) {
            AlarmInfo info = getAlarmInfoBySp(context, clock2, "2");
            DBHelper.getInstance().insert(info);
        }

        if (clock3 != null) {
            AlarmInfo info = getAlarmInfoBySp(context, clock3, "3");
            DBHelper.getInstance().insert(info);
        }
        Log.e("ParseDataBusiness", "闹钟解析end");
    }

    /**
     * Builds the AlarmInfo for slot no from a [time, repeat] pair, and the repeat string must have
     * at least 7 characters. If its first seven are all '1' the fixed every-day label is used.
     * Otherwise index 6 stands for Monday down to index 0 for Sunday, and each set day appends its
     * localized name plus two spaces, with none after Sunday. "00000110" gives Monday then
     * Tuesday. The eighth character is never read, and the default "00000000" gives an empty
     * label.
     */
    private static AlarmInfo getAlarmInfoBySp(Context context, String[] clock, String no) {
        AlarmInfo alarmInfo = new AlarmInfo();
        alarmInfo.setTime(clock[0]);
        alarmInfo.setRepeat(clock[1]);
        alarmInfo.setNo(no);

        if (clock[1].startsWith("1111111")) {
            alarmInfo.setShowDate("每天");
        } else {
            char[] arrWeek = clock[1].toCharArray();
            StringBuffer sb = new StringBuffer("");
            if (arrWeek[6] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_mon));
                sb.append("  ");
            }
            if (arrWeek[5] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_tue));
                sb.append("  ");
            }
            if (arrWeek[4] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_wed));
                sb.append("  ");
            }
            if (arrWeek[3] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_thu));
                sb.append("  ");
            }
            if (arrWeek[2] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_fri));
                sb.append("  ");
            }
            if (arrWeek[1] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_sat));
                sb.append("  ");
            }
            if (arrWeek[0] == '1') {
                sb.append(context.getString(R.string.str_alarm_clock_set_sun));
            }
            alarmInfo.setShowDate(sb.toString());
        }
        return alarmInfo;
    }

    /**
     * 获取订单返回给客户端
     *
     * @param data
     */
    public static void getOrderData(String data, Context context) {
        Intent intent = new Intent("action.coband.query.order.info");
        // Limited to this app's package, as are the mac2, top-up and query broadcasts below.
        intent.setPackage(context.getPackageName());
        intent.putExtra("qureyData", data);
        context.sendBroadcast(intent);
    }

    /**
     * 手环端返回mac2后，给服务端返回校验
     *
     * @param data
     */
    public static void getMac2Data(byte[] data, Context context) {
        // The raw bytes are forwarded as a hex string built by ByteUtil.byte2HexStr, with no
        // checks on length or content.
        String mac2 = ByteUtil.byte2HexStr(data);
        Intent intent = new Intent("action.coband.topup.mac2.info");
        intent.setPackage(context.getPackageName());
        intent.putExtra("mac2", mac2);
        context.sendBroadcast(intent);
    }

    /**
     * 获取充值关键数据
     *
     * @param data
     * @param context
     */
    public static void getToUpInfoByData(String data, Context context) {
        Intent intent = new Intent("action.coband.topup.info");
        intent.setPackage(context.getPackageName());
        intent.putExtra("topUpInfo", data);
        context.sendBroadcast(intent);
    }

    /**
     * 查询 金额 和 卡号
     *
     * @param data
     * @param context
     */
    public static void inquireInfoByData(String data, Context context) {
        // The amount is the first 8 characters and the card id starts after index 8, whose
        // character is skipped: "00000100,12345678" gives "00000100" and "12345678". Input shorter
        // than 9 characters throws StringIndexOutOfBoundsException.
        String amount = data.substring(0, 8);
        String cardId = data.substring(9, data.length());
        Intent intent = new Intent("action.coband.query.info");
        intent.setPackage(context.getPackageName());
        intent.putExtra("amount", amount);
        intent.putExtra("cardId", cardId);
        context.sendBroadcast(intent);
    }


    public static void controlPhoneByType(int audioType, Context context) {
        // Type 1 plays the default notification sound, type 2 asks for a photo by broadcast, and
        // any other value does nothing.
        switch (audioType) {
            case 1:
                //播放默认通知声音
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
                r.play();
                return;
            case 2:
                Intent intent = new Intent();
                intent.setAction("com.sport.take.photo");
                context.sendBroadcast(intent);
                return;
            default:
                return;
        }
    }


    /**
     * @param value
     * @return 0-255
     */
    public static int getIntByByte(int value) {
        // Positive values pass through unchanged. Zero and negative values are cast to byte and
        // reread as unsigned hex, so a byte argument always ends up in 0–255: -56 becomes 0xC8,
        // then "C8", then 200.
        if (value > 0)
            return value;
        return Integer.parseInt(String.format("%02X", (byte) value), 16);
    }
}
