package press.laurier.app.application.callback;

/**
 * Interface definition for a callback to be triggered when an item is enabled/disabled
 * (i.e. Button, toggle, etc).
 */
public interface StateListener<T> {
    /**
     * Called upon changing item state
     *
     * @param item  The item that has changed state
     * @param state The state of the item
     */
    void onStateChange(T item, boolean state);
}
