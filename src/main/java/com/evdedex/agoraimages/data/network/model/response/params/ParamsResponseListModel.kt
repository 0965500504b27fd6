/*
 * Wraps an ArrayList of ParamsResponseModel items in one holder object.
 */
package com.evdedex.agoraimages.data.network.model.response.params

class ParamsResponseListModel(val paramsList: ArrayList<ParamsResponseModel>)
