/*
 * The JSON helpers here write and read only a user's id and name and a mention's id list and text.
 * They leave out the SDK user's portrait and the mention type.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the IM client SDK's message base: the user, mention, extra and destruct settings
 * that every message carries, and their JSON form.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private String extra;
    private boolean destruct;
    private long destructTime;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isDestruct() {
        return destruct;
    }

    public void setDestruct(boolean destruct) {
        this.destruct = destruct;
    }

    public long getDestructTime() {
        return destructTime;
    }

    public void setDestructTime(long destructTime) {
        this.destructTime = destructTime;
    }

    /**
     * The user as {"id", "name"}, or null when no user is set.
     */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * The mention as {"userIdList", "mentionedContent"}, or null when no mention is set.
     */
    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            if (mentionedInfo.getMentionedUserIdList() != null) {
                json.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        return new UserInfo(json.optString("id", null), json.optString("name", null));
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        List<String> userIds = null;
        JSONArray array = json.optJSONArray("userIdList");
        if (array != null) {
            userIds = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                userIds.add(array.optString(i));
            }
        }
        return new MentionedInfo(userIds, json.optString("mentionedContent", null));
    }
}
