package com.draviria.telesim.data.bean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 请求成功或失败时，都把当前时间回调给 listener
public abstract class ICallbackWord<T> implements Callback<T> {
    /**
     * May stay null; both callbacks check it before reporting, so no listener means nothing is
     * reported.
     */
    public OnGetResponseTime listener;

    public void setListener(OnGetResponseTime listener) {
        this.listener = listener;
    }

    public ICallbackWord() {}

    /**
     * Subclasses that override this must call super, or the listener set through setListener is
     * never told.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }

    /**
     * Retrofit calls this for any HTTP reply, error status codes included, and the time recorded
     * is when the callback runs.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }


    public interface OnGetResponseTime {
        void onResponseTime(long responseTime);
    }
}
