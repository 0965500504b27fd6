package com.evdedex.agoraimages.data.network.model.response.common;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the calls that only say whether they went through: {"data": {"success": true}}.
 */
public class SuccessOrNotResponseModel extends AgoraNetworkBaseModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("success")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
}
