/*
 * Turns one notification JSON object into NotificationsResponseModel in two passes. A plain Gson
 * first parses the whole object, which fills kind. kind then picks a concrete data class, and the
 * "data" member is parsed again into it and stored with setData. Every helper repeats the same
 * steps, extracting "data" and parsing it into its own class, and differs only in the target type.
 */
package com.evdedex.agoraimages.data.network.deserializer;

import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class NotificationModelDeserializer implements JsonDeserializer<NotificationsResponseModel> {

    @Override
    public NotificationsResponseModel deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context)
            throws JsonParseException {
        // A fresh Gson has none of the custom adapters registered, so parsing the outer model here
        // cannot loop back into this deserializer.
        final Gson gson = new Gson();
        final NotificationsResponseModel out = gson.fromJson(json, NotificationsResponseModel.class);

        // If "kind" is missing or has an unrecognised value, Gson leaves it null. A null kind, like
        // kinds not listed, keeps whatever data the first pass produced.
        if (out.getKind() == null) {
            return out;
        }
        // Each listed kind replaces the generic first-pass data with its typed class. Kinds not
        // listed fall through and keep the first-pass data.
        switch (out.getKind()) {
            case ACTION_FOLLOWER:
                out.setData(getActionFollowerData(gson, json));
                break;
            case ACTION_MEDIA_STAR:
                out.setData(getActionMediaStarData(gson, json));
                break;
            case SHARED_IMAGE:
                out.setData(getActionSharedImage(gson, json));
                break;
            case SHARED_MY_UPLOAD:
                out.setData(getActionSharedMyUpload(gson, json));
                break;
            case NEW_SOLD:
                out.setData(getActionNewSellerData(gson, json));
                break;
            case REQUEST_ANNOUNCEMENT:
                out.setData(getActionRequesAnnouncement(gson, json));
                break;
            case REQUEST_FINALISTS:
                out.setData(getActionRequestFinalists(gson, json));
                break;
            case REQUEST_WINNER:
                out.setData(getActionRequestWinner(gson, json));
                break;
            case NEW_LEVEL:
                out.setData(getActionNewLevel(gson, json));
                break;
            case SELLER_VERIFIED:
                out.setData(getActionSellerVerifiedData(gson, json));
                break;
            case STARS_TO_LEVEL_UP:
                out.setData(getActionStarsToLevelUp(gson, json));
                break;
            // Both marketing kinds share one data class.
            case VIDEO_YOUTUBE:
            case WEB:
                out.setData(getActionMarketingData(gson, json));
                break;
            case SHARED_PROFILE:
                out.setData(getActionSharedProfile(gson, json));
                break;
        }

        return out;
    }

    /**
     * getAsJsonObject throws IllegalStateException if the notification is not a JSON object. A
     * missing "data" member makes get return null, Gson's fromJson then returns null, and setData
     * clears the data.
     */
    private NotificationsResponseModel.BaseNotificationData
    getActionSharedProfile(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataSharedProfile.class);
    }

    /**
     * Like the shared-profile helper, the return type is the base data class, which setData
     * accepts as well as the specific types.
     */
    private NotificationsResponseModel.BaseNotificationData
    getActionStarsToLevelUp(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataStarsToLevelUp.class);
    }

    private NotificationsResponseModel.BaseNotificationData
    getActionNewLevel(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataNewLevel.class);
    }

    private NotificationsResponseModel.BaseNotificationData
    getActionSellerVerifiedData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataSellerVerified.class);
    }

    /**
     * From here on the helpers declare their concrete class as the return type. setData receives
     * it the same way.
     */
    private NotificationsResponseModel.NotificationDataFollower
    getActionFollowerData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataFollower.class);
    }

    private NotificationsResponseModel.NotificationDataMediaStar
    getActionMediaStarData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataMediaStar.class);
    }

    private NotificationsResponseModel.NotificationDataSharedImage
    getActionSharedImage(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataSharedImage.class);
    }

    private NotificationsResponseModel.NotificationDataSharedMyUpload
    getActionSharedMyUpload(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataSharedMyUpload.class);
    }

    /**
     * Serves the NEW_SOLD kind.
     */
    private NotificationsResponseModel.NotificationDataNewSold
    getActionNewSellerData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataNewSold.class);
    }

    /**
     * Serves the REQUEST_ANNOUNCEMENT kind.
     */
    private NotificationsResponseModel.NotificationDataRequestAnnouncement
    getActionRequesAnnouncement(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataRequestAnnouncement.class);
    }

    private NotificationsResponseModel.NotificationDataRequestFinalists
    getActionRequestFinalists(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataRequestFinalists.class);
    }

    private NotificationsResponseModel.NotificationDataRequestWinner
    getActionRequestWinner(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataRequestWinner.class);
    }

    /**
     * Serves both VIDEO_YOUTUBE and WEB.
     */
    private NotificationsResponseModel.NotificationDataMarketing
    getActionMarketingData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, NotificationsResponseModel.NotificationDataMarketing.class);

    }

}
