/*
 * Turns one search response into either a list of user profile entities or a list of recent media
 * entities. Each public method copies pagination when present and keeps only the data entries of
 * one kind. It then casts each entry's payload to the matching data model and passes it to a
 * private per-item mapper. Because both methods filter the same data list, one mixed response can
 * feed both: entries of kinds PROFILE, PHOTO_SINGLE and PROFILE give two profiles from the first
 * method and one media item from the second.
 */
package com.evdedex.agoraimages.entitites.search;

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.search.SearchResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.ProfileSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMediaSearchDataModel;
import com.evdedex.agoraimages.entitites.media.MediaEntitiesMapper;
import com.evdedex.agoraimages.entitites.media.UserRecentListMediaEntity;
import com.evdedex.agoraimages.entitites.media.UserRecentSingleMediaEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class SearchMapper {
    /**
     * A null response, or null or empty data, returns an entity whose profile list is left null
     * rather than empty.
     */
    public static UserRelationshipProfileListEntity getUserRelationshipProfileListEntityOutOfSearchResponse(SearchResponseModel responseModel) {
        UserRelationshipProfileListEntity userRelationshipProfileListEntity = new UserRelationshipProfileListEntity();

        if (responseModel != null) {
            if (responseModel.getPaging() != null) {
                userRelationshipProfileListEntity.setPagination(CommonEntitiesMapper.getEntityFromPaginationResponseModel(responseModel.getPaging()));
            }

            if (responseModel.getData() != null && !responseModel.getData().isEmpty()) {
                userRelationshipProfileListEntity.setUserRelationshipProfileEntityList(
                        Stream.of(responseModel.getData())
                                .filter(searchDataResponseModel -> searchDataResponseModel.getKind() == SearchResponseModel.SearchKindModel.PROFILE)
                                .map(searchDataResponseModel -> (ProfileSearchDataModel) searchDataResponseModel.getData())
                                .map(SearchMapper::getUserProfileEntityFromSearchDataModel)
                                .collect(Collectors.toList()));
            }
        }

        return userRelationshipProfileListEntity;
    }

    /**
     * Mirrors the profile method; the media list is set only when the data is non-empty, so an
     * empty result leaves it unset.
     */
    public static UserRecentListMediaEntity getUserRecentListMediaEntityOutOfSearchResponse(SearchResponseModel searchResponseModel) {
        UserRecentListMediaEntity userRecentListMediaEntity = new UserRecentListMediaEntity();

        if (searchResponseModel != null) {
            if (searchResponseModel.getPaging() != null) {
                userRecentListMediaEntity.setPagination(CommonEntitiesMapper.getEntityFromPaginationResponseModel(searchResponseModel.getPaging()));
            }

            if (searchResponseModel.getData() != null && !searchResponseModel.getData().isEmpty()) {
                userRecentListMediaEntity.setMediaEntityList(
                        Stream.of(searchResponseModel.getData())
                                .filter(value -> value.getKind() == SearchResponseModel.SearchKindModel.PHOTO_SINGLE)
                                .map(searchDataResponseModel -> (SingleMediaSearchDataModel) searchDataResponseModel.getData())
                                .map(SearchMapper::getUserRecentSingleMediaEntity)
                                .collect(Collectors.toList()));
            }
        }

        return userRecentListMediaEntity;

    }

    /**
     * A null payload still yields an entity with every field at its default, and level is copied
     * only when stats are present.
     */
    private static UserRelationshipProfileEntity getUserProfileEntityFromSearchDataModel(ProfileSearchDataModel profileSearchDataModel) {
        UserRelationshipProfileEntity userProfileEntity = new UserRelationshipProfileEntity();

        if (profileSearchDataModel != null) {
            userProfileEntity.setId(profileSearchDataModel.getId());
            userProfileEntity.setProfileImage(profileSearchDataModel.getProfileImage());
            userProfileEntity.setName(profileSearchDataModel.getName());
            userProfileEntity.setUsername(profileSearchDataModel.getUsername());
            if (profileSearchDataModel.getStats() != null) {
                userProfileEntity.setLevel(profileSearchDataModel.getStats().getLevel());
            }
        }

        return userProfileEntity;
    }

    /**
     * Market status is copied straight from the search data, unlike RequestMediaEntitiesMapper,
     * which derives it from flags. Images go through the shared MediaEntitiesMapper conversion.
     */
    private static UserRecentSingleMediaEntity getUserRecentSingleMediaEntity(SingleMediaSearchDataModel searchDataModel) {
        UserRecentSingleMediaEntity userRecentSingleMediaEntity = new UserRecentSingleMediaEntity();

        if (searchDataModel != null) {
            userRecentSingleMediaEntity.setMediaId(searchDataModel.getId());
            userRecentSingleMediaEntity.setMarketStatus(searchDataModel.getMarketStatus());
            userRecentSingleMediaEntity.setImagesEntity(MediaEntitiesMapper.getImagesEntityFromImagesResponseModel(searchDataModel.getImages()));
        }

        return userRecentSingleMediaEntity;
    }
}
