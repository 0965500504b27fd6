/*
 * Converts a network status response into a UserStatusEntity by copying its request id and
 * sellable flag.
 */
package com.evdedex.agoraimages.entitites.media;

import com.evdedex.agoraimages.data.network.model.response.media.GetUserStatusResponseModel;

public class UserStatusMapper {

    /**
     * Assumes in, its data and its request are all non-null; a null anywhere along that chain
     * throws NullPointerException.
     */
    public static UserStatusEntity getUserStatus(GetUserStatusResponseModel in){
        UserStatusEntity outStatus = new UserStatusEntity();
        outStatus.setRequestId(in.getData().getRequest().getRequestId());
        outStatus.setSellable(in.getData().getSellable());
        return outStatus;
    }
}
