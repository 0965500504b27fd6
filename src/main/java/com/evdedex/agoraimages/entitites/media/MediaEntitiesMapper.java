/*
 * Converts network response models into the app's entity objects. Each method creates an empty
 * entity first, then copies fields only when the model and the nested objects it needs are
 * non-null. As a result, callers get a non-null entity even for a null response. The recent-media
 * and image-details mappers convert image sets through one shared helper. Shot dates are reparsed
 * and reformatted, and a parse failure is logged and leaves the date null instead of throwing.
 */
package com.evdedex.agoraimages.entitites.media;

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.media.CreateUploadSlotResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetImageHashtagsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetRecentUserSingleMediaResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetUserMediaListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetUserStatusResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImageDetailsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImagesResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.IsMediaStarredResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.UploadPictureResponseModel;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.ParseException;

public class MediaEntitiesMapper {
    
    /**
     * The slot id comes from the response data's media id. A null model or null data yields an
     * entity whose slot id is null.
     */
    public static CreateUploadSlotEntity getEntityFromCreateUploadSlotModel(CreateUploadSlotResponseModel model) {
        CreateUploadSlotEntity out = new CreateUploadSlotEntity();
        
        if (model != null && model.getData() != null) {
            out.setSlotId(model.getData().getMediaId());
        }
        
        return out;
    }
    
    public static UploadPictureEntity getEntityFromUploadPictureResponseModel(UploadPictureResponseModel model) {
        UploadPictureEntity out = new UploadPictureEntity();
        
        return out;
    }
    
    /**
     * Copies only the URL of each resolution, and a resolution missing from the model leaves that
     * field null. A null model still yields an empty, non-null ImagesEntity, so the callers here
     * always receive an images object.
     */
    public static ImagesEntity getImagesEntityFromImagesResponseModel(ImagesResponseModel model) {
        ImagesEntity out = new ImagesEntity();
        
        if (model != null) {
            if (model.getHighResolution() != null)
                out.setHighResolution(model.getHighResolution().getUrl());
            if (model.getStandardResolution() != null)
                out.setStandardResolution(model.getStandardResolution().getUrl());
            if (model.getThumbnail() != null)
                out.setThumbnail(model.getThumbnail().getUrl());
        }
        
        return out;
    }
    
    /**
     * Builds one UserRecentSingleMediaEntity per data item, in response order, and appends each to
     * the list that getMediaEntityList returns. This relies on a fresh UserRecentListMediaEntity
     * exposing a non-null, mutable list.
     */
    public static UserRecentListMediaEntity getEntityFromRecentMediaResponseModel(GetUserMediaListResponseModel model) {
        UserRecentListMediaEntity out = new UserRecentListMediaEntity();
        
        if (model != null) {
            if (model.getData() != null) {
                // Only the data list is null-checked, not its elements, so each element must be
                // non-null.
                for (GetRecentUserSingleMediaResponseModel singleModel : model.getData()) {
                    UserRecentSingleMediaEntity singleOut = new UserRecentSingleMediaEntity();
                    singleOut.setMediaId(singleModel.getId());
                    singleOut.setAuthorId(singleModel.getAuthorId());
                    singleOut.setMarketStatus(singleModel.getMarketStatus());
                    singleOut.setOwnerId(singleModel.getOwnerId());
                    singleOut.setStatus(singleModel.getStatus());
                    singleOut.setImagesEntity(getImagesEntityFromImagesResponseModel(singleModel.getImages()));
                    
                    out.getMediaEntityList().add(singleOut);
                }
            }
            // Paging is mapped independently of data, so a response with paging but no items still
            // yields a pagination value.
            if (model.getPaging() != null)
                out.setPagination(CommonEntitiesMapper.getEntityFromPaginationResponseModel(model.getPaging()));
        }
        
        return out;
    }
    
