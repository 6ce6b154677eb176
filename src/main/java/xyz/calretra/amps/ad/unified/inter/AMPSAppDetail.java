package xyz.calretra.amps.ad.unified.inter;

/**
 * Optional details of the advertised app. Most getters may return null or empty, so check each
 * value before showing it. Size, score, price and download count are all strings, so numeric use
 * needs parsing and a fallback.
 */
public interface AMPSAppDetail {
    /**
     * 返回应用的下载量等信息：<br></br>
     * 下载量出现范围：<br></br>
     * 0-1500，出现（0次下载)<br></br>
     * 1500w-3000w，出现（1500w次下载)<br></br>
     * 3001w-9000w，出现（3000w次下载)<br></br>
     * 9001w-1.2亿，出现（9000w次下载)<br></br>
     * 1.2亿-1.8亿，出现（1.2亿次下载)<br></br>
     * 1.8亿-2.5亿，出现（1.8亿次下载)<br></br>
     * 2.5亿-3亿，出现（2.5亿次下载)<br></br>
     * 3亿-3.5亿，出现（3亿次下载)<br></br>
     * 3.5亿以上，出现（3.5亿次下载)<br></br>
     */
    String getDownloadCountDesc();

    /**
     * 返回应用的AppIcon Url,多数情况会返回为空
     *
     * @return appIcon的url
     */
    String getAppIconUrl();

    /**
     * 返回应用开发商，多数情况会返回为空
     *
     * @return 应用开发商
     */
    String getAppDeveloper();

    /**
     * 返回应用的版本，多数情况会返回为空
     *
     * @return 应用的版本
     */
    String getAppVersion();

    /**
     * 返回应用的权限信息
     *
     * @return 应用的权限信息
     */
    String getAppPermissionInfo();

    /**
     * 返回应用的隐私协议
     *
     * @return 应用的隐私协议
     */
    String getAppPrivacyPolicy();

    /**
     * 返回应用的名称，例如360儿童卫士，多数情况会返回为空
     *
     * @return 应用名称
     */
    String getAppName();

    /**
     * 返回应用的包名，多数情况会返回为空
     *
     * @return 应用包名
     */
    String getAppPackageName();

    /**
     * 返回应用的价格，多数情况会返回为空
     *
     * @return 应用价格
     */
    String getAppPrice();

    /**
     * 返回应用的大小，多数情况会返回为空，单位为M
     *
     * @return 应用大小
     */
    String getAppSize();

    /**
     * 返回应用的评分，多数情况会返回为空
     *
     * @return 应用的评分
     */
    String getAppScore();

    /**
     * 返回应用的描述信息，不一定会返回
     *
     * @return 应用的描述信息
     */
    String getAppDescription();
}
