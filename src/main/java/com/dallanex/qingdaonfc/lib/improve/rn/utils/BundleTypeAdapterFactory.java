/*
 * Lets Gson convert Android Bundles to and from JSON. Writing emits each key as a JSON field and
 * serialises each value with the same Gson instance by its runtime class. Reading walks the object
 * with readObject into an ordered list of key/value pairs, and readValue and readArray recurse
 * into nested values. toBundle then stores each pair with a typed put. The "menuTab" key is
 * special-cased on both ends, so it comes back as a MenuTab stored with putSerializable.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.norlario.qd.core.bean.MenuTab;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dallanex.qingdaonfc.lib.utils.JsonUtil1;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BundleTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * Key whose value is parsed as a MenuTab instead of as a generic value, and is stored with
     * putSerializable rather than by its JSON type.
     */
    public static final String MENU_TAB = "menuTab";

    private static final String TAG = "BundleTypeAdapterFactory";

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> type) {
        // isAssignableFrom also accepts subclasses of Bundle; returning null tells Gson this
        // factory does not handle the type, so Gson goes on to its other adapters.
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }

        return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
            @Override
            public void write(JsonWriter out, Bundle value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }

                out.beginObject();
                for (String key : value.keySet()) {
                    out.name(key);
                    // get returns the stored object whatever put method stored it; a null entry
                    // becomes a JSON null rather than being skipped.
                    Object data = value.get(key);
                    if (data == null) {
                        out.nullValue();
                    } else {
                        // Passing data.getClass() makes Gson pick the adapter for the runtime
                        // type, so a nested Bundle value comes back through this same factory and
                        // is written as a nested object.
                        gson.toJson(data, data.getClass(), out);
                    }
                }
                out.endObject();
            }

            @Override
            public Bundle read(JsonReader in) throws IOException {
                // A top-level JSON null yields a null Bundle; any other non-object token, such as
                // an array or a string, throws.
                switch(in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    case BEGIN_OBJECT:
                        return toBundle(readObject(in));
                    default:
                        throw new IOException("expecting object: " + in.getPath());
                }
            }

            // Any exception from putBundleValue, such as an unsupported value type, is printed and
            // ends the loop, so the pairs put before it stay in the bundle and the remaining pairs
            // are dropped.
            private Bundle toBundle(List<Pair<String, Object>> list) throws IOException {
                Bundle bundle = new Bundle();
                try {
                    for (Pair<String, Object> item : list) {
                        String key = item.first;
                        Object value = item.second;
                        // Both the key and the parsed type must match; a menuTab value that parsed
                        // to null falls through to putBundleValue, which leaves null values out.
                        if (TextUtils.equals(key, MENU_TAB) && value instanceof MenuTab) {
                            bundle.putSerializable(MENU_TAB, (MenuTab) value);
                        } else {
                            putBundleValue(bundle, key, value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bundle;
            }

            // Pairs are kept in JSON field order, so if a key appears twice, the later value
            // overwrites the earlier one when toBundle puts them.
            private List<Pair<String, Object>> readObject(JsonReader in) throws IOException {
                List<Pair<String, Object>> list = new ArrayList<>();

                in.beginObject();
                while (in.peek() != JsonToken.END_OBJECT) {
                    switch (in.peek()) {
                        case NAME:
                            String key = in.nextName();
                            if (TextUtils.equals(key, MENU_TAB)) {
                                // The menuTab value may be a JSON string holding the MenuTab
                                // JSON, or the nested object that write emits.
                                MenuTab value = in.peek() == JsonToken.STRING
                                        ? JsonUtil1.fromJson(in.nextString(), MenuTab.class)
                                        : gson.fromJson(in, MenuTab.class);
                                list.add(new Pair<String, Object>(key, value));
                            } else {
                                Object value = readValue(in);
                                list.add(new Pair<String, Object>(key, value));
                            }
                            break;
                        case END_OBJECT:
                            break;
                        default:
                            throw new IOException("expecting object: " + in.getPath());
                    }
                }
                in.endObject();
                return list;
            }

            private Object readValue(JsonReader in) throws IOException {
                switch(in.peek()) {
                    case NULL:
                        in.nextNull();
                        return null;
                    case BEGIN_OBJECT:
                        // A nested object comes back as a Bundle, read as the outer one is.
                        return toBundle(readObject(in));
                    case BEGIN_ARRAY:
                        return readArray(in);
                    case BOOLEAN:
                        return in.nextBoolean();
                    case NUMBER:
                        return readNumber(in);
                    case STRING:
                        return in.nextString();
                    default:
                        throw new IOException("expecting value: " + in.getPath());
                }
            }

            // nextDouble reads integral and fractional numbers alike. A value with no fractional
            // part becomes an Integer when it fits in 32 bits and a Long otherwise: 5 gives
            // Integer 5, 3000000000 gives Long 3000000000, and 2.5 stays Double 2.5.
            private Object readNumber(JsonReader in) throws IOException {
                double value = in.nextDouble();
                if (value - Math.ceil(value) == 0) {
                    long l = (long) value;
                    if (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
                        return l;
                    }

                    return (int) l;
                }

                return value;
            }

            // Each item goes through readValue, so one array can mix strings, numbers, booleans,
            // nulls and nested Bundles or Lists.
            private List readArray(JsonReader in) throws IOException {
                List list = new ArrayList();
                in.beginArray();
                while (in.peek() != JsonToken.END_ARRAY) {
                    list.add(readValue(in));
                }
                in.endArray();
                return list;
            }

            // A null value is only logged, and its key is left out of the bundle. Lists are stored
            // with putStringArrayList, each item keeping the type it was read as (a nested object
            // is a Bundle, which also goes in with putParcelable). Any other type throws
            // IOException, which toBundle catches.
            private void putBundleValue(Bundle bundle, String key, Object value) throws IOException {
                if (bundle == null) {
                    return;
                }

                if (value == null) {
                    LogUtil.i(TAG, "value is null");
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Double) {
                    // readNumber produces only Integer, Long or Double, so these three branches
                    // cover every JSON number that reaches this method.
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                } else if (value instanceof List) {
                    bundle.putStringArrayList(key, (ArrayList<String>) value);
                } else {
                    throw new IOException("Unparcelable key, value: " + key + ", " + value);
                }
            }
        };
    }
}
