/*
 * Carries the media id and type from a delete-media response, and parcels them as two strings in
 * that order.
 */
package com.evdedex.agoraimages.entitites.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class DeleteMediaResponseEntity extends AgoraBaseEntity implements Parcelable {
    
    String mediaId;
    String type;
    
    
    /**
     * Unlike the other entities' Parcel constructors, this one is public, so callers can unparcel
     * directly. It reads mediaId and then type, matching the order writeToParcel uses.
     */
    public DeleteMediaResponseEntity(Parcel in) {
        mediaId = in.readString();
        type = in.readString();
    }
    
    public DeleteMediaResponseEntity() {
    }
    
    public static final Creator<DeleteMediaResponseEntity> CREATOR = new Creator<DeleteMediaResponseEntity>() {
        @Override
        public DeleteMediaResponseEntity createFromParcel(Parcel in) {
            return new DeleteMediaResponseEntity(in);
        }
    
        @Override
        public DeleteMediaResponseEntity[] newArray(int size) {
            return new DeleteMediaResponseEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(type);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getMediaId() {
        return mediaId;
    }
    
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
}
