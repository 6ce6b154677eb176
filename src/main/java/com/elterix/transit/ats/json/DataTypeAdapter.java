/*
 * Gson adapter that turns a JSON value into plain Java values, recursing into arrays and objects.
 * Arrays become ArrayList and objects become LinkedTreeMap. Strings, booleans and null pass
 * through as they are, and integral numbers become Long. Writing is delegated to a separate
 * default Gson held in GsonHolder.
 */
package com.elterix.transit.ats.json;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into Map/List values, keeping whole numbers as Long instead of Gson's Double
 * (so "1" does not come back as "1.0").
 */
public class DataTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in the order they were read, and a repeated key
                // overwrites the earlier value.
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                double d = in.nextDouble();
                // Every number is read as a double first. For example, 3 becomes 3L while 2.5
                // stays 2.5. A magnitude at or above 2^63 stays a double, because Long.MAX_VALUE
                // compares as 2^63.
                if (d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE) {
                    return (long) d;
                }
                return d;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                throw new IllegalStateException("Unexpected token " + token);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A non-null value is written by a plain Gson's Object adapter, which picks the adapter
        // for the value's runtime class.
        GsonHolder.GSON.getAdapter(Object.class).write(out, value);
    }

    private static final class GsonHolder {
        static final com.google.gson.Gson GSON = new com.google.gson.Gson();
    }
}
