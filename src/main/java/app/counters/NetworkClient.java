/*
 * Builds one Retrofit ApiService on an OkHttp client with 30-second connect, read and write
 * timeouts, no proxy and a pool of up to five idle connections kept for 60 seconds. An interceptor
 * times each call and logs its URL, body, duration and headers. getInstance uses double-checked
 * locking on a volatile field, so only one NetworkClient builds the service even across threads.
 * The base URL comes from HttpRequestHelper.getChannelId() at the moment the service is created.
 */
package app.counters;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.net.api.HttpRequestHelper;
import app.util.AppConfig;
import app.util.LogUtils;

public class NetworkClient {

    /**
     * The constructor gives it only the Gson converter; the base URL, client and callback executor
     * are added in createApiService.
     */
    public Retrofit.Builder retrofitBuilder;

    public OkHttpClient httpClient;
    public ApiService apiService;

    public NetworkClient() {
        retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create());
        httpClient = createHttpClient();
    }

    /**
     * Volatile, so a thread that reads a non-null value also sees a fully built service.
     */
    public static volatile ApiService instance;

    public static ApiService getInstance() {
        if (instance == null) {
            // Locks on ApiService.class; the second null check stops a thread that waited for the
            // lock from building a second service.
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new NetworkClient().createApiService();
                }
            }
        }
        return instance;
    }

    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request();
                        // The timing spans only chain.proceed, so it covers later interceptors and
                        // the network. Dividing the nanoseconds by 1E06 gives milliseconds, e.g.
                        // 250,000,000 ns logs as 250.0.
                        long start = System.nanoTime();
                        Response response = chain.proceed(request);
                        long end = System.nanoTime();
                        // peekBody copies at most 1024*1024 bytes, so the body is still there for
                        // Retrofit to read, and longer bodies appear cut off in the log.
                        ResponseBody responseBody = response.peekBody(1024 * 1024);
                        // The format gets four arguments in this order: request URL, body text,
                        // elapsed milliseconds and headers.
                        LogUtils.log(String.format(
                                AppConfig.xorDecode(new byte[]{}, new byte[]{}),
                                response.request().url(), responseBody.string(),
                                Double.valueOf((end - start) / 1E06), response.headers()));
                        return response;
                    }
                })
                .connectionPool(new ConnectionPool(5, 60, TimeUnit.SECONDS))
                .build();
    }

    public ApiService createApiService() {
        // Built once per NetworkClient and then reused, so a later change to the channel id does
        // not reach this service.
        if (apiService == null) {
            apiService = retrofitBuilder
                    .baseUrl(HttpRequestHelper.getChannelId())
                    .client(httpClient)
                    // callbacks on the main thread: Retrofit's default on Android, said here so that a JVM host (Robolectric) does the same
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
