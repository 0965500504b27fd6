/*
 * Converts platform network responses into parcelable entities. Category responses become a
 * CategoriesListEntity of SingleCategoryEntity items, and user-level responses become a
 * UserLevelsListEntity of SingleUserLevelEntity items. Each list method creates the container
 * first, then calls the matching single-item method for every element of the response data. All
 * methods are static and keep no state between calls.
 */
package com.evdedex.agoraimages.entitites.platform;

import com.evdedex.agoraimages.data.network.model.response.platform.CategoriesListDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.CategoriesListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.UserLevelsListDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.UserLevelsListResponseModel;

import java.util.ArrayList;

public class PlatformEntitiesMapper {

    public static CategoriesListEntity getEntityFromCategoriesListModel(CategoriesListResponseModel model) {
        CategoriesListEntity out = new CategoriesListEntity();
        // There are two empty cases with different results. A null model leaves the list null,
        // while a non-null model with null data gives an empty list.
        if (model != null) {
            out.setCategoriesList(new ArrayList<SingleCategoryEntity>());
            if (model.getData() != null) {
                for (CategoriesListDataResponseModel singleCategoryModel : model.getData()) {
                    // A null element is not skipped. It maps to a SingleCategoryEntity with no
                    // fields set, so the output size always equals the data size.
                    out.getCategoriesList().add(getSingleEntityFromSingleCategoryModel(singleCategoryModel));
                }
            }
        }
        return out;
    }

    public static SingleCategoryEntity getSingleEntityFromSingleCategoryModel(CategoriesListDataResponseModel model) {
        SingleCategoryEntity out = new SingleCategoryEntity();
        // Values are copied as they are, without checks. A null model gives an entity with every
        // field unset rather than null.
        if (model != null) {
            out.setCode(model.getCode());
            out.setCover(model.getCover());
            out.setTitle(model.getTitle());
            out.setTranslationCode(model.getTranslationCode());
        }
        return out;
    }

    public static UserLevelsListEntity getEntityFromUserLevelsListModel(UserLevelsListResponseModel model) {
        UserLevelsListEntity out = new UserLevelsListEntity();
        // Same rule as for categories: a null model leaves the list null, and null data gives an
        // empty list.
        if (model != null) {
            out.setUserLevelsList(new ArrayList<SingleUserLevelEntity>());
            if (model.getData() != null) {
                for (UserLevelsListDataResponseModel singleUserLevelModel : model.getData()) {
                    out.getUserLevelsList().add(getSingleEntityFromSingleUserLevelModel(singleUserLevelModel));
                }
            }
        }
        return out;
    }

    public static SingleUserLevelEntity getSingleEntityFromSingleUserLevelModel(UserLevelsListDataResponseModel model) {
        SingleUserLevelEntity out = new SingleUserLevelEntity();
        // Copies all six fields directly. A null element still produces an empty
        // SingleUserLevelEntity.
        if (model != null) {
            out.setTitle(model.getTitle());
            out.setId(model.getId());
            out.setOwnerId(model.getOwnerId());
            out.setSequence(model.getSequence());
            out.setStars(model.getStars());
            out.setStatus(model.getStatus());
        }
        return out;
    }

}
