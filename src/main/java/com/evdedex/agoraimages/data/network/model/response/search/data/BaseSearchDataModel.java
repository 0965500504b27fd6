/*
 * Parent of the search result data models. Its parcel constructor reads nothing and writeToParcel
 * writes nothing, so subclasses that call super on both sides start their own fields at the head
 * of the parcel.
 */
package com.evdedex.agoraimages.data.network.model.response.search.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;

public class BaseSearchDataModel extends AgoraNetworkBaseModel implements Parcelable {
    public BaseSearchDataModel() {
    }

    protected BaseSearchDataModel(Parcel in) {
    }

    public static final Creator<BaseSearchDataModel> CREATOR = new Creator<BaseSearchDataModel>() {
        @Override
        public BaseSearchDataModel createFromParcel(Parcel in) {
            return new BaseSearchDataModel(in);
        }

        @Override
        public BaseSearchDataModel[] newArray(int size) {
            return new BaseSearchDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes, which matches the empty protected constructor; any field added here must be
     * written and read in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
