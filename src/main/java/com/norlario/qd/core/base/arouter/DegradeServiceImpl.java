/*
 * ARouter's global fallback, registered through @Route as a DegradeService and called when a route
 * can't be found and no navigation callback was given. It shows the missing path with an upgrade
 * hint unless the app code is "QDT".
 */
package com.norlario.qd.core.base.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.constant.Constant;

@Route(path = "/service/degradeService")
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        if (!"QDT".equals(Constant.APPCLICATION_CODE)) {
            ToastUtils.showShort("页面未找到("+postcard.getPath()+")，请升级到最新版本。");
        }
    }

    @Override
    public void init(Context context) {

    }
}
