/*
 * Holds a single "since" value for paged results and parcels it as one string. The Parcel
 * constructor and writeToParcel must stay in step if fields are added.
 */
package com.evdedex.agoraimages.entitites.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class PaginationEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * The field is public as well as having a getter and setter, so callers may bypass both. A
     * null value is parcelled and restored as null.
     */
    public String since;
    
    protected PaginationEntity(Parcel in) {
        since = in.readString();
    }
    
    public static final Creator<PaginationEntity> CREATOR = new Creator<PaginationEntity>() {
        @Override
        public PaginationEntity createFromParcel(Parcel in) {
            return new PaginationEntity(in);
        }
    
        @Override
        public PaginationEntity[] newArray(int size) {
            return new PaginationEntity[size];
        }
    };
    
    public PaginationEntity() {
    
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(since);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getSince() {
        return since;
    }
    
    public void setSince(String since) {
        this.since = since;
    }
    
}
