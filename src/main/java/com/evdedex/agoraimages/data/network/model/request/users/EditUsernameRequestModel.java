/*
 * Request body for renaming a user, sent as JSON with the keys "newUsername" and "oldUsername",
 * and also passable through an Android Parcel. Its only public constructor leaves both names null,
 * so callers fill them with the setters before the request is sent.
 */
package com.evdedex.agoraimages.data.network.model.request.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The class *EditUsernameRequestModel*.
 */
public class EditUsernameRequestModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<EditUsernameRequestModel> CREATOR = new Creator<EditUsernameRequestModel>() {
        @Override
        public EditUsernameRequestModel createFromParcel(Parcel in) {
            return new EditUsernameRequestModel(in);
        }

        @Override
        public EditUsernameRequestModel[] newArray(int size) {
            return new EditUsernameRequestModel[size];
        }
    };
    // Instance attributes
    @SerializedName("newUsername") String newUsername;
    /**
     * Both names are plain strings with no checks; an unset name stays null, and Gson omits null
     * fields by default.
     */
    @SerializedName("oldUsername") String oldUsername;

    /*************************************** LIFE_CYCLE *****************************************************************/
    public EditUsernameRequestModel() { }

    /****************************************** PARCELABLE **************************************************************/

    protected EditUsernameRequestModel(Parcel in) {
        // Reads newUsername first, then oldUsername, the order writeToParcel writes them; swapping
        // either side would exchange the two names with no error.
        newUsername = in.readString();
        oldUsername = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newUsername);
        dest.writeString(oldUsername);
    }

    /************************************************* GET/SET **********************************************************/

    public String getNewUsername() {
        return newUsername;
    }

    /**
     * Setting a name after the model has been parcelled does not change the copy already written.
     */
    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }

    public String getOldUsername() {
        return oldUsername;
    }

    public void setOldUsername(String oldUsername) {
        this.oldUsername = oldUsername;
    }

}
