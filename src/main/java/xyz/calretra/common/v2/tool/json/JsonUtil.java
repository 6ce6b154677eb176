/*
 * Static helpers over org.json: getters that return a default instead of throwing, parsers that
 * log and return null, map-to-JSON converters, and two reflection-based mappers between objects
 * and JSON. Object-to-JSON walks the fields that carry JsonParseNode and writes basic values,
 * lists, arrays and nested models under the annotation's key. JSON-to-object either builds a class
 * through its public String constructor and fills fields by name, or fills an existing
 * IJsonMappingModel by annotation key and default value. Finding fields, testing types and setting
 * values are all delegated to ReflectUtil, and no state is kept between calls.
 */
package xyz.calretra.common.v2.tool.json;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.calretra.common.v2.log.SDKLog;
import xyz.calretra.common.v2.model.IBaseFromJsonModel;
import xyz.calretra.common.v2.model.IBaseToJsonModel;
import xyz.calretra.common.v2.model.IJsonMappingModel;
import xyz.calretra.common.v2.model.annotation.JsonParseNode;
import xyz.calretra.common.v2.tool.reflect.ReflectUtil;

public class JsonUtil {
    private static final String TAG = "JsonUtil";
    /**
     * Private so the class is only used through its static methods.
     */
    private JsonUtil() {
    }


    /**
     * Falls back to defValue when the object is null, the key is absent, or getInt cannot convert
     * the value. org.json coerces numeric strings and truncates doubles, so "5" gives 5 and 2.7
     * gives 2.
     */
    public static int getInt(JSONObject jsonObject, String key, int defValue){
        int value = defValue;
        if (null != jsonObject && jsonObject.has(key)){
            try {
                value = jsonObject.getInt(key);
            } catch (JSONException jsonException) {
                return defValue;
            }
        }
        return value;
    }

