package press.laurier.app.application.callback2;

import retrofit2.d_2;
import retrofit2.f_2;
import retrofit2.s;

/**
 * One instance serves every attempt, so retryCount counts failed responses and exceptions
 * together. The default of 3 retries allows at most 4 calls.
 */
public abstract class RetryCallback<T> implements f_2<T> {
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
    public void a(d_2<T> call, s<T> response) {
        if (response.f()) {
            onSuccess(call, response);
            return;
        }

        m.a.a.b("%s : not Success. code: %s", tag, response.b());
        if (retryCount < maxRetries) {
            retryCount++;
            // Enqueue a fresh copy of the call to retry it
            call.clone().X(this);
            return;
        }

        // With retries used up, a response that failed the check above still reaches onSuccess, so
        // onSuccess must inspect it.
        onSuccess(call, response);
    }

    @Override
    public void b(d_2<T> call, Throwable t) {
        m.a.a.c(t);
        if (retryCount < maxRetries) {
            retryCount++;
            // Enqueue a fresh copy of the call to retry it
            call.clone().X(this);
            return;
        }

        onError(call, t);
    }

    public abstract void onError(d_2<T> call, Throwable t);

    public abstract void onSuccess(d_2<T> call, s<T> response);
}
