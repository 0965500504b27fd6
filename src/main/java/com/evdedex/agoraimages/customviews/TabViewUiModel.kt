package com.evdedex.agoraimages.customviews

import androidx.annotation.DrawableRes

/** Title and optional icon of one tab of AITabView. */
data class TabViewUiModel(val title: String, @DrawableRes val icon: Int? = null)
