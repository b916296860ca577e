/*
 * Stand-in for Twitter Kit's TwitterConfig (twitter-core, not served by the registry).
 */
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final TwitterAuthConfig twitterAuthConfig;

    private TwitterConfig(TwitterAuthConfig twitterAuthConfig) {
        this.twitterAuthConfig = twitterAuthConfig;
    }

    public static class Builder {
        private TwitterAuthConfig twitterAuthConfig;

        /**
         * The context is ignored here, even a null one, whereas Twitter Kit's Builder throws
         * IllegalArgumentException for a null context.
         */
        public Builder(Context context) {
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(twitterAuthConfig);
        }
    }
}
