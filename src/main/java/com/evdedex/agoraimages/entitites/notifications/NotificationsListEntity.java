/*
 * Bundles one batch of notifications with a sinceToken string and carries them across Android
 * Parcels. writeToParcel writes the typed list and then the token, and the Parcel constructor
 * reads them back in that order, rebuilding each element with BaseNotificationEntity.CREATOR.
 */
package com.evdedex.agoraimages.entitites.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListEntity extends AgoraBaseEntity implements Parcelable{
    public List<BaseNotificationEntity> notificationsList;
    public String sinceToken;

    /**
     * Starts with an empty, non-null list and a null token.
     */
    public NotificationsListEntity(){
        notificationsList = new ArrayList<>();
    }

    protected NotificationsListEntity(Parcel in) {
        notificationsList  = in.createTypedArrayList(BaseNotificationEntity.CREATOR);
        sinceToken = in.readString();
    }

    public static final Creator<NotificationsListEntity> CREATOR = new Creator<NotificationsListEntity>() {
        @Override
        public NotificationsListEntity createFromParcel(Parcel in) {
            return new NotificationsListEntity(in);
        }

        @Override
        public NotificationsListEntity[] newArray(int size) {
            return new NotificationsListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(notificationsList);
        dest.writeString(sinceToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<BaseNotificationEntity> getNotificationsList() {
        return notificationsList;
    }

    /**
     * Replaces the held list with the caller's list object rather than appending to it, so later
     * changes to that list show through here.
     */
    public void addNotificationsList(List<BaseNotificationEntity> notificationsList) {
        this.notificationsList = notificationsList;
    }

    public String getSinceToken() {
        return sinceToken;
    }

    public void setSinceToken(String sinceToken) {
        this.sinceToken = sinceToken;
    }
}
