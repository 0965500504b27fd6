/*
 * Holds one page of user relationship profiles: Gson maps "data" to a list of profile entries and
 * "paging" to pagination info. It also has a public no-argument constructor, so code can create an
 * empty instance and fill it through the setters. For Parcel transfer it writes the list and then
 * the paging object, and reads them back in that order.
 */
package com.evdedex.agoraimages.data.network.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.common.PaginationResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserRelationshipProfileModel extends AgoraNetworkBaseModel implements Parcelable {
    @SerializedName("data")
    List<UserRelationshipProfileDataModel> data;

    @SerializedName("paging")
    PaginationResponseModel paging;

    /**
     * Leaves both fields null. getData and getPaging return null until the setters are called.
     */
    public UserRelationshipProfileModel() {

    }

    protected UserRelationshipProfileModel(Parcel in) {
        // A null list written by writeTypedList reads back as null, not as an empty list.
        data = in.createTypedArrayList(UserRelationshipProfileDataModel.CREATOR);
        paging = in.readParcelable(PaginationResponseModel.class.getClassLoader());
    }

    public static final Creator<UserRelationshipProfileModel> CREATOR = new Creator<UserRelationshipProfileModel>() {
        @Override
        public UserRelationshipProfileModel createFromParcel(Parcel in) {
            return new UserRelationshipProfileModel(in);
        }

        @Override
        public UserRelationshipProfileModel[] newArray(int size) {
            return new UserRelationshipProfileModel[size];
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

    public List<UserRelationshipProfileDataModel> getData() {
        return data;
    }

    public void setData(List<UserRelationshipProfileDataModel> data) {
        this.data = data;
    }

    public PaginationResponseModel getPaging() {
        return paging;
    }

    public void setPaging(PaginationResponseModel paging) {
        this.paging = paging;
    }
}
