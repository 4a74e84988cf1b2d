package app.net;

public abstract class ResponseHandler<T> implements f0.d<T> {

    @Override
    public void onResponse(f0.b<T> call, f0.l<T> response) {
        try {
            handleSuccess(call, response);
        } catch (Exception e) {
            handleError(call, e);

        }
    }

    public abstract void handleSuccess(f0.b<T> call, f0.l<T> response);

    public abstract void handleError(f0.b<T> call, Throwable error);

    @Override
    public void onFailure(f0.b<T> call, Throwable t) {
        handleError(call, t);
    }


}
