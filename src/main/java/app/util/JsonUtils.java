/*
 * Wraps Gson with default settings, creating a new Gson on every call. fromJsonList needs a full
 * generic Type, built as the class comment shows, while fromJson2 takes a plain class.
 */
package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Type type = new TypeToken<List<Person>>(){}.getType();
 * List<Person> list = JsonUtils.fromJsonList(json, type);
 */
public class JsonUtils {

    public static List<?> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static String toJson2(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromJson2(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    public static String toJsonList(List<?> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public static String toJsonMap(Map<?, ?> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }
}
