/*
 * Carries one email address for a check request. Gson serializes the field under the key email,
 * and the Parcelable methods let the model travel between Android components inside a Parcel.
 */
package com.evdedex.agoraimages.data.network.model.request.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckEmailRequestModel extends AgoraNetworkBaseModel implements Parcelable {
    public static final Creator<CheckEmailRequestModel> CREATOR = new Creator<CheckEmailRequestModel>() {
        @Override
        public CheckEmailRequestModel createFromParcel(Parcel in) {
            return new CheckEmailRequestModel(in);
        }

        @Override
        public CheckEmailRequestModel[] newArray(int size) {
            return new CheckEmailRequestModel[size];
        }
    };
    @SerializedName("email")
    String email;

    public CheckEmailRequestModel(String email) {
        this.email = email;
    }


    /**
     * Reads the single string written by writeToParcel. Any added field must be written and read
     * at the same position.
     */
    protected CheckEmailRequestModel(Parcel in) {
        email = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }
}
