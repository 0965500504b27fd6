/*
 * Predicate-based list helpers: removal edits the list in place and returns it, while search
 * builds a new list in the same order.
 */
package com.evdedex.agoraimages.utils.extensions

fun <T> ArrayList<T>.removeWithPredicate(predicate: Predicate<T>): ArrayList<T> {
    removeAll { predicate.check(it) }
    return this
}

fun <T> List<T>.findWithPredicate(predicate: Predicate<T>): List<T> {
    val list = arrayListOf<T>()
    this.forEach {
        if (predicate.check(it)) {
            list.add(it)
        }
    }
    return list
}
