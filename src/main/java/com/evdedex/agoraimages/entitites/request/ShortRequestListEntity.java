/*
 * Holds a list of ShortRequestEntity items and carries it across an Android Parcel. The list is
 * written as a typed list and rebuilt with ShortRequestEntity.CREATOR when CREATOR calls the
 * Parcel constructor.
 */
package com.evdedex.agoraimages.entitites.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ShortRequestListEntity extends AgoraBaseEntity implements Parcelable {

    List<ShortRequestEntity> mRequestsList;

    /**
     * Starts with an empty list, unlike the platform list entities, which leave theirs null.
     */
    public ShortRequestListEntity() {
        mRequestsList = new ArrayList<>();
    }

    protected ShortRequestListEntity(Parcel in) {
        mRequestsList = in.createTypedArrayList(ShortRequestEntity.CREATOR);
    }

    public static final Creator<ShortRequestListEntity> CREATOR = new Creator<ShortRequestListEntity>() {
        @Override
        public ShortRequestListEntity createFromParcel(Parcel in) {
            return new ShortRequestListEntity(in);
        }

        @Override
        public ShortRequestListEntity[] newArray(int size) {
            return new ShortRequestListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the single typed-list read in the Parcel constructor.
        dest.writeTypedList(mRequestsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
