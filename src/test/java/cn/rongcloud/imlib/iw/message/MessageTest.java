/*
 * Round-trips RCNormalMessage and RCCommandMessage two ways: through JSON encode and the byte[]
 * constructor, and through a Parcel and the CREATOR. Each trip checks the type, the fields, and
 * the user, mention and extra kept by the MessageContent base. Destruct settings are set and
 * checked only on the Parcel path. The decode-rule tests pin edge cases: an empty fields map reads
 * back as null, null bytes give a null type, and a user that is not a JSON object loses both the
 * user and the extra but keeps the type.
 */
package cn.rongcloud.imlib.iw.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * user is a plain string rather than an object. The decode tests expect such input to keep
     * msgType but lose both user and extra.
     */
    private static final byte[] USER_NOT_AN_OBJECT =
            "{\"msgType\":\"t\",\"user\":\"u1\",\"extra\":\"x\"}".getBytes(StandardCharsets.UTF_8);

    /**
     * Builds a new map on each call, so the expected and actual values are separate maps compared
     * by content. With keys a and b, equality does not depend on order.
     */
    private static Map<String, String> fields() {
        Map<String, String> fields = new HashMap<>();
        fields.put("a", "1");
        fields.put("b", "two");
        return fields;
    }

    /**
     * Sets all three base-class values and returns the message as its own type, so a test can pass
     * it straight to encode or throughParcel.
     */
    private static <M extends MessageContent> M withExtras(M message) {
        message.setUserInfo(new UserInfo("u1", "Ann"));
        message.setMentionedInfo(new MentionedInfo(Arrays.asList("u2", "u3"), "@Bob @Cy"));
        message.setExtra("extra");
        return message;
    }

    /**
     * Holds the expected values that withExtras sets, so each round trip is checked against the
     * same user, mention and extra.
     */
    private static void assertExtras(MessageContent message) {
        assertEquals("u1", message.getUserInfo().getUserId());
        assertEquals("Ann", message.getUserInfo().getName());
        assertEquals(Arrays.asList("u2", "u3"), message.getMentionedInfo().getMentionedUserIdList());
        assertEquals("@Bob @Cy", message.getMentionedInfo().getMentionedContent());
        assertEquals("extra", message.getExtra());
    }

    /**
     * Adds destruct true and a time of 30 before writing, and asserts both after reading. The
     * parcel is rewound to 0 before the CREATOR reads and recycled afterwards.
     */
    private static <M extends MessageContent> M throughParcel(M message, Parcelable.Creator<M> creator) {
        message.setDestruct(true);
        message.setDestructTime(30L);
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        M read = creator.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(read.isDestruct());
        assertEquals(30L, read.getDestructTime());
        return read;
    }

    @Test
    public void normalMessageThroughJson() {
        // Encodes and parses in one line: the byte[] constructor must restore the type, the fields
        // and the base values from the JSON alone.
        RCNormalMessage read = new RCNormalMessage(withExtras(new RCNormalMessage("card", fields())).encode());

        assertEquals("card", read.getMessageType());
        assertEquals(fields(), read.getMessageFields());
        assertExtras(read);
    }

    @Test
    public void normalMessageThroughParcel() {
        // The generic helper returns an RCNormalMessage because it is given that class's CREATOR.
        RCNormalMessage read = throughParcel(withExtras(new RCNormalMessage("card", fields())), RCNormalMessage.CREATOR);

        assertEquals("card", read.getMessageType());
        assertEquals(fields(), read.getMessageFields());
        assertExtras(read);
    }

    @Test
    public void normalMessageDecodeRules() {
        // A message with an empty fields map reads back with null fields, not an empty map.
        RCNormalMessage empty = new RCNormalMessage(new RCNormalMessage("t", Collections.<String, String>emptyMap()).encode());
        assertEquals("t", empty.getMessageType());
        assertNull(empty.getMessageFields());

        // The cast selects the byte[] constructor. Null bytes give a message with a null type
        // instead of an exception.
        assertNull(new RCNormalMessage((byte[]) null).getMessageType());

        // Once the user fails to parse, extra is null as well, while the type read earlier
        // survives.
        RCNormalMessage badUser = new RCNormalMessage(USER_NOT_AN_OBJECT);
        assertEquals("t", badUser.getMessageType());
        assertNull(badUser.getUserInfo());
        assertNull(badUser.getExtra());
    }

    @Test
    public void commandMessageThroughJson() {
        RCCommandMessage read = new RCCommandMessage(withExtras(new RCCommandMessage("sync", fields())).encode());

        assertEquals("sync", read.getMessageType());
        assertEquals(fields(), read.getMessageFields());
        assertExtras(read);
    }

    @Test
    public void commandMessageThroughParcel() {
        RCCommandMessage read = throughParcel(withExtras(new RCCommandMessage("sync", fields())), RCCommandMessage.CREATOR);

        assertEquals("sync", read.getMessageType());
        assertEquals(fields(), read.getMessageFields());
        assertExtras(read);
    }

    @Test
    public void commandMessageDecodeRules() {
        // Same rules for the command message: empty fields read back as null, null bytes give a
        // null type, and a bad user drops the extra.
        RCCommandMessage empty = new RCCommandMessage(new RCCommandMessage("t", Collections.<String, String>emptyMap()).encode());
        assertEquals("t", empty.getMessageType());
        assertNull(empty.getMessageFields());

        assertNull(new RCCommandMessage((byte[]) null).getMessageType());

        RCCommandMessage badUser = new RCCommandMessage(USER_NOT_AN_OBJECT);
        assertEquals("t", badUser.getMessageType());
        assertNull(badUser.getUserInfo());
        assertNull(badUser.getExtra());
    }
}
