// Stand-in for the QQ open SDK (com.tencent.connect.share.QQShare), which no registry serves:
// keys and values of a share to a QQ chat.
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
}
