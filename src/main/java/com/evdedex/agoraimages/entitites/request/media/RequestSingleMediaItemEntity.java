/*
 * Parcelable media item for a request, adding an upload date and a request id to the gallery
 * fields inherited from AgoraBaseGalleryEntity.
 */
package com.evdedex.agoraimages.entitites.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseGalleryEntity;

import java.util.Date;

public class RequestSingleMediaItemEntity extends AgoraBaseGalleryEntity implements Parcelable {
    private Date uploadDate;
    private String requestId;

    public RequestSingleMediaItemEntity() {
    }

    protected RequestSingleMediaItemEntity(Parcel in) {
        // The parent reads its fields first, so the parent's write must also come first in
        // writeToParcel. After it come requestId and then uploadDate, in the same order on both
        // sides.
        super(in);

        requestId = in.readString();
        // The date travels as a Serializable, so it has to be cast back to Date on read.
        uploadDate = (Date) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(requestId);
        dest.writeSerializable(uploadDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestSingleMediaItemEntity> CREATOR = new Creator<RequestSingleMediaItemEntity>() {
        @Override
        public RequestSingleMediaItemEntity createFromParcel(Parcel in) {
            return new RequestSingleMediaItemEntity(in);
        }

        @Override
        public RequestSingleMediaItemEntity[] newArray(int size) {
            return new RequestSingleMediaItemEntity[size];
        }
    };

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
