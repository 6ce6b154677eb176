/*
 * A serializable scan result: a code string plus its result text. It is built empty or with both
 * values and stores them unchecked.
 */
package zalvalin.pingan.ai.request.biap.bean;

import java.io.Serializable;

/**
 * 扫码结果：code "001" 成功（result 为扫码内容），"002" 失败（result 为空或 "help"）
 */
public class ScanCodeReultBean implements Serializable {

    private String code;
    private String result;

    public ScanCodeReultBean() {
    }

    /**
     * Values are kept as given; nothing checks code against the documented "001"/"002" pair.
     */
    public ScanCodeReultBean(String code, String result) {
        this.code = code;
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
