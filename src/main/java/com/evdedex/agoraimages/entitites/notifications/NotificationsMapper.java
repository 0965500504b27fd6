/*
 * Converts a paged notifications response from the network layer into a NotificationsListEntity
 * that holds one typed entity per notification. The public method walks the response list and
 * chooses a builder by each notification's kind. Each builder casts the generic data payload to
 * the subtype for that kind and copies author, star, image and media fields from it. Title and
 * content come from the Spanish or English text depending on the default Locale, and a relative
 * "time ago" value comes from the ISO-8601 timestamp. Date parse failures are reported through
 * ErrorReporter, and the entity is still returned without a time value.
 */
package com.evdedex.agoraimages.entitites.notifications;

import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsResponseModel;
import com.evdedex.agoraimages.entitites.media.ImagesEntity;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.evdedex.agoraimages.utils.dateformat.AgoraDateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Has no fields, and each method reads only its argument and the default Locale, so one instance
 * can be shared and called repeatedly.
 */
public class NotificationsMapper {

    /**
     * Builds the list entity in the same order as the response, skipping entries with no kind and
     * entries whose kind has no case. For example, a response of [ACTION_FOLLOWER, null kind, WEB,
     * an unhandled kind] yields two entities: a follow entity and then a marketing entity.
     */
    public NotificationsListEntity getNotificationsListEntityFromNetworkModel
            (NotificationsListResponseModel notificationsList) {

        NotificationsListEntity notificationsEntity = new NotificationsListEntity();
        // When the response or its inner list is null, the entity is returned as constructed: this
        // method neither adds a list nor sets a since token on it.
        if (notificationsList != null && notificationsList.getNotificationsList() != null) {

            // Installs an empty list before the loop, because every case below appends through
            // getNotificationsList().
            notificationsEntity.addNotificationsList(new ArrayList<BaseNotificationEntity>());
            // A missing since token becomes an empty string, so callers that read the token for
            // the next page get "" rather than null.
            if (notificationsList.getSince() != null){
                notificationsEntity.setSinceToken(notificationsList.getSince());
            }else{
                notificationsEntity.setSinceToken("");
            }
            for (NotificationsResponseModel singleNotification : notificationsList.getNotificationsList()) {
                // Switching on a null enum value throws NullPointerException, so entries without a
                // kind are skipped here before they reach the switch.
                if (singleNotification.getKind() == null) {
                    continue;
                }
                switch (singleNotification.getKind()) {
                    case ACTION_FOLLOWER:
                        notificationsEntity.getNotificationsList().add(getActionFollowNotificationEntityFromModel(singleNotification));
                        break;
                    case ACTION_MEDIA_STAR:
                        notificationsEntity.getNotificationsList().add(getActionMediaStarNotificationEntityFromModel(singleNotification));
                        break;
                    case NEW_LEVEL:
                        notificationsEntity.getNotificationsList().add(getActionLevelUpEntityFromModel(singleNotification));
                        break;
                    case SHARED_IMAGE:
                        notificationsEntity.getNotificationsList().add(getActionSharedImageNotificationEntityFromModel(singleNotification));
                        break;
                    case REQUEST_ANNOUNCEMENT:
                        notificationsEntity.getNotificationsList().add(getActionRequestAnnouncementEntityFromModel(singleNotification));
                        break;
                    case REQUEST_FINALISTS:
                        notificationsEntity.getNotificationsList().add(getActionRequestFinalistsEntityFromModel(singleNotification));
                        break;
                    case REQUEST_WINNER:
                        notificationsEntity.getNotificationsList().add(getActionRequestWinnerEntityFromModel(singleNotification));
                        break;
                    case SELLER_VERIFIED:
                        notificationsEntity.getNotificationsList().add(getActionSellerVerifiedEntityFromModel(singleNotification));
                        break;
                    case NEW_SOLD:
                        notificationsEntity.getNotificationsList().add(getActionNewSoldEntityFromModel(singleNotification));
                        break;
                    case SHARED_PROFILE:
                        notificationsEntity.getNotificationsList().add(getActionSharedProfileEntityFromModel(singleNotification));
                        break;
                    // YouTube video and web notifications share one marketing builder; the entity
                    // keeps the original kind, so the two can still be told apart later.
                    case VIDEO_YOUTUBE:
                        notificationsEntity.getNotificationsList().add(getActionMktNotificationEntityFromModel(singleNotification));
                        break;
                    case WEB:
                        notificationsEntity.getNotificationsList().add(getActionMktNotificationEntityFromModel(singleNotification));
                        break;
                    // Kinds without a case are dropped silently, so a new kind needs both a case
                    // here and a builder before it can appear in the list.
                    default:
                        break;
                }
            }
        }
        return notificationsEntity;
    }

