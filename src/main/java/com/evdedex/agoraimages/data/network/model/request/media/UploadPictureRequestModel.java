package com.evdedex.agoraimages.data.network.model.request.media;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;

/**
 * The class *UploadPictureRequestModel*.
 */
public class UploadPictureRequestModel extends AgoraNetworkBaseModel {

}
