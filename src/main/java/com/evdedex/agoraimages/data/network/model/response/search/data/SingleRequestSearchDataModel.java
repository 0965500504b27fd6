/*
 * Represents one request entry in a search result. Gson fills nineteen string fields and a nested
 * author model from the annotated JSON keys, and Parcelable carries the entry between Android
 * components. The parcel holds the base class's empty block, then the nineteen strings in
 * declaration order, then the author written with writeParcelable; the constructor reads that same
 * sequence. Phase dates, reward figures and identifiers all stay raw strings, so any parsing,
 * comparison or validation belongs to callers.
 */
package com.evdedex.agoraimages.data.network.model.response.search.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

public class SingleRequestSearchDataModel extends BaseSearchDataModel implements Parcelable {
    @SerializedName("brief")
    String brief;

    /**
     * reward and rewardValue come from separate JSON keys and are stored side by side; nothing
     * here derives one from the other.
     */
    @SerializedName("reward")
    String reward;

    /**
     * startNominate, startReview, startVoting, startWinner, startDate and endDate are all raw
     * strings; this class never parses them or checks that they fall in order.
     */
    @SerializedName("startNominate")
    String startNominate;

    @SerializedName("legalAgreements")
    String legalAgreements;

    @SerializedName("startReview")
    String startReview;

    @SerializedName("endDate")
    String endDate;

    @SerializedName("rewardValue")
    String rewardValue;

    /**
     * authorId, ownerId and the nested author object are filled independently, and this class does
     * not check that they agree.
     */
    @SerializedName("authorId")
    String authorId;

    @SerializedName("ownerId")
    String ownerId;

    @SerializedName("title")
    String title;

    @SerializedName("createdAt")
    String createdAt;

    @SerializedName("startVoting")
    String startVoting;

    @SerializedName("requesterName")
    String requesterName;

    @SerializedName("coverImage")
    String coverImage;

    @SerializedName("requesterProfile")
    String requesterProfile;

    @SerializedName("startWinner")
    String startWinner;

    @SerializedName("id")
    String id;


    @SerializedName("category")
    String category;

    @SerializedName("startDate")
    String startDate;

    /**
     * The only field that is not a string; it is parcelled last, after startDate.
     */
    @SerializedName("author")
    RequestInnerAuthorModel author;

    /**
     * Declaration order and parcel order match here, so a new field must go into the same position
     * in both parcel methods. If it is added to one method only, every later read shifts.
     */
    protected SingleRequestSearchDataModel(Parcel in) {
        super(in);
        brief = in.readString();
        reward = in.readString();
        startNominate = in.readString();
        legalAgreements = in.readString();
        startReview = in.readString();
        endDate = in.readString();
        rewardValue = in.readString();
        authorId = in.readString();
        ownerId = in.readString();
        title = in.readString();
        createdAt = in.readString();
        startVoting = in.readString();
        requesterName = in.readString();
        coverImage = in.readString();
        requesterProfile = in.readString();
        startWinner = in.readString();
        id = in.readString();
        category = in.readString();
        startDate = in.readString();
        // Returns null where a null author was written; the class loader resolves the class name
        // that writeParcelable stored.
        author = in.readParcelable(RequestInnerAuthorModel.class.getClassLoader());
    }

    public static final Creator<SingleRequestSearchDataModel> CREATOR = new Creator<SingleRequestSearchDataModel>() {
        @Override
        public SingleRequestSearchDataModel createFromParcel(Parcel in) {
            return new SingleRequestSearchDataModel(in);
        }

        @Override
        public SingleRequestSearchDataModel[] newArray(int size) {
            return new SingleRequestSearchDataModel[size];
        }
    };

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getStartNominate() {
        return startNominate;
    }

    public void setStartNominate(String startNominate) {
        this.startNominate = startNominate;
    }

    public String getLegalAgreements() {
        return legalAgreements;
    }

    public void setLegalAgreements(String legalAgreements) {
        this.legalAgreements = legalAgreements;
    }

    public String getStartReview() {
        return startReview;
    }

    public void setStartReview(String startReview) {
        this.startReview = startReview;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getStartVoting() {
        return startVoting;
    }

    public void setStartVoting(String startVoting) {
        this.startVoting = startVoting;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public void setRequesterName(String requesterName) {
        this.requesterName = requesterName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getRequesterProfile() {
        return requesterProfile;
    }

    public void setRequesterProfile(String requesterProfile) {
        this.requesterProfile = requesterProfile;
    }

    public String getStartWinner() {
        return startWinner;
    }

    public void setStartWinner(String startWinner) {
        this.startWinner = startWinner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public RequestInnerAuthorModel getAuthor() {
        return author;
    }

    public void setAuthor(RequestInnerAuthorModel author) {
        this.author = author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keeps the layout aligned with super(in); the base contributes no bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(brief);
        dest.writeString(reward);
        dest.writeString(startNominate);
        dest.writeString(legalAgreements);
        dest.writeString(startReview);
        dest.writeString(endDate);
        dest.writeString(rewardValue);
        dest.writeString(authorId);
        dest.writeString(ownerId);
        dest.writeString(title);
        dest.writeString(createdAt);
        dest.writeString(startVoting);
        dest.writeString(requesterName);
        dest.writeString(coverImage);
        dest.writeString(requesterProfile);
        dest.writeString(startWinner);
        dest.writeString(id);
        dest.writeString(category);
        dest.writeString(startDate);
        // Written last with the caller's flags passed through to the nested model.
        dest.writeParcelable(author, flags);
    }

    /**
     * Extends AgoraNetworkBaseModel directly rather than BaseSearchDataModel, and its parcel
     * methods do not call into the parent, so the parcel carries profileImage alone.
     */
    public static class RequestInnerAuthorModel extends AgoraNetworkBaseModel implements Parcelable{
        @SerializedName("profileImage")
        String profileImage;

        /**
         * Reads the one string that writeToParcel writes; a null profileImage comes back as null.
         */
        protected RequestInnerAuthorModel(Parcel in) {
            profileImage = in.readString();
        }

        /**
         * Lets readParcelable in the outer constructor rebuild the author from the class name
         * stored in the parcel.
         */
        public static final Creator<RequestInnerAuthorModel> CREATOR = new Creator<RequestInnerAuthorModel>() {
            @Override
            public RequestInnerAuthorModel createFromParcel(Parcel in) {
                return new RequestInnerAuthorModel(in);
            }

            @Override
            public RequestInnerAuthorModel[] newArray(int size) {
                return new RequestInnerAuthorModel[size];
            }
        };

        public String getProfileImage() {
            return profileImage;
        }

        public void setProfileImage(String profileImage) {
            this.profileImage = profileImage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only value in this model's parcel; a new field needs a matching read in the same
            // position in the constructor.
            dest.writeString(profileImage);
        }
    }
}
