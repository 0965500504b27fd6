package com.evdedex.agoraimages.data.network.model.response.media;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;

/**
 * The class *UploadPictureResponseModel*.
 */
public class UploadPictureResponseModel extends AgoraNetworkBaseModel {

}
