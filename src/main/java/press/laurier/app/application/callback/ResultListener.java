/*
 * Reports the outcome of an operation: an id on success, or an error text on failure.
 */
package press.laurier.app.application.callback;

public interface ResultListener {
    void onSuccessResult(String id);

    void onErrorResult(String error);
}
