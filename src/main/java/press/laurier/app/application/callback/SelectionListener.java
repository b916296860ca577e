package press.laurier.app.application.callback;

/**
 * Interface definition for a callback to be triggered when an item is selected.
 */
public interface SelectionListener<T> {
    /**
     * Called upon selecting an item
     *
     * @param item The item that has been selected
     */
    void onSelect(T item);
}
