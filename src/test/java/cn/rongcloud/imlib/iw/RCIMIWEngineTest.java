/*
 * Checks how RCIMIWEngine.init passes its key and setup to the client and push classes, which keep
 * what they receive in static fields. A full setup reaches every field, and servers pass only as a
 * pair of non-empty values. A null context or an empty key stores nothing. Each test starts from
 * cleared fields, because static state would otherwise carry over from one test to the next and
 * make results depend on test order.
 */
package cn.rongcloud.imlib.iw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.rongcloud.imlib.iw.confg.RCIMIWEngineSetup;

import io.rong.imlib.RongIMClient;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RCIMIWEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test. Without it, a key left by an earlier test would make the null checks
     * below pass or fail depending on the order the tests run in.
     */
    @Before
    public void clearState() {
        RCIMIWEngine.appKey = null;
        RongIMClient.appKey = null;
        RongIMClient.enablePush = false;
        RongIMClient.naviServer = null;
        RongIMClient.fileServer = null;
        RongIMClient.statisticDomain = null;
        RongIMClient.getInstance().appVer = null;
        RongPushClient.pushConfig = null;
    }

    @Test
    public void initWithSetupReachesTheClient() {
        PushConfig pushConfig = new PushConfig.Builder().build();
        RCIMIWEngine.init(context, "key", RCIMIWEngineSetup.newBuilder()
                .serverInfo("navi.test", "file.test")
                .statisticServer("stats.test")
                .appVersion("1.2")
                .androidPushConfig(pushConfig)
                .build());

        assertEquals("key", RCIMIWEngine.appKey);
        // getInstance returns one shared engine, not a new one per call.
        assertSame(RCIMIWEngine.getInstance(), RCIMIWEngine.getInstance());
        assertSame(context, RongIMClient.context);
        assertEquals("key", RongIMClient.appKey);
        assertTrue(RongIMClient.enablePush);
        // assertSame checks that the very PushConfig object given to the builder reaches
        // RongPushClient.
        assertSame(pushConfig, RongPushClient.pushConfig);
        assertEquals("navi.test", RongIMClient.naviServer);
        assertEquals("file.test", RongIMClient.fileServer);
        assertEquals("stats.test", RongIMClient.statisticDomain);
        assertEquals("1.2", RongIMClient.getInstance().appVer);
    }

    @Test
    public void serversAreAppliedOnlyWhenBothAreGiven() {
        // Without a setup, push stays off and no push config or server is set.
        RCIMIWEngine.init(context, "plain");
        assertEquals("plain", RongIMClient.appKey);
        assertFalse(RongIMClient.enablePush);
        assertNull(RongPushClient.pushConfig);
        assertNull(RongIMClient.naviServer);
        assertNull(RongIMClient.statisticDomain);

        // A navi server paired with an empty file server: the key still goes through, but neither
        // server is set.
        RCIMIWEngine.init(context, "half", RCIMIWEngineSetup.newBuilder().serverInfo("navi.test", "").build());
        assertEquals("half", RongIMClient.appKey);
        assertNull(RongIMClient.naviServer);
        assertNull(RongIMClient.fileServer);
    }

    @Test
    public void initWithoutContextOrKeyStoresNothing() {
        // Both calls fail a precondition, the first with an empty key and the second with a null
        // context. The null checks rely on clearState having reset the fields first.
        RCIMIWEngine.init(context, "");
        RCIMIWEngine.init(null, "key");

        assertNull(RCIMIWEngine.appKey);
        assertNull(RongIMClient.appKey);
        assertNull(RongIMClient.getInstance().appVer);
    }
}
