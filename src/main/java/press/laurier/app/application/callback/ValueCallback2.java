package press.laurier.app.application.callback;

/**
 * Interface definition of a callback to be invoked when a result is ready
 */
public interface ValueCallback2<T> {
    /**
     * Called with the result of type T; nothing here rules out null.
     */
    void onValue(T t);
}
