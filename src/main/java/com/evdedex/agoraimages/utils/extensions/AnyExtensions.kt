/*
 * Null checks over varargs that ignore the receiver; with no arguments, both return true.
 */
package com.evdedex.agoraimages.utils.extensions

fun Any.isNull(vararg objects: Any?): Boolean {
    objects.forEach {
        if (it != null) return false
    }
    return true
}

fun Any.isNotNull(vararg objects: Any?): Boolean {
    objects.forEach {
        if (it == null) return false
    }
    return true
}
