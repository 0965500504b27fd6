package com.evdedex.agoraimages.entitites.wall

/**
 * Kinds are plain strings, so matching against them is exact and case-sensitive.
 */
object VideoKind {
    /**
     * type UGC: Video De Usuario
     */
    const val KIND_UGC = "UGC"
}
