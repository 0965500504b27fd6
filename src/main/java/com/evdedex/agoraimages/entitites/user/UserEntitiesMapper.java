/*
 * Maps user-related response models into entities: full and short profiles, a seller entry, follow
 * status in both directions, the result of a follow request and a paged list of relationship
 * profiles. Each method creates its entity first and fills it only when the input is present, so
 * the entity returned is never null, though its fields may be unset. Stats-based fields such as
 * level are copied only when the stats object exists. Follow state comes from exact string matches
 * on status values.
 */
package com.evdedex.agoraimages.entitites.user;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.user.PostUserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserProfileResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipProfileDataModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipProfileModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel;

import java.util.ArrayList;
import java.util.Date;

public class UserEntitiesMapper {
    /**
     * A null model or missing data returns an empty UserProfileEntity; the NonNull annotation only
     * informs callers and tools and does not stop a null from arriving.
     */
    public static UserProfileEntity getEntityFromUserProfileResponse(@NonNull UserProfileResponseModel userProfileResponseModel) {
        UserProfileEntity userProfileEntity = new UserProfileEntity();

        if (userProfileResponseModel != null && userProfileResponseModel.getData() != null) {
            userProfileEntity.setId(userProfileResponseModel.getData().getId());
            userProfileEntity.setUserName(userProfileResponseModel.getData().getUsername());
            userProfileEntity.setName(userProfileResponseModel.getData().getName());
            userProfileEntity.setEmail(userProfileResponseModel.getData().getEmail());
            userProfileEntity.setLocale(userProfileResponseModel.getData().getLocale());
            userProfileEntity.setCountry(userProfileResponseModel.getData().getCountry());
            userProfileEntity.setCoverImage(userProfileResponseModel.getData().getCoverImage());
            userProfileEntity.setProfileImage(userProfileResponseModel.getData().getProfileImage());
            userProfileEntity.setFacebookId(userProfileResponseModel.getData().getFacebookId());
            userProfileEntity.setGender(userProfileResponseModel.getData().getGender());
            userProfileEntity.setBio(userProfileResponseModel.getData().getBio());
            userProfileEntity.setTrademark(userProfileResponseModel.getData().getTradeMark());
            userProfileEntity.setLocation(userProfileResponseModel.getData().getLocation());
            userProfileEntity.setPhone(userProfileResponseModel.getData().getPhone());
            // The birth date value goes through Long.valueOf and is used as milliseconds since the
            // epoch, which is what Date(long) takes; a missing value gives a null birth date.
            userProfileEntity.setBirthDate(userProfileResponseModel.getData().getBirthDate() != null ? new Date(Long.valueOf(userProfileResponseModel.getData().getBirthDate())) : null);
            // Without stats, level, stars, images, followers and following all keep the entity's
            // defaults.
            if (userProfileResponseModel.getData().getStats() != null) {
                userProfileEntity.setLevel(userProfileResponseModel.getData().getStats().getLevel());
                userProfileEntity.setStars(userProfileResponseModel.getData().getStats().getStars());
                userProfileEntity.setImages(userProfileResponseModel.getData().getStats().getImages());
                userProfileEntity.setFollowers(userProfileResponseModel.getData().getStats().getFollowers());
                userProfileEntity.setFollowing(userProfileResponseModel.getData().getStats().getFollowing());
            }
        }

        return userProfileEntity;
    }

    /**
     * The short variant copies only id, name, profile image, username and, when stats exist,
     * level.
     */
    public static UserShortProfileEntity getEntityFromUserShortProfileResponse(@NonNull UserShortProfileResponseModel userProfileResponseModel) {
        UserShortProfileEntity userProfileEntity = new UserShortProfileEntity();

        if (userProfileResponseModel != null && userProfileResponseModel.getData() != null) {
            userProfileEntity.setId(userProfileResponseModel.getData().getId());
            userProfileEntity.setName(userProfileResponseModel.getData().getName());
            userProfileEntity.setProfileImage(userProfileResponseModel.getData().getProfileImage());
            userProfileEntity.setUserName(userProfileResponseModel.getData().getUsername());
            if (userProfileResponseModel.getData().getStats() != null) {
                userProfileEntity.setLevel(userProfileResponseModel.getData().getStats().getLevel());
            }
        }

        return userProfileEntity;
    }

