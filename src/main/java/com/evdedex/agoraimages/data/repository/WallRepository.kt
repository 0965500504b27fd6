/*
 * Loads the wall feeds (general, NFT, finalists, following) from the gateway and turns each
 * response into a WallItemListEntity of displayable items. All feeds share getWallItemListEntity,
 * which keeps only known item types, maps media objects by their image or video type and drops
 * entries whose item type is -1. The NFT feed is zipped with the drop list so the first drop can
 * lead page 0. The page number is not sent to the gateway; it is only stored on the result, and
 * paging is driven by lastMediaId and lastCardUpdatedAt.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallResponseModel
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.wall.DropEntity
import com.evdedex.agoraimages.entitites.wall.WallItem
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.presentation.wall.toMediaEntity
import com.evdedex.agoraimages.presentation.wall.toUnknownEntity
import com.evdedex.agoraimages.presentation.wall.toVideoUserEntity
import io.reactivex.Observable

class WallRepository(
    val gateway: AgoraReactiveGateway
): IWallRepository {
    override fun getWall(
        lastMediaId: String?,
        lastCardUpdatedAt: Long?,
        page: Int
    ): Observable<WallItemListEntity> {
        return gateway.getWall(
            lastMediaId = lastMediaId,
            lastCardUpdatedAt = lastCardUpdatedAt
        ).map {
            getWallItemListEntity(wallResponseModel = it , pageNumber = page)
        }
    }

    override fun getNftWall(
        lastMediaId: String?,
        lastCardUpdatedAt: Long?,
        page: Int
    ): Observable<WallItemListEntity> {
        // zip pairs the n-th wall emission with the n-th drops emission, so a page is emitted only
        // after both requests have emitted, and an error from either one fails the combined
        // stream.
        return Observable.zip(
            gateway.getNftWall(
                lastMediaId = lastMediaId,
                lastCardUpdatedAt = lastCardUpdatedAt
            ).map { getWallItemListEntity(it, page) },
            getDrops()
        ) { wallItemList, dropList ->
            if (page == 0 && dropList.isNotEmpty()) {
                // The first drop is inserted only on page 0 when at least one drop exists, e.g.
                // items [a, b] become [drop, a, b]. The cast holds because getWallItemListEntity
                // builds items with toMutableList.
                val firstDrop = dropList[0]
                (wallItemList.items as MutableList<WallItem>).add(0, firstDrop)
            }
            wallItemList
        }
    }

    override fun getFinalistsWall(
        lastMediaId: String?,
        lastCardUpdatedAt: Long?,
        page: Int
    ): Observable<WallItemListEntity> {
        return gateway.getFinalistsWall(
            lastMediaId = lastMediaId,
            lastCardUpdatedAt = lastCardUpdatedAt
        ).map {
            getWallItemListEntity(wallResponseModel = it , pageNumber = page)
        }
    }

    override fun getFollowingWall(
        lastMediaId: String?,
        lastCardUpdatedAt: Long?,
        page: Int
    ): Observable<WallItemListEntity> {
        return gateway.getFollowingWall(
            lastMediaId = lastMediaId,
            lastCardUpdatedAt = lastCardUpdatedAt
        ).map {
            getWallItemListEntity(wallResponseModel = it , pageNumber = page)
        }
    }

    /**
     * Filters response items by WALL_ITEM_TYPES, converts each object into a WallItem, and copies
     * the response's cursor values and the given page number into the result.
     */
    private fun getWallItemListEntity(wallResponseModel: WallResponseModel, pageNumber: Int): WallItemListEntity {
        val lastUpdatedCard = wallResponseModel.lastUpdatedCard
        val lastMediaId = wallResponseModel.lastMediaId
        val responseItems = wallResponseModel.items

        // Type filtering runs eagerly on the list before the lazy sequence, so an item whose type
        // is, for example, "BANNER" is dropped before its object is looked at.
        val itemsList = responseItems.filter { it.type in WALL_ITEM_TYPES }
            .asSequence()
            .mapNotNull {
                val responseData = it.`object`

                when(responseData) {
                    is WallObjectMediaResponseModel -> {
                        val mediaModel = responseData.media
                        // A media object with a null media or a type other than image or video
                        // yields null, which mapNotNull discards; objects that are not media go to
                        // toUnknownEntity instead.
                        when(mediaModel?.type) {
                            MediaType.IMAGE.value -> responseData.toMediaEntity()
                            MediaType.VIDEO.value -> responseData.toVideoUserEntity()
                            else -> null
                        }
                    }

                    else -> responseData.toUnknownEntity()
                }
            }
            // item type -1 marks entries that cannot be shown
            .filter { it.getItemType() != -1 }
            .toMutableList()

        return WallItemListEntity(
            items = itemsList,
            lastMediaId = lastMediaId,
            lastUpdatedCard = lastUpdatedCard,
            page = pageNumber
        )
    }

    /**
     * Maps each drop response field one-to-one onto a DropEntity. An empty response gives an empty
     * list, which getNftWall treats as having no drop to insert.
     */
    override fun getDrops(): Observable<List<DropEntity>> {
        return gateway.getDrops().map { drops ->
            drops.map { item ->
                DropEntity(
                    date = item.dropDate,
                    id = item.dropId,
                    url = item.dropUrl,
                    name = item.dropName,
                    imageUrl = item.dropImageUrl,
                    status = item.status
                )
            }
        }
    }

    companion object {
        val WALL_ITEM_TYPE_MEDIA = "MEDIA"
        val WALL_ITEM_TYPE_CONTEST_PARTICIPATING = "SLOT_CONTEST_PARTICIPATING"
        val WALL_ITEM_TYPE_CONTEST_VOTING = "SLOT_CONTEST_VOTING"
        val WALL_ITEM_TYPE_CONTEST_HERO = "SLOT_CONTEST_HERO"
        val WALL_ITEM_TYPE_VIDEO_AGORA_ORIGINS = "SLOT_MARKETING_VIDEO"

        /**
         * Only items whose type string exactly equals one of these five values reach the mapping
         * step in getWallItemListEntity.
         */
        val WALL_ITEM_TYPES = listOf(
            WALL_ITEM_TYPE_MEDIA,
            WALL_ITEM_TYPE_CONTEST_PARTICIPATING,
            WALL_ITEM_TYPE_CONTEST_VOTING,
            WALL_ITEM_TYPE_CONTEST_HERO,
            WALL_ITEM_TYPE_VIDEO_AGORA_ORIGINS
        )
    }
}
