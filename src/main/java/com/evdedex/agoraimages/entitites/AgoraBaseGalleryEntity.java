/*
 * Holds a gallery item's media id, its image set and its market status, and carries them across
 * Android Parcel boundaries. Instances start empty and are filled through setters, so any field
 * may stay null. When Android rebuilds an object, CREATOR calls the Parcel constructor, which must
 * read fields in the order writeToParcel wrote them.
 */
package com.evdedex.agoraimages.entitites;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.media.ImagesEntity;
import com.evdedex.agoraimages.entitites.media.MarketStatus;

public class AgoraBaseGalleryEntity extends AgoraBaseEntity implements Parcelable {
    
    private MarketStatus marketStatus;
    
    private String mediaId;
    private ImagesEntity imagesEntity;
    
    public AgoraBaseGalleryEntity() {
    }
    
    /**
     * Fields must be read in the order writeToParcel writes them: mediaId, imagesEntity, then
     * marketStatus.
     * Reordering one side without the other misaligns every later read.
     */
    protected AgoraBaseGalleryEntity(Parcel in) {
        mediaId = in.readString();
        imagesEntity = in.readParcelable(ImagesEntity.class.getClassLoader());
        // The cast is needed because readSerializable returns Serializable; a null status written
        // by writeToParcel reads back as null.
        marketStatus = (MarketStatus) in.readSerializable();
    }
    
    /**
     * Android's Parcelable contract needs this public static CREATOR field; it rebuilds instances
     * through the protected Parcel constructor.
     */
    public static final Creator<AgoraBaseGalleryEntity> CREATOR = new Creator<AgoraBaseGalleryEntity>() {
        @Override
        public AgoraBaseGalleryEntity createFromParcel(Parcel in) {
            return new AgoraBaseGalleryEntity(in);
        }
    
        @Override
        public AgoraBaseGalleryEntity[] newArray(int size) {
            return new AgoraBaseGalleryEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        // The nested parcelable is written with its class name, so readParcelable can find the
        // CREATOR for ImagesEntity.
        dest.writeParcelable(imagesEntity, flags);
        dest.writeSerializable(marketStatus);
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
    
    public String getMediaId() {
        return mediaId;
    }
    
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
    
    public MarketStatus getMarketStatus() {
        return marketStatus;
    }
    
    public void setMarketStatus(MarketStatus marketStatus) {
        this.marketStatus = marketStatus;
    }
    
    public ImagesEntity getImagesEntity() {
        return imagesEntity;
    }
    
    public void setImagesEntity(ImagesEntity imagesEntity) {
        this.imagesEntity = imagesEntity;
    }
}
