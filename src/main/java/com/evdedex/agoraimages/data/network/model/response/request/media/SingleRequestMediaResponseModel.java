/*
 * Describes one media item entered in a request: two flags, three strings and a nested images
 * model, all mapped by Gson from the JSON keys named in the annotations. The Parcel constructor
 * and writeToParcel mirror each other field by field, and plain getters and setters expose every
 * field.
 */
package com.evdedex.agoraimages.data.network.model.response.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImagesResponseModel;
import com.google.gson.annotations.SerializedName;

public class SingleRequestMediaResponseModel extends AgoraNetworkBaseModel implements Parcelable {
    /**
     * A missing "nominated" key leaves this primitive at its default of false after parsing, and
     * the same holds for winner.
     */
    @SerializedName("nominated")
    boolean nominated;

    @SerializedName("winner")
    boolean winner;

    @SerializedName("mediaId")
    String mediaId;

    @SerializedName("uploadDate")
    String uploadDate;

    @SerializedName("requestId")
    String requestId;

    @SerializedName("images")
    ImagesResponseModel images;

    protected SingleRequestMediaResponseModel(Parcel in) {
        // Each flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true. For example, nominated=true and winner=false are
        // written as 1, 0 and read back as true, false.
        nominated = in.readByte() != 0;
        winner = in.readByte() != 0;
        mediaId = in.readString();
        uploadDate = in.readString();
        requestId = in.readString();
        // The images model is read last because writeToParcel writes it last. Its class loader
        // lets the framework locate its CREATOR, and a null images value reads back as null.
        images = in.readParcelable(ImagesResponseModel.class.getClassLoader());
    }

    public static final Creator<SingleRequestMediaResponseModel> CREATOR = new Creator<SingleRequestMediaResponseModel>() {
        @Override
        public SingleRequestMediaResponseModel createFromParcel(Parcel in) {
            return new SingleRequestMediaResponseModel(in);
        }

        @Override
        public SingleRequestMediaResponseModel[] newArray(int size) {
            return new SingleRequestMediaResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (nominated ? 1 : 0));
        dest.writeByte((byte) (winner ? 1 : 0));
        dest.writeString(mediaId);
        dest.writeString(uploadDate);
        dest.writeString(requestId);
        dest.writeParcelable(images, flags);
    }

    public boolean isNominated() {
        return nominated;
    }

    public void setNominated(boolean nominated) {
        this.nominated = nominated;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ImagesResponseModel getImages() {
        return images;
    }

    public void setImages(ImagesResponseModel images) {
        this.images = images;
    }
}
