/*
 * Response to an upload-slot request: Gson fills the outer model from the JSON object under
 * "data", and the nested SlotId takes the media id from its "id" key. Both levels implement
 * Parcelable, so the whole response can cross an Android Parcel, with the outer writeToParcel
 * delegating to the nested one through writeParcelable.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The class *CreateUploadSlotResponseModel*.
 */
public class CreateUploadSlotResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<CreateUploadSlotResponseModel> CREATOR = new Creator<CreateUploadSlotResponseModel>() {
        @Override
        public CreateUploadSlotResponseModel createFromParcel(Parcel in) {
            return new CreateUploadSlotResponseModel(in);
        }

        @Override
        public CreateUploadSlotResponseModel[] newArray(int size) {
            return new CreateUploadSlotResponseModel[size];
        }
    };
    // Upload slot attributes
    @SerializedName("data") SlotId data;

    /****************************************** PARCELABLE **************************************************************/

    protected CreateUploadSlotResponseModel(Parcel in) {
        // The SlotId class loader is passed so the Parcel can find the nested Creator by the class
        // name that writeParcelable stored; a data value that was null when written comes back as
        // null.
        data = in.readParcelable(SlotId.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are handed down unchanged to SlotId.writeToParcel.
        dest.writeParcelable(data, flags);
    }

    /*********************************** CLASS IMPLEMENTATION ***********************************************************/

    public static class SlotId extends AgoraNetworkBaseModel implements Parcelable {

        /****************************************** ATTRIBUTES **********************************************************/
        // Parcelable attributes
        public static final Creator<SlotId> CREATOR = new Creator<SlotId>() {
            @Override
            public SlotId createFromParcel(Parcel in) {
                return new SlotId(in);
            }

            @Override
            public SlotId[] newArray(int size) {
                return new SlotId[size];
            }
        };
        // Upload slot attributes
        @SerializedName("id") String mediaId;

        /****************************************** PARCELABLE **********************************************************/

        protected SlotId(Parcel in) {
            // The media id is the only value in a SlotId parcel, so this one read must match the
            // one string written below.
            mediaId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /******************************** GET/SET *******************************************************************/

        public String getMediaId() {
            // Returns the id the server sent under "id"; it is null if that key was missing.
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }
    }

    /************************************************* GET/SET **********************************************************/

    public SlotId getData() {
        // May be null when the JSON had no "data" object, so callers check it before reading the
        // id.
        return data;
    }

    public void setData(SlotId data) {
        this.data = data;
    }

}
