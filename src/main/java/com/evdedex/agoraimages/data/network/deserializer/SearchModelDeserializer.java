/*
 * Turns one search result JSON object into SearchDataResponseModel in two passes. A plain Gson
 * first reads the whole object to get kind. Then PHOTO_SINGLE, PROFILE, REQUEST and MKT_CONTENT
 * each re-parse the "data" member into their own model, which replaces the first-pass data through
 * setData.
 */
package com.evdedex.agoraimages.data.network.deserializer;

import com.evdedex.agoraimages.data.network.model.response.search.SearchDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.ProfileSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMarketingContentSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMediaSearchDataModel;
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleRequestSearchDataModel;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SearchModelDeserializer implements JsonDeserializer<SearchDataResponseModel> {

    @Override
    public SearchDataResponseModel deserialize(
            JsonElement json,
            Type typeOfT,
            JsonDeserializationContext context)
            throws JsonParseException {

        // A Gson without the custom adapters is used so this outer parse cannot re-enter this
        // deserializer.
        final Gson gson = new Gson();
        final SearchDataResponseModel out = gson.fromJson(json, SearchDataResponseModel.class);

        // A missing or unrecognised kind is null here and is returned as read.
        // Kinds not listed keep the data from the first pass.
        if (out.getKind() == null) {
            return out;
        }
        // Unlisted kinds fall through and keep the first-pass data.
        switch (out.getKind()) {
            case PHOTO_SINGLE:
                out.setData(getSingleMediaSearchData(gson, json));
                break;
            case PROFILE:
                out.setData(getProfileSearchData(gson, json));
                break;
            case REQUEST:
                out.setData(getRequestSearchData(gson, json));
                break;
            case MKT_CONTENT:
                out.setData(getMarketingContentSearchData(gson, json));
                break;
        }

        return out;
    }

    private ProfileSearchDataModel
    getProfileSearchData(Gson gson, JsonElement json) {
        // Throws IllegalStateException if the result is not a JSON object. A missing "data" member
        // yields null, which setData then stores.
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, ProfileSearchDataModel.class);
    }

    private SingleMediaSearchDataModel
    getSingleMediaSearchData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, SingleMediaSearchDataModel.class);
    }

    private SingleRequestSearchDataModel
    getRequestSearchData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, SingleRequestSearchDataModel.class);
    }

    /**
     * Same steps as the other helpers, targeting the marketing content model for MKT_CONTENT.
     */
    private SingleMarketingContentSearchDataModel
    getMarketingContentSearchData(Gson gson, JsonElement json) {
        final JsonObject jsonObject = json.getAsJsonObject();
        final JsonElement dataObject = jsonObject.get("data");

        return gson.fromJson(dataObject, SingleMarketingContentSearchDataModel.class);
    }
}
