package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/**
 * Stand-in for the IM client SDK's push client: it keeps the config it was given and reaches no
 * push service.
 */
public class RongPushClient {
    /**
     * The config from the last setPushConfig call.
     */
    public static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
