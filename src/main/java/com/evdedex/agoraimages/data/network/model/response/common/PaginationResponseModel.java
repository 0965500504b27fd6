/*
 * Holds the paging block of a list response, filled by Gson from the JSON keys "since" and
 * "total". It also flattens to and from an Android Parcel. writeToParcel writes the two fields,
 * and the protected constructor reads them back in the same order.
 */
package com.evdedex.agoraimages.data.network.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Model holding the pagination info of a list response. This class will lead to Parcelable responses.
 */

public class PaginationResponseModel extends AgoraNetworkBaseModel implements Parcelable {

	@SerializedName("since")
	String since;

	@SerializedName("total")
	int total;

	public PaginationResponseModel() {}

	/**
	 * Reads the string first and then the int, the same order writeToParcel uses. Changing the
	 * order in only one of the two methods corrupts both values.
	 */
	protected PaginationResponseModel(Parcel in) {
		since = in.readString();
		total = in.readInt();
	}

	/**
	 * A Parcel finds this creator by reflection when it reads this type, for example through
	 * readParcelable in the media list model.
	 */
	public static final Creator<PaginationResponseModel> CREATOR =
			new Creator<PaginationResponseModel>() {
		@Override
		public PaginationResponseModel createFromParcel(Parcel in) {
			return new PaginationResponseModel(in);
		}

		@Override
		public PaginationResponseModel[] newArray(int size) {
			return new PaginationResponseModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(since);
		dest.writeInt(total);
	}

	public String getSince() {
		return since;
	}

	public void setSince(String since) {
		this.since = since;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
