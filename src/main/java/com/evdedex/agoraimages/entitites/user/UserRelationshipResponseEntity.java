/*
 * Parcelable result of a follow request, holding one flag that tells whether the user follows the
 * other user. UserEntitiesMapper sets it from the response's outgoing status.
 */
package com.evdedex.agoraimages.entitites.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class UserRelationshipResponseEntity extends AgoraBaseEntity implements Parcelable {
    boolean isUserFollowingTheOtherUser;

    public UserRelationshipResponseEntity() {
    }

    protected UserRelationshipResponseEntity(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isUserFollowingTheOtherUser = in.readByte() != 0;
    }

    public static final Creator<UserRelationshipResponseEntity> CREATOR = new Creator<UserRelationshipResponseEntity>() {
        @Override
        public UserRelationshipResponseEntity createFromParcel(Parcel in) {
            return new UserRelationshipResponseEntity(in);
        }

        @Override
        public UserRelationshipResponseEntity[] newArray(int size) {
            return new UserRelationshipResponseEntity[size];
        }
    };

    public boolean isUserFollowingTheOtherUser() {
        return isUserFollowingTheOtherUser;
    }

    public void setUserFollowingTheOtherUser(boolean userFollowingTheOtherUser) {
        isUserFollowingTheOtherUser = userFollowingTheOtherUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as a single byte, 1 for true and 0 for false, and it is the only
        // value this class writes.
        dest.writeByte((byte) (isUserFollowingTheOtherUser ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