    /**
     * Builds a shared-image entity. The cast of getData() relies on the payload having been
     * deserialized as NotificationDataSharedImage for this kind; any other subtype throws
     * ClassCastException.
     */
    private EntityNotificationActionSharedImage getActionSharedImageNotificationEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionSharedImage notificationEntity = new EntityNotificationActionSharedImage();

        NotificationsResponseModel.NotificationDataSharedImage notificationDataShared =
                (NotificationsResponseModel.NotificationDataSharedImage) singleNotification.getData();

        if (notificationDataShared != null) {
            if (notificationDataShared.getNotificationImage() != null) {
                notificationEntity.setUrlImageShared(notificationDataShared.getNotificationImage());
            }
            // Sharer id, avatar, media id, level, stars and name are all read only inside this
            // author check, so a payload without an author gives an entity that has only the
            // shared image URL among the data fields.
            if (notificationDataShared.getAuthor() != null) {
                notificationEntity.setBaseUserId(notificationDataShared.getAuthor().getId());
                if (notificationDataShared.getAuthor().getProfileImage() != null) {
                    notificationEntity.setImages(new ImagesEntity(notificationDataShared.getAuthor()
                            .getProfileImage()));
                }
                notificationEntity.setMediaId(notificationDataShared.getMediaId());
                // The entity id is set to the author's id, the same value as the base user id, and
                // not to the notification's own id.
                notificationEntity.setId(notificationDataShared.getAuthor().getId());
                // Reads the level through getStats() without a null check, so an author in this
                // payload is expected to carry stats.
                notificationEntity.setSharerLevel(notificationDataShared.getAuthor().getStats().getLevel());

                // Stars may arrive as a JSON boolean or as a number. Any Boolean, true or false,
                // becomes 1. A Double is truncated toward zero, so 2.9 becomes 2. Any other type
                // leaves stars unset.
                if (notificationDataShared.getStars() instanceof Boolean) {
                    notificationEntity.setStars(1);
                } else if (notificationDataShared.getStars() instanceof Double) {
                    notificationEntity.setStars(((Double) notificationDataShared.getStars()).intValue());
                }

                // The display name falls back to the username when the author has no name.
                notificationEntity.setSharerName(notificationDataShared.getAuthor().getName() != null ?
                        notificationDataShared.getAuthor().getName() :
                        notificationDataShared.getAuthor().getUsername());
            }
        }
        notificationEntity.setKind(singleNotification.getKind());

