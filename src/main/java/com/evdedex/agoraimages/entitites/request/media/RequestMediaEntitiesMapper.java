/*
 * Converts network response models for a request's media into entities.
 * getEntityFromMediaListResponse walks the response data and hands each item to
 * getEntityFromResponse. That method copies the ids, derives a market status from the winner and
 * nominated flags, parses the upload date and maps images through MediaEntitiesMapper. A null
 * response or null data gives an entity whose item list and pagination stay unset.
 */
package com.evdedex.agoraimages.entitites.request.media;

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.request.media.RequestMediaListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.media.SingleRequestMediaResponseModel;
import com.evdedex.agoraimages.entitites.media.MarketStatus;
import com.evdedex.agoraimages.entitites.media.MediaEntitiesMapper;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class RequestMediaEntitiesMapper {
    public static RequestMediaListEntity getEntityFromMediaListResponse(RequestMediaListResponseModel responseModel) {
        RequestMediaListEntity requestMediaListEntity = new RequestMediaListEntity();
        if (responseModel != null && responseModel.getData() != null) {
            // The list is created only here, so a response without data gives callers a null list
            // rather than an empty one.
            requestMediaListEntity.setItemsList(new ArrayList<RequestSingleMediaItemEntity>());
            for (SingleRequestMediaResponseModel singleRequestMediaResponseModel : responseModel.getData()) {
                requestMediaListEntity.getItemsList().add(getEntityFromResponse(singleRequestMediaResponseModel));
                // Runs once per item, so pagination is set only when the data holds at least one
                // item; with empty data it stays null.
                requestMediaListEntity.setPagination(CommonEntitiesMapper.getEntityFromPaginationResponseModel(responseModel.getPaging()));
            }

        }
        return requestMediaListEntity;
    }

    public static RequestSingleMediaItemEntity getEntityFromResponse(SingleRequestMediaResponseModel responseModel) {
        RequestSingleMediaItemEntity requestSingleMediaItemEntity = new RequestSingleMediaItemEntity();
        if (responseModel != null) {
            requestSingleMediaItemEntity.setMediaId(responseModel.getMediaId());
            requestSingleMediaItemEntity.setRequestId(responseModel.getRequestId());
            // Winner takes precedence: an item flagged both winner and nominated becomes
            // REQUEST_WINNER, and an item flagged neither keeps the status the entity starts with.
            if (responseModel.isWinner()) {
                requestSingleMediaItemEntity.setMarketStatus(MarketStatus.REQUEST_WINNER);
            } else {
                if (responseModel.isNominated()) {
                    requestSingleMediaItemEntity.setMarketStatus(MarketStatus.REQUEST_NOMINATED);
                }
            }
            // A parse failure is logged and leaves uploadDate null, and mapping carries on, so
            // images are still set.
            try {
                requestSingleMediaItemEntity.setUploadDate(AgoraDateUtils.parseDate(responseModel.getUploadDate()));
            } catch (ParseException e) {
                ErrorReporter.getInstance().log(e);
            }
            requestSingleMediaItemEntity.setImagesEntity(MediaEntitiesMapper.getImagesEntityFromImagesResponseModel(responseModel.getImages()));
        }

        return requestSingleMediaItemEntity;
    }
}
