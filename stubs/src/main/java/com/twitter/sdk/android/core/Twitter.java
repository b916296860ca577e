/*
 * Stand-in for Twitter Kit's Twitter (twitter-core, not served by the registry): keeps the configuration only.
 */
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }
}
