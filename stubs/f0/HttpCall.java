package f0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Stand-in for Retrofit's OkHttpCall: the {@link b} that a service method returns. The request is built
 * from the method's {@code f0.r.*} annotations and its arguments when it is first needed, so a part map
 * filled after the method call is still sent whole. (stubs/, not the real Retrofit)
 */
final class HttpCall<T> implements b<T> {
    private final m retrofit;
    private final Method method;
    private final Object[] args;
    private final Type responseType;
    private Request request;
    private boolean executed;

    HttpCall(m retrofit, Method method, Object[] args) {
        this.retrofit = retrofit;
        this.method = method;
        this.args = args;
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)
                || ((ParameterizedType) returnType).getRawType() != b.class) {
            throw new IllegalArgumentException("Service methods must return f0.b<Bean>: " + method);
        }
        this.responseType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
    }

    @Override
    public synchronized Request request() {
        if (request == null) {
            request = buildRequest();
        }
        return request;
    }

    @Override
    public void f(d<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        okhttp3.Call rawCall;
        try {
            rawCall = retrofit.client.newCall(request());
        } catch (RuntimeException e) {
            deliverFailure(callback, e);
            return;
        }
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
                T body;
                try {
                    body = parseBody(rawResponse);
                } catch (Exception e) {
                    deliverFailure(callback, e);
                    return;
                }
                l<T> response = new l<>(rawResponse.code(), body);
                retrofit.callbackExecutor.execute(() -> callback.onResponse(HttpCall.this, response));
            }
        });
    }

    private void deliverFailure(d<T> callback, Throwable t) {
        retrofit.callbackExecutor.execute(() -> callback.onFailure(this, t));
    }

    /** A 2xx answer with content is parsed into the declared bean; anything else gives a null body. */
    @SuppressWarnings("unchecked")
    private T parseBody(okhttp3.Response rawResponse) throws IOException {
        try (ResponseBody body = rawResponse.body()) {
            int code = rawResponse.code();
            if (body == null || code < 200 || code >= 300 || code == 204 || code == 205) {
                return null;
            }
            return (T) retrofit.converter.fromBody(body, responseType);
        }
    }

    private Request buildRequest() {
        f0.r.o post = method.getAnnotation(f0.r.o.class);
        f0.r.f get = method.getAnnotation(f0.r.f.class);
        if ((post == null) == (get == null)) {
            throw new IllegalArgumentException("Exactly one of f0.r.o (POST) or f0.r.f (GET) is needed: " + method);
        }
        boolean multipart = method.isAnnotationPresent(f0.r.l.class);
        if (multipart && post == null) {
            throw new IllegalArgumentException("Multipart needs a POST: " + method);
        }
        String path = post != null ? post.value() : get.value();
        HttpUrl resolved = retrofit.baseUrl.resolve(path);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad path " + path + " against " + retrofit.baseUrl);
        }
        HttpUrl.Builder url = resolved.newBuilder();
        MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;

        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Annotation annotation = findOwnAnnotation(paramAnnotations[i]);
            if (annotation instanceof f0.r.t_2) {
                if (arg != null) {
                    url.addQueryParameter(((f0.r.t_2) annotation).value(), String.valueOf(arg));
                }
            } else if (annotation instanceof f0.r.r_2 && parts != null) {
                if (arg == null) {
                    throw new IllegalArgumentException("Part map was null: " + method);
                }
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) {
                        throw new IllegalArgumentException("Part map contained a null key or value: " + method);
                    }
                    parts.addFormDataPart(entry.getKey().toString(), null, (RequestBody) entry.getValue());
                }
            } else if (annotation instanceof f0.r.q && parts != null) {
                if (arg != null) {
                    parts.addPart((MultipartBody.Part) arg);
                }
            } else {
                throw new IllegalArgumentException("Parameter " + i + " has no usable f0.r annotation: " + method);
            }
        }

        RequestBody body = null;
        if (parts != null) {
            body = parts.build();
        } else if (post != null) {
            body = RequestBody.create(null, new byte[0]);
        }
        return new Request.Builder()
                .url(url.build())
                .method(post != null ? "POST" : "GET", body)
                .build();
    }

    private static Annotation findOwnAnnotation(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof f0.r.t_2 || annotation instanceof f0.r.r_2 || annotation instanceof f0.r.q) {
                return annotation;
            }
        }
        return null;
    }
}
