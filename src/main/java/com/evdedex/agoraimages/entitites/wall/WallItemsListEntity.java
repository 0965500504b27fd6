/*
 * Holds one page of wall items together with its pagination data, and can be passed through an
 * Android Parcel.
 */
package com.evdedex.agoraimages.entitites.wall;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.common.PaginationEntity;

import java.util.List;

public class WallItemsListEntity extends AgoraBaseEntity implements Parcelable {

    /**
     * Mixed wall entities in display order; null until a list is set.
     */
    public List<WallBaseEntity> wallItemsList;

    public PaginationEntity paging;

    public WallItemsListEntity() {
    }

    // Parcelable stuff
    protected WallItemsListEntity(Parcel in) {
        // Only paging is read back, matching writeToParcel, so an entity rebuilt from a Parcel has
        // a null wallItemsList.
        paging = in.readParcelable(PaginationEntity.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild entities, and arrays of them, from a Parcel.
     */
    public static final Creator<WallItemsListEntity> CREATOR = new Creator<WallItemsListEntity>() {
        @Override
        public WallItemsListEntity createFromParcel(Parcel in) {
            return new WallItemsListEntity(in);
        }

        @Override
        public WallItemsListEntity[] newArray(int size) {
            return new WallItemsListEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paging, flags);
    }

    // End parcelable stuff

    public List<WallBaseEntity> getWallItemsList() {
        return wallItemsList;
    }

    public void setWallItemsList(List<WallBaseEntity> wallItemsList) {
        this.wallItemsList = wallItemsList;
    }

    public PaginationEntity getPaging() {
        return paging;
    }

    public void setPaging(PaginationEntity paging) {
        this.paging = paging;
    }
}
