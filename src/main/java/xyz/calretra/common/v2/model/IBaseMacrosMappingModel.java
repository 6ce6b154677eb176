/*
 * Collects macro replacements by reflection over the fields ReflectUtil.getAllFields reports for
 * the runtime class. Fields marked MacrosReplace add their macro name mapped to the field's string
 * value. Unmarked fields holding another IMacrosMapping merge that object's map in, recursively.
 */
package xyz.calretra.common.v2.model;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.model.annotation.MacrosReplace;
import xyz.calretra.common.v2.tool.reflect.ReflectUtil;

/**
 *
 * 宏替换字符串数据类获取Map
 */
public abstract class IBaseMacrosMappingModel implements IMacrosMapping{

    @Override
    public Map<String, String> getMacrosReplaceMap() {
        List<Field> allField = ReflectUtil.getAllFields(this.getClass());
        // With no fields the result is null rather than an empty map, which the nested merge below
        // already allows for.
        if(allField.isEmpty()){
            return null;
        }

        Map<String, String> macrosReplaceMap = new HashMap<>();
        for (Field field : allField) {
            field.setAccessible(true);
            if(ReflectUtil.isAnnotationType(field, MacrosReplace.class)){
                try {
                    MacrosReplace annotation = field.getAnnotation(MacrosReplace.class);
                    if(annotation != null) {
                        String macros = annotation.macros();
                        Object value = field.get(this);
                        // A null field value maps to an empty string, so the macro still appears
                        // in the map.
                        macrosReplaceMap.put(macros, value == null ? "" : value.toString());
                    }
                } catch (IllegalAccessException e) {
                    SDKLog.stack(e);
                }
            }else{
                try {
                    Object value = field.get(this);
                    if(value instanceof IMacrosMapping){
                        IMacrosMapping macrosConfig = (IMacrosMapping) value;
                        Map<String, String> nestedMap = macrosConfig.getMacrosReplaceMap();
                        if(nestedMap != null){
                            // putAll overwrites any earlier key with the same macro name, and
                            // later fields can overwrite these in turn.
                            macrosReplaceMap.putAll(nestedMap);
                        }
                    }
                } catch (IllegalAccessException e) {
                    SDKLog.stack(e);
                }
            }
        }
        return macrosReplaceMap;
    }
}
