/*
 * Holds the reply to updating a user's profile info. Gson maps the "data" key to a nested object
 * that carries only an "id" string. Both the wrapper and the nested class implement Parcelable:
 * the wrapper writes the nested object as one Parcelable, and the nested class writes its id as a
 * string. No accessors are declared, so the fields are reachable only within this package.
 */
package com.evdedex.agoraimages.data.network.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class PutUserProfileInfoResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    PutUserProfileInfoDataResponseModel data;

    /**
     * The nested class's loader is given so the framework can find its CREATOR. A null data
     * written earlier reads back as null.
     */
    protected PutUserProfileInfoResponseModel(Parcel in) {
        data = in.readParcelable(PutUserProfileInfoDataResponseModel.class.getClassLoader());
    }

    public static final Creator<PutUserProfileInfoResponseModel> CREATOR = new Creator<PutUserProfileInfoResponseModel>() {
        @Override
        public PutUserProfileInfoResponseModel createFromParcel(Parcel in) {
            return new PutUserProfileInfoResponseModel(in);
        }

        @Override
        public PutUserProfileInfoResponseModel[] newArray(int size) {
            return new PutUserProfileInfoResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static class PutUserProfileInfoDataResponseModel extends AgoraNetworkBaseModel implements Parcelable {
        @SerializedName("id")
        String id;

        protected PutUserProfileInfoDataResponseModel(Parcel in) {
            // id is the only value in the parcel, matching the single writeString in
            // writeToParcel. It may be null.
            id = in.readString();
        }

        public static final Creator<PutUserProfileInfoDataResponseModel> CREATOR = new Creator<PutUserProfileInfoDataResponseModel>() {
            @Override
            public PutUserProfileInfoDataResponseModel createFromParcel(Parcel in) {
                return new PutUserProfileInfoDataResponseModel(in);
            }

            @Override
            public PutUserProfileInfoDataResponseModel[] newArray(int size) {
                return new PutUserProfileInfoDataResponseModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }
    }
}
