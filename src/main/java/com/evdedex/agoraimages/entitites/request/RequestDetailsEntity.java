/*
 * Models one request, with its text fields, status, six phase dates, requester details and a list
 * of top images, and carries it across an Android Parcel. RequestEntitiesMapper fills it from
 * network responses. writeToParcel and the Parcel constructor then move it between components by
 * position, so their orders must stay in step. RequestStatus maps the status strings used in JSON
 * to enum constants. getStartDate falls back to the current time when no start date is set.
 */
package com.evdedex.agoraimages.entitites.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class RequestDetailsEntity extends AgoraBaseEntity implements Parcelable {

    private String id;
    private String authorId;
    private String title;
    private String purpose;
    private String reward;
    private String brief;
    /**
     * Parcelled with writeSerializable, which works because Java enums are Serializable.
     */
    private RequestStatus status;
    private String legalAgreements;

    private String coverImage;
    /**
     * These six dates are stored as Date objects and parcelled by Java serialization. A null date
     * goes into the Parcel and comes back as null.
     */
    private Date startReview;
    private Date startWinner;
    private Date startNominate;
    private Date startVoting;
    private Date endDate;
    private Date startDate;

    private String requesterName;
    private String requesterProfileImage;
    /**
     * Nested Parcelable. It is written with its class name, so reading it needs a class loader
     * that can find RequestMediaListEntity.
     */
    private RequestMediaListEntity topImagesList;

    public RequestDetailsEntity() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: ten strings, the status,
     * six dates, then topImagesList. Parcel values carry no names, so adding or moving a field needs the same
     * change on both sides.
     */
    protected RequestDetailsEntity(Parcel in) {
        id = in.readString();
        authorId = in.readString();
        title = in.readString();
        purpose = in.readString();
        reward = in.readString();
        brief = in.readString();
        legalAgreements = in.readString();
        coverImage = in.readString();
        requesterName = in.readString();
        requesterProfileImage = in.readString();
        // Java serialization restores the enum constant itself, so == comparisons against
        // RequestStatus values still hold after unparcelling.
        status = (RequestStatus) in.readSerializable();
        startReview = (Date) in.readSerializable();
        startWinner = (Date) in.readSerializable();
        startNominate = (Date) in.readSerializable();
        startVoting = (Date) in.readSerializable();
        endDate = (Date) in.readSerializable();
        startDate = (Date) in.readSerializable();
        // The class loader of RequestMediaListEntity is passed so the Parcel can resolve the class
        // name it stored. A null topImagesList round-trips as null.
        topImagesList = in.readParcelable(RequestMediaListEntity.class.getClassLoader());
    }

    public static final Creator<RequestDetailsEntity> CREATOR = new Creator<RequestDetailsEntity>() {
        @Override
        public RequestDetailsEntity createFromParcel(Parcel in) {
            return new RequestDetailsEntity(in);
        }

        @Override
        public RequestDetailsEntity[] newArray(int size) {
            return new RequestDetailsEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same sequence the Parcel constructor reads. The raw startDate field is
        // written, not getStartDate, so a missing start date stays null across the Parcel.
        dest.writeString(id);
        dest.writeString(authorId);
        dest.writeString(title);
        dest.writeString(purpose);
        dest.writeString(reward);
        dest.writeString(brief);
        dest.writeString(legalAgreements);
        dest.writeString(coverImage);
        dest.writeString(requesterName);
        dest.writeString(requesterProfileImage);
        dest.writeSerializable(status);
        dest.writeSerializable(startReview);
        dest.writeSerializable(startWinner);
        dest.writeSerializable(startNominate);
        dest.writeSerializable(startVoting);
        dest.writeSerializable(endDate);
        dest.writeSerializable(startDate);
        // flags are passed through so the nested entity gets the same write context.
        dest.writeParcelable(topImagesList, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public void setStatus(RequestStatus status) {
        this.status = status;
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

    public Date getStartReview() {
        return startReview;
    }

    public void setStartReview(Date startReview) {
        this.startReview = startReview;
    }

    public Date getStartWinner() {
        return startWinner;
    }

    public void setStartWinner(Date startWinner) {
        this.startWinner = startWinner;
    }

    public Date getStartNominate() {
        return startNominate;
    }

    public void setStartNominate(Date startNominate) {
        this.startNominate = startNominate;
    }

    public Date getStartVoting() {
        return startVoting;
    }

    public void setStartVoting(Date startVoting) {
        this.startVoting = startVoting;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public RequestMediaListEntity getTopImagesList() {
        return topImagesList;
    }

    public void setTopImagesList(RequestMediaListEntity topImagesList) {
        this.topImagesList = topImagesList;
    }

    public Date getStartDate() {
        // Returns a new current-time Date whenever startDate is null. Two calls can therefore give
        // different values, and a date read here cannot be used to tell whether a start date was
        // ever set.
        return startDate != null ? startDate : Calendar.getInstance().getTime();
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Gson matches each constant to its JSON string through SerializedName. For example,
     * "active_voting" in a response becomes VOTING, and its value is "active_voting" again.
     */
    public static enum RequestStatus {
        @SerializedName("not_active_pending")
        NO_ACTIVE_PENDING("not_active_pending"),

        @SerializedName("active_started")
        STARTED("active_started"),

        @SerializedName("active_review")
        REVIEW("active_review"),

        @SerializedName("active_voting")
        VOTING("active_voting"),

        @SerializedName("active_nomination")
        NOMINATED("active_nomination"),

        @SerializedName("active_winner")
        WINNER("active_winner"),

        @SerializedName("active_closed")
        CLOSE("active_closed"),

        @SerializedName("not_active")
        NOT_ACTIVE("not_active"),

        @SerializedName("deleted")
        DELETED("deleted");

        /**
         * Holds the same string as the SerializedName annotation, so the JSON form can be read
         * without Gson. The field is public and not final, so it can be reassigned.
         */
        public String value;

        private RequestStatus(String value) {
            this.value = value;
        }
    }

}
