/*
 * Carries one username for an availability check. Gson serializes the field under the key
 * username, and the Parcelable methods let the model travel between Android components inside a
 * Parcel.
 */
package com.evdedex.agoraimages.data.network.model.request.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class CheckUsernameRequestModel extends AgoraNetworkBaseModel implements Parcelable {
    public static final Creator<CheckUsernameRequestModel> CREATOR = new Creator<CheckUsernameRequestModel>() {
        @Override
        public CheckUsernameRequestModel createFromParcel(Parcel in) {
            return new CheckUsernameRequestModel(in);
        }

        @Override
        public CheckUsernameRequestModel[] newArray(int size) {
            return new CheckUsernameRequestModel[size];
        }
    };
    @SerializedName("username")
    String username;

    public CheckUsernameRequestModel(String username) {
        this.username = username;
    }


    /**
     * Fields must be read in the order writeToParcel writes them. With one field that is trivial,
     * but a second field would have to match positions in both methods.
     */
    protected CheckUsernameRequestModel(Parcel in) {
        username = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
    }
}
