package press.laurier.app.member.model;

import android.content.Intent;

/**
 * An activity result for the Twitter login, passed from the host activity to the login dialog.
 */
public class TwitterLoginEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public TwitterLoginEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
