/*
 * Response to storing an image's info: Gson reads the JSON object under "data" into the nested
 * model, which keeps the returned "id" string. Both levels implement Parcelable so the response
 * can cross an Android Parcel, with the outer model writing the nested one through
 * writeParcelable.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The class *PutImageInfoResponseModel*.
 */
public class PutImageInfoResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<PutImageInfoResponseModel> CREATOR = new Creator<PutImageInfoResponseModel>() {
        @Override
        public PutImageInfoResponseModel createFromParcel(Parcel in) {
            return new PutImageInfoResponseModel(in);
        }

        @Override
        public PutImageInfoResponseModel[] newArray(int size) {
            return new PutImageInfoResponseModel[size];
        }
    };
    // Instance attributes
    @SerializedName("data") PutImageInfoMediaIdResponseModel data;

    /****************************************** PARCELABLE **************************************************************/

    protected PutImageInfoResponseModel(Parcel in) {
        // The nested class loader lets the Parcel locate the Creator by the class name
        // writeParcelable stored; a null data comes back as null.
        data = in.readParcelable(PutImageInfoMediaIdResponseModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags pass through unchanged to the nested writeToParcel.
        dest.writeParcelable(data, flags);
    }

    /********************************* SUB_CLASS IMPLEMENTATION *********************************************************/

    public static class PutImageInfoMediaIdResponseModel extends AgoraNetworkBaseModel implements Parcelable {

        /****************************************** ATTRIBUTES **********************************************************/
        // Parcelable attributes
        public static final Creator<PutImageInfoMediaIdResponseModel> CREATOR = new Creator<PutImageInfoMediaIdResponseModel>() {
            @Override
            public PutImageInfoMediaIdResponseModel createFromParcel(Parcel in) {
                return new PutImageInfoMediaIdResponseModel(in);
            }

            @Override
            public PutImageInfoMediaIdResponseModel[] newArray(int size) {
                return new PutImageInfoMediaIdResponseModel[size];
            }
        };
        /**
         * Package-private with no accessor in this class, so it is reachable only from within this
         * package; a missing "id" key leaves it null.
         */
        @SerializedName("id") String id;

        /****************************************** PARCELABLE **********************************************************/

        protected PutImageInfoMediaIdResponseModel(Parcel in) {
            // The id is the only value in the nested parcel, so this single read must match the
            // single write below.
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            // Nothing here needs special parcel handling such as file descriptors, so 0 is
            // returned.
            return 0;
        }
    }

}
