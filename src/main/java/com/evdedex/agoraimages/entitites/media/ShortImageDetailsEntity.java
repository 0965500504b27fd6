/*
 * Holds the summary of one media item for a wall list: ids, star and view counts, image data,
 * author details, request fields and display height. It can be built empty and filled through
 * setters, copied field by field from another instance, or rebuilt from an Android Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must list the fields in the same order, and
 * each of the three Boolean fields is packed into a single byte. localImage is carried by the copy
 * constructor but is not written to the parcel.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.wall.WallBaseEntity;

import java.io.File;

public class ShortImageDetailsEntity extends AgoraBaseEntity implements Parcelable, WallBaseEntity {

    protected String mediaId;
    protected String ownerId;
    protected String authorId;

    protected int stars;
    protected int views;
    /**
     * Kept only in memory: neither writeToParcel nor the Parcel constructor touches it, so it is
     * null after a parcel round trip.
     */
    protected File localImage;
    protected ImagesEntity imagesEntity;
    /**
     * Boolean objects rather than primitives, so an unknown value can stay null; the byte encoding
     * in writeToParcel keeps that null across a parcel.
     */
    protected Boolean isStarred;
    protected Boolean isPinned;
    protected String authorName;
    protected String authorPicture;
    protected String authorLevel;
    protected String authorUsername;
    protected String trademark;
    protected UserFollowStatusEntity userFollowStatusEntity;
    protected String requestId;
    protected String requestStatus;
    protected String requestName;
    protected int height;
    protected Boolean seller;

    public ShortImageDetailsEntity() {
    }

    /**
     * Shallow copy: every field is assigned directly, so imagesEntity, userFollowStatusEntity and
     * localImage end up shared with the source object rather than duplicated.
     */
    public ShortImageDetailsEntity(ShortImageDetailsEntity in){
        mediaId=in.mediaId;
        ownerId=in.ownerId;
        stars=in.stars;
        views=in.views;
        imagesEntity=in.imagesEntity;
        isPinned=in.isPinned;
        trademark=in.trademark;
        userFollowStatusEntity=in.userFollowStatusEntity;
        requestId=in.requestId;
        requestStatus=in.requestStatus;
        requestName=in.requestName;
        height= in.height;
        authorId=in.authorId;
        localImage =in.localImage;
        authorName=in.authorName;
        authorLevel=in.authorLevel;
        authorPicture=in.authorPicture;
        authorUsername=in.authorUsername;
        isStarred=in.isStarred;
        seller=in.seller;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving or dropping one read
     * shifts every later value onto the wrong field.
     */
    protected ShortImageDetailsEntity(Parcel in) {
        mediaId = in.readString();
        ownerId = in.readString();
        authorId = in.readString();
        stars = in.readInt();
        final byte tmpSeller = in.readByte();
        // Byte 0 restores null, 1 restores true, and any other value (2 as written) restores
        // false.
        seller = tmpSeller == 0 ? null : tmpSeller == 1;
        views = in.readInt();
        // The nested object's class loader is passed so the parcel can instantiate ImagesEntity by
        // the class name stored with it.
        imagesEntity = in.readParcelable(ImagesEntity.class.getClassLoader());
        final byte tmpIsStarred = in.readByte();
        isStarred = tmpIsStarred == 0 ? null : tmpIsStarred == 1;
        final byte tmpIsPinned = in.readByte();
        isPinned = tmpIsPinned == 0 ? null : tmpIsPinned == 1;
        authorName = in.readString();
        authorPicture = in.readString();
        authorLevel = in.readString();
        authorUsername = in.readString();
        trademark = in.readString();
        userFollowStatusEntity = in.readParcelable(UserFollowStatusEntity.class.getClassLoader());
        requestId = in.readString();
        requestStatus = in.readString();
        requestName = in.readString();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; any new field must be added at the same position in
        // the Parcel constructor.
        dest.writeString(mediaId);
        dest.writeString(ownerId);
        dest.writeString(authorId);
        dest.writeInt(stars);
        // Encodes the nullable Boolean in one byte: null as 0, true as 1, false as 2. For example
        // seller = false writes 2, which the reader maps back to false.
        dest.writeByte((byte) (seller == null ? 0 : seller ? 1 : 2));
        dest.writeInt(views);
        dest.writeParcelable(imagesEntity, flags);
        dest.writeByte((byte) (isStarred == null ? 0 : isStarred ? 1 : 2));
        dest.writeByte((byte) (isPinned == null ? 0 : isPinned ? 1 : 2));
        dest.writeString(authorName);
        dest.writeString(authorPicture);
        dest.writeString(authorLevel);
        dest.writeString(authorUsername);
        dest.writeString(trademark);
        dest.writeParcelable(userFollowStatusEntity, flags);
        dest.writeString(requestId);
        dest.writeString(requestStatus);
        dest.writeString(requestName);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<ShortImageDetailsEntity> CREATOR = new Creator<ShortImageDetailsEntity>() {
        @Override
        public ShortImageDetailsEntity createFromParcel(Parcel in) {
            return new ShortImageDetailsEntity(in);
        }

        @Override
        public ShortImageDetailsEntity[] newArray(int size) {
            return new ShortImageDetailsEntity[size];
        }
    };

    @Override
    public int getType(){
        // Fixed value this class reports through WallBaseEntity; a subclass can override it to
        // report a different one.
        return 1;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public File getLocalImage() {
        return localImage;
    }

    public void setLocalImage(File localImage) {
        this.localImage = localImage;
    }

    public ImagesEntity getImagesEntity() {
        return imagesEntity;
    }

    public void setImagesEntity(ImagesEntity imagesEntity) {
        this.imagesEntity = imagesEntity;
    }

    public Boolean getStarred() {
        return isStarred;
    }

    public void setStarred(Boolean starred) {
        isStarred = starred;
    }

    public Boolean getPinned() {
        return isPinned;
    }

    public void setPinned(Boolean pinned) {
        isPinned = pinned;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPicture() {
        return authorPicture;
    }

    public void setAuthorPicture(String authorPicture) {
        this.authorPicture = authorPicture;
    }

    public String getAuthorLevel() {
        return authorLevel;
    }

    public void setAuthorLevel(String authorLevel) {
        this.authorLevel = authorLevel;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public void setAuthorUsername(String authorUsername) {
        this.authorUsername = authorUsername;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public UserFollowStatusEntity getUserFollowStatusEntity() {
        return userFollowStatusEntity;
    }

    public void setUserFollowStatusEntity(UserFollowStatusEntity userFollowStatusEntity) {
        this.userFollowStatusEntity = userFollowStatusEntity;
    }

    public String getRequestId() {
        return requestId;
    }

    public Boolean getSeller() {
        return seller;
    }

    public void setSeller(Boolean seller) {
        this.seller = seller;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
