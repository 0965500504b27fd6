/*
 * Routes all events through one shared subject tagged with a subscription string; listeners filter
 * by that string, then by class.
 */
package com.evdedex.agoraimages.utils.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

object RxBus {

    /**
     * A PublishSubject replays nothing, so events published before a listener subscribes are lost.
     */
    private val publisherFlagged = PublishSubject.create<Pair<String, Any>>()

    fun publish(event: Any, subscriptionID: String) {
        publisherFlagged.onNext(Pair(subscriptionID, event))
    }

    fun <T> listen(eventType: Class<T>, subscriptionID: String): Observable<T> {
        // ofType drops any payload of another class, even when its ID matches.
        return publisherFlagged.filter { it.first == subscriptionID }
            .map { it.second }.ofType(eventType)
    }
}
