/*
 * Computes the millisecond timestamp for the current time of day dateNum calendar days ago; a
 * negative dateNum moves forward instead.
 */
package xyz.calretra.common.v2.tool.date;

import java.util.Calendar;

import xyz.calretra.common.v2.log.SDKLog;

/**
 * <pre>
 *                  时间操作工具类
 * </pre>
 */
public class DateUtil
{

    /**
     * 当前减少遍历日期的时间戳（毫秒）
     *
     * @param dateNum 遍历日期跨度
     * @return 毫秒
     */
    public static long getTimeMillisBeforeDay(int dateNum)
    {
        try
        {
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.DATE, -dateNum);
            return instance.getTimeInMillis();
        }
        catch (Exception e)
        {
            SDKLog.stack(e);
        }
        // If the calendar call throws, the exception is only logged and 0 is returned.
        return 0;
    }
}
