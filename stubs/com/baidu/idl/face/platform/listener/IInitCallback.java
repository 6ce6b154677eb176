// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves.
// Face liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so no face is ever detected.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
