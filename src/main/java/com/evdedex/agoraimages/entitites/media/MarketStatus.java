/*
 * Lists the market states of a media item. Each @SerializedName gives the JSON string that Gson
 * maps to and from that constant.
 */
package com.evdedex.agoraimages.entitites.media;

import com.google.gson.annotations.SerializedName;

public enum MarketStatus {
    
    @SerializedName("on_sale")
    ON_SALE,
    
    @SerializedName("request_submit")
    REQUEST_SUBMIT,
    
    @SerializedName("request_nominated")
    REQUEST_NOMINATED,
    
    @SerializedName("request_winner")
    REQUEST_WINNER,
    
    @SerializedName("exclusive_sold")
    EXCLUSIVE_SOLD,
    
    @SerializedName("sold")
    SOLD
    
}
