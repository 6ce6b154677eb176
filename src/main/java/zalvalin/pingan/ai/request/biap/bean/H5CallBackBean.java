/*
 * Holds the flag and action an H5 page passes when it calls native code, read and set through
 * plain getters and setters.
 */
package zalvalin.pingan.ai.request.biap.bean;

/**
 * H5 调用原生时传入的参数：flag（返回按钮样式）、action（动作）
 */
public class H5CallBackBean {

    private String flag;
    private String action;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