    /**
     * Gives "" when the object is null, the key is missing or the lookup throws. Android's
     * getString also turns non-string values into text, so 5 comes back as "5".
     */
    public static String getStringFromJson(JSONObject jsonObject, String key){
        String value = "";
        if (null != jsonObject && jsonObject.has(key)){
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                return value;
            }
        }
        return value;
    }
    /**
     * True only for text that parses as an object with at least one key. "{}" gives false, and
     * array text such as "[1]" fails inside parseJSONObject, which logs the error before returning
     * false.
     */
    public static boolean isValidJson(String json){
        if(TextUtils.isEmpty(json)){
            return false;
        }
        JSONObject jsonObject = parseJSONObject(json);
        if(jsonObject == null){
            return false;
        }
        return jsonObject.keys().hasNext();
    }


    /**
     * Gives "" on a parse failure, a missing key, or a value that is not an array; in that last
     * case getJSONArray logs the error and returns null. Parse errors are not logged here.
     */
    public static String getJSONArrayString(String jsonObjectStr, String targetKey) {
        String jsonArrayStr = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            JSONArray jsonArray = getJSONArray(jsonObject, targetKey);
            if(null != jsonArray){
                jsonArrayStr = jsonArray.toString();
            }
        } catch (JSONException e) {
            return jsonArrayStr;
        }
        return jsonArrayStr;
    }

    /**
     * Gives the nested object's text, or "" when the parent is null, the key is missing or the
     * value is not an object. setFieldValueByJson passes this text to model constructors.
     */
    public static String getJSONString(JSONObject jsonObject, String targetKey) {
        String jsonArrayStr = "";
        JSONObject jsonObject1 = getJSONObject(jsonObject, targetKey);
        if(null != jsonObject1){
            jsonArrayStr = jsonObject1.toString();
        }
        return jsonArrayStr;
    }

    /**
     * Gives null when the parent is null or the key is missing; when the value is not an object it
     * also gives null, after logging the error.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String targetKey){
        JSONObject value = null;
        if(null != jsonObject && jsonObject.has(targetKey)){
            try {
                value = jsonObject.getJSONObject(targetKey);

            } catch (JSONException jsonException) {
                SDKLog.stack(jsonException);
                return null;
            }
        }
        return value;
    }

    /**
     * Same rules as getJSONObject, but for array values.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, String targetKey){
        JSONArray value = null;
        if(null != jsonObject && jsonObject.has(targetKey)){
            try {
                value = jsonObject.getJSONArray(targetKey);

            } catch (JSONException jsonException) {
                SDKLog.stack(jsonException);
                return null;
            }
        }
        return value;
    }


    /**
     * Same results as getJSONArrayString, "" on any failure, except that parse errors are logged
     * here.
     */
    public static String getJSONArrayStr(String jsonObjectStr, String targetKey) {
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            if(jsonObject.has(targetKey)){
                JSONArray jsonArray = jsonObject.getJSONArray(targetKey);
                return jsonArray.toString();
            }
        } catch (JSONException e) {
            SDKLog.stack(e);
            return "";
        }
        return "";
    }
    /**
     * Gives null after logging when the text is not a JSON object; isValidJson depends on that
     * null.
     */
    public static JSONObject parseJSONObject(String jsonObject) {
        try {
            return new JSONObject(jsonObject);
        } catch (JSONException e) {
            SDKLog.stack(e);
            return null;
        }
    }

    public static JSONArray parseJSONArray(String jsonArray) {
        try {
            return new JSONArray(jsonArray);
        } catch (JSONException e) {
            SDKLog.stack(e);
            return null;
        }
    }

    /**
     * Passes checkValue false, so null map values are written as "". A null or empty map gives "".
     */
    public static String parseMap2JsonStr(Map<String, String> params){
        JSONObject jsonObject = parseMap2JSONObject(params, false);
        return null == jsonObject ? "" : jsonObject.toString();
    }

    /**
     * Gives null for a null or empty map, and also when a put throws, after logging. Null values
     * are stored as "" so every key still appears, e.g. {a=null} becomes {"a":""}.
     */
    public static JSONObject parseMap2JSONObject(Map<String, String> params, boolean checkValue){
        try {
            if(null != params && !params.isEmpty()){
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, String> entry: params.entrySet()){
                    if(null != entry){
                        String value = entry.getValue();
                        if(checkValue && !TextUtils.isEmpty(value)){
                            jsonObject.put(entry.getKey(), entry.getValue());
                        }else{
                            jsonObject.put(entry.getKey(), null == value? "" : value);
                        }
                    }
                }
                return jsonObject;
            }
        }catch (JSONException jsonException){
            SDKLog.stack(jsonException);
        }
        return null;
    }

    public static JSONArray emptyJSONArray(){
        return new JSONArray();
    }

    public static JSONObject emptyJSONObject(){
        return new JSONObject();
    }

    /**
     * Turns each entry into its own object, e.g. {a=1} with keys "k" and "v" gives
     * [{"k":"a","v":"1"}]. A null or empty map, or a failing put, gives an empty array rather than
     * null. On Android a null entry value is left out, because put with null removes the name.
     */
    public static JSONArray parseMap2JsonByKeys(Map<String, String> params, String keyKey, String keyValue) {
        try {
            if(null != params && !params.isEmpty()){
                JSONArray jsonArray = new JSONArray();
                for (Map.Entry<String, String> entry: params.entrySet()){
                    JSONObject jsonObject = new JSONObject();
                    if(null != entry){
                        jsonObject.put(keyKey, entry.getKey());
                        jsonObject.put(keyValue, entry.getValue());
                    }
                    jsonArray.put(jsonObject);
                }
                return jsonArray;
            }
        }catch (JSONException jsonException){
            SDKLog.stack(jsonException);
        }
        return emptyJSONArray();
    }

    /*======Entry 2 Json Begin========*/

    public static String entry2JsonString(Object object){
        // A null argument throws NullPointerException at getClass inside entry2JsonObject.
        return entry2JsonObject(object).toString();
    }

    /**
     * Only fields annotated with JsonParseNode are written, under the annotation's key, with
     * values made by parseValue. A field whose put throws is logged and skipped, and the rest
     * still go into the result.
     */
    public static JSONObject entry2JsonObject(Object object){
        Class<?> cls = object.getClass();
        List<Field> fieldList = ReflectUtil.getAllFields(cls);
        JSONObject jsonObject = emptyJSONObject();
        for (Field field: fieldList){
            if(ReflectUtil.isAnnotationType(field, JsonParseNode.class)){
                JsonParseNode jsonParseNode = field.getAnnotation(JsonParseNode.class);
                if(null != jsonParseNode){
                    Object value = parseValue(object, field);
                    try {
                        // parseValue returns null for unsupported types and null nested models.
                        // Putting null removes the name, so those fields are absent from the
                        // output.
                        jsonObject.put(jsonParseNode.key(), value);
                    } catch (JSONException e) {
                        SDKLog.e(TAG, "转json异常..." + cls.getSimpleName() + " " + field.getName());
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * Null values are replaced by type: a String gives "", another basic type gives 0, and a list
     * or array gives an empty JSONArray. A non-null IBaseToJsonModel is converted recursively. Any
     * other type, or a null model, gives null.
     */
    private static Object parseValue(Object object, Field field){
        Object value = ReflectUtil.getFieldValue(object, field);
        Object retObj;
        if(ReflectUtil.isBasicType(field.getType())){
            if(value != null){
                retObj = value;
            }else if(String.class.isAssignableFrom(field.getType())){
                retObj = "";
            }else {
                retObj = 0;
            }
        }else if(List.class.isAssignableFrom(field.getType())){
            if(value != null){
                // Unchecked cast; it holds because the field type was just found to be assignable
                // to List.
                List<Object> valList = (List<Object>) value;
                if(!valList.isEmpty()){
                    retObj = parseJSONArrayByIterator(valList.iterator());
                }else{
                    retObj = emptyJSONArray();
                }
            }else{
                retObj = emptyJSONArray();
            }
        }else if(field.getType().isArray()){
            if(value != null){
                // Array.get boxes primitive elements, so an int[] of {1, 2} is written as [1,2].
                int length = Array.getLength(value);
                if(length > 0){
                    List<Object> valList = new ArrayList<>();
                    for (int index = 0; index < length; index++){
                        valList.add(Array.get(value, index));
                    }
                    retObj = parseJSONArrayByIterator(valList.iterator());
                }else{
                    retObj = emptyJSONArray();
                }
            }else{
                retObj = emptyJSONArray();
            }
        }else if(value instanceof IBaseToJsonModel){
            retObj = entry2JsonObject(value);
        }else {
            retObj = null;
        }
        return retObj;
    }

    /**
     * Basic elements are written as they are; every other element is converted through
     * entry2JsonObject, recursing into parseValue. Elements must be non-null because getClass is
     * called on each one. A null iterator gives null.
     */
    private static JSONArray parseJSONArrayByIterator(Iterator<Object> iterator) {
        if(iterator != null){
            JSONArray jsonArray = emptyJSONArray();
            while (iterator.hasNext()){
                Object obj = iterator.next();
                if(ReflectUtil.isBasicType(obj.getClass())){
                    jsonArray.put(obj);
                }else {
                    jsonArray.put(entry2JsonObject(obj));
                }
            }
            return jsonArray;
        }
        return null;
    }

    /*======Entry 2 Json End========*/

    /*======Json 2 Entry Begin========*/

    private static void setFieldValueByJson(Object object, Field field, JSONObject jsonObject, String key, String defValue){

        // With a key, a basic field takes the JSON value and otherwise defValue; model, list and
        // array fields are then built from the nested JSON, but only when the key is present. With
        // an empty key, a model field is built from the whole enclosing object's text.
        if(!TextUtils.isEmpty(key)){
            if(ReflectUtil.isBasicType(field.getType())){
                // opt gives null only for a missing key. An explicit JSON null arrives as
                // JSONObject.NULL, which is non-null and is handed to setFieldValue.
                if (jsonObject.opt(key) != null){
                    ReflectUtil.setFieldValue(object, field, jsonObject.opt(key));
                } else if(!TextUtils.isEmpty(defValue)){
                    // defValue is passed as the String itself, whatever the field's type.
                    ReflectUtil.setFieldValue(object, field, defValue);
                }
            }
            if(jsonObject.has(key)){
                if(IBaseFromJsonModel.class.isAssignableFrom(field.getType())){
                    // The nested text is "" when the value under the key is not an object.
                    Object newObject = ReflectUtil.createNewBaseFromJsonModel(field.getType(), getJSONString(jsonObject, key));
                    ReflectUtil.setFieldValue(object, field, newObject);
                }else if(List.class.isAssignableFrom(field.getType())){
                    // getJSONArray gives null for a non-array value, and jsonArray2List then
                    // returns null, so the field is set to null.
                    List<?> objectList = jsonArray2List(getJSONArray(jsonObject, key), field.getType(), field.getGenericType());
                    ReflectUtil.setFieldValue(object, field, objectList);
                }else if(field.getType().isArray()){
                    Object objectArray = jsonArray2Array(getJSONArray(jsonObject, key), field.getType());
                    ReflectUtil.setFieldValue(object, field, objectArray);
                }
            }
        }else {
            if(IBaseFromJsonModel.class.isAssignableFrom(field.getType())){
                Object newObject = ReflectUtil.createNewBaseFromJsonModel(field.getType(), jsonObject.toString());
                ReflectUtil.setFieldValue(object, field, newObject);
            }
        }
    }

    /**
     * Text that fails isValidJson, including "{}", gives null and constructs nothing. Otherwise
     * the instance is built with the full JSON text, then every field, annotated or not, is set
     * from the key equal to its name. A missing String constructor is rethrown unchecked, while
     * parse and other reflection failures are logged and give null.
     */
    public static <T> T parseJson2Entry(String json, Class<T> cls){
        T retInstance = null;
        if(isValidJson(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                List<Field> fieldList = ReflectUtil.getAllFields(cls);
                // getConstructor finds only public constructors.
                Constructor<T> constructor = cls.getConstructor(String.class);
                retInstance = constructor.newInstance(json);
                for (Field field: fieldList){
                    // A null default means a basic field whose key is absent keeps the value the
                    // constructor gave it.
                    setFieldValueByJson(retInstance, field, jsonObject, field.getName(), null);
                }
            } catch (JSONException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                SDKLog.stack(e);
                return null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
        }
        return retInstance;
    }


    /**
     * Fills an existing model in place, touching only annotated fields and using each annotation's
     * key and defValue. Invalid text or "{}" leaves the model unchanged. The text is parsed twice,
     * first in isValidJson and then here.
     */
    public static void parseJson2Entry(IJsonMappingModel jsonMappingModel, String jsonStr) throws JSONException {
        if(isValidJson(jsonStr)){
            JSONObject jsonObject = new JSONObject(jsonStr);
            List<Field> fieldList = ReflectUtil.getAllFields(jsonMappingModel.getClass());
            if(!fieldList.isEmpty()){
                for (Field field: fieldList){
                    if(ReflectUtil.isAnnotationType(field, JsonParseNode.class)){
                        JsonParseNode jsonParseNode = field.getAnnotation(JsonParseNode.class);
                        if(null != jsonParseNode){
                            String jsonKey = jsonParseNode.key();
                            setFieldValueByJson(jsonMappingModel, field, jsonObject, jsonKey, jsonParseNode.defValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty JSON array gives null, not a zero-length array. Basic component types take
     * the raw element; any other type needs each element to be an object, whose text is passed to
     * createNewBaseFromJsonModel. A JSONException is logged and the partly filled array is
     * returned.
     */
    private static Object jsonArray2Array(JSONArray jsonArray, Class<?> cls){
        Object targetArrays = null;
        if(jsonArray != null && jsonArray.length() > 0){
            try{
                Class<?> typeClazz = cls.getComponentType();
                if(null != typeClazz){
                    int length = jsonArray.length();
                    targetArrays = Array.newInstance(typeClazz, length);
                    for (int index = 0; index < length; index++){
                        Object item = ReflectUtil.isBasicType(typeClazz) ?
                                jsonArray.get(index) :
                                ReflectUtil.createNewBaseFromJsonModel(typeClazz, jsonArray.getJSONObject(index).toString());
                        Array.set(targetArrays, index, item);
                    }
                }
            } catch (JSONException e) {
                SDKLog.stack(e);
            }
        }
        return targetArrays;
    }

    /**
     * Builds nothing and returns null unless the array is non-empty and the field type is
     * parameterized, so a raw List field ends up null. An interface or abstract field type such as
     * List is created as ArrayList; a concrete type is created as itself. On a JSONException the
     * partly filled list is returned.
     */
    private static List<Object> jsonArray2List(JSONArray jsonArray, Class<?> fieldClass, Type type){
        List<Object> targetList = null;
        if(jsonArray != null){
            try {
                if(jsonArray.length() > 0 && type instanceof ParameterizedType){
                    targetList = ReflectUtil.createNewListInstance(fieldClass.isInterface() || Modifier.isAbstract(fieldClass.getModifiers()) ? ArrayList.class : fieldClass);
                    if(targetList != null){
                        Class<?> typeClazz = (Class<?>) (((ParameterizedType) type).getActualTypeArguments()[0]);
                        int length = jsonArray.length();
                        for (int index = 0; index < length; index++){
                            if(ReflectUtil.isBasicType(typeClazz)){
                                targetList.add(jsonArray.get(index));
                            }else {
                                targetList.add(ReflectUtil.createNewBaseFromJsonModel(typeClazz, jsonArray.getJSONObject(index).toString()));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                SDKLog.stack(e);
            }
        }
        return targetList;
    }
    /*======Json 2 Entry End========*/

    public static void updateJSONValue(JSONObject jsonObject, String key, Object value) {
        // Adds the key or replaces its value; a failing put is logged. On Android a null value
        // removes the key.
        try {
            if (jsonObject.has(key)) {
                jsonObject.remove(key);
            }
            jsonObject.put(key, value);
        } catch (JSONException e) {
            SDKLog.stack(e);
        }
    }

    /**
     * Gives null when the key is absent; an explicit JSON null comes back as JSONObject.NULL.
     */
    public static Object getObject(JSONObject jsonObject, String targetKey){
        try {
            if(jsonObject.has(targetKey)){
                return jsonObject.get(targetKey);
            }
        } catch (JSONException e) {
            SDKLog.stack(e);
        }
        return null;
    }
    /**
     * A parse failure is logged and gives null, the same result as a missing key.
     */
    public static Object getObject(String jsonObjectStr, String targetKey) {
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectStr);
            return getObject(jsonObject, targetKey);
        } catch (JSONException e) {
            SDKLog.stack(e);
        }
        return null;
    }



    /**
     * The element type is the field's first generic argument. Basic elements are written raw and
     * IJsonMappingModel elements through parseEntry2Json; elements of other types are skipped, so
     * the output can be shorter than the list. A non-list or empty value gives an empty array.
     */
    private static JSONArray list2JSONArray(Object value, Type type){
        JSONArray jsonArray = emptyJSONArray();
        if(value instanceof List){
            List<?> valArrays = (List<?>) value;
            if(!valArrays.isEmpty()){
                Class<?> typeClazz = (Class<?>) (((ParameterizedType) type).getActualTypeArguments()[0]);
                for(int index = 0; index < valArrays.size(); index++){
                    if(ReflectUtil.isBasicType(typeClazz)){
                        jsonArray.put(valArrays.get(index));
                    } else if(IJsonMappingModel.class.isAssignableFrom(typeClazz)){
                        jsonArray.put(parseEntry2Json(valArrays.get(index)));
                    }
                }
            }
        }
        return jsonArray;
    }

    /**
     * Follows the same element rules as list2JSONArray, with the type taken from the array's
     * component type. A null or zero-length array gives an empty JSONArray.
     */
    private static JSONArray array2JSONArray(Object value, Type type){
        JSONArray jsonArray = emptyJSONArray();
        if(null != value && value.getClass().isArray()){
            int length = Array.getLength(value);
            if(length > 0){
                // element type of a plain array field is its component type
                Class<?> typeClazz = ((Class<?>) type).getComponentType();
                for (int index = 0; index < length; index++) {
                    Object valArray = Array.get(value, index);
                    if (ReflectUtil.isBasicType(typeClazz)) {
                        jsonArray.put(valArray);
                    } else if (IJsonMappingModel.class.isAssignableFrom(typeClazz)) {
                        jsonArray.put(parseEntry2Json(valArray));
                    }
                }
            }
        }
        return jsonArray;
    }
    /**
     * Writes annotated fields under their keys by four categories: basic, nested
     * IJsonMappingModel, List and array. Fields of any other type are skipped. Any JSONException
     * drops the partial result and returns an empty object, and a null argument also gives an
     * empty object.
     */
    public static JSONObject parseEntry2Json(Object jsonMappingModel){
        if(jsonMappingModel != null){
            try {
                JSONObject jsonObject = emptyJSONObject();
                List<Field> fieldList = ReflectUtil.getAllFields(jsonMappingModel.getClass());
                if(!fieldList.isEmpty()){
                    for (Field field: fieldList){
                        if(ReflectUtil.isAnnotationType(field, JsonParseNode.class)){
                            JsonParseNode jsonParseNode = field.getAnnotation(JsonParseNode.class);
                            if(null != jsonParseNode){
                                String jsonKey = jsonParseNode.key();
                                if(ReflectUtil.isBasicType(field.getType())){
                                    // A null basic value removes the key, so it is absent, unlike
                                    // entry2JsonObject, which writes "" or 0.
                                    jsonObject.put(jsonKey, ReflectUtil.getFieldValue(jsonMappingModel, field));
                                }else if(IJsonMappingModel.class.isAssignableFrom(field.getType())){
                                    // A null nested model is written as {}, since parseEntry2Json
                                    // returns an empty object for null.
                                    jsonObject.put(jsonKey, parseEntry2Json(ReflectUtil.getFieldValue(jsonMappingModel, field)));
                                }else if(List.class.isAssignableFrom(field.getType())){
                                    jsonObject.put(jsonKey, list2JSONArray(ReflectUtil.getFieldValue(jsonMappingModel, field), field.getGenericType()));
                                }else if(field.getType().isArray()){
                                    jsonObject.put(jsonKey, array2JSONArray(ReflectUtil.getFieldValue(jsonMappingModel, field), field.getGenericType()));
                                }
                            }
                        }
                    }
                }
                return jsonObject;
            }catch (JSONException ignore){
            }
        }
        return emptyJSONObject();
    }

    /**
     * Each item serializes itself through toJsonString and the text is parsed again; an item whose
     * text does not parse is appended as null. A null or empty list gives null rather than an
     * empty array.
     */
    public static JSONArray parseList2JSONArray(List<IJsonMappingModel> dataList){
        if(dataList != null && !dataList.isEmpty()){
            JSONArray jsonArray = emptyJSONArray();
            for(IJsonMappingModel item : dataList){
                jsonArray.put(parseJSONObject(item.toJsonString()));
            }
            return jsonArray;
        }
        return null;
    }
}
