package app.fortune.view;

/**
 * A single callback that receives a message string for the implementor to show.
 */
public interface FortuneCallback {

    void showMessage(String message);
}
