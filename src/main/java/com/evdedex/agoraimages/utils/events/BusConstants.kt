/*
 * Holds four string constants shared as compile-time values by the events package.
 */
package com.evdedex.agoraimages.utils.events

object BusConstants {
    const val TRUE = "true"
    const val FALSE = "false"
    const val ALL = "all"
    const val CURRENT = "current"
}
