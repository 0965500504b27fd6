/*
 * Converts a search response into a WallItemsListEntity for a wall screen, copying the paging data
 * and turning each result into a wall entity. Profiles and single photos are appended in response
 * order. Started requests and marketing cards are inserted at indexes counted back from the end of
 * the response, which spreads them through the list. Each per-kind converter is a static helper
 * that reads one response data model. The only state shared between steps is the output list and a
 * running weight that lives for one call.
 */
package com.evdedex.agoraimages.entitites.wall;

import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.search.SearchDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.SearchResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.ProfileSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMarketingContentSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMediaSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleRequestSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel;
import com.evdedex.agoraimages.entitites.media.MediaEntitiesMapper;
import com.evdedex.agoraimages.entitites.media.ShortImageDetailsEntity;
import com.evdedex.agoraimages.entitites.notifications.EntityNotificationActionMarketing;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.request.ShortRequestEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileEntity;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;
import com.amazonaws.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class WallEntitiesMapper {

    /**
     * Returns null for a null model, and an entity with a null item list when the response has no
     * data. Results with a null kind, or a kind not handled below, are skipped. Each cast assumes
     * the data object matches its kind.
     */
    public WallItemsListEntity getWallItemsListOutOfNetworkModel(SearchResponseModel model) {
        WallItemsListEntity out = null;

        if (model != null) {
            out = new WallItemsListEntity();

            if (model.getPaging() != null) {
                out.setPaging(CommonEntitiesMapper.getEntityFromPaginationResponseModel(model.getPaging()));
            }

            if (model.getData() != null) {
                // Sized to the response length, which is an upper bound because some results are
                // skipped.
                out.setWallItemsList(new ArrayList<>(model.getData().size()));

                // Starting fraction for placing started requests. It drops by 0.1 after each one,
                // so later requests land further down the list.
                double weight = 0.8;
                for (SearchDataResponseModel data : model.getData()) {

                    if (data.getKind() == null) {
                        continue;
                    }
                    switch (data.getKind()) {
                        case PROFILE:
                            // An absent profile payload still adds an empty profile entity. The
                            // other converters add null for absent data.
                            out.getWallItemsList().add(getUserProfileEntityFromSearchDataModel((ProfileSearchDataModel) data.getData())
                            );
                            break;
                        case PHOTO_SINGLE:
                            out.getWallItemsList().add(getShortImageEntityFromSearchDataModel((SingleMediaSearchDataModel) data.getData()));
                            break;
                        case REQUEST:
                            int position;
                            // Requests are matched by enum name. Only those in STARTED state are
                            // placed; all others are left off the wall.
                            if (((SingleRequestSearchDataModel) data.getData()).getStatus().name().equals(
                                    RequestDetailsEntity.RequestStatus.STARTED.name())) {
                                // The index is counted back from the end of the response: with 10
                                // results and weight 0.8, the first started request goes to
                                // (int)(10 - 8.0) = 2. Once the weight reaches zero or below, the
                                // index is at least the response size, and the clamp below moves
                                // it to the end.
                                position = (int) (model.getData().size() - (model.getData().size() * weight));
                                weight = weight - 0.1;
                                // add(int, E) accepts at most the current size, and the list may
                                // hold fewer items than the formula assumes. In that case the
                                // index is clamped and the request is appended instead.
                                if (position > out.getWallItemsList().size())
                                    position = out.getWallItemsList().size();
                                out.getWallItemsList().add(position, getShortRequestEntityFromSearchDataModel((SingleRequestSearchDataModel) data.getData()));
                            }
                            break;
                        case MKT_CONTENT:
                            // Reuses the position variable declared in the REQUEST case, since
                            // both cases share the switch scope. Each card carries its own weight:
                            // with weight 0.5 and 10 results it goes to index 5. Weights are
                            // expected between 0 and 1; a weight above 1 gives a negative index,
                            // which add(int, E) rejects with IndexOutOfBoundsException.
                            position = (int) (model.getData().size()
                                    - (getMktWeightFromGenericCard((SingleMarketingContentSearchDataModel) data.getData())
                                    * (float) model.getData().size()));
                            // Clamp the position to the current list size
                            if (position > out.getWallItemsList().size())
                                position = out.getWallItemsList().size();
                            out.getWallItemsList().add(position, getActionMarketingNotificationEntityFromSearchDataModel((SingleMarketingContentSearchDataModel) data.getData()));
                            break;
                        default:
                            // do nothing
                            break;
                    }
                }
            }
        }

        return out;
    }

    /**
     * Always returns a non-null entity. Its fields stay unset when the model is null, and the
     * level is set only when stats are present.
     */
    private static UserRelationshipProfileEntity getUserProfileEntityFromSearchDataModel(ProfileSearchDataModel model) {
        UserRelationshipProfileEntity out = new UserRelationshipProfileEntity();

        if (model != null) {
            out.setId(model.getId());
            out.setProfileImage(model.getProfileImage());
            out.setName(model.getName());
            out.setUsername(model.getUsername());

            if (model.getStats() != null) {
                out.setLevel(model.getStats().getLevel());
            }
        }

        return out;
    }

    /**
     * Returns null for a null model. A missing seller flag on the author is read as false. Height,
     * stars and author fields stay unset when their section is absent.
     */
    private static ShortImageDetailsEntity getShortImageEntityFromSearchDataModel(SingleMediaSearchDataModel model) {
        ShortImageDetailsEntity out = null;

        if (model != null) {
            out = new ShortImageDetailsEntity();
            out.setImagesEntity(MediaEntitiesMapper.getImagesEntityFromImagesResponseModel(model.getImages()));
            out.setMediaId(model.getId());

            if (model.getMetadata() != null) {
                out.setHeight(model.getMetadata().getHeight());
            }
            if (model.getStats() != null) {
                out.setStars(model.getStats().getStars());
            }

            if (model.getAuthor() != null) {
                UserShortProfileResponseModel.UserShortProfileDataResponseModel author =  model.getAuthor();
                out.setAuthorId(author.getId());
                out.setAuthorName(author.getName());
                out.setSeller(author.getSeller() != null ? author.getSeller() : false);
                out.setAuthorPicture(author.getProfileImage());
                out.setAuthorUsername(author.getUsername());

                if (author.getStats() != null) {
                    out.setAuthorLevel(author.getStats().getLevel());
                }
            }

        }

        return out;
    }

    private static ShortRequestEntity getShortRequestEntityFromSearchDataModel(SingleRequestSearchDataModel model) {
        ShortRequestEntity out = null;

        if (model != null) {
            out = new ShortRequestEntity();
            out.setId(model.getId());
            out.setAuthorImage(model.getRequesterProfile());
            out.setAuthorName(model.getRequesterName());
            out.setCoverImage(model.getCoverImage());
            out.setTitle(model.getTitle());
            out.setDescription(model.getPurpose());
            out.setReward(model.getReward());
            out.setStatus(model.getStatus());
            // Voting and review start dates use the ISO 8601 parser from the AWS SDK. The end date
            // goes through the app's own parser below.
            out.setStartVoting(DateUtils.parseISO8601Date(model.getStartVoting()));
            out.setStartReview(DateUtils.parseISO8601Date(model.getStartReview()));

            try {
                // A ParseException is only logged, and the request is still returned with its end
                // time unset.
                out.setTimeEnd(AgoraDateUtils.parseDate(model.getEndDate()).getTime());
            } catch (ParseException e) {
                ErrorReporter.getInstance().log(e);
            }
        }

        return out;
    }

    /**
     * Copies the title, call-to-action title, action URL and image URL; content is not set here.
     * Returns null for a null model.
     */
    static private EntityNotificationActionMarketing getActionMarketingNotificationEntityFromSearchDataModel(SingleMarketingContentSearchDataModel model) {
        EntityNotificationActionMarketing out = null;

        if (model != null) {
            out = new EntityNotificationActionMarketing();
            out.setTitle(model.getTitle());
            out.setCallToActionTitle(model.getCallToActionTitle());
            out.setUrl(model.getActionUrl());
            out.setImageUrl(model.getImageUrl());
        }

        return out;
    }

    /**
     * Builds a marketing entity from fixed literal values rather than from a response model.
     */
    private static EntityNotificationActionMarketing getSingleMktEntity() {
        EntityNotificationActionMarketing out = new EntityNotificationActionMarketing();
        out.setTitle("Title");
        out.setContent("Content");
        out.setCallToActionTitle("Read more");
        out.setUrl("http://www.google.es");
        out.setImageUrl("http://concepto.de/wp-content/uploads/2015/03/Paisaje.jpg");
        return out;
    }

    /**
     * Fraction of the response length, counted from its end, at which a marketing card is
     * inserted.
     */
    private static float getMktWeightFromGenericCard(SingleMarketingContentSearchDataModel model) {
        return Float.valueOf(model.getMktWeight());
    }
}
