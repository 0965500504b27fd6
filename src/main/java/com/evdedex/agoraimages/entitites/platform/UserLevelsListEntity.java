/*
 * Holds a list of SingleUserLevelEntity items and carries it across an Android Parcel. The list is
 * written as a typed list and rebuilt through SingleUserLevelEntity.CREATOR when CREATOR calls the
 * Parcel constructor.
 */
package com.evdedex.agoraimages.entitites.platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.List;

public class UserLevelsListEntity extends AgoraBaseEntity implements Parcelable {

    protected UserLevelsListEntity(Parcel in) {
        userLevelsList = in.createTypedArrayList(SingleUserLevelEntity.CREATOR);
    }

    public UserLevelsListEntity() {
    }

    public static final Creator<UserLevelsListEntity> CREATOR = new Creator<UserLevelsListEntity>() {
        @Override
        public UserLevelsListEntity createFromParcel(Parcel in) {
            return new UserLevelsListEntity(in);
        }

        @Override
        public UserLevelsListEntity[] newArray(int size) {
            return new UserLevelsListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the single createTypedArrayList read in the Parcel constructor.
        dest.writeTypedList(userLevelsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Package-private, so other classes in this package can use it directly. It stays null after
     * the no-argument constructor until set.
     */
    List<SingleUserLevelEntity> userLevelsList;

    public List<SingleUserLevelEntity> getUserLevelsList() {
        return userLevelsList;
    }

    public void setUserLevelsList(List<SingleUserLevelEntity> userLevelsList) {
        this.userLevelsList = userLevelsList;
    }
}
