/*
 * Carries a command message tagged RC:IWCmdMsg, made of a free-form type string and a
 * string-to-string field map plus the inherited user, mention and extra data. encode writes these
 * as one JSON object, and the byte[] constructor reads that JSON back. The Parcel constructor and
 * writeToParcel move the same data, plus the destruct flag and time, in one fixed order. Unlike
 * RCNormalMessage, which is tagged as persisted and counted, this tag uses the NONE flag.
 */
package cn.rongcloud.imlib.iw.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:IWCmdMsg", flag = MessageTag.NONE)
public class RCCommandMessage extends MessageContent {

    private static final String TAG = RCCommandMessage.class.getCanonicalName();
    /**
     * Limit of 102400 bytes; exceeding it only logs an error, and the data is still encoded or
     * decoded.
     */
    private static final int JSON_MAX_LENGTH = 100 * 1024;

    /**
     * Top-level JSON keys used by both encode and the byte[] constructor, so both sides must agree
     * on them.
     */
    private static final String JSON_KEY_MSG_TYPE = "msgType";
    private static final String JSON_KEY_MSG_FIELD = "msgFields";

    /**
     * Public and reachable without the accessors; both fields stay null after JSON decoding when
     * their keys are absent.
     */
    public String messageType;
    public Map<String, String> messageFields;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Map<String, String> getMessageFields() {
        return messageFields;
    }

    public void setMessageFields(Map<String, String> messageFields) {
        this.messageFields = messageFields;
    }

    public RCCommandMessage(String msgType, Map<String, String> msgFields) {
        setMessageType(msgType);
        setMessageFields(msgFields);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, and swapping any two reads
     * misassigns data. The destruct flag arrives as an int, where 1 means true.
     */
    public RCCommandMessage(Parcel source) {
        setMessageType(ParcelUtils.readFromParcel(source));
        setMessageFields(ParcelUtils.readMapFromParcel(source));
        setUserInfo(ParcelUtils.readFromParcel(source, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(source, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(source) == 1);
        setDestructTime(ParcelUtils.readLongFromParcel(source));
        setExtra(ParcelUtils.readFromParcel(source));
    }

    /**
     * Rebuilds the message from the JSON that encode produces. Null data leaves every field unset,
     * and each JSON key is optional.
     */
    public RCCommandMessage(byte[] data) {
        if (data == null) {
            RLog.e(TAG, "data is null ");
            return;
        }
        String jsonStr = null;

        try {
            if (data.length > JSON_MAX_LENGTH) {
                RLog.e(TAG, "RCNormalMessage length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException", e);
        }

        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        // A JSONException stops parsing at the failing key: fields already set are kept and later
        // ones are skipped. For example, a plain string under "user" makes getJSONObject throw, so
        // mentionedInfo and extra are never read.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has(JSON_KEY_MSG_TYPE)) {
                setMessageType(jsonObj.optString(JSON_KEY_MSG_TYPE));
            }

            if (jsonObj.has(JSON_KEY_MSG_FIELD)) {
                resolveMsgFields(jsonObj);
            }

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel, delegating to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<RCCommandMessage> CREATOR = new Parcelable.Creator<RCCommandMessage>() {

        @Override
        public RCCommandMessage createFromParcel(Parcel source) {
            return new RCCommandMessage(source);
        }

        @Override
        public RCCommandMessage[] newArray(int size) {
            return new RCCommandMessage[size];
        }
    };

    /**
     * Omits an empty type, a null or empty map, a null user or mention and an empty extra, so a
     * bare message encodes to {}. The destruct state travels only through the Parcel, never in
     * this JSON. The method returns null only if UTF-8 encoding is unavailable.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(getMessageType())) {
                jsonObj.put(JSON_KEY_MSG_TYPE, getMessageType());
            }

            // If the map holds a null key, JSONObject.put throws and the helper returns null.
            // Putting that null then leaves msgFields out entirely.
            if (messageFields != null && !messageFields.isEmpty()) {
                jsonObj.put(JSON_KEY_MSG_FIELD, encodeMessageFieldsToJson());
            }

            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }


            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            byte[] jsonData = jsonObj.toString().getBytes("UTF-8");
            if (jsonData.length > JSON_MAX_LENGTH) {
                RLog.e(TAG, "RCCommandMessage length is larger than 40KB, length :" + jsonData.length);
            }
            return jsonData;
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in the Parcel constructor one for one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getMessageType());
        ParcelUtils.writeToParcel(dest, getMessageFields());
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    /**
     * Walks the map's keys and copies each entry. A null value makes put drop that key instead of
     * writing it.
     */
    private JSONObject encodeMessageFieldsToJson() {
        JSONObject jsonObj = new JSONObject();
        Iterator<String> it = this.messageFields.keySet().iterator();
        try {
            while (it.hasNext()) {
                String key = it.next();
                jsonObj.put(key, this.messageFields.get(key));
            }
        } catch (JSONException e) {
            return null;
        }

        return jsonObj;
    }

    /**
     * Reads msgFields as a string and parses it again, so it accepts a nested object or a string
     * holding object JSON. Every value is turned into a string, so {"n":5} yields "5". The map is
     * created on the first entry and merges with any existing one. Text that is not a JSON object
     * is logged and adds nothing.
     */
    private void resolveMsgFields(JSONObject jsonObj) {
        try {
            JSONObject innerObject = new JSONObject(jsonObj.optString(JSON_KEY_MSG_FIELD));
            Iterator<String> iterator = innerObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = innerObject.optString(key);
                if (messageFields == null) {
                    messageFields = new HashMap<>();
                }
                messageFields.put(key, value);
            }

        } catch (JSONException e) {
            RLog.e(TAG, e.getMessage());
        }
    }

}
