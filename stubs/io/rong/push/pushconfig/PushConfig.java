package io.rong.push.pushconfig;

/**
 * Stand-in for the IM client SDK's push settings: no push vendor is set up here, so a config
 * holds nothing and only marks that push is wanted.
 */
public class PushConfig {

    public static class Builder {

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