    /**
     * Copies the flat fields directly, and each nested group (price, stats, author, metadata) only
     * when it is present. A missing group leaves its fields at the entity's defaults.
     */
    public static ImageDetailsEntity getEntityFromImageDetailsResponseModel(ImageDetailsResponseModel model) {
        ImageDetailsEntity out = new ImageDetailsEntity();
        
        if (model != null && model.getData() != null) {
            ImageDetailsResponseModel.ImageDetailsResponseDataModel dataModel = model.getData();
    
            out.setMediaId(dataModel.getId());
            out.setOwnerId(dataModel.getOwnerId());
            out.setAuthorId(dataModel.getAuthorId());
            out.setTitle(dataModel.getTitle());
            
            if (dataModel.getPrice() != null) {
                out.setAmount(dataModel.getPrice().getAmount());
                out.setCurrency(dataModel.getPrice().getCurrency());
            }
    
            if (dataModel.getStats() != null) {
                out.setStars(dataModel.getStats().getStars());
                out.setViews(dataModel.getStats().getViews());
            }
            
            if (dataModel.getAuthor() != null) {
                out.setAuthorUsername(dataModel.getAuthor().getUsername());
                out.setAuthorPicture(dataModel.getAuthor().getProfileImage());
                out.setAuthorName(dataModel.getAuthor().getName());
                out.setTrademark(dataModel.getAuthor().getTrademark());
                
                // The author level sits one step deeper, under the author's stats, so it needs its
                // own null check.
                if (dataModel.getAuthor().getStats() != null)
                    out.setAuthorLevel(dataModel.getAuthor().getStats().getLevel());
            }
            
            if (dataModel.getMetaData() != null) {
                out.setWidth(dataModel.getMetaData().getWidth());
                out.setHeight(dataModel.getMetaData().getHeight());
                out.setDevice(dataModel.getMetaData().getDevice());
                out.setResX(dataModel.getMetaData().getResX());
                out.setResY(dataModel.getMetaData().getResY());
                out.setResUnit(dataModel.getMetaData().getResUnit());
            }
    
            // The ISO 8601 string is parsed into a date and then re-rendered with
            // AgoraDateUtils.formatDate. The shot date therefore ends up null in two cases: when
            // the string is absent, and when the parser rejects it.
            if (dataModel.getShotDate() != null) {
                try {
                    out.setShotDate(AgoraDateUtils.formatDate(AgoraDateUtils.parseISO8601Date(dataModel.getShotDate())));
                } catch (ParseException ex) {
                    // The parse error is reported instead of rethrown, so one malformed date does
                    // not fail the whole mapping.
                    ErrorReporter.getInstance().log(ex);
                    out.setShotDate(null);
                }
            }
    
            // These fields are copied without their own checks. The images helper never returns
            // null, so imagesEntity is always set on this path.
            out.setMarketStatus(dataModel.getMarketStatus());
            out.setImagesEntity(getImagesEntityFromImagesResponseModel(dataModel.getImages()));
            out.setLatitude(dataModel.getLatitude());
            out.setLongitude(dataModel.getLongitude());
            out.setGeoHash(dataModel.getGeo());
        }
        
        return out;
    }
    
    /**
     * The response's tag list becomes the hashtags list. A null model or null data leaves the list
     * null.
     */
    public static HashtagsListEntity getEntityFromHashtagsListResponseModel(GetImageHashtagsResponseModel model) {
        HashtagsListEntity out = new HashtagsListEntity();
        
        if (model != null && model.getData() != null) {
            out.setHashtagsList(model.getData().getTags());
        }
        return out;
    }
    
    /**
     * A missing response maps to not starred, because the entity's flag defaults to false.
     */
    public static IsMediaStarredEntity getIsMediaStarredEntityFromModel(IsMediaStarredResponseModel model) {
        IsMediaStarredEntity out = new IsMediaStarredEntity();
        
        if (model != null && model.getData() != null) {
            out.setStarred(model.getData().isStarred());
        }
        
        return out;
    }
    
    /**
     * The request id and the sellable flag are each set only when their part of the response is
     * present. getSellable is null-checked before setSellable, so an absent value leaves the
     * entity's default in place.
     */
    public static UserStatusEntity getEntityFromUserStatusModel(GetUserStatusResponseModel model) {
        UserStatusEntity out = new UserStatusEntity();
    
        if (model != null && model.getData() != null) {
            if (model.getData().getRequest() != null) {
                out.setRequestId(model.getData().getRequest().getRequestId());
            }
            
            if (model.getData().getSellable() != null) {
                out.setSellable(model.getData().getSellable());
            }
        }
        
        return out;
    }
    
}