    /**
     * Returns an entity carrying only the seller field; every other field keeps its default, and
     * an absent seller leaves even that unset.
     */
    public static UserShortProfileEntity getSellerEntityFromUserShortProfileResponse(@NonNull UserShortProfileResponseModel userProfileResponseModel) {
        UserShortProfileEntity userProfileEntity = new UserShortProfileEntity();

        if (userProfileResponseModel.getData() != null && userProfileResponseModel.getData().getSeller() != null) {
            userProfileEntity.setSeller(userProfileResponseModel.getData().getSeller());
        }

        return userProfileEntity;
    }

    public static UserFollowStatusEntity getEntityFromUserRelationshipResponse(UserRelationshipResponseModel userRelationshipResponseModel) {
        UserFollowStatusEntity userFollowStatusEntity = new UserFollowStatusEntity();

        if (userRelationshipResponseModel != null && userRelationshipResponseModel.getData() != null) {
            // Following is true only when the outgoing status equals "follows" exactly, and
            // followed only when the incoming status equals "followed_by"; any other value, a
            // differently cased one for example, gives false.
            userFollowStatusEntity.setFollowing(userRelationshipResponseModel.getData().getOutgoingStatus().equals("follows"));
            userFollowStatusEntity.setFollowed(userRelationshipResponseModel.getData().getIncomingStatus().equals("followed_by"));
        }

        return userFollowStatusEntity;
    }

    public static UserRelationshipResponseEntity getEntityFromUserRelationshipPostResponse(PostUserRelationshipResponseModel responseModel) {
        UserRelationshipResponseEntity userRelationshipResponseEntity = new UserRelationshipResponseEntity();

        if (responseModel != null && responseModel.getData() != null) {
            // TextUtils.isEmpty covers both a null and an empty status, giving false before equals
            // is reached; only an exact "follows" gives true.
            userRelationshipResponseEntity.setUserFollowingTheOtherUser(!TextUtils.isEmpty(responseModel.getData().getOutgoingStatus()) && responseModel.getData().getOutgoingStatus().equals("follows"));
        }

        return userRelationshipResponseEntity;
    }

    /**
     * The list is created whenever the data is non-null, so empty data gives an empty list rather
     * than the null SearchMapper leaves. Pagination is copied separately from the data check.
     */
    public static UserRelationshipProfileListEntity getEntityFromUserRelationshipProfileModelResponse(@NonNull UserRelationshipProfileModel userRelationshipProfileModel) {
        UserRelationshipProfileListEntity userRelationshipProfileListEntity = new UserRelationshipProfileListEntity();

        if (userRelationshipProfileModel != null) {
            if (userRelationshipProfileModel.getData() != null) {
                userRelationshipProfileListEntity.setUserRelationshipProfileEntityList(new ArrayList<UserRelationshipProfileEntity>());
                for (UserRelationshipProfileDataModel singleData : userRelationshipProfileModel.getData()) {
                    UserRelationshipProfileEntity singleEntity = new UserRelationshipProfileEntity();
                    // Each data item becomes a new entity with id, name, profile image, username
                    // and, when stats exist, level, and items are appended in response order.
                    singleEntity.setId(singleData.getId());
                    singleEntity.setName(singleData.getName());
                    singleEntity.setProfileImage(singleData.getProfileImage());
                    singleEntity.setUsername(singleData.getUsername());
                    if (singleData.getStats() != null) {
                        singleEntity.setLevel(singleData.getStats().getLevel());
                    }
                    userRelationshipProfileListEntity.getUserRelationshipProfileEntityList().add(singleEntity);
                }
            }
            if (userRelationshipProfileModel.getPaging() != null) {
                userRelationshipProfileListEntity.setPagination(CommonEntitiesMapper.getEntityFromPaginationResponseModel(userRelationshipProfileModel.getPaging()));
            }
        }
        return userRelationshipProfileListEntity;
    }
}
