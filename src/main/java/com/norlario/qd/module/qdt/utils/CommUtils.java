/*
 * Static helpers used across the module: BigDecimal arithmetic on decimal strings, checks on input
 * format, a card-number wrapper, a bound MAC and a device id kept in one preference file,
 * contact-name lookup, value lists for pickers, step-based calorie and distance estimates, and
 * handling of card-reader data. pas16 pads hex data to whole 8-byte blocks, and
 * generateReaderMacKey computes a MAC over such data. getOrderList turns a hex record dump into
 * OrderConsumptionInfo objects, which getOrderInfo can show in ListOrderDialog. No method keeps
 * any state apart from that preference file.
 */
package com.norlario.qd.module.qdt.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.module.qdt.bean.OrderConsumptionInfo;
import com.norlario.qd.module.qdt.dialog.ListOrderDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 公共工具类：金额计算、卡号、绑定的手环、时间选择列表等
 */
public class CommUtils {

    /**
     * The bound MAC and the device id share this one SPUtils file, and each is read back as ""
     * until it is first stored.
     */
    private static final String SP_NAME = "qdt_device";
    private static final String KEY_BIND_MAC = "bind_mac";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 保留两位小数
     */
    public static String formatFloat(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 分转元，保留两位小数
     */
    public static String formatFloat2(String fen) {
        // Null, "" and any blank input give "0.00", but text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        // The amount is in cents, and it is divided exactly and then rounded half-up to 2 places,
        // so "150" gives "1.50" and "5" gives "0.05".
        return new BigDecimal(fen.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divide(String v1, String v2, int scale) {
        // The quotient is rounded half-up to scale places, so ("10", "3", 2) gives "3.33", and a
        // divisor of "0" throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String v1, String v2) {
        // The operands are parsed exactly from the strings before rounding, so ("1.005", "1")
        // gives "1.01" and not the result of a double product.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String add(String v1, String v2) {
        // There is no rescaling here: the result keeps the larger scale of the two operands, so
        // "1.5" plus "2.25" gives "3.75".
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    /**
     * v1 - v2 - v3
     */
    public static String subtract(String v1, String v2) {
        // Only v2 is taken away, and the result keeps the larger operand scale without any
        // rounding.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    public static String subtract(String v1, String v2, String v3) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).subtract(new BigDecimal(v3)).toPlainString();
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static boolean isNumeric(String str) {
        // Only ASCII digits match, so "", "-1" and "1.5" all give false.
        return str != null && Pattern.matches("[0-9]+", str);
    }

    /**
     * 由卡号去掉前 4 位后的 12 位卡体得到卡面号（卡体加 4 位校验码），见 CardNoUtils
     */
    public static String getCardNo(String cardId) {
        // Only a 12-character id gets the "2660" prefix, which makes it 16 characters. Ids of any
        // other length, and null, are passed on unchanged.
        return CardNoUtils.getCardNo(cardId != null && cardId.length() == 12 ? "2660" + cardId : cardId);
    }

    public static String getBindMac() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_BIND_MAC, "");
    }

    public static void putBindMac(String mac) {
        SPUtils.getInstance(SP_NAME).put(KEY_BIND_MAC, mac);
    }

    public static String getDeviceId() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_DEVICE_ID, "");
    }

    public static void putDeviceId(String deviceId) {
        SPUtils.getInstance(SP_NAME).put(KEY_DEVICE_ID, deviceId);
    }

    /**
     * 通讯录里的联系人名字，没有时返回号码本身
     */
    public static String getContactNameByPhoneNumber(String number) {
        // Null or empty input is returned as it is, with no query made.
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // Only the first matching contact's display name is used, and try-with-resources
            // closes the cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // 没有通讯录权限
        }
        // The number itself is returned both when no contact matches and when the query throws.
        return number;
    }

