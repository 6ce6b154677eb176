/*
 * Wraps a response deserialized by Gson, holding a string code, two integer result codes, a
 * message and a typed payload. Success is checked two ways: isAtsOK tests the string code, while
 * isOemOK, isShowErrorTips and the per-brand message helpers use getResultCode, which picks one of
 * the two integer codes based on the wallet version read from Transit.getCplc(). getMessage and
 * isShowErrorTips branch on the device brand reported by CoreUtils, turning known codes into fixed
 * Chinese user-facing text and otherwise keeping the message that was received. noCardExist and
 * toString read the raw resultCode field instead of going through getResultCode.
 */
package com.elterix.transit;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.oem.cplc.Cplc;

/**
 * Generic over the payload type so one wrapper can serve every call; toOemOkResult derives a
 * TransitResult<Boolean> from any instance.
 */
public class TransitResult<T> {
    /**
     * Any of the three JSON keys fills this field, so responses that name the code differently
     * deserialize into the same property; a missing key leaves it null.
     */
    @SerializedName(value = "code", alternate = {"resp_code", "respCode"})
    private String code;

    /**
     * Primitive int, so a response without this key leaves it 0, which isOemOK then treats as
     * success.
     */
    @SerializedName(value = "resultCode", alternate = {"result_code"})
    private int resultCode;
    /**
     * Read instead of resultCode only by getResultCode, for one brand when the wallet version
     * parses below the threshold there.
     */
    @SerializedName(value = "resultCd")
    private int resultCd;
    /**
     * Fallback text returned by getMessage and by every brand helper when the code has no fixed
     * mapping; it may be null.
     */
    @SerializedName(value = "message", alternate = {"resultMsg", "resp_msg", "result_msg"})
    private String message;
    /**
     * Gson fills this from whichever of the three keys is present; setData overwrites it, which
     * toOemOkResult relies on.
     */
    @SerializedName(value = "data", alternate = {"resp_data", "respData"})
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * The first brand check that passes decides which mapping is used, so reordering these
     * branches changes the result on any device that matches more than one check.
     */
    public String getMessage() {
        if (CoreUtils.isXiaomi()) {
            return getXiaomiMessage();
        } else if (CoreUtils.isOppo()) {
            return getOppoMessage();
        } else if (CoreUtils.isVivo()) {
            return getVivoMessage();
        } else if (CoreUtils.isSamsung()) {
            return getSamsungMessage();
        } else if (CoreUtils.isHonor()) {
            return getHonorMessage();
        } else if (CoreUtils.isHuawei()) {
            return getHuaweiMessage();
        } else if (CoreUtils.isMeizu()) {
            return getMeizuMessage();
        }
        // No brand matched, so the received message is returned unchanged, including null.
        return message;
    }

