/*
 * Holds one page of a user's recent media: a list of item entities plus pagination data. The
 * setter keeps at most ten items, and writeToParcel and the Parcel constructor move the list and
 * then the pagination, in that order.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.common.PaginationEntity;

import java.util.ArrayList;
import java.util.List;

public class UserRecentListMediaEntity extends AgoraBaseEntity implements Parcelable {

    List<UserRecentSingleMediaEntity> mediaEntityList;
    PaginationEntity pagination;

    public UserRecentListMediaEntity() {
        // Starts with an empty list so getMediaEntityList is non-null on a freshly built object;
        // the Parcel constructor takes the list from the parcel instead.
        this.mediaEntityList= new ArrayList<UserRecentSingleMediaEntity>();
    }

    protected UserRecentListMediaEntity(Parcel in) {
        // Uses the element CREATOR directly, matching writeTypedList, which writes no per-item
        // class names.
        mediaEntityList = in.createTypedArrayList(UserRecentSingleMediaEntity.CREATOR);
        pagination = in.readParcelable(PaginationEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mediaEntityList);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRecentListMediaEntity> CREATOR = new Creator<UserRecentListMediaEntity>() {
        @Override
        public UserRecentListMediaEntity createFromParcel(Parcel in) {
            return new UserRecentListMediaEntity(in);
        }

        @Override
        public UserRecentListMediaEntity[] newArray(int size) {
            return new UserRecentListMediaEntity[size];
        }
    };

    public List<UserRecentSingleMediaEntity> getMediaEntityList() {
        return mediaEntityList;
    }

    public void setMediaEntityList(List<UserRecentSingleMediaEntity> mediaEntityList) {
        // Keeps at most the first ten items: a list of 15 keeps indexes 0 to 9. subList returns a
        // view backed by the caller's list, and the short branch stores that list itself, so later
        // changes to it show here in both cases; a null argument throws NullPointerException at
        // size().
        if(mediaEntityList.size()>10) {
            this.mediaEntityList = mediaEntityList.subList(0, 10);
        }else{
            this.mediaEntityList=mediaEntityList;
        }
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }
}
