package com.evdedex.agoraimages.notifications

import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity

/**
 *  This interface represents the operations available in our methods,
 *  a notification queue is FIFO
 */
interface INotificationQueue {

    /**
     * Insert a new element, if (isFull()) do nothing
     *
     * @param notificationEntity
     */
    fun add(notificationEntity: NotificationEntity)

    /**
     * Get the oldest notification entity without deleting it from queue
     *
     * @return NotificationEntity
     */
    fun head(): NotificationEntity?

    /**
     * Get the oldest notification entity and delete from queue
     *
     * @return NotificationEntity
     */
    fun next(): NotificationEntity?

    /**
     * Discard the current head notification item
     */
    fun discard()

    /**
     * Discard all notifications pending inside the queue
     */
    fun discardAll()

    /**
     * Maximum number of queued items. isFull compares against it.
     */
    fun getCapacity(): Int

    /**
     * Current number of queued items.
     */
    fun getSize(): Int

    fun isEmpty(): Boolean

    /**
     * Checks if the notification queue is full of items
     *
     * @return Boolean
     */
    fun isFull(): Boolean {
        // At or above capacity counts as full: with capacity 10, a size of 10 rejects further
        // adds.
        return getSize() >= getCapacity()
    }

    /**
     * Whether to continue with the queue procedure or not.
     *
     * @return Boolean
     */
    fun shouldContinue(): Boolean
}
