/*
 * Carries what is needed to upload one picture file: the local file, a slot id, a file type, a
 * user id and an Amazon identity id and token. The no-argument constructor sets fileType to "img",
 * and the five-argument constructor chains to it so the same default applies; the Parcel
 * constructor instead takes fileType from the parcel. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.io.File;

public class UploadPictureEntity extends AgoraBaseEntity implements Parcelable {

    private File fileToUpload;
    private String slotId;
    private String fileType;
    private String userId;
    private String amazonIdentityId;
    private String amazonToken;

    public UploadPictureEntity() {
        this.fileType="img";
    }

    /**
     * The mId argument is stored as userId; fileType is already "img" from the this() call.
     */
    public UploadPictureEntity(File fileToUpload, String slotId, String mId, String amazonIdentityId, String amazonToken) {
        this();
        this.fileToUpload = fileToUpload;
        this.slotId = slotId;
        this.userId =mId;
        this.amazonIdentityId=amazonIdentityId;
        this.amazonToken=amazonToken;
    }

    /**
     * Does not call this(), so fileType comes only from the parcel, which holds whatever value was
     * set when it was written.
     */
    protected UploadPictureEntity(Parcel in) {
        slotId = in.readString();
        fileType = in.readString();
        userId = in.readString();
        amazonIdentityId = in.readString();
        amazonToken = in.readString();
        fileToUpload = (File) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
        dest.writeString(fileType);
        dest.writeString(userId);
        dest.writeString(amazonIdentityId);
        dest.writeString(amazonToken);
        // File is Serializable, so it travels through Java serialization rather than as a
        // parcelable; it is written last and must be read last.
        dest.writeSerializable(fileToUpload);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadPictureEntity> CREATOR = new Creator<UploadPictureEntity>() {
        @Override
        public UploadPictureEntity createFromParcel(Parcel in) {
            return new UploadPictureEntity(in);
        }

        @Override
        public UploadPictureEntity[] newArray(int size) {
            return new UploadPictureEntity[size];
        }
    };

    public File getFileToUpload() {
        return fileToUpload;
    }

    public void setFileToUpload(File fileToUpload) {
        this.fileToUpload = fileToUpload;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAmazonIdentityId() {
        return amazonIdentityId;
    }

    public void setAmazonIdentityId(String amazonIdentityId) {
        this.amazonIdentityId = amazonIdentityId;
    }

    public String getAmazonToken() {
        return amazonToken;
    }

    public void setAmazonToken(String amazonToken) {
        this.amazonToken = amazonToken;
    }
}
