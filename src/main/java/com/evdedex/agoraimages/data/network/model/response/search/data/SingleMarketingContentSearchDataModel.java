/*
 * Holds one marketing entry from a search response, with every value a raw string that Gson fills
 * from the JSON key in its annotation. Parcelable lets the entry move between Android components,
 * and writeToParcel and the parcel constructor mirror each other field by field after delegating
 * to the base class. Nothing here parses or checks the values, so a missing key simply leaves its
 * field null.
 */
package com.evdedex.agoraimages.data.network.model.response.search.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SingleMarketingContentSearchDataModel extends BaseSearchDataModel implements Parcelable {
    @SerializedName("title")
    String title;

    @SerializedName("subtitle")
    String subtitle;

    @SerializedName("actionUrl")
    String actionUrl;

    @SerializedName("callToActionTitle")
    String callToActionTitle;

    @SerializedName("imageUrl")
    String imageUrl;


    /**
     * Kept as a string, so a caller that sorts or compares by weight has to parse it and handle
     * null or non-numeric text itself.
     */
    @SerializedName("mktWeight")
    String mktWeight;

    /**
     * Reads in the order writeToParcel writes: base data first, then title, subtitle, actionUrl,
     * callToActionTitle, imageUrl and mktWeight. Reordering either side shifts every later string into the
     * wrong field.
     */
    protected SingleMarketingContentSearchDataModel(Parcel in) {
        super(in);
        title = in.readString();
        subtitle = in.readString();
        actionUrl = in.readString();
        callToActionTitle = in.readString();
        imageUrl = in.readString();
        mktWeight = in.readString();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR, or reading this type from a parcel fails.
     */
    public static final Creator<SingleMarketingContentSearchDataModel> CREATOR = new Creator<SingleMarketingContentSearchDataModel>() {
        @Override
        public SingleMarketingContentSearchDataModel createFromParcel(Parcel in) {
            return new SingleMarketingContentSearchDataModel(in);
        }

        @Override
        public SingleMarketingContentSearchDataModel[] newArray(int size) {
            return new SingleMarketingContentSearchDataModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getCallToActionTitle() {
        return callToActionTitle;
    }

    public void setCallToActionTitle(String callToActionTitle) {
        this.callToActionTitle = callToActionTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMktWeight() {
        return mktWeight;
    }

    public void setMktWeight(String mktWeight) {
        this.mktWeight = mktWeight;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Paired with super(in) in the constructor; both sides must call through so that base data
        // and these six strings line up.
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString gives null back, so fields absent from the JSON
        // survive the round trip unchanged.
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(actionUrl);
        dest.writeString(callToActionTitle);
        dest.writeString(imageUrl);
        dest.writeString(mktWeight);
    }
}
