/*
 * Turns Retrofit's Callback into two abstract hooks. A response goes to handleSuccess, and both an
 * exception thrown there and a transport failure from onFailure end in handleError, so subclasses
 * see every failure in one place.
 */
package app.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseHandler<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            handleSuccess(call, response);
        } catch (Exception e) {
            handleError(call, e);

        }
    }

    public abstract void handleSuccess(Call<T> call, Response<T> response);

    public abstract void handleError(Call<T> call, Throwable error);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleError(call, t);
    }


}
