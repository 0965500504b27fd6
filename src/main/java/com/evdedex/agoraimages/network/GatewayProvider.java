/*
 * Supplies the AgoraGateway callers use, namely AgoraRetrofitGateway.getInstance().
 */
package com.evdedex.agoraimages.network;

import com.evdedex.agoraimages.data.network.gateway.AgoraGateway;

public class GatewayProvider {
    public static AgoraGateway provideGateway() {
        return AgoraRetrofitGateway.getInstance();
    }
}
