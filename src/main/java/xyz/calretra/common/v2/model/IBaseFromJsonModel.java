/*
 * Builds a model from a JSON string: the constructor keeps the raw text, parses it into a
 * JSONObject, then fills the model's fields from the same text through parseFormJson.
 */
package xyz.calretra.common.v2.model;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.calretra.common.v2.tool.json.JsonUtil;

public class IBaseFromJsonModel implements IJsonMappingModel {
    protected JSONObject mJsonObject;
    protected String mJsonSrc;
    private boolean hasParseException = false; //json解析异常


    public IBaseFromJsonModel(String jsonSrc){
        this.mJsonSrc = jsonSrc;
        this.mJsonObject = JsonUtil.parseJSONObject(jsonSrc);
        parseFormJson(jsonSrc);
    }

    protected void parseFormJson(String jsonSrc){
        try {
            JsonUtil.parseJson2Entry(this, jsonSrc);
        } catch (JSONException e) {
            hasParseException = true;
        }
    }

    /**
     * 是否json构建异常
     */
    public boolean hasParseException(){
        return hasParseException;
    }

    @Override
    public String toJsonString() {
        // Returns the original source text, so later field changes are not reflected here.
        return mJsonSrc;
    }
}
