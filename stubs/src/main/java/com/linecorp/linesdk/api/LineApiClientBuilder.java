/*
 * Stand-in for the LINE SDK's LineApiClientBuilder (linesdk, not served by the registry).
 */
package com.linecorp.linesdk.api;

import android.content.Context;

import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public void logout() {
                LineAuthenticationActivity.session = null;
            }
        };
    }
}
