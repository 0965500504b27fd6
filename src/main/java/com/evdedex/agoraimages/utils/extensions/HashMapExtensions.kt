/*
 * Compares two nullable maps entry by entry; two nulls count as equal, and one null as unequal.
 */
package com.evdedex.agoraimages.utils.extensions

fun <T, R> HashMap<T, R>?.areAllFieldsEqual(other: HashMap<T, R>?): Boolean {
    if (this == null && other == null) return true
    if (this == null || other == null) return false
    if (size != other.size) return false

    val keySet = keys
    if (!other.keys.containsAll(keySet)) return false

    for (key in keySet) {
        if (get(key) != other[key]) return false
    }

    return true
}
