/*
 * Unlike the SDK's MentionedInfo, this stub keeps no mention type, only the mentioned ids and
 * text, parcelled in that order.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stand-in for the IM client SDK's mention: the ids of the users mentioned and the text shown.
 */
public class MentionedInfo implements Parcelable {
    private final List<String> mentionedUserIdList;
    private final String mentionedContent;

    public MentionedInfo(List<String> mentionedUserIdList, String mentionedContent) {
        this.mentionedUserIdList = mentionedUserIdList;
        this.mentionedContent = mentionedContent;
    }

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mentionedUserIdList);
        dest.writeString(mentionedContent);
    }

    public static final Parcelable.Creator<MentionedInfo> CREATOR = new Parcelable.Creator<MentionedInfo>() {

        @Override
        public MentionedInfo createFromParcel(Parcel source) {
            return new MentionedInfo(source.createStringArrayList(), source.readString());
        }

        @Override
        public MentionedInfo[] newArray(int size) {
            return new MentionedInfo[size];
        }
    };
}