        // Matches the full locale string, so only exactly "es_ES" gets Spanish text. "es_MX" or a
        // bare "es" falls through to English, and so does "ca_ES", unlike the builders that check
        // only the country code.
        switch (Locale.getDefault().toString()) {
            case ("es_ES"):
                notificationEntity.setTitle(singleNotification.getTitle().getEs());
                notificationEntity.setContent(singleNotification.getContent().getEs());
                break;
            default:
                notificationEntity.setTitle(singleNotification.getTitle().getEn());
                notificationEntity.setContent(singleNotification.getContent().getEn());
                break;
        }
        // Parses the timestamp to a Date, takes its epoch millis and converts them to a relative
        // time. A ParseException is logged and timeAgo stays unset, while the entity is still
        // returned with its other fields.
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return notificationEntity;
    }

    /**
     * Builds a level-up entity. The URL and stars come from the payload whenever it exists, and
     * the level, user id and avatar come from it only when an author is present.
     */
    private EntityNotificationActionLevelUp getActionLevelUpEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionLevelUp notificationEntity = new EntityNotificationActionLevelUp();

        NotificationsResponseModel.NotificationDataNewLevel notificationDataShared =
                (NotificationsResponseModel.NotificationDataNewLevel) singleNotification.getData();

        if (notificationDataShared != null) {
            // The URL is copied as is, so a payload without a URL leaves the entity's URL null.
            notificationEntity.setUrl(notificationDataShared.getUrl());
            if (notificationDataShared.getStars() instanceof Boolean) {
                notificationEntity.setStars(1);
            } else if (notificationDataShared.getStars() instanceof Double) {
                notificationEntity.setStars(((Double) notificationDataShared.getStars()).intValue());
            }
            if (notificationDataShared.getAuthor() != null) {
                // Stores the author's level as the entity's own level, and it is read through
                // getStats() with no null check.
                notificationEntity.setMyLevel(notificationDataShared.getAuthor().getStats().getLevel());
                notificationEntity.setBaseUserId(notificationDataShared.getAuthor().getId());
                if (notificationDataShared.getAuthor().getProfileImage() != null) {
                    notificationEntity.setImages(new ImagesEntity(notificationDataShared.getAuthor()
                            .getProfileImage()));
                }
            }
        }
        notificationEntity.setKind(singleNotification.getKind());
        // Spanish text is used only for the exact "es_ES" locale string, and English for every
        // other locale.
        switch (Locale.getDefault().toString()) {
            case ("es_ES"):
                notificationEntity.setTitle(singleNotification.getTitle().getEs());
                notificationEntity.setContent(singleNotification.getContent().getEs());
                break;
            default:
                notificationEntity.setTitle(singleNotification.getTitle().getEn());
                notificationEntity.setContent(singleNotification.getContent().getEn());
                break;
        }
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return notificationEntity;
    }

    /**
     * Builds a seller-verified entity. Both the payload and its author are dereferenced with no
     * null checks, so this kind requires a data payload that includes an author.
     */
    private EntityNotificationActionSellerVerified getActionSellerVerifiedEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionSellerVerified notificationEntity = new EntityNotificationActionSellerVerified();

        NotificationsResponseModel.NotificationDataSellerVerified notificationDataShared =
                (NotificationsResponseModel.NotificationDataSellerVerified) singleNotification.getData();

        if (notificationDataShared.getAuthor().getProfileImage() != null) {
            notificationEntity.setImages(new ImagesEntity(notificationDataShared.getAuthor()
                    .getProfileImage()));
        }
        // The base user id comes from the notification's own user id, not from the payload author
        // as it does in most other builders.
        notificationEntity.setBaseUserId(singleNotification.getUserId());
        // Casts getData() again to read the URL; the result is the same object held in
        // notificationDataShared.
        notificationEntity.setUrl(((NotificationsResponseModel.NotificationDataSellerVerified) singleNotification.getData()).getUrl());

        notificationEntity.setKind(singleNotification.getKind());

        // Only content is set here, and it is filled from the notification's title text; no title
        // is set on this entity.
        switch (Locale.getDefault().toString()) {
            case ("es_ES"):
                notificationEntity.setContent(singleNotification.getTitle().getEs());
                break;
            default:
                notificationEntity.setContent(singleNotification.getTitle().getEn());
                break;
        }
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return notificationEntity;
    }

    /**
     * Builds a new-sale entity. The id, kind and a default media id come from the notification
     * itself, and the payload then refines them.
     */
    private EntityNotificationActionNewSold getActionNewSoldEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionNewSold notificationEntity = new EntityNotificationActionNewSold();
        notificationEntity.setId(singleNotification.getId());
        notificationEntity.setKind(singleNotification.getKind());
        // The media id starts as the notification's user id and is replaced only when the payload
        // carries a non-null media id.
        notificationEntity.setMediaId(singleNotification.getUserId());

        NotificationsResponseModel.NotificationDataNewSold notificationDataSold =
                (NotificationsResponseModel.NotificationDataNewSold) singleNotification.getData();
        if (notificationDataSold != null) {
            if (notificationDataSold.getMediaId() != null) {
                notificationEntity.setMediaId(notificationDataSold.getMediaId());
            }
            // The base user id is set only when the payload has an author; otherwise it stays
            // unset.
            if (notificationDataSold.getAuthor() != null) {
                notificationEntity.setBaseUserId(notificationDataSold.getAuthor().getId());
            }
            // Stars follow the same rule as the other builders: any Boolean is 1, a Double is
            // truncated, and other types leave the field unset.
            if (notificationDataSold.getStars() instanceof Boolean) {
                notificationEntity.setStars(1);
            } else if (notificationDataSold.getStars() instanceof Double) {
                notificationEntity.setStars(((Double) notificationDataSold.getStars()).intValue());
            }
            if (notificationDataSold.getNotificationImage() != null) {
                notificationEntity.setImageNotiUrl(notificationDataSold.getNotificationImage());
            }
            // Price is copied only when present, so the entity keeps its default when the sale has
            // no price.
            if (notificationDataSold.getPrice() != null) {
                notificationEntity.setPrice(notificationDataSold.getPrice());
            }

            // The name uses the author's name and falls back to the username; the avatar is set
            // only when a profile image exists.
            if (notificationDataSold.getAuthor() != null) {
                notificationEntity.setName(notificationDataSold.getAuthor().getName() != null ?
                        notificationDataSold.getAuthor().getName() :
                        notificationDataSold.getAuthor().getUsername());
                if (notificationDataSold.getAuthor().getProfileImage() != null) {
                    notificationEntity.setImages(new ImagesEntity(notificationDataSold.getAuthor()
                            .getProfileImage()));
                }
            }
        }

        // As in the seller-verified builder, content is taken from the title text, and only the
        // exact "es_ES" locale gets Spanish.
        switch (Locale.getDefault().toString()) {
            case ("es_ES"):
                notificationEntity.setContent(singleNotification.getTitle().getEs());
                break;
            default:
                notificationEntity.setContent(singleNotification.getTitle().getEn());
                break;
        }
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return notificationEntity;
    }

    /**
     * Builds a follower entity. Its content is a formatted HTML line made from the follower's
     * name, the upper-cased level and the localized body text.
     */
    private static EntityNotificationActionFollow getActionFollowNotificationEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionFollow notificationEntity = new EntityNotificationActionFollow();
        // Copies the notification's own id. The author's id goes separately into both baseUserId
        // and userId further down.
        notificationEntity.setId(singleNotification.getId());
        notificationEntity.setKind(singleNotification.getKind());

        NotificationsResponseModel.NotificationDataFollower notificationDataFollower
                = (NotificationsResponseModel.NotificationDataFollower) singleNotification.getData();
        if (notificationDataFollower != null) {
            // The URL and stars are read whenever the payload exists, even when it has no author.
            notificationEntity.setUrl(notificationDataFollower.getUrl());

            if (notificationDataFollower.getStars() instanceof Boolean) {
                notificationEntity.setStars(1);
            } else if (notificationDataFollower.getStars() instanceof Double) {
                notificationEntity.setStars(((Double) notificationDataFollower.getStars()).intValue());
            }

            if (notificationDataFollower.getAuthor() != null) {
                if (notificationDataFollower.getAuthor().getProfileImage() != null) {
                    notificationEntity.setImages(new ImagesEntity(notificationDataFollower.getAuthor()
                            .getProfileImage()));
                }
                notificationEntity.setBaseUserId(notificationDataFollower.getAuthor().getId());
                // Reads the level through getStats() without a null check, and the same level is
                // upper-cased again when the content string is formatted.
                notificationEntity.setLevel(notificationDataFollower.getAuthor().getStats().getLevel());
                notificationEntity.setName(notificationDataFollower.getAuthor().getName() != null ?
                        notificationDataFollower.getAuthor().getName() : notificationDataFollower.getAuthor().getUsername());
                notificationEntity.setUserId(notificationDataFollower.getAuthor().getId());
            }
            UserFollowStatusEntity followStatusEntity = new UserFollowStatusEntity();
        }

        // The time value is computed before the early return below, so a follower notification
        // without an author still shows how long ago it happened.
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }

        // Without a payload or an author there is no name or level to format, so the entity is
        // returned with no title and no content.
        if (notificationDataFollower == null || notificationDataFollower.getAuthor() == null) {
            return notificationEntity;
        }

        // Spanish content uses spaced separators, for example "<b>name</b> · GOLD · body", while
        // the English format writes "<b>name</b> ·GOLD· body". toUpperCase() with no argument uses
        // the default Locale for case mapping.
        switch (Locale.getDefault().toString()) {
            case ("es_ES"):
                // In the Spanish branch only content is set, so a Spanish follower entity has no
                // title.
                String content = String.format("<b>%s</b> \u00b7 %s \u00b7 %s",
                        notificationDataFollower.getAuthor().getName() != null ?
                                notificationDataFollower.getAuthor().getName() :
                                notificationDataFollower.getAuthor().getUsername(),
                        notificationDataFollower.getAuthor().getStats()
                                .getLevel().toUpperCase(),
                        singleNotification.getContent().getEs());
                notificationEntity.setContent(content);
                break;
            default:
                // Only the English branch sets a title before it formats the content.
                notificationEntity.setTitle(singleNotification.getTitle().getEn());
                content = String.format("<b>%s</b> \u00b7%s\u00b7 %s",
                        notificationDataFollower.getAuthor().getName() != null ?
                                notificationDataFollower.getAuthor().getName() :
                                notificationDataFollower.getAuthor().getUsername(),
                        notificationDataFollower.getAuthor().getStats().getLevel()
                                .toUpperCase(),
                        singleNotification.getContent().getEn());
                notificationEntity.setContent(content);
                break;
        }
        return notificationEntity;
    }

    /**
     * Builds a star-on-media entity. The user id is taken from the notification itself, and the
     * media, image and author details come from the payload when it is present.
     */
    private static EntityNotificationActionMediaStar getActionMediaStarNotificationEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionMediaStar notificationEntity = new EntityNotificationActionMediaStar();
        notificationEntity.setKind(singleNotification.getKind());
        notificationEntity.setId(singleNotification.getId());
        notificationEntity.setUserId(singleNotification.getUserId());

        NotificationsResponseModel.NotificationDataMediaStar notificationDataMediaStar =
                (NotificationsResponseModel.NotificationDataMediaStar) singleNotification.getData();
        if (notificationDataMediaStar != null) {
            notificationEntity.setUrl(notificationDataMediaStar.getUrl());
            // The URL and media id are copied whenever the payload exists, even if they are null.
            notificationEntity.setMediaId(notificationDataMediaStar.getMediaId());

            if (notificationDataMediaStar.getStars() instanceof Boolean) {
                notificationEntity.setStars(1);
            } else if (notificationDataMediaStar.getStars() instanceof Double) {
                notificationEntity.setStars(((Double) notificationDataMediaStar.getStars()).intValue());
            }

            // The notification image is stored as the media URL, presumably a preview of the media
            // that was starred.
            if (notificationDataMediaStar.getNotificationImage() != null) {
                notificationEntity.setMediaUrl(notificationDataMediaStar.getNotificationImage());
            }

            // The author block sets the base user id, the level (read through getStats()), the
            // name with its username fallback, and the avatar when one exists.
            if (notificationDataMediaStar.getAuthor() != null) {
                notificationEntity.setBaseUserId(notificationDataMediaStar.getAuthor().getId());
                notificationEntity.setLevel(notificationDataMediaStar.getAuthor().getStats().getLevel());
                notificationEntity.setBaseUserId(notificationDataMediaStar.getAuthor().getId());
                notificationEntity.setName(notificationDataMediaStar.getAuthor().getName() != null ?
                        notificationDataMediaStar.getAuthor().getName() : notificationDataMediaStar.getAuthor().getUsername());
                if (notificationDataMediaStar.getAuthor().getProfileImage() != null) {
                    notificationEntity.setImages(new ImagesEntity(notificationDataMediaStar.getAuthor()
                            .getProfileImage()));
                }
            }
        }

        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }

        // Picks the language by country code alone, so any locale with country "ES", such as
        // "ca_ES", gets Spanish text. A locale with no country, such as a bare "es", gets English.
        switch (Locale.getDefault().getCountry()) {
            case "ES":
                notificationEntity.setTitle(singleNotification.getTitle().getEs());
                notificationEntity.setContent(singleNotification.getContent().getEs());
                break;
            default:
                notificationEntity.setTitle(singleNotification.getTitle().getEn());
                notificationEntity.setContent(singleNotification.getContent().getEn());
                break;
        }
        return notificationEntity;
    }

    /**
     * Builds a request-announcement entity from the request object inside the payload. Neither the
     * payload nor its request is null-checked, so both must be present for this kind.
     */
    private BaseNotificationEntity getActionRequestAnnouncementEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionRequestAnnouncement requestAnnouncementEntity =
                new EntityNotificationActionRequestAnnouncement();

        NotificationsResponseModel.NotificationDataRequestAnnouncement notificationDataAnnouncement =
                (NotificationsResponseModel.NotificationDataRequestAnnouncement) singleNotification.getData();

        // The requester's profile image, request id, requester name, request title and reward all
        // come from the one nested request object.
        requestAnnouncementEntity
                .setImageRequest(notificationDataAnnouncement.getRequest().getRequesterImageProfile());
        requestAnnouncementEntity
                .setRequestId(notificationDataAnnouncement.getRequest().getId());
        requestAnnouncementEntity
                .setRequesterName(notificationDataAnnouncement.getRequest().getRequesterName());
        requestAnnouncementEntity
                .setRequestName(notificationDataAnnouncement.getRequest().getTitle());
        requestAnnouncementEntity.setReward(notificationDataAnnouncement.getRequest().getReward());

        requestAnnouncementEntity.setKind(singleNotification.getKind());

        // The language is chosen by country code: country "ES" gets Spanish title and content, and
        // every other country gets English.
        switch (Locale.getDefault().getCountry()) {
            case "ES":
                requestAnnouncementEntity.setTitle(singleNotification.getTitle().getEs());
                requestAnnouncementEntity.setContent(singleNotification.getContent().getEs());
                break;
            default:
                requestAnnouncementEntity.setTitle(singleNotification.getTitle().getEn());
                requestAnnouncementEntity.setContent(singleNotification.getContent().getEn());
                break;
        }
        try {
            requestAnnouncementEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return requestAnnouncementEntity;
    }

    /**
     * Builds a request-finalists entity. Only the kind, the request fields and the time value are
     * set, with no title or content.
     */
    private EntityNotificationActionRequestFinalist getActionRequestFinalistsEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionRequestFinalist requestFinalistEntity =
                new EntityNotificationActionRequestFinalist();
        NotificationsResponseModel.NotificationDataRequestFinalists notificationDataFinalists =
                (NotificationsResponseModel.NotificationDataRequestFinalists) singleNotification.getData();

        // The kind is set before the null check, so even an entity with no payload still records
        // which kind it came from.
        requestFinalistEntity.setKind(singleNotification.getKind());

        // The payload is null-checked, but its request is not, so a payload without a request
        // throws a NullPointerException.
        if (notificationDataFinalists != null) {
            requestFinalistEntity.setRequesterName(notificationDataFinalists.getRequest()
                    .getRequesterName());
            // The reward is copied from the request; the request title is not copied for
            // finalists, unlike the winner and announcement builders.
            requestFinalistEntity.setReward(notificationDataFinalists.getRequest().getReward());
            requestFinalistEntity.setImageRequest(notificationDataFinalists.getRequest()
                    .getRequesterImageProfile());
            requestFinalistEntity.setRequestId(notificationDataFinalists.getRequest().getId());
        }

        try {
            requestFinalistEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return requestFinalistEntity;
    }

    /**
     * Builds a request-winner entity with the requester name, request title, requester image and
     * request id. No title, content or reward is set.
     */
    private EntityNotificationActionRequestWinner getActionRequestWinnerEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionRequestWinner requestWinnerEntity =
                new EntityNotificationActionRequestWinner();
        NotificationsResponseModel.NotificationDataRequestWinner notificationDataWinner =
                (NotificationsResponseModel.NotificationDataRequestWinner) singleNotification.getData();

        requestWinnerEntity.setKind(singleNotification.getKind());
        // As with finalists, only the payload is null-checked, and the nested request is assumed
        // to be present when it exists.
        if (notificationDataWinner != null) {
            requestWinnerEntity
                    .setRequesterName(notificationDataWinner.getRequest().getRequesterName());
            requestWinnerEntity.setRequestName(notificationDataWinner.getRequest().getTitle());
            requestWinnerEntity
                    .setImageRequest(notificationDataWinner.getRequest().getRequesterImageProfile());
            requestWinnerEntity.setRequestId(notificationDataWinner.getRequest().getId());
        }
        try {
            requestWinnerEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return requestWinnerEntity;
    }

    /**
     * Builds a shared-profile entity. The base user id comes from the notification, while the
     * sharer's id, name, level and avatar come from the payload author.
     */
    private EntityNotificationActionSharedProfile getActionSharedProfileEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionSharedProfile sharedProfileEntity =
                new EntityNotificationActionSharedProfile();
        NotificationsResponseModel.NotificationDataSharedProfile notificationDataSharedProfile =
                (NotificationsResponseModel.NotificationDataSharedProfile) singleNotification.getData();

        sharedProfileEntity.setKind(singleNotification.getKind());
        // The base user id is the notification's user id, which keeps it apart from the sharer id
        // set from the author further down.
        sharedProfileEntity.setBaseUserId(singleNotification.getUserId());

        if (notificationDataSharedProfile != null) {
            // Stars use the shared rule: any Boolean becomes 1, a Double is truncated to an int,
            // and any other type leaves stars unset.
            if (notificationDataSharedProfile.getStars() instanceof Boolean) {
                sharedProfileEntity.setStars(1);
            } else if (notificationDataSharedProfile.getStars() instanceof Double) {
                sharedProfileEntity
                        .setStars(((Double) notificationDataSharedProfile.getStars()).intValue());
            }
            // The notification image becomes the shared profile's picture only when it is present.
            if (notificationDataSharedProfile.getNotificationImage() != null) {
                sharedProfileEntity
                        .setSharedProfileImage(notificationDataSharedProfile.getNotificationImage());
            }
            if (notificationDataSharedProfile.getAuthor() != null) {
                if (notificationDataSharedProfile.getAuthor().getProfileImage() != null) {
                    sharedProfileEntity.setImages(
                            new ImagesEntity(notificationDataSharedProfile
                                    .getAuthor().getProfileImage()));
                }
                sharedProfileEntity.setSharerName(notificationDataSharedProfile.getAuthor().getName()
                        != null ?
                        notificationDataSharedProfile.getAuthor().getName() :
                        notificationDataSharedProfile.getAuthor().getUsername());
                // The sharer level is read through getStats() without a null check, so an author
                // here is expected to carry stats.
                sharedProfileEntity.setSharerLevel(notificationDataSharedProfile.getAuthor()
                        .getStats().getLevel());
                sharedProfileEntity.setSharerId(notificationDataSharedProfile.getAuthor().getId());
            }
        }
        // There is no title or content in this entity; after the payload fields, only the relative
        // time is added.
        try {
            sharedProfileEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }
        return sharedProfileEntity;
    }

    /**
     * Builds a marketing entity for YouTube video and web notifications. It sets the link, image
     * and call-to-action title, plus localized title and content.
     */
    private static EntityNotificationActionMarketing getActionMktNotificationEntityFromModel
            (NotificationsResponseModel singleNotification) {
        EntityNotificationActionMarketing notificationEntity = new EntityNotificationActionMarketing();
        notificationEntity.setKind(singleNotification.getKind());
        notificationEntity.setId(singleNotification.getId());

        // The time value is set before the payload is read, so a parse failure never blocks the
        // remaining fields from being filled.
        try {
            notificationEntity.setTimeAgo(
                    AgoraDateUtils.getTimePastFromDate(
                            AgoraDateUtils.parseISO8601Date(singleNotification.getTimeStamp())
                                    .getTime()));
        } catch (ParseException ex) {
            ErrorReporter.getInstance().log(ex);
        }

        NotificationsResponseModel.NotificationDataMarketing notificationDataMKT =
                (NotificationsResponseModel.NotificationDataMarketing) singleNotification.getData();

        // Without a payload, the URL, image and call-to-action fields stay unset, but the title
        // and content below are still filled.
        if (notificationDataMKT != null) {
            notificationEntity.setUrl(notificationDataMKT.getUrl());
            // The author is dereferenced without a null check, so a non-null marketing payload
            // must include an author.
            notificationEntity.setBaseUserId(notificationDataMKT.getAuthor().getId());
            notificationEntity.setImageUrl(notificationDataMKT.getImageUrl());
            notificationEntity.setCallToActionTitle(notificationDataMKT.getCallToActionTitle());
        }

        // The language is chosen by country code, as in the media-star and announcement builders:
        // "ES" gets Spanish, and every other country gets English.
        switch (Locale.getDefault().getCountry()) {
            case "ES":
                notificationEntity.setTitle(singleNotification.getTitle().getEs());
                notificationEntity.setContent(singleNotification.getContent().getEs());
                break;
            default:
                notificationEntity.setTitle(singleNotification.getTitle().getEn());
                notificationEntity.setContent(singleNotification.getContent().getEn());
                break;
        }
        return notificationEntity;
    }
}
