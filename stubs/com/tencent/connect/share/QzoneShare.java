// Stand-in for the QQ open SDK (com.tencent.connect.share.QzoneShare), which no registry serves:
// keys and values of a share to Qzone.
package com.tencent.connect.share;

public class QzoneShare {

    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
}
