package hc.mhis.paic.com.essclibrary.listener;

import android.support.annotation.Keep;

//有网/无网监听接口
@Keep
public interface NetWorkListener {
    //有网络连接
    @Keep
    void onHaveNet();

    //无网络连接
    @Keep
    void onNoNet();
}
