/*
 * Wall item holding a raw nullable body string; its item type is -1.
 */
package com.evdedex.agoraimages.entitites.wall

data class WallItemUnknown(
    val objectBody: String?
) : WallItem {
    override fun getItemType() = -1
}
