/*
 * Wraps a list of hashtag strings for an image and parcels it with writeStringList. The list is
 * read back as a new ArrayList by the Parcel constructor.
 */
package com.evdedex.agoraimages.entitites.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.List;

public class HashtagsListEntity extends AgoraBaseEntity implements Parcelable {
    
    /**
     * Stays null until set. The mapper leaves it null when the response or its data is missing.
     */
    List<String> hashtagsList;
    
    public HashtagsListEntity() {
    }
    
    protected HashtagsListEntity(Parcel in) {
        // createStringArrayList returns null if a null list was written, so hashtagsList may be
        // null after unparcelling.
        hashtagsList = in.createStringArrayList();
    }
    
    public static final Creator<HashtagsListEntity> CREATOR = new Creator<HashtagsListEntity>() {
        @Override
        public HashtagsListEntity createFromParcel(Parcel in) {
            return new HashtagsListEntity(in);
        }
    
        @Override
        public HashtagsListEntity[] newArray(int size) {
            return new HashtagsListEntity[size];
        }
    };
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(hashtagsList);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public List<String> getHashtagsList() {
        return hashtagsList;
    }
    
    public void setHashtagsList(List<String> hashtagsList) {
        this.hashtagsList = hashtagsList;
    }
}
