/*
 * Serializes through JsonUtil.entry2JsonString on every toJsonString call; subclasses may override
 * parseToJsonString.
 */
package xyz.calretra.common.v2.model;

import xyz.calretra.common.v2.tool.json.JsonUtil;

public class IBaseToJsonModel implements IJsonMappingModel{


    @Override
    public String toJsonString() {
        return parseToJsonString();
    }

    protected String parseToJsonString() {
        return JsonUtil.entry2JsonString(this);
    }
}
