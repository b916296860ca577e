/*
 * Immutable value object carrying a single SNS type string, read back through getSnsType.
 */
package press.laurier.app.member.model;

public class ReLoginEvent {
    private final String snsType;

    public ReLoginEvent(String snsType) {
        this.snsType = snsType;
    }

    public String getSnsType() {
        return snsType;
    }

}
