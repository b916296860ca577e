/*
 * Stand-in for Twitter Kit's TwitterException (twitter-core, not served by the registry).
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
