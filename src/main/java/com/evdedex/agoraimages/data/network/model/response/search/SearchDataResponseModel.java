/*
 * Represents one search hit. Gson fills an id from "_id", a relevance score from "_score", a kind
 * from "kind" and a payload typed as BaseSearchDataModel from "data". The class implements
 * Parcelable so hits can be passed between Android components, and it has a getter and setter for
 * each field.
 */
package com.evdedex.agoraimages.data.network.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.BaseSearchDataModel;
import com.google.gson.annotations.SerializedName;

public class SearchDataResponseModel extends AgoraNetworkBaseModel implements Parcelable {

    @SerializedName("_id")
    String id;
    @SerializedName("_score")
    float score;

    @SerializedName("kind")
    SearchResponseModel.SearchKindModel kind;

    @SerializedName("data")
    BaseSearchDataModel data;

    protected SearchDataResponseModel(Parcel in) {
        id = in.readString();
        score = in.readFloat();
        // kind is written with writeValue, which tags the value with its type so that readValue
        // can rebuild it. The result comes back as Object and is cast to SearchKindModel; the
        // field and setter types keep it that type or null.
        kind = (SearchResponseModel.SearchKindModel) in.readValue(SearchResponseModel.SearchKindModel.class.getClassLoader());
        // writeParcelable records the concrete class name of data. A subclass of
        // BaseSearchDataModel stored there is therefore rebuilt as that subclass, not as the base
        // type.
        data = in.readParcelable(BaseSearchDataModel.class.getClassLoader());
    }

    public static final Creator<SearchDataResponseModel> CREATOR = new Creator<SearchDataResponseModel>() {
        @Override
        public SearchDataResponseModel createFromParcel(Parcel in) {
            return new SearchDataResponseModel(in);
        }

        @Override
        public SearchDataResponseModel[] newArray(int size) {
            return new SearchDataResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, then score, then kind, then data. The constructor reads those four in the same order.
        dest.writeString(id);
        dest.writeFloat(score);
        dest.writeValue(kind);
        dest.writeParcelable(data, flags);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public SearchResponseModel.SearchKindModel getKind() {
        return kind;
    }

    public void setKind(SearchResponseModel.SearchKindModel kind) {
        this.kind = kind;
    }

    public BaseSearchDataModel getData() {
        return data;
    }

    public void setData(BaseSearchDataModel data) {
        this.data = data;
    }
}
