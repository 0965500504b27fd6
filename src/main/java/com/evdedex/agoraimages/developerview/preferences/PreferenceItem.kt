/*
 * Holds one preference entry: its file, key name and value.
 */
package com.evdedex.agoraimages.developerview.preferences

data class PreferenceItem(
    val file: String,
    val name: String,
    var value: Any
)
