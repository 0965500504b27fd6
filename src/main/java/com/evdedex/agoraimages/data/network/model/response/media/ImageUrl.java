/*
 * Carries one image URL read from the "url" JSON key and passes it through a Parcel as a single
 * string, which the Parcel constructor reads back in the same single step that writeToParcel
 * writes.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * One rendition of an image: its URL.
 */
public class ImageUrl extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("url")
    String url;

    protected ImageUrl(Parcel in) {
        url = in.readString();
    }

    public static final Creator<ImageUrl> CREATOR = new Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel in) {
            return new ImageUrl(in);
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null url is written and read back as null, so getUrl can still return null after a round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public String getUrl() {
        return url;
    }
}
