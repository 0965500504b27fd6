package com.evdedex.agoraimages.presentation.power.userlist

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evdedex.agoraimages.R

/**
 * Back arrow icon of the powered-by user list screen.
 */
internal val poweredByUserListBackIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "")
}
