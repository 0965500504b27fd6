/*
 * Holds a marketing notification that adds an image URL and a call-to-action title to the fields
 * of BaseNotificationEntity, and carries it across Android Parcels. writeToParcel lets the parent
 * write first and then appends the two strings, and the Parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package com.evdedex.agoraimages.entitites.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.wall.WallBaseEntity;

public class EntityNotificationActionMarketing extends BaseNotificationEntity implements Parcelable, WallBaseEntity{


    String imageUrl;
    String callToActionTitle;

    /**
     * super(in) consumes the parent fields before the two strings are read; any order other than
     * the one writeToParcel used would put values into the wrong fields.
     */
    protected EntityNotificationActionMarketing(Parcel in) {
        super(in);
        imageUrl = in.readString();
        callToActionTitle = in.readString();
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public EntityNotificationActionMarketing(){

    }

    public static final Creator<EntityNotificationActionMarketing> CREATOR = new Creator<EntityNotificationActionMarketing>() {
        @Override
        public EntityNotificationActionMarketing createFromParcel(Parcel in) {
            return new EntityNotificationActionMarketing(in);
        }

        @Override
        public EntityNotificationActionMarketing[] newArray(int size) {
            return new EntityNotificationActionMarketing[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
        dest.writeString(callToActionTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the fixed code 3 for every instance, whatever its field values.
     */
    @Override
    public int getType() {
        return 3;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public void setCallToActionTitle(String callToActionTitle) {
        this.callToActionTitle = callToActionTitle;
    }
}
