package press.laurier.app.application.callback;

/**
 * Interface definition for a callback to be triggered when an item is removed.
 */
public interface RemovalListener<T> {
    /**
     * Called upon removing an item
     *
     * @param item The item that has been removed
     */
    void onRemove(T item);
}
