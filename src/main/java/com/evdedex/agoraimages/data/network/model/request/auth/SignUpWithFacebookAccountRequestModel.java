/*
 * Holds the profile fields sent for a Facebook sign-up. Gson serializes the seven strings under
 * the keys in their @SerializedName annotations, and the Parcelable methods copy them to and from
 * a Parcel.
 */
package com.evdedex.agoraimages.data.network.model.request.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class SignUpWithFacebookAccountRequestModel extends AgoraNetworkBaseModel implements Parcelable {

    public static final Creator<SignUpWithFacebookAccountRequestModel> CREATOR = new Creator<SignUpWithFacebookAccountRequestModel>() {
        @Override
        public SignUpWithFacebookAccountRequestModel createFromParcel(Parcel in) {
            return new SignUpWithFacebookAccountRequestModel(in);
        }

        @Override
        public SignUpWithFacebookAccountRequestModel[] newArray(int size) {
            return new SignUpWithFacebookAccountRequestModel[size];
        }
    };
    /**
     * The Java field is userName but the JSON key is username, so renaming the field leaves the
     * wire format unchanged as long as the annotation stays.
     */
    @SerializedName("username")
    String userName;
    @SerializedName("email")
    String email;
    @SerializedName("facebookId")
    String facebookId;
    @SerializedName("locale")
    String locale;
    @SerializedName("name")
    String name;
    @SerializedName("birthday")
    String birthday;
    @SerializedName("gender")
    String gender;

    public SignUpWithFacebookAccountRequestModel(String userName, String email, String facebookId,
                                                 String locale, String name, String birthday, String gender) {
        this.userName = userName;
        this.email = email;
        this.facebookId = facebookId;
        this.locale = locale;
        this.name = name;
        this.birthday = birthday;
        this.gender = gender;
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them, userName first and
     * gender last. Since every field is a String, swapping two lines would silently move values
     * between fields without any error.
     */
    protected SignUpWithFacebookAccountRequestModel(Parcel in) {
        userName = in.readString();
        email = in.readString();
        facebookId = in.readString();
        locale = in.readString();
        name = in.readString();
        birthday = in.readString();
        gender = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel's layout, so a new field must be added at the matching
        // position in the Parcel constructor.
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(facebookId);
        dest.writeString(locale);
        dest.writeString(name);
        dest.writeString(birthday);
        dest.writeString(gender);
    }
}
