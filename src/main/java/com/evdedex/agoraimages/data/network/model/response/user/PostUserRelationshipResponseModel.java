/*
 * Holds the reply to posting a user relationship change. The outer model carries a nested data
 * object from the "data" key, and that object holds a single outgoingStatus string. Both levels
 * implement Parcelable: the outer writeToParcel passes the nested object to writeParcelable, which
 * calls that object's own writeToParcel. Each level exposes a getter and setter for its one field.
 */
package com.evdedex.agoraimages.data.network.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class PostUserRelationshipResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    PostUserRelationshipResponseDataModel data;

    /**
     * Reads the nested object using its own class loader. If data was null when written, it is
     * null here too, so callers of getData must handle null.
     */
    protected PostUserRelationshipResponseModel(Parcel in) {
        data = in.readParcelable(PostUserRelationshipResponseDataModel.class.getClassLoader());
    }

    public static final Creator<PostUserRelationshipResponseModel> CREATOR = new Creator<PostUserRelationshipResponseModel>() {
        @Override
        public PostUserRelationshipResponseModel createFromParcel(Parcel in) {
            return new PostUserRelationshipResponseModel(in);
        }

        @Override
        public PostUserRelationshipResponseModel[] newArray(int size) {
            return new PostUserRelationshipResponseModel[size];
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

    public PostUserRelationshipResponseDataModel getData() {
        return data;
    }

    public void setData(PostUserRelationshipResponseDataModel data) {
        this.data = data;
    }

    /**
     * Nested so that the wrapper's "data" key maps to an object whose only parsed key is
     * "outgoingStatus". Gson skips any other keys in that JSON object.
     */
    public static class PostUserRelationshipResponseDataModel extends AgoraNetworkBaseModel implements Parcelable {
        @SerializedName("outgoingStatus")
        String outgoingStatus;

        protected PostUserRelationshipResponseDataModel(Parcel in) {
            // The parcel layout is a single string. Any added field needs a matching write in
            // writeToParcel at the same position.
            outgoingStatus = in.readString();
        }

        public static final Creator<PostUserRelationshipResponseDataModel> CREATOR = new Creator<PostUserRelationshipResponseDataModel>() {
            @Override
            public PostUserRelationshipResponseDataModel createFromParcel(Parcel in) {
                return new PostUserRelationshipResponseDataModel(in);
            }

            @Override
            public PostUserRelationshipResponseDataModel[] newArray(int size) {
                return new PostUserRelationshipResponseDataModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(outgoingStatus);
        }

        public String getOutgoingStatus() {
            return outgoingStatus;
        }

        public void setOutgoingStatus(String outgoingStatus) {
            this.outgoingStatus = outgoingStatus;
        }
    }
}
