/*
 * Holds a user's status result, a nullable sellable flag and a request id, and carries both across
 * an Android Parcel. The flag is packed into one byte (0 null, 1 true, 2 false) and the two fields
 * are read back in the order they are written.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

public class UserStatusEntity extends AgoraBaseEntity implements Parcelable {

    private Boolean sellable;
    private String requestId;

    public UserStatusEntity(){

    }

    protected UserStatusEntity(Parcel in) {
        final byte tmpSellable = in.readByte();
        // Any byte other than 0 or 1 restores false, matching the 2 that writeToParcel uses for
        // false.
        sellable = tmpSellable == 0 ? null : tmpSellable == 1;
        requestId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (sellable == null ? 0 : sellable ? 1 : 2));
        dest.writeString(requestId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserStatusEntity> CREATOR = new Creator<UserStatusEntity>() {
        @Override
        public UserStatusEntity createFromParcel(Parcel in) {
            return new UserStatusEntity(in);
        }

        @Override
        public UserStatusEntity[] newArray(int size) {
            return new UserStatusEntity[size];
        }
    };

    public Boolean getSellable() {
        return sellable;
    }

    public void setSellable(Boolean sellable) {
        this.sellable = sellable;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
