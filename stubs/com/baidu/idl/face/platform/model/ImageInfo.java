// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
// Face liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so no face is ever detected.
package com.baidu.idl.face.platform.model;

/** One captured face image, plain and encrypted, as base64. */
public class ImageInfo {

    private final String base64;
    private final String secBase64;

    public ImageInfo(String base64, String secBase64) {
        this.base64 = base64;
        this.secBase64 = secBase64;
    }

    public String getBase64() {
        return base64;
    }

    public String getSecBase64() {
        return secBase64;
    }
}
