/*
 * Holds an id and a token and parcels them as two strings, mId and then mToken, which the Parcel
 * constructor reads back in the same order.
 */
package com.evdedex.agoraimages.entitites.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class SignUpEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * No getters or setters are declared, so code outside this package cannot reach these fields
     * directly.
     */
    String mId;
    String mToken;
    
    public SignUpEntity() {
    }
    
    protected SignUpEntity(Parcel in) {
        mId = in.readString();
        mToken = in.readString();
    }
    
    public static final Creator<SignUpEntity> CREATOR = new Creator<SignUpEntity>() {
        @Override
        public SignUpEntity createFromParcel(Parcel in) {
            return new SignUpEntity(in);
        }
    
        @Override
        public SignUpEntity[] newArray(int size) {
            return new SignUpEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mToken);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
}
