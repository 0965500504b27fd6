/*
 * Models one request as returned under a response's "data" key: its identity, author, title,
 * reward text and numeric reward value, purpose, brief and status, a series of phase dates held as
 * strings, legal agreements, cover image and requester details. Gson maps each JSON key named in
 * @SerializedName onto its field. The same object can be packed into a Parcel and rebuilt from it
 * through CREATOR. GetRequestDetailResponseModel carries one of these, and
 * GetActiveRequestsListResponseModel carries a list of them.
 */
package com.evdedex.agoraimages.data.network.model.response.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.google.gson.annotations.SerializedName;

public class GetRequestDetailDataResponseModel extends AgoraNetworkBaseModel implements Parcelable {
    @SerializedName("id")
    String id;
    @SerializedName("authorId")
    String authorId;
    @SerializedName("title")
    String title;
    @SerializedName("reward")
    String reward;
    @SerializedName("purpose")
    String purpose;
    @SerializedName("brief")
    String brief;
    /**
     * Typed as the RequestStatus enum, so Gson maps the JSON value onto a constant by name. Across
     * a Parcel it travels as a Serializable rather than as a string.
     */
    @SerializedName("status")
    RequestDetailsEntity.RequestStatus status;
    /**
     * The phase dates from startReview through endDate, along with startDate further down, are
     * kept as raw strings, and nothing in this class parses them.
     */
    @SerializedName("startReview")
    String startReview;
    @SerializedName("startWinner")
    String startWinner;
    @SerializedName("startNominate")
    String startNominate;
    @SerializedName("startVoting")
    String startVoting;
    @SerializedName("endDate")
    String endDate;
    /**
     * Numeric counterpart of the reward text. Because it is a primitive float it cannot be null,
     * and it holds 0 when no value is assigned.
     */
    @SerializedName("rewardValue")
    float rewardValue;
    @SerializedName("legalAgreements")
    String legalAgreements;
    @SerializedName("coverImage")
    String coverImage;
    @SerializedName("requesterName")
    String requesterName;
    /**
     * The field name differs from its JSON key: the value is read from "requesterProfile".
     */
    @SerializedName("requesterProfile")
    String requesterProfileImage;
    @SerializedName("startDate")
    String startDate;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel is read by
     * position. If authorId were dropped here but still written, title would receive the author id
     * and every later field would shift by one.
     */
    protected GetRequestDetailDataResponseModel(Parcel in) {
        id = in.readString();
        authorId = in.readString();
        title = in.readString();
        reward = in.readString();
        purpose = in.readString();
        brief = in.readString();
        // readSerializable returns Object, so the cast restores the enum. A status written as null
        // reads back as null.
        status = (RequestDetailsEntity.RequestStatus) in.readSerializable();
        startReview = in.readString();
        startWinner = in.readString();
        startNominate = in.readString();
        startVoting = in.readString();
        endDate = in.readString();
        // This is the only primitive field, and readFloat must pair with writeFloat. Reading it as
        // a string would misalign every field after it.
        rewardValue = in.readFloat();
        legalAgreements = in.readString();
        coverImage = in.readString();
        requesterName = in.readString();
        requesterProfileImage = in.readString();
        startDate = in.readString();
    }

    /**
     * Writes the eighteen fields in the constructor's order. status goes through Java
     * serialization, rewardValue is written as a float, and every other field is written as a
     * string that may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(authorId);
        dest.writeString(title);
        dest.writeString(reward);
        dest.writeString(purpose);
        dest.writeString(brief);
        dest.writeSerializable(status);
        dest.writeString(startReview);
        dest.writeString(startWinner);
        dest.writeString(startNominate);
        dest.writeString(startVoting);
        dest.writeString(endDate);
        dest.writeFloat(rewardValue);
        dest.writeString(legalAgreements);
        dest.writeString(coverImage);
        dest.writeString(requesterName);
        dest.writeString(requesterProfileImage);
        dest.writeString(startDate);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild instances, including the typed-list and readParcelable
     * calls in the wrapping response models. newArray only allocates an array of the requested
     * size.
     */
    public static final Creator<GetRequestDetailDataResponseModel> CREATOR = new Creator<GetRequestDetailDataResponseModel>() {
        @Override
        public GetRequestDetailDataResponseModel createFromParcel(Parcel in) {
            return new GetRequestDetailDataResponseModel(in);
        }

        @Override
        public GetRequestDetailDataResponseModel[] newArray(int size) {
            return new GetRequestDetailDataResponseModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public RequestDetailsEntity.RequestStatus getStatus() {
        return status;
    }

    public void setStatus(RequestDetailsEntity.RequestStatus status) {
        this.status = status;
    }

    public String getStartReview() {
        return startReview;
    }

    public void setStartReview(String startReview) {
        this.startReview = startReview;
    }

    public String getStartWinner() {
        return startWinner;
    }

    public void setStartWinner(String startWinner) {
        this.startWinner = startWinner;
    }

    public String getStartNominate() {
        return startNominate;
    }

    public void setStartNominate(String startNominate) {
        this.startNominate = startNominate;
    }

    public String getStartVoting() {
        return startVoting;
    }

    public void setStartVoting(String startVoting) {
        this.startVoting = startVoting;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public float getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(float rewardValue) {
        this.rewardValue = rewardValue;
    }

    public String getLegalAgreements() {
        return legalAgreements;
    }

    public void setLegalAgreements(String legalAgreements) {
        this.legalAgreements = legalAgreements;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public String getRequesterProfileImage() {
        return requesterProfileImage;
    }

    public void setRequesterProfileImage(String requesterProfileImage) {
        this.requesterProfileImage = requesterProfileImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
