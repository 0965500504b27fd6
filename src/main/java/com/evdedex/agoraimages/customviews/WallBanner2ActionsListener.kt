package com.evdedex.agoraimages.customviews

import com.evdedex.agoraimages.entitites.wall.BannerEntity

/** Receives the clicks on the two buttons of an AIBannerComponent2Actions. */
interface WallBanner2ActionsListener {
    fun onClickLeftButton(bannerEntity: BannerEntity)
    fun onClickRightButton(bannerEntity: BannerEntity)
}
