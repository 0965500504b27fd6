/*
 * Loads paged wall feeds for three wall types and passes each loaded page to one shared stream.
 * getWall picks the cursor state for the requested type, resets it on refresh, advances that
 * type's page number and asks the repository. The result updates that type's cursor and is emitted
 * on the subject, while errors go to errorsStream. Listeners registered through onWallItemsLoaded
 * get pages of every type, and all subscriptions join the base disposables. Because the subject is
 * a PublishSubject, a listener must subscribe before getWall is called to see that page.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.IWallRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.entitites.wall.WallType
import com.evdedex.agoraimages.utils.TextUtils
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class WallInteractor(
    owner: LifecycleOwner,
    var limit: Int = 20,
    private val wallRepository: IWallRepository
) : BaseInteractor(owner),
    IWallInteractor {
    /**
     * One subject carries pages of all three wall types to every listener added in
     * onWallItemsLoaded.
     */
    private val wallItemsObservable: PublishSubject<WallItemListEntity> =
        PublishSubject.create()


    /**
     * Per-type paging state: the last media id, the last card timestamp and the page number, all
     * sent back with the next request; the finalists and following groups below work the same way.
     */
    private var lastNFTMediaId: String? = null
    private var lastNFTCardUpdatedAt: Long? = null
    private var nextNFTPageVal = 0

    private var lastFinalistsMediaId: String? = null
    private var lastFinalistsCardUpdatedAt: Long? = null
    private var nextFinalistsPageVal = 0

    private var lastFollowingMediaId: String? = null
    private var lastFollowingCardUpdatedAt: Long? = null
    private var nextFollowingPageVal = 0

    /**
     * A type that matches none of the three branches starts no request and emits nothing.
     */
    override fun getWall(type: String?, isRefreshing: Boolean) {
        if(type == WallType.NFT.type) {
            if (isRefreshing) {
                lastNFTMediaId = null
                lastNFTCardUpdatedAt = null
            }
            // Refresh sends page 0 with null cursors, and each later call sends the next number
            // (1, 2, ...); the counter moves before the request is made.
            nextNFTPageVal = if(isRefreshing) 0 else nextNFTPageVal + 1
            wallRepository.getNftWall(lastNFTMediaId, lastNFTCardUpdatedAt, nextNFTPageVal)
                .subscribe({
                    // An empty or missing id keeps the previous cursor rather than clearing it.
                    if (TextUtils.isNotEmpty(it.lastMediaId)) {
                        lastNFTMediaId = it.lastMediaId!!
                    }

                    // A missing timestamp is stored as 0L, so the next request sends 0 instead of
                    // null.
                    lastNFTCardUpdatedAt = it.lastUpdatedCard ?: 0L

                    wallItemsObservable.onNext(it)
                }, { errorsStream.onNext(it) })
                .addTo(disposables)
        } else if(type == WallType.FINALISTS.type) {
            if (isRefreshing) {
                lastFinalistsMediaId = null
                lastFinalistsCardUpdatedAt = null
            }
            nextFinalistsPageVal = if(isRefreshing) 0 else nextFinalistsPageVal + 1
            wallRepository.getFinalistsWall(lastFinalistsMediaId, lastFinalistsCardUpdatedAt, nextFinalistsPageVal)
                .subscribe({
                    if (TextUtils.isNotEmpty(it.lastMediaId)) {
                        lastFinalistsMediaId = it.lastMediaId!!
                    }

                    lastFinalistsCardUpdatedAt = it.lastUpdatedCard ?: 0L

                    wallItemsObservable.onNext(it)
                }, { errorsStream.onNext(it) })
                .addTo(disposables)
        } else if(type == WallType.FOLLOWING.type) {
            if (isRefreshing) {
                lastFollowingMediaId = null
                lastFollowingCardUpdatedAt = null
            }
            nextFollowingPageVal = if(isRefreshing) 0 else nextFollowingPageVal + 1
            wallRepository.getFollowingWall(lastFollowingMediaId, lastFollowingCardUpdatedAt, nextFollowingPageVal)
                .subscribe({
                    if (TextUtils.isNotEmpty(it.lastMediaId)) {
                        lastFollowingMediaId = it.lastMediaId!!
                    }

                    lastFollowingCardUpdatedAt = it.lastUpdatedCard ?: 0L

                    wallItemsObservable.onNext(it)
                }, { errorsStream.onNext(it) })
                .addTo(disposables)
        }
    }

    override fun onWallItemsLoaded(onSuccess: (WallItemListEntity?) -> Unit) {
        wallItemsObservable
            .subscribe {
                onSuccess(it)
            }
            .addTo(disposables)
    }
}
