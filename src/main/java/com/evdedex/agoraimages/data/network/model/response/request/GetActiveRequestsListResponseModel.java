/*
 * Holds a JSON response whose "data" key lists active requests, each parsed into the same detail
 * model used for a single request lookup. The wrapper is Parcelable so the list can be handed
 * between Android components. writeToParcel and the Parcel constructor pass the list through
 * GetRequestDetailDataResponseModel.CREATOR, so both must agree on that element type.
 */
package com.evdedex.agoraimages.data.network.model.response.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetActiveRequestsListResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    List<GetRequestDetailDataResponseModel> data;

    /**
     * Rebuilds each element with the detail model's own CREATOR. An empty list stays empty and a
     * null list stays null.
     */
    protected GetActiveRequestsListResponseModel(Parcel in) {
        data = in.createTypedArrayList(GetRequestDetailDataResponseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetActiveRequestsListResponseModel> CREATOR = new Creator<GetActiveRequestsListResponseModel>() {
        @Override
        public GetActiveRequestsListResponseModel createFromParcel(Parcel in) {
            return new GetActiveRequestsListResponseModel(in);
        }

        @Override
        public GetActiveRequestsListResponseModel[] newArray(int size) {
            return new GetActiveRequestsListResponseModel[size];
        }
    };

    public List<GetRequestDetailDataResponseModel> getData() {
        return data;
    }

    public void setData(List<GetRequestDetailDataResponseModel> data) {
        this.data = data;
    }
}
