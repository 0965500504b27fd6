/*
 * Response telling whether a media item is starred: Gson reads the JSON object under "data" into
 * the nested model, whose "starred" key becomes a boolean. Both levels implement Parcelable, and
 * the outer model writes the nested one with writeParcelable, so reading must use the nested class
 * loader to find its Creator.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class IsMediaStarredResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<IsMediaStarredResponseModel> CREATOR = new Creator<IsMediaStarredResponseModel>() {
        @Override
        public IsMediaStarredResponseModel createFromParcel(Parcel in) {
            return new IsMediaStarredResponseModel(in);
        }

        @Override
        public IsMediaStarredResponseModel[] newArray(int size) {
            return new IsMediaStarredResponseModel[size];
        }
    };
    // Instance attributes
    @SerializedName("data") IsMediaStarredDataResponseModel data;

    /****************************************** PARCELABLE **************************************************************/
    protected IsMediaStarredResponseModel(Parcel in) {
        // Reads back what writeToParcel stored; if data was null when written, it is null here
        // too.
        data = in.readParcelable(IsMediaStarredDataResponseModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    /********************************* SUB_CLASS IMPLEMENTATION *********************************************************/

    public static class IsMediaStarredDataResponseModel extends AgoraNetworkBaseModel implements Parcelable {

        /****************************************** ATTRIBUTES **********************************************************/
        // Parcelable attributes
        public static final Creator<IsMediaStarredDataResponseModel> CREATOR = new Creator<IsMediaStarredDataResponseModel>() {
            @Override
            public IsMediaStarredDataResponseModel createFromParcel(Parcel in) {
                return new IsMediaStarredDataResponseModel(in);
            }

            @Override
            public IsMediaStarredDataResponseModel[] newArray(int size) {
                return new IsMediaStarredDataResponseModel[size];
            }
        };
        /**
         * A primitive, so it cannot be null: when the key is missing from the JSON the value stays
         * false.
         */
        @SerializedName("starred") boolean starred;

        /****************************************** PARCELABLE **********************************************************/

        protected IsMediaStarredDataResponseModel(Parcel in) {
            // Any nonzero byte counts as true; the writer below emits only 1 or 0, so true goes in
            // as 1 and comes out as true.
            starred = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay a single byte to match the readByte in the Parcel constructor; writing a
            // wider value would leave the reader out of step.
            dest.writeByte((byte) (starred ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /******************************** GET/SET *******************************************************************/

        public boolean isStarred() {
            // Returns false both for a real false and for a missing key, so callers cannot tell
            // the two apart.
            return starred;
        }

        public void setStarred(boolean starred) {
            this.starred = starred;
        }
    }

    /************************************************* GET/SET **********************************************************/

    public IsMediaStarredDataResponseModel getData() {
        return data;
    }

    public void setData(IsMediaStarredDataResponseModel data) {
        this.data = data;
    }

}
