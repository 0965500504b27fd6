/*
 * Builds a single T lazily from the first getInstance argument, ignoring later arguments. It uses
 * double-checked locking over a volatile field, so concurrent first calls construct only once.
 */
package com.evdedex.agoraimages.notifications

open class SingletonHolder<out T, in A>(private val constructor: (A) -> T) {
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: constructor(arg).also { instance = it }
        }
}
