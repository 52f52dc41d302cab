package io.rong.imlib;

import android.content.Context;

/**
 * Stand-in for the IM client SDK's client: it connects to nothing and keeps what each call was
 * given, in the public fields below, so that callers can see what reached it.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();

    public static Context context;
    public static String appKey;
    public static boolean enablePush;
    public static String naviServer;
    public static String fileServer;
    public static String statisticDomain;
    public String appVer;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        RongIMClient.context = context;
        RongIMClient.appKey = appKey;
        RongIMClient.enablePush = enablePush;
    }

    public static void setServerInfo(String naviServer, String fileServer) {
        RongIMClient.naviServer = naviServer;
        RongIMClient.fileServer = fileServer;
    }

    public static void setStatisticDomain(String domain) {
        statisticDomain = domain;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }
}
