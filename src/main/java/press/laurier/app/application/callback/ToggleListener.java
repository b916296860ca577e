package press.laurier.app.application.callback;

/**
 * Interface definition for a callback to be triggered when an item is
 * selected/unselected (i.e. checkbox, toggle).
 */
public interface ToggleListener<T> {
    /**
     * Called upon selecting an item
     *
     * @param item    The item that has been selected
     * @param checked Whether the item has been selected or not
     */
    void onToggle(T item, boolean checked);
}
