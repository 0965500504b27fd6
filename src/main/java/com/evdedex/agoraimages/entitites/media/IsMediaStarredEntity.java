/*
 * Holds whether a media item is starred, and parcels that flag as a single byte.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class IsMediaStarredEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * Defaults to false, which is also the value the mapper leaves when the response or its data
     * is null.
     */
    boolean isStarred;
    
    protected IsMediaStarredEntity(Parcel in) {
        // The flag travels as one byte: 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        isStarred = in.readByte() != 0;
    }
    
    public static final Creator<IsMediaStarredEntity> CREATOR = new Creator<IsMediaStarredEntity>() {
        @Override
        public IsMediaStarredEntity createFromParcel(Parcel in) {
            return new IsMediaStarredEntity(in);
        }
    
        @Override
        public IsMediaStarredEntity[] newArray(int size) {
            return new IsMediaStarredEntity[size];
        }
    };
    
    public IsMediaStarredEntity() {
    
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isStarred ? 1 : 0));
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public boolean isStarred() {
        return isStarred;
    }
    
    public void setStarred(boolean starred) {
        isStarred = starred;
    }
}
