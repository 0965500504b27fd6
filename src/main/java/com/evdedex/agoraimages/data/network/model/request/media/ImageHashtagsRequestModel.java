/*
 * Request body that carries a set of hashtags for an image, sent by Gson as a JSON array under the
 * key "tags".
 */
package com.evdedex.agoraimages.data.network.model.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class ImageHashtagsRequestModel extends AgoraNetworkBaseModel implements Parcelable {

    /********************************************* ATTRIBUTES *********************************************************/
    // Parcelable attributes
    public static final Creator<ImageHashtagsRequestModel> CREATOR = new Creator<ImageHashtagsRequestModel>() {
        @Override
        public ImageHashtagsRequestModel createFromParcel(Parcel in) {
            return new ImageHashtagsRequestModel(in);
        }

        @Override
        public ImageHashtagsRequestModel[] newArray(int size) {
            return new ImageHashtagsRequestModel[size];
        }
    };
    // Image request data
    @SerializedName("tags") Set<String> tags;

    /*************************************** LIFE_CYCLE *****************************************************************/
    public ImageHashtagsRequestModel(Set<String> tags) {
        // Keeps the caller's set itself, not a copy, so tags added or removed before serialization
        // show up in the request; because it is a Set, a tag given twice is sent once.
        this.tags = tags;
    }

    /*********************************************** PARCELABLE *******************************************************/

    protected ImageHashtagsRequestModel(Parcel in) { }

    @Override
    public int describeContents() {
        // Nothing in this model needs special parcel handling such as file descriptors, so 0 is
        // returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { }

}
