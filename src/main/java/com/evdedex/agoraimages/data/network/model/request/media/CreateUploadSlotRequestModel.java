/*
 * Request body that names the type of upload slot to create, sent by Gson as JSON with the single
 * key "type". The same value can also cross an Android Parcel as one string.
 */
package com.evdedex.agoraimages.data.network.model.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The class *CreateUploadSlotRequestModel*.
 */
public class CreateUploadSlotRequestModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<CreateUploadSlotRequestModel> CREATOR = new Creator<CreateUploadSlotRequestModel>() {
        @Override
        public CreateUploadSlotRequestModel createFromParcel(Parcel in) {
            return new CreateUploadSlotRequestModel(in);
        }

        @Override
        public CreateUploadSlotRequestModel[] newArray(int size) {
            return new CreateUploadSlotRequestModel[size];
        }
    };
    // Upload slot attributes
    @SerializedName("type") String type;

    /*************************************** LIFE_CYCLE *****************************************************************/
    public CreateUploadSlotRequestModel(String type) {
        // The type is stored as given with no check; a null type is allowed, and Gson leaves null
        // fields out of the JSON by default.
        this.type = type;
    }

    /****************************************** PARCELABLE **************************************************************/

    protected CreateUploadSlotRequestModel(Parcel in) {
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the type, matching the single readString in the Parcel constructor; a null
        // type is written and read back as null.
        dest.writeString(type);
    }

}
