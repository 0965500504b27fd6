/*
 * Holds a list of SingleCategoryEntity items and carries it across an Android Parcel.
 * writeToParcel writes the list as a typed list, and CREATOR calls the Parcel constructor, which
 * rebuilds it through SingleCategoryEntity.CREATOR.
 */
package com.evdedex.agoraimages.entitites.platform;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.agoraimages.entitites.AgoraBaseEntity;

import java.util.List;

public class CategoriesListEntity extends AgoraBaseEntity implements Parcelable {

    private List<SingleCategoryEntity> categoriesList;

    protected CategoriesListEntity(Parcel in) {
        categoriesList = in.createTypedArrayList(SingleCategoryEntity.CREATOR);
    }

    /**
     * Leaves categoriesList null. PlatformEntitiesMapper assigns a list only when its input model
     * is non-null, so readers of getCategoriesList must allow for null.
     */
    public CategoriesListEntity() {
    }

    public static final Creator<CategoriesListEntity> CREATOR = new Creator<CategoriesListEntity>() {
        @Override
        public CategoriesListEntity createFromParcel(Parcel in) {
            return new CategoriesListEntity(in);
        }

        @Override
        public CategoriesListEntity[] newArray(int size) {
            return new CategoriesListEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only value written, because the Parcel constructor reads back exactly
        // one typed list.
        dest.writeTypedList(categoriesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SingleCategoryEntity> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<SingleCategoryEntity> categoriesList) {
        this.categoriesList = categoriesList;
    }
}
