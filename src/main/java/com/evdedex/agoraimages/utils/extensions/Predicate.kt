/*
 * Single-method test the list helpers use to select elements.
 */
package com.evdedex.agoraimages.utils.extensions

interface Predicate<T> {
    fun check(objectToCheck: T): Boolean
}
