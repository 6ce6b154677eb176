/*
 * As a Gson TypeAdapterFactory it is asked for an adapter for each type. It answers only for
 * Bundle and its subclasses and returns null otherwise, so Gson falls back to its other adapters.
 * Reading walks the JSON tokens by hand through readObject and putNumber, recursing for nested
 * objects. Writing walks the Bundle's keys and recurses into nested Bundles.
 */
package com.welrator.coband.rn.account;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lets Gson read a JSON object into a Bundle (and write one back): strings, booleans, numbers
 * (int when whole and in range, else long or double), nested objects as Bundles, arrays as
 * ArrayList&lt;String&gt; of their items' text; null values are left out.
 */
public class BundleTypeAdapterFactory implements TypeAdapterFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null is how a factory declines, so Gson moves on to its next factory.
        if (!Bundle.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return (TypeAdapter<T>) new TypeAdapter<Bundle>() {
            @Override
            public void write(JsonWriter out, Bundle bundle) throws IOException {
                if (bundle == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                for (String key : bundle.keySet()) {
                    out.name(key);
                    Object value = bundle.get(key);
                    if (value == null) {
                        out.nullValue();
                    } else if (value instanceof Bundle) {
                        write(out, (Bundle) value);
                    } else if (value instanceof Boolean) {
                        out.value((Boolean) value);
                    } else if (value instanceof Number) {
                        out.value((Number) value);
                    } else {
                        gson.toJson(value, value.getClass(), out);
                    }
                }
                out.endObject();
            }

            @Override
            public Bundle read(JsonReader in) throws IOException {
                // A top-level JSON null gives a null Bundle. Null fields inside an object are
                // dropped instead.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return readObject(in);
            }
        };
    }

    private static Bundle readObject(JsonReader in) throws IOException {
        Bundle bundle = new Bundle();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            // Each value is handled by its token type before it is consumed, since peek does not
            // advance the reader.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    break;
                case BOOLEAN:
                    bundle.putBoolean(key, in.nextBoolean());
                    break;
                case NUMBER:
                    // Numbers are read as text so putNumber can pick int, long or double without
                    // first passing through a double and losing precision.
                    putNumber(bundle, key, in.nextString());
                    break;
                case BEGIN_OBJECT:
                    bundle.putBundle(key, readObject(in));
                    break;
                case BEGIN_ARRAY:
                    ArrayList<String> items = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        // Objects or arrays nested inside an array are parsed whole and kept as
                        // their JSON text, so {"a":1} stays the string {"a":1}.
                        if (in.peek() == JsonToken.BEGIN_OBJECT || in.peek() == JsonToken.BEGIN_ARRAY) {
                            items.add(new com.google.gson.JsonParser().parse(in).toString());
                        } else if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            // Null items are kept as null entries, unlike null object fields, so
                            // the list has the same length as the array.
                            items.add(null);
                        } else if (in.peek() == JsonToken.BOOLEAN) {
                            items.add(String.valueOf(in.nextBoolean()));
                        } else {
                            items.add(in.nextString());
                        }
                    }
                    in.endArray();
                    bundle.putStringArrayList(key, items);
                    break;
                default:
                    // This default branch handles STRING, since no other token can follow a name
                    // in well-formed JSON.
                    bundle.putString(key, in.nextString());
                    break;
            }
        }
        in.endObject();
        return bundle;
    }

    private static void putNumber(Bundle bundle, String key, String text) {
        try {
            long value = Long.parseLong(text);
            // Example: "42" fits in an int. "3000000000" is above Integer.MAX_VALUE, so it is
            // stored as a long.
            if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                bundle.putInt(key, (int) value);
            } else {
                bundle.putLong(key, value);
            }
        } catch (NumberFormatException notWhole) {
            // Text with a fraction or exponent, such as "1.5" or "1e3", fails parseLong and
            // becomes a double. So do whole numbers beyond the long range.
            bundle.putDouble(key, Double.parseDouble(text));
        }
    }
}
