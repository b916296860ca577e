/*
 * Wraps a Retrofit callback so that a failed request, or one whose response is not successful, is
 * enqueued again up to maxRetries times before the subclass is told of it.
 */
package press.laurier.app.application.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public abstract class RetryCallback<T> implements Callback<T> {
    /**
     * Shared by both paths and never reset, so with the default of 3 a call is tried at most four
     * times in all.
     */
    private int retryCount = 0;
    private int maxRetries;
    private final String tag;

    public RetryCallback(String tag) {
        this(tag, 3);
    }

    public RetryCallback(String tag, int noOfRetry) {
        this.tag = tag;
        this.maxRetries = noOfRetry;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
            return;
        }

        Timber.w("%s : not Success. code: %s", tag, response.code());
        if (retryCount < maxRetries) {
            retryCount++;
            // Enqueue a fresh copy of the call to retry it
            call.clone().enqueue(this);
            return;
        }

        // Once retries run out, an unsuccessful response is still passed to onSuccess, so
        // implementations must check response.isSuccessful().
        onSuccess(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Timber.e(t);
        if (retryCount < maxRetries) {
            retryCount++;
            // Enqueue a fresh copy of the call to retry it
            call.clone().enqueue(this);
            return;
        }

        onError(call, t);
    }

    public abstract void onError(Call<T> call, Throwable t);

    public abstract void onSuccess(Call<T> call, Response<T> response);
}
