/*
 * Wall variants, each carrying the lowercase string used for its type.
 */
package com.evdedex.agoraimages.entitites.wall

enum class WallType(val type: String) {
    NFT("nft"),
    FINALISTS("finalists"),
    FOLLOWING("following")
}
