/*
 * Immutable event pairing an article's newscode with whether it is now clipped.
 */
package press.laurier.app.clip.model;

public class ClipEvent {
    private final String newscode;
    private final boolean isClipped;

    public ClipEvent(String newscode, boolean isClipped) {
        this.newscode = newscode;
        this.isClipped = isClipped;
    }

    public String getNewscode() {
        return newscode;
    }

    public boolean isClipped() {
        return isClipped;
    }
}