    /**
     * length 个 "0"
     */
    public static String getZeroizeStringByLength(int length) {
        // A length of zero or less gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append('0');
        }
        return sb.toString();
    }

    public static List<String> getHour() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    public static List<String> getMinute() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(String.format("%02d", i));
        }
        return list;
    }

    /**
     * 久坐提醒的间隔（分钟）
     */
    public static List<String> getMinutes() {
        List<String> list = new ArrayList<>();
        // There are 11 entries, from "30" to "180" in steps of 15.
        for (int i = 30; i <= 180; i += 15) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * 消耗的卡路里（千卡）
     */
    public static double getCal(int steps, String weight) {
        // For example, steps 6000 and weight "60" give 6000 × 0.04 × 60 / 60 = 240.00. A weight
        // that is not numeric throws NumberFormatException.
        return new BigDecimal(steps * 0.04 * Double.parseDouble(weight) / 60).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 步行距离（公里），步长按身高估算
     */
    public static double getDistance(int steps, String height, int sex) {
        double rate = sex == 1 ? 0.415 : 0.413;
        // The stride is in metres. For example, height "170" with sex 1 gives 170 × 0.415 / 100 =
        // 0.7055, so 2000 steps become 1411 m, which is 1.41 km.
        double stride = Double.parseDouble(height) * rate / 100;
        return new BigDecimal(steps * stride / 1000).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 补 "80" 及 "00" 到 16 的整数倍（十六进制字符串）
     */
    public static String pas16(String data) {
        // "80" is appended even when the data is already aligned. "1234" becomes
        // "1234800000000000", and 16 characters of data grow to 32.
        StringBuilder sb = new StringBuilder(data).append("80");
        while (sb.length() % 16 != 0) {
            sb.append('0');
        }
        return sb.toString();
    }

    /**
     * 以 16 字节工作密钥计算 8 字节 MAC（十六进制）：ISO 9797-1 MAC 算法 3（pas16 补位后的分组
     * 以左半密钥 DES-CBC，末块再以右半解密、左半加密）
     */
    public static String generateReaderMacKey(String data, String key) {
        // A hex string of odd length gets a trailing "0" so it parses into whole bytes. Padding to
        // 8-byte blocks is left to the caller, for example through pas16.
        byte[] bytes = ByteUtil.hexStr(data.length() % 2 == 0 ? data : data + "0");
        byte[] keyBytes = ByteUtil.hexStr(key);
        byte[] mac = new byte[8];
        try {
            Cipher left = Cipher.getInstance("DES/ECB/NoPadding");
            left.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, 0, 8, "DES"));
            Cipher right = Cipher.getInstance("DES/ECB/NoPadding");
            // The key must hold at least 16 bytes (32 hex characters). A shorter key makes
            // SecretKeySpec throw IllegalArgumentException before any block is processed.
            right.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, 8, 8, "DES"));
            for (int i = 0; i < bytes.length; i += 8) {
                // A short final block XORs in only the bytes it has, which acts as zero padding.
                // Empty data skips the loop, so only the zero block goes through the final step.
                for (int j = i; j < i + 8 && j < bytes.length; j++) {
                    mac[j - i] ^= bytes[j];
                }
                // ECB on single blocks plus XOR with the previous result gives DES-CBC with a zero
                // IV.
                mac = left.doFinal(mac);
            }
            mac = left.doFinal(right.doFinal(mac));
        } catch (GeneralSecurityException e) {
            // Checked crypto failures are rethrown unchecked, so callers never receive a partial
            // MAC.
            throw new IllegalStateException(e);
        }
        return ByteUtil.byte2HexStr(mac);
    }

    public static boolean isQdt(Context context) {
        // True only when this app's package name equals the fixed id.
        return "com.welrator.coband".equals(context.getPackageName());
    }

    public static boolean checkPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // A package that is not found raises NameNotFoundException, and that is turned into
            // false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 解析手环返回的卡内交易记录：每条 23 字节（46 个十六进制字符）：
     * 交易序号 2、透支限额 3、交易金额 4、交易类型 1、终端编号 6、日期 4、时间 3
     */
    public static List<OrderConsumptionInfo> getOrderList(String data) {
        List<OrderConsumptionInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return list;
        }
        // The trailing "9000" status is detected in any letter case, and then removed from the
        // original string.
        String body = data.toUpperCase().endsWith("9000") ? data.substring(0, data.length() - 4) : data;
        // Only whole 46-character records are read, so a shorter tail is dropped.
        for (int i = 0; i + 46 <= body.length(); i += 46) {
            String item = body.substring(i, i + 46);
            // Records that are all zeros or all 'F' are skipped as empty slots.
            if (item.matches("0+") || item.matches("F+")) {
                continue;
            }
            OrderConsumptionInfo info = new OrderConsumptionInfo();
            // The hex fields are parsed as unsigned cent values. For example, "0001" gives order
            // "1", and an amount of "000003E8" (1000 cents) becomes "10.00".
            info.setOrderNo(String.valueOf(Integer.parseInt(item.substring(0, 4), 16)));
            info.setOverdraft(formatFloat(Long.parseLong(item.substring(4, 10), 16) * 0.01));
            long amount = Long.parseLong(item.substring(10, 18), 16);
            String type = item.substring(18, 20);
            info.setOrderType(type);
            // Type "02" is shown as a credit with "+", and every other type as a debit with "-".
            info.setDealSum(("02".equals(type) ? "+" : "-") + formatFloat(amount * 0.01));
            info.setTerminalId(item.substring(20, 32));
            // The terminal, date and time fields are kept as raw hex text.
            info.setOrderDate(item.substring(32, 40));
            info.setOrderTime(item.substring(40, 46));
            list.add(info);
        }
        return list;
    }

    /**
     * 显示交易记录列表
     */
    public static void getOrderInfo(Context context, List<OrderConsumptionInfo> orderPayed) {
        new ListOrderDialog(context, orderPayed).show();
    }
}
