/*
 * Parcelable page of relationship profiles: a list of UserRelationshipProfileEntity plus
 * pagination, filled by UserEntitiesMapper and SearchMapper. Depending on which mapper built it,
 * the list may be null, empty or filled.
 */
package com.evdedex.agoraimages.entitites.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.common.PaginationEntity;

import java.util.List;

public class UserRelationshipProfileListEntity extends AgoraBaseEntity implements Parcelable {

    private List<UserRelationshipProfileEntity> userRelationshipProfileEntityList;
    private PaginationEntity pagination;

    public UserRelationshipProfileListEntity() {
    }

    /**
     * Reads the list before pagination, mirroring writeToParcel, and the two orders must stay in
     * step. This class puts the list first, while RequestMediaListEntity puts pagination first.
     */
    protected UserRelationshipProfileListEntity(Parcel in) {
        // Each element is rebuilt through UserRelationshipProfileEntity.CREATOR, pairing with
        // writeTypedList in writeToParcel.
        userRelationshipProfileEntityList = in.createTypedArrayList(UserRelationshipProfileEntity.CREATOR);
        pagination = in.readParcelable(PaginationEntity.class.getClassLoader());
    }

    public static final Creator<UserRelationshipProfileListEntity> CREATOR = new Creator<UserRelationshipProfileListEntity>() {
        @Override
        public UserRelationshipProfileListEntity createFromParcel(Parcel in) {
            return new UserRelationshipProfileListEntity(in);
        }

        @Override
        public UserRelationshipProfileListEntity[] newArray(int size) {
            return new UserRelationshipProfileListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first and pagination second, the order the Parcel constructor reads
        // them back.
        dest.writeTypedList(userRelationshipProfileEntityList);
        dest.writeParcelable(pagination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<UserRelationshipProfileEntity> getUserRelationshipProfileEntityList() {
        return userRelationshipProfileEntityList;
    }

    public void setUserRelationshipProfileEntityList(List<UserRelationshipProfileEntity> userRelationshipProfileEntityList) {
        this.userRelationshipProfileEntityList = userRelationshipProfileEntityList;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }
}
