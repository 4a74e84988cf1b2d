package f0;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Stand-in for Retrofit, under the app's obfuscated name: turns an interface of annotated methods
 * ({@code f0.r.*}) into calls sent with OkHttp and parsed with Gson. (stubs/, not the real Retrofit)
 */
public final class m {
    final HttpUrl baseUrl;
    final OkHttpClient client;
    final f0.q.a.a converter;
    final Executor callbackExecutor;

    m(HttpUrl baseUrl, OkHttpClient client, f0.q.a.a converter, Executor callbackExecutor) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
    }

    /** Retrofit's create(): each interface method returns a new, unsent {@link f0.b}. */
    @SuppressWarnings("unchecked")
    public <T> T g(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return new HttpCall<>(m.this, method, args == null ? new Object[0] : args);
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    /** Retrofit.Builder, under the app's obfuscated names. */
    public static final class b {
        private HttpUrl baseUrl;
        private OkHttpClient client;
        private f0.q.a.a converter;

        public b() {
        }

        /** addConverterFactory() */
        public b b(f0.q.a.a converter) {
            this.converter = converter;
            return this;
        }

        /** baseUrl(): must be a full http or https URL, else IllegalArgumentException. */
        public b c(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /** client() */
        public b h(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /** build(): callbacks are delivered on the main looper, as Retrofit does on Android. */
        public m e() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            OkHttpClient okHttp = client != null ? client : new OkHttpClient();
            f0.q.a.a gson = converter != null ? converter : f0.q.a.a.a();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            return new m(baseUrl, okHttp, gson, mainHandler::post);
        }
    }
}
