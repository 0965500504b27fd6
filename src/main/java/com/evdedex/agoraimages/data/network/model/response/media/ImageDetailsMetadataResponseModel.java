/*
 * Holds an image's width, height, device name and resolution values as read from JSON under the
 * serialized names, and lets the object travel between Android components inside a Parcel.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, the two
 * ints first and then the four strings, or values land in the wrong fields when the object is
 * rebuilt.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The camera data of an image: size, device and resolution.
 */
public class ImageDetailsMetadataResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("width")
    int width;

    @SerializedName("height")
    int height;

    @SerializedName("device")
    String device;

    @SerializedName("resX")
    String resX;

    @SerializedName("resY")
    String resY;

    @SerializedName("resUnit")
    String resUnit;

    /**
     * Reads in exactly the order writeToParcel writes: width, height, device, resX, resY, resUnit;
     * a new field has to go at the same position in both methods.
     */
    protected ImageDetailsMetadataResponseModel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        device = in.readString();
        resX = in.readString();
        resY = in.readString();
        resUnit = in.readString();
    }

    /**
     * The Parcelable contract looks up this static field to rebuild instances; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<ImageDetailsMetadataResponseModel> CREATOR =
            new Creator<ImageDetailsMetadataResponseModel>() {
                @Override
                public ImageDetailsMetadataResponseModel createFromParcel(Parcel in) {
                    return new ImageDetailsMetadataResponseModel(in);
                }

                @Override
                public ImageDetailsMetadataResponseModel[] newArray(int size) {
                    return new ImageDetailsMetadataResponseModel[size];
                }
            };

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(device);
        dest.writeString(resX);
        dest.writeString(resY);
        dest.writeString(resUnit);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getDevice() {
        return device;
    }

    public String getResX() {
        return resX;
    }

    public String getResY() {
        return resY;
    }

    public String getResUnit() {
        return resUnit;
    }
}
