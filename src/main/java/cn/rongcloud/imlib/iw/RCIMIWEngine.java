/*
 * Starts the RongCloud IM client from a setup object. init checks the context and key and records
 * the key, then runs three steps in a fixed order. First it applies server addresses, then it
 * calls RongIMClient.init, passing push settings only when a push config is present, and finally
 * it sets the app version. Server and push settings must be in place before the client's own init
 * call; the app version is set on the client instance only after init.
 */
package cn.rongcloud.imlib.iw;

import android.content.Context;
import android.text.TextUtils;

import cn.rongcloud.imlib.iw.confg.RCIMIWEngineSetup;

import io.rong.common.rlog.RLog;
import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;

public class RCIMIWEngine {
    /**
     * Created eagerly when the class loads and returned by getInstance, although init and the
     * stored key are static.
     */
    private static final RCIMIWEngine ourInstance = new RCIMIWEngine();
    private static final String TAG = RCIMIWEngine.class.getCanonicalName();
    /**
     * Package-visible copy of the key from the last init call that passed validation; it stays
     * null until then.
     */
    static String appKey;

    public static RCIMIWEngine getInstance() {
        return ourInstance;
    }

    private RCIMIWEngine() {
    }

    /**
     * Uses an empty setup, so no server override is applied, push is disabled and the app version
     * passed on is null.
     */
    public static void init(Context context, String appKey) {
        init(context, appKey, RCIMIWEngineSetup.newBuilder().build());
    }

    /**
     * 初始化方法。
     * <p>
     *
     * <strong>注意：</strong>
     * <li>使用其它 SDK 接口之前，请先调用本接口进行初始化。</li>
     *
     * @param context           上下文。
     * @param appKey            您在融云开发者后台注册的应用 Key。
     * @param engineSetup       融云SDK配置项。
     */
    public static void init(Context context, String appKey, RCIMIWEngineSetup engineSetup) {
        // A null context or a null or empty key logs an error and returns before anything is
        // stored or initialised.
        if (context == null || TextUtils.isEmpty(appKey)) {
            RLog.e(TAG, "init: the parameter cannot be empty or null.");
            return;
        }
        RCIMIWEngine.appKey = appKey;

        // engineSetup must be non-null, because beforeInit reads it first and a null value throws
        // NullPointerException there.
        beforeInit(context, appKey, engineSetup);
        // Push is enabled exactly when a push config was given; the same flag is handed to
        // RongIMClient.init.
        boolean enablePush = engineSetup.getAndroidPushConfig() != null;
        if (enablePush) {
            RongPushClient.setPushConfig(engineSetup.getAndroidPushConfig());
        }
        RongIMClient.init(context, appKey, enablePush);
        afterInit(context, appKey, engineSetup);
    }

    /**
     * RongIMClient.init() 之前调用
     */
    private static void beforeInit(Context context, String appKey, RCIMIWEngineSetup engineSetup) {
        // Both addresses must be non-empty; if only one is set, neither is applied.
        if (!TextUtils.isEmpty(engineSetup.getNaviServer()) && !TextUtils.isEmpty(engineSetup.getFileServer())) {
            RongIMClient.setServerInfo(engineSetup.getNaviServer(), engineSetup.getFileServer());
        }

        if (!TextUtils.isEmpty(engineSetup.getStatisticServer())) {
            RongIMClient.setStatisticDomain(engineSetup.getStatisticServer());
        }
    }

    /**
     * RongIMClient.init() 之后调用
     */
    private static void afterInit(Context context, String appKey, RCIMIWEngineSetup engineSetup) {

        RongIMClient.getInstance().setAppVer(engineSetup.getAppVersion());

    }
}
