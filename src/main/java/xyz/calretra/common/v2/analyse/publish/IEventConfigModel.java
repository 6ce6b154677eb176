/*
 * One queue's config: accepted event codes, batch count and wait time, macro template, upload URL
 * and encryption setting.
 */
package xyz.calretra.common.v2.analyse.publish;

import java.util.List;

public interface IEventConfigModel {
    public List<String> getCodes();
    public int    getCount();
    public String getTime();
    public String getMacros();
    public String getUploadURL();
    public String getAcceptEncrypt();
}
