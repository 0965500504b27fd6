/*
 * Holds one page of media attached to a request: Gson maps the "data" key to a list of
 * single-media models and "paging" to a pagination model. For Parcel transfer, writeToParcel
 * writes the list first and the paging object second, and the Parcel constructor reads them back
 * in that order. Plain getters and setters give access to both fields.
 */
package com.evdedex.agoraimages.data.network.model.response.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.common.PaginationResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMediaListResponseModel extends AgoraNetworkBaseModel implements Parcelable {
    @SerializedName("data")
    List<SingleRequestMediaResponseModel> data;

    @SerializedName("paging")
    PaginationResponseModel paging;

    protected RequestMediaListResponseModel(Parcel in) {
        // createTypedArrayList builds each element through its CREATOR and returns null when
        // writeTypedList was given a null list, so an absent "data" stays null rather than
        // becoming empty.
        data = in.createTypedArrayList(SingleRequestMediaResponseModel.CREATOR);
        paging = in.readParcelable(PaginationResponseModel.class.getClassLoader());
    }

    public static final Creator<RequestMediaListResponseModel> CREATOR = new Creator<RequestMediaListResponseModel>() {
        @Override
        public RequestMediaListResponseModel createFromParcel(Parcel in) {
            return new RequestMediaListResponseModel(in);
        }

        @Override
        public RequestMediaListResponseModel[] newArray(int size) {
            return new RequestMediaListResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeParcelable(paging, flags);
    }

    public List<SingleRequestMediaResponseModel> getData() {
        return data;
    }

    public void setData(List<SingleRequestMediaResponseModel> data) {
        this.data = data;
    }

    public PaginationResponseModel getPaging() {
        return paging;
    }

    public void setPaging(PaginationResponseModel paging) {
        this.paging = paging;
    }
}
