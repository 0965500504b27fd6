/*
 * Holds the three image URL variants of a media item: thumbnail, high resolution and standard
 * resolution. Each is an ImageUrl that Gson parses from its own JSON key. The object flattens to a
 * Parcel as three writeParcelable entries and is rebuilt by reading them back in the same order.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Model holding an image response. This class will lead to Parcelable responses.
 */

public class ImagesResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("thumbnail")
    ImageUrl thumbnail;

    @SerializedName("highResolution")
    ImageUrl highResolution;

    @SerializedName("standardResolution")
    ImageUrl standardResolution;

    public ImagesResponseModel() {
    }

    /**
     * Reads thumbnail, then high resolution, then standard resolution, matching writeToParcel; the
     * order of keys in the JSON has no effect here. Any of the three may be null and is restored
     * as null.
     */
    protected ImagesResponseModel(Parcel in) {
        thumbnail = in.readParcelable(ImageUrl.class.getClassLoader());
        highResolution = in.readParcelable(ImageUrl.class.getClassLoader());
        standardResolution = in.readParcelable(ImageUrl.class.getClassLoader());
    }

    public static final Creator<ImagesResponseModel> CREATOR =
            new Creator<ImagesResponseModel>() {
                @Override
                public ImagesResponseModel createFromParcel(Parcel in) {
                    return new ImagesResponseModel(in);
                }

                @Override
                public ImagesResponseModel[] newArray(int size) {
                    return new ImagesResponseModel[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry stores ImageUrl's class name, so ImageUrl must stay Parcelable and keep a
        // CREATOR that readParcelable can find through its class loader.
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(highResolution, flags);
        dest.writeParcelable(standardResolution, flags);
    }

    public ImageUrl getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImageUrl thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageUrl getHighResolution() {
        return highResolution;
    }

    public void setHighResolution(ImageUrl highResolution) {
        this.highResolution = highResolution;
    }

    public ImageUrl getStandardResolution() {
        return standardResolution;
    }

    public void setStandardResolution(ImageUrl standardResolution) {
        this.standardResolution = standardResolution;
    }
}
