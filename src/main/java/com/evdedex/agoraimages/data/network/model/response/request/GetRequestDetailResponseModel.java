/*
 * Wraps a JSON response whose "data" key holds a single request object, and makes the wrapper
 * Parcelable so it can be passed between Android components. The nested model is written with
 * writeParcelable and read back with readParcelable. These record and then resolve the object's
 * class, rather than calling one fixed CREATOR directly as the list wrappers do.
 */
package com.evdedex.agoraimages.data.network.model.response.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class GetRequestDetailResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    GetRequestDetailDataResponseModel data;

    protected GetRequestDetailResponseModel(Parcel in) {
        // The class loader lets readParcelable find GetRequestDetailDataResponseModel and its
        // CREATOR. If data was null when written, it reads back as null.
        data = in.readParcelable(GetRequestDetailDataResponseModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetRequestDetailResponseModel> CREATOR = new Creator<GetRequestDetailResponseModel>() {
        @Override
        public GetRequestDetailResponseModel createFromParcel(Parcel in) {
            return new GetRequestDetailResponseModel(in);
        }

        @Override
        public GetRequestDetailResponseModel[] newArray(int size) {
            return new GetRequestDetailResponseModel[size];
        }
    };

    public GetRequestDetailDataResponseModel getData() {
        return data;
    }

    public void setData(GetRequestDetailDataResponseModel data) {
        this.data = data;
    }
}
