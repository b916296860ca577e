/*
 * Stand-in for Twitter Kit's TwitterAuthClient (twitter-core, not served by the registry): only the request code.
 */
package com.twitter.sdk.android.core.identity;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class TwitterAuthClient {

    public int getRequestCode() {
        return TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE;
    }
}
