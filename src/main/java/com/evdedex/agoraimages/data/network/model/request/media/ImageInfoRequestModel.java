package com.evdedex.agoraimages.data.network.model.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The class *ImageInfoRequestModel* is used to specify the information
 * to create a new media's partial entity.
 */
public class ImageInfoRequestModel extends AgoraNetworkBaseModel implements Parcelable{

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<ImageInfoRequestModel> CREATOR = new Creator<ImageInfoRequestModel>() {
        @Override
        public ImageInfoRequestModel createFromParcel(Parcel in) {
            return new ImageInfoRequestModel(in);
        }

        @Override
        public ImageInfoRequestModel[] newArray(int size) {
            return new ImageInfoRequestModel[size];
        }
    };
    // Image request data
    @SerializedName("title") String title;
    @SerializedName("shotDate") String shotDate;
    @SerializedName("geo") String geo;
    /**
     * Double rather than double, so an unset coordinate stays null instead of 0.0.
     */
    @SerializedName("longitude") Double longitude;
    @SerializedName("latitude") Double latitude;
    @SerializedName("category") String category;

    /*************************************** LIFE_CYCLE *****************************************************************/
    public ImageInfoRequestModel() { }

    /**
     * Any argument may be null. The coordinates take boxed values so an unknown location stays
     * null.
     */
    public ImageInfoRequestModel(String title, String shotDate, String geo, Double longitude, Double latitude, String category) {
        this.title = title;
        this.shotDate = shotDate;
        this.geo = geo;
        this.longitude = longitude;
        this.latitude = latitude;
        this.category = category;
    }

    /*********************************************** PARCELABLE *******************************************************/

    protected ImageInfoRequestModel(Parcel in) {
        // The fields are read in the order writeToParcel writes them. Reordering either side
        // shifts each value into the wrong field with no error.
        title = in.readString();
        shotDate = in.readString();
        geo = in.readString();
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        category = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: title, shotDate, geo, longitude, latitude, category.
        dest.writeString(title);
        dest.writeString(shotDate);
        dest.writeString(geo);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeString(category);
    }

}