    /**
     * Starts from the received message and replaces it only for mapped codes; for example code 20
     * gives the network-unreachable text, while 999 falls through to default and keeps
     * this.message.
     */
    private String getXiaomiMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        // Several codes share one text, such as -1, -2 and 3 all giving the generic system-error
        // message.
        switch (resultCode) {
            case -1:
            case -2:
            case 3:
                message = "系统错误，请稍候重试";
                break;
            case 16:
                message = "服务器异常，请稍候重试";
                break;
            case 2:
            case 20:
                message = "网络无法连接";
                break;
            case 5:
            case 14:
                message = "钱包账号未登录";
                break;
            case 10:
            case 31:
                message = "当前设备不支持NFC功能，无法开卡";
                break;
            case 32:
                message = "当前设备卡片数量已达上限";
                break;
            case 33:
                message = "请在设置中将默认钱包切换到小米钱包";
                break;
            case 226:
                message = "当前登录钱包账户与开卡账户不一致";
                break;
            default:
                break;
        }
        return message;
    }

    /**
     * Same pattern as the other helpers, but this switch has no default, so unmapped codes keep
     * the received message; codes 10204, 10602 and 10702 all yield the same account-mismatch text.
     */
    private String getOppoMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case 10001:
            case 10004:
            case 10008:
            case 10081:
            case 10099:
            case 10203:
                message = "系统错误，请稍候重试";
                break;
            case 10083:
            case 10304:
                message = "服务器异常，请稍候重试";
                break;
            case 10084:
            case 10301:
            case 10302:
            case 10303:
                message = "服务器维护中，请稍候重试";
                break;
            case 10101:
                message = "服务异常，请尝试重启手机后重试当前功能";
                break;
            case 10299:
            case 10305:
                message = "服务异常，请尝试重启钱包应用或手机后重试当前功能";
                break;
            case 10401:
                message = "服务异常，请更新手机系统版本后重试当前功能";
                break;
            case 10009:
            case 10403:
                message = "不支持的交通卡类型";
                break;
            case 10002:
            case 10082:
                message = "网络无法连接";
                break;
            case 10003:
                message = "请打开NFC";
                break;
            case 10005:
                message = "请开启钱包的\"电话\"权限";
                break;
            case 10006:
                message = "钱包账户未登录";
                break;
            case 10007:
                message = "不支持的机型";
                break;
            case 10010:
                message = "在NFC设置中将默认付款应用切换为终端厂商钱包应用";
                break;
            case 10011:
                message = "钱包服务未开启，请启动钱包APP";
                break;
            case 10013:
                message = "当前设备不支持NFC功能";
                break;
            case 10015:
                message = "请重新登录钱包账户";
                break;
            case 10201:
                message = "卡片未开通";
                break;
            case 10202:
                message = "无法开通卡片";
                break;
            case 10204:
            case 10702:
                message = "当前登录钱包账户与开卡账户不一致";
                break;
            case 10402:
                message = "服务异常，请更新钱包版本后重试当前功能";
                break;
            case 10404:
            case 10405:
                message = "当前设备已开卡数量达到上限，无法开通新卡片";
                break;
            case 10406:
            case 10408:
                message = "卡片已存在";
                break;
            case 10407:
            case 10502:
                message = "卡片正在开通中";
                break;
            case 10501:
                message = "卡片开通失败";
                break;
            case 10503:
                message = "开卡订单已使用，不能再使用此订单继续开卡";
                break;
            case 10601:
                message = "充值失败";
                break;
            case 10602:
                message = "当前登录钱包账户与开卡账户不一致";
                break;
            case 10603:
                message = "充值订单已使用，不能再使用此订单继续充值";
                break;
            case 10701:
                message = "删卡失败";
                break;
        }
        return message;
    }

    /**
     * Maps this brand's four-digit codes; -1 joins the 1001-series system-error group, and any
     * other code returns the received message.
     */
    private String getVivoMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case -1:
            case 1001:
            case 1004:
            case 1008:
            case 1099:
                message = "系统错误，请稍候重试";
                break;
            case 1002:
                message = "网络无法连接";
                break;
            case 1003:
                message = "请打开NFC";
                break;
            case 1005:
                message = "请开启钱包的\"电话\"权限";
                break;
            case 1006:
                message = "钱包账户未登录";
                break;
            case 1007:
                message = "不支持的机型";
                break;
            case 1201:
                message = "卡片未开通";
                break;
            case 1202:
            case 1403:
                message = "无法开通卡片";
                break;
            case 1204:
                message = "当前登录钱包账户与开卡账户不一致";
                break;
            case 1301:
            case 1302:
                message = "服务器维护中，请稍候重试";
                break;
            case 1404:
                message = "当前设备已开卡数量达到上限，无法开通新卡片";
                break;
            case 1406:
                message = "卡片已存在";
                break;
            case 1407:
                message = "卡片正在开通中";
                break;
        }
        return message;
    }

    /**
     * Mixes small codes with five-digit ones; 5, 14 and 10006 all ask the user to sign in to the
     * wallet account.
     */
    private String getSamsungMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case -2:
            case -1:
            case 1:
            case 3:
            case 7:
            case 8:
            case 12:
            case 13:
            case 15:
            case 20:
                message = "系统错误，请稍候重试";
                break;
            case 16:
                message = "服务器异常，请稍候重试";
                break;
            case 2:
                message = "网络无法连接";
                break;
            case 5:
            case 10006:
                message = "请在钱包中登录三星账号";
                break;
            case 10051:
                message = "请先初始化三星钱包";
                break;
            case 10:
            case 31:
                message = "当前设备不支持NFC功能或者NFC被关闭，无法开卡";
                break;
            case 14:
                message = "请在钱包中登录三星账号";
                break;
            case 10402:
                message = "钱包版本不支持，请更新钱包";
                break;
            case 10404:
                message = "当前设备卡片数量已达上限";
                break;
        }
        return message;
    }

    /**
     * Five-digit codes for this brand, including two mutually exclusive card-type conflicts (10704
     * and 10705) that get distinct texts.
     */
    private String getHonorMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case 10001:
            case 10004:
            case 10009:
            case 10081:
            case 10099:
            case 10101:
                message = "系统错误，请稍候重试";
                break;
            case 10002:
            case 10082:
                message = "网络无法连接，请开启网络";
                break;
            case 10003:
                message = "NFC未开启，请打开NFC";
                break;
            case 10005:
                message = "请开启荣耀钱包的\"电话\"权限";
                break;
            case 10006:
                message = "请在荣耀钱包中登录荣耀账号";
                break;
            case 10007:
                message = "机型不支持eSE芯片";
                break;
            case 10008:
                message = "孩子模式不支持使用钱包功能";
                break;
            case 10010:
                message = "请到荣耀钱包同意隐私协议";
                break;
            case 10204:
                message = "当前荣耀账号非开卡账号，卡片无法访问";
                break;
            case 10402:
                message = "荣耀钱包版本过低，请升级卡包版本";
                break;
            case 10404:
            case 10405:
                message = "当前设备卡片数量已达上限";
                break;
            case 10406:
                message = "您已开通该卡片，请勿重新开通";
                break;
            case 10704:
                message = "已添加敬老卡，不能再添加普卡";
                break;
            case 10705:
                message = "已添加普卡，不能再添加敬老卡";
                break;
        }
        return message;
    }

    /**
     * Covers both four- and five-digit forms of the same conditions, for example 1003 and 10003
     * both giving the NFC-off text, because getResultCode may return either resultCd or resultCode
     * here.
     */
    private String getHuaweiMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case 1001:
            case 1004:
            case 1010:
            case 10001:
            case 10004:
            case 10008:
            case 10009:
            case 10099:
            case 10101:
                message = "系统错误，请稍候重试";
                break;
            case 1002:
            case 10002:
                message = "网络无法连接，请开启网络";
                break;
            case 1003:
            case 10003:
                message = "NFC未开启，请打开NFC";
                break;
            case 1005:
            case 10005:
                message = "请开启钱包的\"电话\"权限";
                break;
            case 1006:
            case 10006:
                message = "请在钱包中登录华为账号";
                break;
            case 1007:
                message = "请检查并升级ROM版本";
                break;
            case 10010:
                message = "请在NFC设置中将默认付款应用切换为华为钱包";
                break;
            case 1009:
            case 10404:
                message = "当前设备卡片数量已达上限";
                break;
            case 1015:
            case 10405:
                message = "当前设备卡片数量已达上限";
                break;
            case 10011:
                message = "请打开华为钱包app,同意用户协议才能继续使用";
                break;
            case 10204:
                message = "当前登录的华为账号不是开卡时的账号，请到钱包中切换回原来的华为账号";
                break;
            case 1008:
            case 10402:
                message = "钱包版本过低，请升级钱包";
                break;
        }
        return message;
    }

    /**
     * Unlike the other brands, this mapping has no generic system-error group; each listed code
     * gets its own text.
     */
    private String getMeizuMessage() {
        int resultCode = getResultCode();
        String message = this.message;
        switch (resultCode) {
            case 10000:
                message = "用户未授权";
                break;
            case 10002:
                message = "NFC安全空间不足，请删除部分卡片后重试";
                break;
            case 10003:
                message = "请在钱包中登录魅族账号";
                break;
            case 10009:
                message = "处理超时，请稍后重试";
                break;
            case 10011:
                message = "不能获取卡片信息，请稍后重试";
                break;
            case 10013:
                message = "请打开NFC后重试";
                break;
            case 10014:
                message = "不支持开通";
                break;
            case 10024:
                message = "服务繁忙,请稍后重试";
                break;
            case 10025:
                message = "服务器未知错误,请稍后重试";
                break;
        }
        return message;
    }

    /**
     * Chooses which integer code the rest of the class sees; every brand except one always gets
     * resultCode.
     */
    public int getResultCode() {
        // For this brand only, older wallet versions report the result in resultCd rather than
        // resultCode.
        if (CoreUtils.isHuawei()) {
            Cplc cplc = Transit.getCplc();
            // Without a CPLC there is no version to compare, so the method falls through to
            // resultCode.
            if (cplc != null) {
                String walletVersionCode = cplc.getWalletVersionCode();
                try {
                    // Example: "801112999" parses below 801113000 and resultCd is returned;
                    // "801113000" is not below it, so execution reaches the final return of
                    // resultCode.
                    if (Integer.parseInt(walletVersionCode) < 801113000) {
                        return resultCd;
                    }
                } catch (Exception ignored) {
                    // A null or non-numeric version makes Integer.parseInt throw
                    // NumberFormatException, which lands here and returns resultCode.
                    return resultCode;
                }
            }
        }
        return resultCode;
    }

    /**
     * Compares only the string code, independent of the integer codes; the literal-first equals
     * gives false rather than throwing when code is null.
     */
    public boolean isAtsOK() {
        return "000000".equals(this.code) || "0000".equals(this.code);
    }

    /**
     * A response with no result code key also counts as success here, because the int field
     * defaults to 0.
     */
    public boolean isOemOK() {
        return this.getResultCode() == 0;
    }

    /**
     * Marks which codes should be shown to the user as a tip; these lists are separate from the
     * message mappings, so adding a code to one does not update the other.
     */
    public boolean isShowErrorTips() {
        int resultCode = getResultCode();
        if (CoreUtils.isXiaomi()) {
            return resultCode == 5 || resultCode == 14 || resultCode == 10 || resultCode == 31
                    || resultCode == 226 || resultCode == 33;
        } else if (CoreUtils.isOppo()) {
            return resultCode == 10003 || resultCode == 10005 || resultCode == 10006
                    || resultCode == 10007 || resultCode == 10010 || resultCode == 10011
                    || resultCode == 10013 || resultCode == 10015 || resultCode == 10084
                    || resultCode == 10204 || resultCode == 10301 || resultCode == 10302
                    || resultCode == 10303 || resultCode == 10402;
        } else if (CoreUtils.isVivo()) {
            return resultCode == 1005 || resultCode == 1006 || resultCode == 1007
                    || resultCode == 1024 || resultCode == 1301 || resultCode == 1302
                    || resultCode == 1404;
        } else if (CoreUtils.isSamsung()) {
            return resultCode == 5 || resultCode == 14 || resultCode == 10006
                    || resultCode == 10051 || resultCode == 10402 || resultCode == 10404;
        } else if (CoreUtils.isHonor()) {
            return resultCode == 10003 || resultCode == 10005 || resultCode == 10006
                    || resultCode == 10010 || resultCode == 10012 || resultCode == 10204
                    || resultCode == 10402 || resultCode == 10406 || resultCode == 10704
                    || resultCode == 10705;
        } else if (CoreUtils.isHuawei()) {
            return resultCode == 1003 || resultCode == 10003
                    || resultCode == 1005 || resultCode == 10005
                    || resultCode == 1006 || resultCode == 10006
                    || resultCode == 1008 || resultCode == 10402
                    || resultCode == 10010 || resultCode == 10011
                    || resultCode == 10204;
        } else if (CoreUtils.isMeizu()) {
            return resultCode == 10000 || resultCode == 10002 || resultCode == 10003
                    || resultCode == 10009 || resultCode == 10011 || resultCode == 10013
                    || resultCode == 10014 || resultCode == 10024 || resultCode == 10025;
        }
        // A device that matches no brand check never shows a tip.
        return false;
    }

    /**
     * OEM SDK 没有卡的时候的错误码
     */
    public boolean noCardExist() {
        // Reads the resultCode field directly rather than getResultCode(), so the resultCd switch
        // for older wallets does not apply to these no-card checks.
        if ((CoreUtils.isXiaomi() && resultCode == 2003)
                || (CoreUtils.isOppo() && resultCode == 10201)
                || (CoreUtils.isVivo() && resultCode == 1201)) {
            return true;
        } else if (CoreUtils.isSamsung() && (resultCode == -1 || resultCode == 2003)) {
            return true;
        } else if (CoreUtils.isHonor() && (resultCode == 10201 || resultCode == 10203 || resultCode == 10299)) {
            return true;
        } else if ((CoreUtils.isHuawei() && resultCode == 10201)
                || (CoreUtils.isMeizu() && resultCode == 10004)) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the payload with no type conversion; used by toOemOkResult to set the Boolean flag.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * The new result carries only the flag in data; its code and message are null and resultCode
     * is 0, so calling isOemOK on it returns true whatever the flag holds.
     */
    public TransitResult<Boolean> toOemOkResult() {
        TransitResult<Boolean> result = new TransitResult<>();
        result.setData(this.isOemOK());
        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints the raw resultCode field, not resultCd or the mapped message, so logs show the
        // code and message exactly as received; data is rendered through its own toString.
        return new StringBuilder("TransitResult{resultCode=")
                .append(resultCode)
                .append(", code='").append(code).append('\'')
                .append(", message='").append(message).append('\'')
                .append(", data=").append(data)
                .append('}')
                .toString()
                ;
    }
}
