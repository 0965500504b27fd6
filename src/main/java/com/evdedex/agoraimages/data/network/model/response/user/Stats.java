/*
 * Carries a user's level, read from the "level" JSON key, and packs it into a Parcel as one int
 * that the Parcel constructor reads back.
 */
package com.evdedex.agoraimages.data.network.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * A user's counters as the media detail's author carries them.
 */
public class Stats extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("level")
    int level;

    /**
     * Must read the same values in the same order that writeToParcel writes them; at present that
     * is only the level int.
     */
    protected Stats(Parcel in) {
        level = in.readInt();
    }

    public static final Creator<Stats> CREATOR = new Creator<Stats>() {
        @Override
        public Stats createFromParcel(Parcel in) {
            return new Stats(in);
        }

        @Override
        public Stats[] newArray(int size) {
            return new Stats[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
    }

    public int getLevel() {
        return level;
    }
}
