/*
 * Holds one page of media items from a list response: the "data" array of media detail records
 * plus the "paging" block. Both parts flatten into a Parcel. The item list goes through
 * writeTypedList, so no class name is stored per item, and each item is rebuilt through the item
 * type's own CREATOR. The paging block goes through writeParcelable, which records its class name
 * and is resolved with PaginationResponseModel's class loader on the way back.
 */
package com.evdedex.agoraimages.data.network.model.response.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.common.PaginationResponseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model holding a paginated list of media elements. This class will lead to Parcelable responses.
 */

public class GetUserMediaListResponseModel extends AgoraNetworkBaseModel implements Parcelable {

	@SerializedName("data")
	List<ImageDetailsResponseModel.ImageDetailsResponseDataModel> data;

	@SerializedName("paging")
	PaginationResponseModel paging;

	public GetUserMediaListResponseModel() {}

	protected GetUserMediaListResponseModel(Parcel in) {
		// The list is read first because writeToParcel writes it first. A null list was written as
		// length -1 and comes back as null; an empty list comes back as an empty ArrayList.
		data = in.createTypedArrayList(ImageDetailsResponseModel.ImageDetailsResponseDataModel.CREATOR);
		paging = in.readParcelable(PaginationResponseModel.class.getClassLoader());
	}

	public static final Creator<GetUserMediaListResponseModel> CREATOR =
			new Creator<GetUserMediaListResponseModel>() {
		@Override
		public GetUserMediaListResponseModel createFromParcel(Parcel in) {
			return new GetUserMediaListResponseModel(in);
		}

		@Override
		public GetUserMediaListResponseModel[] newArray(int size) {
			return new GetUserMediaListResponseModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(data);
		// A null paging block is written as a null marker, and readParcelable returns null for it.
		dest.writeParcelable(paging, flags);
	}

	public List<ImageDetailsResponseModel.ImageDetailsResponseDataModel> getData() {
		return data;
	}

	public void setData(List<ImageDetailsResponseModel.ImageDetailsResponseDataModel> data) {
		this.data = data;
	}

	public PaginationResponseModel getPaging() {
		return paging;
	}

	public void setPaging(PaginationResponseModel paging) {
		this.paging = paging;
	}
}
