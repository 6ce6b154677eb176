/*
 * Appends one record of user id, operation and content to the JSON list stored under the SaveUtils
 * key ssgj_hints, creating the list when nothing is stored. Each call reads, extends and rewrites
 * the whole list, with no deduplication or size limit, so it grows by one entry per call.
 */
package com.galdedex.ssgjcx.util;

import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.ssgjcx.model.SsgjAddHintsRequest;

import java.util.ArrayList;
import java.util.List;

public class SsgjHintUtils {

    public static void saveHint(String userId,String opt,String optContent){
        List<SsgjAddHintsRequest.OptListBean> bean;
        String json = SaveUtils.getString("ssgj_hints");
        if(StringUtil.isEmptyStr(json)){
            bean=new ArrayList<>();
        }else {
            bean=new Gson().fromJson(json,new TypeToken<List<SsgjAddHintsRequest.OptListBean>>(){}.getType());
        }
        SsgjAddHintsRequest.OptListBean opts = new SsgjAddHintsRequest.OptListBean();
        opts.setUserid(userId);
        opts.setOperation(opt);
        opts.setOperation_content(optContent);
        bean.add(opts);
        SaveUtils.save("ssgj_hints",new Gson().toJson(bean));
    }

}
