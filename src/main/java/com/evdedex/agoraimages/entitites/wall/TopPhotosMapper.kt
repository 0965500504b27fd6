/*
 * Builds a TopPhotosListEntity from a search response at two levels of detail. Both public methods
 * keep only the entries whose kind is PHOTO_SINGLE, cast each entry's data to
 * SingleMediaSearchDataModel, and hand it to the matching private builder. The short builder fills
 * the media id, the author's id, picture and name, and the images. The full builder also copies
 * height, stars, author username, level and seller flag. Image conversion is delegated to
 * MediaEntitiesMapper, and an empty data list leaves the entity with its default empty list.
 */
package com.evdedex.agoraimages.entitites.wall

import com.evdedex.agoraimages.data.network.model.response.search.SearchDataResponseModel
import com.evdedex.agoraimages.data.network.model.response.search.SearchResponseModel
import com.evdedex.agoraimages.data.network.model.response.search.data.SingleMediaSearchDataModel
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel
import com.evdedex.agoraimages.entitites.media.MediaEntitiesMapper
import com.annimon.stream.Collectors
import com.annimon.stream.Stream

class TopPhotosMapper {


    fun getShortTopPhotosEntityOutOfWallResponse(model: SearchResponseModel?): TopPhotosListEntity {

        val topPhotosListEntity = TopPhotosListEntity()

        model?.data
        // A missing model or data list fails here
        if ( !model?.data?.isEmpty()!! ) {
            // This presized list is replaced by the collected list below, so its capacity, which
            // counts entries of every kind, has no lasting effect.
            topPhotosListEntity.topPhotosList = ArrayList(model!!.data.size)

            // Order is kept and other kinds are dropped: for kinds PHOTO_SINGLE, another kind,
            // PHOTO_SINGLE, the result holds two entities built from the first and third entries.
            // The cast throws if a PHOTO_SINGLE entry's data is not a SingleMediaSearchDataModel.
            var topPhotos = Stream.of(model.data)
                    .filter( { searchEntity -> searchEntity.kind ==  SearchResponseModel.SearchKindModel.PHOTO_SINGLE} )
                    .map { searchEntity: SearchDataResponseModel -> searchEntity.data as SingleMediaSearchDataModel}
                    .map { singleMediaSearchDataModel: SingleMediaSearchDataModel? ->  getShortTopPhotoSingleEntity(singleMediaSearchDataModel)}
                    .collect(Collectors.toList())

            topPhotosListEntity.topPhotosList = topPhotos
        }

        return topPhotosListEntity
    }

    private fun getShortTopPhotoSingleEntity(model: SingleMediaSearchDataModel?): TopPhotoSingleEntity {



        var topPhotoSingleEntity: TopPhotoSingleEntity = TopPhotoSingleEntity()

        // A null model yields a default TopPhotoSingleEntity with no fields set.
        if (model != null) {

            topPhotoSingleEntity.mediaId = model.id

            // This builder reads model.author without a check, so it requires a non-null author.
            topPhotoSingleEntity.authorId = model.author.id
            topPhotoSingleEntity.authorPicture = model.author.profileImage

            // The display name falls back to the username: with name null and username "ann",
            // authorName becomes "ann".
            topPhotoSingleEntity.authorName = if( model.author.name != null ) model.author.name!!
                                                else model.author.username

            topPhotoSingleEntity.imagesEntity = MediaEntitiesMapper.getImagesEntityFromImagesResponseModel(model.images)

        }


        return topPhotoSingleEntity
    }


    /**
     * Same filtering and ordering as the short variant, but each photo goes through the full
     * builder.
     */
    fun getTopPhotosEntityOutOfWallResponse(model: SearchResponseModel?): TopPhotosListEntity {

        val topPhotosListEntity = TopPhotosListEntity()


        model?.data
        // A missing model or data list fails here
        if ( !model?.data?.isEmpty()!! ) {
            topPhotosListEntity.topPhotosList = ArrayList(model!!.data.size)

            var topPhotos = Stream.of(model.data)
                    .filter( { searchEntity -> searchEntity.kind ==  SearchResponseModel.SearchKindModel.PHOTO_SINGLE} )
                    .map { searchEntity: SearchDataResponseModel -> searchEntity.data as SingleMediaSearchDataModel}
                    .map { singleMediaSearchDataModel: SingleMediaSearchDataModel? ->  getTopPhotoSingleEntity(singleMediaSearchDataModel)}
                    .collect(Collectors.toList())

            topPhotosListEntity.topPhotosList = topPhotos
        }

        return topPhotosListEntity
    }

    /**
     * Each optional part of the model (metadata, stats, author, author stats) is guarded
     * separately, so a missing part leaves only its own fields at their defaults.
     */
    private fun getTopPhotoSingleEntity(model: SingleMediaSearchDataModel?): TopPhotoSingleEntity {



        var topPhotoSingleEntity: TopPhotoSingleEntity = TopPhotoSingleEntity()

        if (model != null) {

            topPhotoSingleEntity.imagesEntity = MediaEntitiesMapper.getImagesEntityFromImagesResponseModel(model.images)

            topPhotoSingleEntity.mediaId = model.id
            // Height is copied only when metadata is present; otherwise the entity keeps its
            // default height.
            if( model.metadata != null ) topPhotoSingleEntity.height =  model.metadata.height

            if( model.stats != null ) topPhotoSingleEntity.stars =  model.stats.stars

            if( model.author != null ) {

                val author: UserShortProfileResponseModel.UserShortProfileDataResponseModel = model.author

                topPhotoSingleEntity.authorId = author.id
                topPhotoSingleEntity.authorPicture = author.profileImage
                topPhotoSingleEntity.authorUsername =  author.username
                if( author.stats != null ) topPhotoSingleEntity.authorLevel =  author.stats.level

                topPhotoSingleEntity.authorName =  if( author.name != null ) author.name!!
                                                                else author.username
                // A null seller flag is mapped to false, so the entity always receives a definite
                // value.
                topPhotoSingleEntity.seller =   if( author.seller != null ) author.seller!!
                                                                else false
            }
        }

        return topPhotoSingleEntity
    }

}
