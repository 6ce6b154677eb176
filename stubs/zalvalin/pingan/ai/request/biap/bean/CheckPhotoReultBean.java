// Stand-in for the face-photo check result bean of the client bundled with the e-SSC SDK (biap):
// plain fields with the getters/setters callers and JSON parsing use.
package zalvalin.pingan.ai.request.biap.bean;

import java.util.Map;

public class CheckPhotoReultBean {

    private String msgCode;
    private String code;
    private Map result;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Map getResult() {
        return result;
    }

    public void setResult(Map result) {
        this.result = result;
    }
}
