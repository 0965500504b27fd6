/*
 * Wraps a JSON response whose "data" key holds a list of user level entries, so that Gson can map
 * it and the result can be passed between Android components as a Parcelable. Only the list is
 * carried across a Parcel, and each element is packed and rebuilt by
 * UserLevelsListDataResponseModel.CREATOR.
 */
package com.evdedex.agoraimages.data.network.model.response.platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLevelsListResponseModel extends AgoraNetworkBaseModel implements Parcelable {
    @SerializedName("data")
    List<UserLevelsListDataResponseModel> data;

    protected UserLevelsListResponseModel(Parcel in) {
        data = in.createTypedArrayList(UserLevelsListDataResponseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, so createTypedArrayList in the constructor restores
        // null and not an empty list.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLevelsListResponseModel> CREATOR = new Creator<UserLevelsListResponseModel>() {
        @Override
        public UserLevelsListResponseModel createFromParcel(Parcel in) {
            return new UserLevelsListResponseModel(in);
        }

        @Override
        public UserLevelsListResponseModel[] newArray(int size) {
            return new UserLevelsListResponseModel[size];
        }
    };

    public List<UserLevelsListDataResponseModel> getData() {
        return data;
    }

    public void setData(List<UserLevelsListDataResponseModel> data) {
        this.data = data;
    }
}
