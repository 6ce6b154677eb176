/*
 * Formats distances, times and line names for display, and keeps up to five recently searched
 * lines as a JSON list under the SaveUtils key searchHistory, which all three history methods
 * share.
 */
package com.galdedex.ssgjcx.util;

import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.ssgjcx.model.SsgjSearchModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SsgjDataUtils {
    /**
     * Rounds to whole metres before choosing the unit: "999.4" gives "999m", "999.6" rounds to
     * 1000 and gives "1.0km", and "1234.5" becomes 1235, then "1.2km".
     */
    public static String getDistance(String distance){
        BigDecimal b   =   new   BigDecimal(distance);
        b=b.setScale(0, BigDecimal.ROUND_HALF_UP);
        if(b.intValue()<1000){
            return b.toString()+"m";
        }else {
            BigDecimal b1=new BigDecimal(1000);
            return b.divide(b1,1,BigDecimal.ROUND_HALF_UP).toString()+"km";
        }
    }

    /**
     * Rounding to one decimal decides the branch: "0.54" becomes 0.5, giving "30秒"; "0.56" becomes
     * 0.6, which rounds up to "1分钟".
     */
    public static String getTime(String time){
        BigDecimal b   =   new   BigDecimal(time);
        b=b.setScale(1,BigDecimal.ROUND_HALF_UP);
        if(b.doubleValue()<=0.5){
            return "30秒";
        }else {
            return b.setScale(0, BigDecimal.ROUND_UP).toString()+"分钟";
        }
    }

    /**
     * Appends 路 unless the name already holds 线, 路 or 站, so "5" becomes "5路".
     */
    public static String checkLname(String lname){
       if(!lname.contains("线")&&!lname.contains("路")&&!lname.contains("站")){
           return lname+"路";
       }else {
           return lname;
       }
    }


    public static void saveSearchHistory(SsgjSearchModel.LineListBean bean){
        List<SsgjSearchModel.LineListBean> history = new ArrayList<>();
        String json = SaveUtils.getString("searchHistory");
        if(!StringUtil.isEmptyStr(json)){
            history = new Gson().fromJson(json,new TypeToken<List<SsgjSearchModel.LineListBean>>(){}.getType());
            // Only the first entry with the same lname is removed, then the bean goes to the
            // front: saving C into [A,B,C,D,E] gives [C,A,B,D,E], while saving a new F gives six
            // entries, trimmed below to [F,A,B,C,D].
            int index=-1;
            for (int i=0;i<history.size();i++){
                if(bean.getLname().equals(history.get(i).getLname())){
                    index=i;
                    break;
                }
            }
            if(index!=-1){
                history.remove(index);
            }
            history.add(0,bean);
        }else {
            history.add(bean);
        }
        while (history.size()>5){
            history.remove(history.size()-1);
        }
        SaveUtils.save("searchHistory",new Gson().toJson(history));

    }

    public static List<SsgjSearchModel.LineListBean> getSearchHistory(){
        String json = SaveUtils.getString("searchHistory");
        if(StringUtil.isEmptyStr(json)){
            return new ArrayList<>();
        }else {
            return new Gson().fromJson(json,new TypeToken<List<SsgjSearchModel.LineListBean>>(){}.getType());
        }
    }

    public static void clearSearchHistory(){
        SaveUtils.save("searchHistory","");
    }

}
