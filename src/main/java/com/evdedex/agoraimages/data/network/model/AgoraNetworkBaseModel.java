package com.evdedex.agoraimages.data.network.model;

/**
 * Base class for network models.
 */
public abstract class AgoraNetworkBaseModel {
}
