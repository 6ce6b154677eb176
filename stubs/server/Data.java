/*
 * Stand-in for the app's servers (no real service can be reached here): reads the small data files
 * that ship beside the stand-in backend (stubs/server/<part>/*.json), from the class path when
 * they are copied there, else from the source folder (-Dbackend.data.dir, default stubs).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Data {

    public static final Gson GSON = new GsonBuilder().create();

    private Data() {
    }

    /** A fresh copy of the JSON of `server/<part>/<name>` each call, so callers may change it. */
    public static JsonElement load(String part, String name) {
        String resource = "server/" + part + "/" + name;
        try (InputStream in = Data.class.getClassLoader().getResourceAsStream(resource)) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader);
                }
            }
            File file = new File(System.getProperty("backend.data.dir", "stubs"), resource);
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend data missing: " + resource, e);
        }
    }
}
