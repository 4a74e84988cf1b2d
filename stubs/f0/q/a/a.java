package f0.q.a;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Stand-in for Retrofit's GsonConverterFactory, under the app's obfuscated name: reads a response body
 * into the type a service method declares, with Gson. (stubs/, not the real Retrofit)
 */
public final class a {
    private final Gson gson;

    private a(Gson gson) {
        this.gson = gson;
    }

    /** GsonConverterFactory.create(): a converter with a default Gson. */
    public static a a() {
        return new a(new Gson());
    }

    /** Parses the whole body as JSON into {@code type}; an empty body gives null, bad JSON a Gson exception. The body is closed. */
    public Object fromBody(ResponseBody body, Type type) throws IOException {
        try (Reader reader = body.charStream()) {
            return gson.fromJson(reader, type);
        }
    }
}
