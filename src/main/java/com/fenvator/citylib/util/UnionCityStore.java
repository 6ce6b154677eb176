/*
 * Holds the union city list as a map keyed by city code, rebuilt by parseCityList from the data
 * string that CLConfigure fetches.
 */
package com.fenvator.citylib.util;

import com.fenvator.citylib.common.model.MediaInfo;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnionCityStore {

    private static HashMap<String, MediaInfo> cityMap;

    /**
     * The fields of each entry are stored in MediaInfo slots: thumbnailUrl holds cityCode, url
     * holds cityName, and caption holds homePageId. checked is true only when needPwd is "1". A
     * parse error stops the loop, but the entries read so far still replace the old map. Duplicate
     * cityCodes keep the last entry.
     */
    public static void parseCityList(String data) {
        HashMap<String,MediaInfo> hashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("unionCitysList");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                MediaInfo mediaInfo = new MediaInfo();
                mediaInfo.index = object.getInt("id");
                mediaInfo.thumbnailUrl = object.getString("cityCode");//表示城市code
                mediaInfo.url = object.getString("cityName");
                mediaInfo.caption = object.getString("homePageId");
                mediaInfo.checked = "1".equals(object.get("needPwd").toString());
                hashMap.put(mediaInfo.thumbnailUrl,mediaInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        cityMap = hashMap;
    }

    /**
     * Returns null for unknown codes; cityMap stays null until parseCityList has run.
     */
    public static MediaInfo getCity(String cityCode){
        return cityMap.get(cityCode);
    }
}
