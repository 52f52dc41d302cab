/*
 * Runs the library once as an app would and prints what it stores. It first calls engine init with
 * an empty key, then with a full setup whose values the client exposes in public fields. It then
 * encodes a normal message to JSON and reads it back, and writes a command message to a Parcel and
 * rebuilds it through its CREATOR.
 */
package cn.rongcloud.imlib.iw;

import android.content.Context;
import android.os.Parcel;

import cn.rongcloud.imlib.iw.confg.RCIMIWEngineSetup;
import cn.rongcloud.imlib.iw.message.RCCommandMessage;
import cn.rongcloud.imlib.iw.message.RCNormalMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.push.pushconfig.PushConfig;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library as a caller's app uses it, with Robolectric as its Android host:
 * mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The engine test expects an empty key to store nothing, so the next line should print
        // null for both keys.
        RCIMIWEngine.init(context, "");
        System.out.println("init with an empty key stores: key=" + RCIMIWEngine.appKey + ", client key=" + RongIMClient.appKey);

        // Both servers here are non-empty, so they reach the client; the engine test shows that
        // half a pair is dropped. Passing a PushConfig turns push on.
        RCIMIWEngine.init(context, "example-key", RCIMIWEngineSetup.newBuilder()
                .serverInfo("navi.example.test", "file.example.test")
                .statisticServer("stats.example.test")
                .appVersion("1.0.0")
                .androidPushConfig(new PushConfig.Builder().build())
                .build());
        System.out.println("engine key: " + RCIMIWEngine.appKey);
        System.out.println("client given: key=" + RongIMClient.appKey + " push=" + RongIMClient.enablePush
                + " navi=" + RongIMClient.naviServer + " file=" + RongIMClient.fileServer
                + " statistic=" + RongIMClient.statisticDomain + " appVer=" + RongIMClient.getInstance().appVer);

        // LinkedHashMap keeps the order the fields are put in, so the map handed to the message is
        // ordered title, then count.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Hello");
        fields.put("count", "2");
        RCNormalMessage normal = new RCNormalMessage("greeting", fields);
        normal.setUserInfo(new UserInfo("u1", "Ann"));
        normal.setExtra("from example");
        // encode gives UTF-8 JSON bytes, which the byte[] constructor below parses back into a new
        // message.
        byte[] json = normal.encode();
        System.out.println("normal JSON: " + new String(json, StandardCharsets.UTF_8));
        RCNormalMessage decoded = new RCNormalMessage(json);
        System.out.println("normal read back: type=" + decoded.getMessageType() + " fields=" + decoded.getMessageFields()
                + " user=" + decoded.getUserInfo().getUserId() + "/" + decoded.getUserInfo().getName()
                + " extra=" + decoded.getExtra());

        // Parcel.obtain hands out a pooled parcel. The write leaves the position at the end, so
        // the reset to 0 below is needed before the CREATOR reads, and recycle returns the parcel
        // once it is read.
        Parcel parcel = Parcel.obtain();
        new RCCommandMessage("refresh", Collections.singletonMap("scope", "all")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RCCommandMessage command = RCCommandMessage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        System.out.println("command read back: type=" + command.getMessageType() + " fields=" + command.getMessageFields());
    }
}
