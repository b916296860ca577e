/*
 * Stand-in for the LINE SDK's login screen (linesdk, not served by the registry). It makes a local session (id, name,
 * token), keeps it until logout and finishes at once with RESULT_OK. Needs an <activity> entry in the manifest.
 */
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.UUID;

public class LineAuthenticationActivity extends Activity {
    public static LineLoginResult session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = "U" + UUID.randomUUID().toString().replace("-", "");
        session = new LineLoginResult(LineApiResponseCode.SUCCESS,
                new LineProfile(userId, "user" + userId.substring(1, 9)),
                new LineCredential(new LineAccessToken(UUID.randomUUID().toString())));
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
