/*
 * Groups request details into three lists, for open, finalist and closed requests, plus a fourth
 * general list, and carries them across an Android Parcel. Only the three grouped lists are
 * parcelled. They are written and read back in the same fixed order, open, finalists, closed, each
 * as a typed list of RequestDetailsEntity.
 */
package com.evdedex.agoraimages.entitites.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ActiveRequestsListEntity extends AgoraBaseEntity implements Parcelable {

    List<RequestDetailsEntity> openRequestsList;
    List<RequestDetailsEntity> finalistsRequestsList;
    List<RequestDetailsEntity> closedRequestsList;

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has this list null. The
     * no-argument constructor also leaves it null.
     */
    List<RequestDetailsEntity> requestDetailsEntityList;

    /**
     * Starts the three grouped lists empty so callers can add to them at once.
     */
    public ActiveRequestsListEntity() {
        openRequestsList = new ArrayList<>();
        finalistsRequestsList = new ArrayList<>();
        closedRequestsList = new ArrayList<>();
    }

    /**
     * Reads must follow the write order in writeToParcel. Swapping two lines would put, for
     * example, finalist requests into the open list without any error.
     */
    protected ActiveRequestsListEntity(Parcel in) {
        openRequestsList = in.createTypedArrayList(RequestDetailsEntity.CREATOR);
        finalistsRequestsList = in.createTypedArrayList(RequestDetailsEntity.CREATOR);
        closedRequestsList = in.createTypedArrayList(RequestDetailsEntity.CREATOR);
    }

    public static final Creator<ActiveRequestsListEntity> CREATOR = new Creator<ActiveRequestsListEntity>() {
        @Override
        public ActiveRequestsListEntity createFromParcel(Parcel in) {
            return new ActiveRequestsListEntity(in);
        }

        @Override
        public ActiveRequestsListEntity[] newArray(int size) {
            return new ActiveRequestsListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. requestDetailsEntityList is left out.
        dest.writeTypedList(openRequestsList);
        dest.writeTypedList(finalistsRequestsList);
        dest.writeTypedList(closedRequestsList);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RequestDetailsEntity> getOpenRequestsList() {
        return openRequestsList;
    }

    public void setOpenRequestsList(List<RequestDetailsEntity> openRequestsList) {
        this.openRequestsList = openRequestsList;
    }

    public List<RequestDetailsEntity> getFinalistsRequestsList() {
        return finalistsRequestsList;
    }

    public void setFinalistsRequestsList(List<RequestDetailsEntity> finalistsRequestsList) {
        this.finalistsRequestsList = finalistsRequestsList;
    }

    public List<RequestDetailsEntity> getClosedRequestsList() {
        return closedRequestsList;
    }

    public void setClosedRequestsList(List<RequestDetailsEntity> closedRequestsList) {
        this.closedRequestsList = closedRequestsList;
    }

    public List<RequestDetailsEntity> getRequestDetailsEntityList() {
        return requestDetailsEntityList;
    }

    public void setRequestDetailsEntityList(List<RequestDetailsEntity> requestDetailsEntityList) {
        this.requestDetailsEntityList = requestDetailsEntityList;
    }
}
