/*
 * Buffers up to 10 incoming notifications and hands them, one every 7 seconds, to the single
 * registered observer on the main thread. Adding starts a repeating timer when none is running.
 * Each tick removes the oldest entry and passes it on, and the timer stops on the first tick that
 * finds the queue empty. An entry taken while no observer is set is removed and lost.
 */
package com.evdedex.agoraimages.notifications

import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

class ForegroundNotificationQueueManager private constructor(activity: BaseNavigationActivity) : INotificationQueue {

    /**
     * Instances come only through the companion's SingletonHolder, since the constructor is
     * private.
     */
    companion object : SingletonHolder<ForegroundNotificationQueueManager, BaseNavigationActivity>(::ForegroundNotificationQueueManager)

    /**
     * Capacity returned by getCapacity, which the interface's isFull compares the size against, so
     * an 11th entry is ignored while 10 are waiting.
     */
    private val MAX_ITEMS: Int = 10

    private val notificationQueue: Queue<NotificationEntity> = LinkedList()
    private val disposables = CompositeDisposable()

    private var notificationsObservable: Observable<NotificationEntity>? = null
    /**
     * Target of timer deliveries; subscribe sets it and unsubscribe clears it.
     */
    private var observer: Consumer<NotificationEntity>? = null

    private var head: NotificationEntity? = null

    private var timerDisposable: Disposable? = null

    init {
        createOnNotificationReceivedObservable()
    }

    fun subscribe(observer: Consumer<NotificationEntity>) {
        this.observer = observer
        // The observable iterates the queue once per subscription, emitting the entries queued
        // when that iteration runs.
        val disposable = notificationsObservable!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        disposable.addTo(disposables)
    }

    /**
     * Drops [observer] when it is still the one entries go to, so a destroyed activity gets none.
     */
    fun unsubscribe(observer: Consumer<NotificationEntity>) {
        if (this.observer === observer) {
            this.observer = null
        }
    }

    private fun createOnNotificationReceivedObservable() {
        notificationsObservable = Observable.fromIterable(notificationQueue)
    }

    private fun createTimerObservable() {
        val disposable = Observable.interval(7, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile {
                    // Checked on every tick. With A and B added at once, A goes out at 7 seconds
                    // and B at 14; the tick at 21 finds the queue empty and ends the timer,
                    // leaving it disposed so add can restart it.
                    getSize() > 0
                }.subscribe {
                    val notification = next()
                    notification?.let {
                        observer?.accept(it)
                    }
                }
        timerDisposable = disposable
        disposable.addTo(disposables)
    }

    /**
     * INotificationQueue
     */

    override fun add(notificationEntity: NotificationEntity) {
        if (!isFull()) {
            notificationQueue.offer(notificationEntity)
            // A timer is started only when none is running, so there is at most one at a time.
            if (timerDisposable?.isDisposed != false) {
                createTimerObservable()
            }
        }
    }

    override fun head(): NotificationEntity? {
        return notificationQueue.peek()
    }

    override fun next(): NotificationEntity? {
        // Stores the polled entry in head, which becomes null when the queue is empty; discard
        // polls without updating it.
        head = notificationQueue.poll()
        return head
    }

    override fun discard() {
        notificationQueue.poll()
    }

    override fun discardAll() {
        notificationQueue.clear()
    }

    override fun getCapacity(): Int {
        return MAX_ITEMS
    }

    override fun getSize(): Int {
        return notificationQueue.size
    }

    override fun isEmpty(): Boolean {
        return notificationQueue.isEmpty()
    }

    override fun shouldContinue(): Boolean {
        return !isEmpty()
    }

}
