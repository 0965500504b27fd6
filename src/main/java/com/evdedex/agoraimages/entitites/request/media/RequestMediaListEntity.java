/*
 * Parcelable holder for one page of request media: a pagination entity plus a list of
 * RequestSingleMediaItemEntity, filled by RequestMediaEntitiesMapper.
 */
package com.evdedex.agoraimages.entitites.request.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.common.PaginationEntity;

import java.util.List;

public class RequestMediaListEntity extends AgoraBaseEntity implements Parcelable {
    PaginationEntity pagination;
    private List<RequestSingleMediaItemEntity> itemsList;

    public RequestMediaListEntity() {
    }

    /**
     * Reads pagination before the item list, the same order writeToParcel writes them; changing
     * one order without the other misreads the parcel.
     */
    protected RequestMediaListEntity(Parcel in) {
        pagination = in.readParcelable(PaginationEntity.class.getClassLoader());
        // createTypedArrayList rebuilds each item through RequestSingleMediaItemEntity.CREATOR,
        // pairing with writeTypedList in writeToParcel.
        itemsList = in.createTypedArrayList(RequestSingleMediaItemEntity.CREATOR);
    }

    public static final Creator<RequestMediaListEntity> CREATOR = new Creator<RequestMediaListEntity>() {
        @Override
        public RequestMediaListEntity createFromParcel(Parcel in) {
            return new RequestMediaListEntity(in);
        }

        @Override
        public RequestMediaListEntity[] newArray(int size) {
            return new RequestMediaListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: pagination first, then the
        // items.
        dest.writeParcelable(pagination, flags);
        dest.writeTypedList(itemsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaginationEntity getPagination() {
        return pagination;
    }

    public void setPagination(PaginationEntity pagination) {
        this.pagination = pagination;
    }

    public List<RequestSingleMediaItemEntity> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<RequestSingleMediaItemEntity> itemsList) {
        this.itemsList = itemsList;
    }


}
