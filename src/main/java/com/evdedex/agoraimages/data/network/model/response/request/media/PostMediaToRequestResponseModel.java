/*
 * Holds the parsed reply to posting a media item to a request. Gson fills the outer model's data
 * field from the "data" key, and the nested data class carries nine strings taken from the JSON
 * keys named in its annotations. Both classes implement Parcelable, so an instance can be
 * flattened into an Android Parcel and rebuilt. The outer class writes its nested object as one
 * Parcelable, and the nested class writes its strings one after another. Neither class declares
 * getters or setters, so the fields can be reached only from this package or by reflection.
 */
package com.evdedex.agoraimages.data.network.model.response.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class PostMediaToRequestResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("data")
    PostMediaToRequestDataResponseModel data;

    /**
     * Rebuilds the wrapper from a Parcel. The nested class's class loader is passed so the
     * framework can find its CREATOR, and a null data written by writeToParcel comes back as null.
     */
    protected PostMediaToRequestResponseModel(Parcel in) {
        data = in.readParcelable(PostMediaToRequestDataResponseModel.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so renaming
     * or removing it stops this type from being read back.
     */
    public static final Creator<PostMediaToRequestResponseModel> CREATOR = new Creator<PostMediaToRequestResponseModel>() {
        @Override
        public PostMediaToRequestResponseModel createFromParcel(Parcel in) {
            return new PostMediaToRequestResponseModel(in);
        }

        @Override
        public PostMediaToRequestResponseModel[] newArray(int size) {
            return new PostMediaToRequestResponseModel[size];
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

    public static class PostMediaToRequestDataResponseModel extends AgoraNetworkBaseModel implements Parcelable {
        @SerializedName("format")
        String format;

        @SerializedName("id")
        String id;

        @SerializedName("authorId")
        String authorId;

        @SerializedName("ownerId")
        String ownerId;

        @SerializedName("marketStatus")
        String marketStatus;

        @SerializedName("category")
        String category;

        @SerializedName("shotDate")
        String shotDate;

        @SerializedName("type")
        String type;

        @SerializedName("status")
        String status;

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them. Adding, dropping
         * or reordering a field on one side without the other shifts every later value into the
         * wrong field. Any of them may be null, since writeString records null and readString
         * returns it.
         */
        protected PostMediaToRequestDataResponseModel(Parcel in) {
            format = in.readString();
            id = in.readString();
            authorId = in.readString();
            ownerId = in.readString();
            marketStatus = in.readString();
            category = in.readString();
            shotDate = in.readString();
            type = in.readString();
            status = in.readString();
        }

        public static final Creator<PostMediaToRequestDataResponseModel> CREATOR = new Creator<PostMediaToRequestDataResponseModel>() {
            @Override
            public PostMediaToRequestDataResponseModel createFromParcel(Parcel in) {
                return new PostMediaToRequestDataResponseModel(in);
            }

            @Override
            public PostMediaToRequestDataResponseModel[] newArray(int size) {
                return new PostMediaToRequestDataResponseModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(format);
            dest.writeString(id);
            dest.writeString(authorId);
            dest.writeString(ownerId);
            dest.writeString(marketStatus);
            dest.writeString(category);
            dest.writeString(shotDate);
            dest.writeString(type);
            dest.writeString(status);
        }

    }
}
