/*
 * Immutable wall item for a drop, holding a timestamp, identifiers, links and a status, and always
 * typed TYPE_DROP.
 */
package com.evdedex.agoraimages.entitites.wall

data class DropEntity (
    val date: Long,
    val id: String,
    val url: String,
    val name: String,
    val imageUrl: String,
    val status:  String
) : WallItem {
    override fun getItemType(): Int {
        return WallItem.TYPE_DROP
    }

}
