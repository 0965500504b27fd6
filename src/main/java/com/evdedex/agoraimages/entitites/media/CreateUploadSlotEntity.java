/*
 * Holds the slot id of a newly created upload slot and parcels it as one string.
 * MediaEntitiesMapper fills it from the response's media id.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class CreateUploadSlotEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * The mapper copies the server's media id into this field. It stays null when the response or
     * its data is missing.
     */
    private String slotId;
    
    
    public CreateUploadSlotEntity() {
    }
    
    protected CreateUploadSlotEntity(Parcel in) {
        slotId = in.readString();
    }
    
    public static final Creator<CreateUploadSlotEntity> CREATOR = new Creator<CreateUploadSlotEntity>() {
        @Override
        public CreateUploadSlotEntity createFromParcel(Parcel in) {
            return new CreateUploadSlotEntity(in);
        }
        
        @Override
        public CreateUploadSlotEntity[] newArray(int size) {
            return new CreateUploadSlotEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getSlotId() {
        return slotId;
    }
    
    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }
}
