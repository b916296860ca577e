/*
 * Stand-in for the LINE SDK's LineLoginApi (linesdk, not served by the registry). The login intent opens the
 * stand-in LineAuthenticationActivity, which signs in at once with a local session; the result is that session.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public class LineLoginApi {

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(context, LineAuthenticationActivity.class);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
        }
        LineLoginResult session = LineAuthenticationActivity.session;
        if (session == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, null);
        }
        return session;
    }
}
