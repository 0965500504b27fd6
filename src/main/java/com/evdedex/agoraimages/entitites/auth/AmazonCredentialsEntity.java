/*
 * Carries an identity id and a token string, and parcels them as two strings in a fixed order.
 * writeToParcel writes identityId and then amazonToken, and the Parcel constructor reads them back
 * in that same order, so both sides must change together. CREATOR is the hook Android uses to
 * rebuild instances from a Parcel.
 */
package com.evdedex.agoraimages.entitites.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class AmazonCredentialsEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String identityId;
    String amazonToken;
    
    public AmazonCredentialsEntity() {
    }
    
    protected AmazonCredentialsEntity(Parcel in) {
        identityId = in.readString();
        amazonToken = in.readString();
    }
    
    public static final Creator<AmazonCredentialsEntity> CREATOR = new Creator<AmazonCredentialsEntity>() {
        @Override
        public AmazonCredentialsEntity createFromParcel(Parcel in) {
            return new AmazonCredentialsEntity(in);
        }
    
        @Override
        public AmazonCredentialsEntity[] newArray(int size) {
            return new AmazonCredentialsEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identityId);
        dest.writeString(amazonToken);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getIdentityId() {
        return identityId;
    }
    
    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }
    
    public String getAmazonToken() {
        return amazonToken;
    }
    
    public void setAmazonToken(String amazonToken) {
        this.amazonToken = amazonToken;
    }
}
