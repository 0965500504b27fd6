/*
 * Wraps a JSON response whose "data" key holds a list of category entries, and lets the wrapper
 * travel between Android components as a Parcelable. Gson fills the list by key name, while the
 * Parcel constructor and writeToParcel move the same list element by element through
 * CategoriesListDataResponseModel.CREATOR.
 */
package com.evdedex.agoraimages.data.network.model.response.platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoriesListResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    List<CategoriesListDataResponseModel> data;

    /**
     * Reads back the list that writeToParcel wrote. A list written as null comes back as null, not
     * as an empty list, so callers of getData must allow for null.
     */
    protected CategoriesListResponseModel(Parcel in) {
        data = in.createTypedArrayList(CategoriesListDataResponseModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoriesListResponseModel> CREATOR = new Creator<CategoriesListResponseModel>() {
        @Override
        public CategoriesListResponseModel createFromParcel(Parcel in) {
            return new CategoriesListResponseModel(in);
        }

        @Override
        public CategoriesListResponseModel[] newArray(int size) {
            return new CategoriesListResponseModel[size];
        }
    };

    public List<CategoriesListDataResponseModel> getData() {
        return data;
    }

    public void setData(List<CategoriesListDataResponseModel> data) {
        this.data = data;
    }
}
