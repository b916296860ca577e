package press.laurier.app.application.callback;

/**
 * Interface definition for a callback to be triggered when an item changes.
 */
public interface ChangeListener<T> {
    /**
     * Called when item is changed/updated
     *
     * @param item The item that contains the changes
     */
    void onChange(T item);
}
