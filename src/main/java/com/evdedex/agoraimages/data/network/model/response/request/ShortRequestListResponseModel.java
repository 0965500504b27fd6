/*
 * Wraps a JSON response whose "data" key holds a list of short request entries, and makes the
 * wrapper Parcelable by passing each element through ShortRequestResponseModel.CREATOR. Unlike the
 * sibling wrappers, it declares a public no-argument constructor, which leaves data null, and it
 * has no accessor for the list.
 */
package com.evdedex.agoraimages.data.network.model.response.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShortRequestListResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    List<ShortRequestResponseModel> data;

    /**
     * Mirrors writeToParcel, so the element type used here must match the one written there.
     */
    protected ShortRequestListResponseModel(Parcel in) {
        data = in.createTypedArrayList(ShortRequestResponseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShortRequestListResponseModel() {}

    public static final Creator<ShortRequestListResponseModel> CREATOR = new Creator<ShortRequestListResponseModel>() {
        @Override
        public ShortRequestListResponseModel createFromParcel(Parcel in) {
            return new ShortRequestListResponseModel(in);
        }

        @Override
        public ShortRequestListResponseModel[] newArray( int size) {
            return new ShortRequestListResponseModel[size];
        }
    };

}
