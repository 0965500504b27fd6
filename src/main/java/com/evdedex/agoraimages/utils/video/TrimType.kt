package com.evdedex.agoraimages.utils.video

/** How the trimmer limits the clip: here between a minimum and a maximum length. */
enum class TrimType {
    MIN_MAX_DURATION
}
