/*
 * Builds the Compose screen that lists the users who powered a media. The screen holds no state of
 * its own. It takes the data and both loading flags as parameters, and it passes every user action
 * out through the callback lambdas. The caller therefore owns the state and recomposes the screen
 * with new values. PoweredByUserListContent renders the rows.
 */
package com.evdedex.agoraimages.presentation.power.userlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.light
import com.evdedex.agoraimages.ui.theme.orange

/**
 * Back arrow icon of the powered-by user list screen.
 */
internal val poweredByUserListBackIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "")
}

/**
 * Users who powered a media, with a button to power it again. While the list loads a spinner
 * replaces it; while a power request runs one replaces the power icon.
 */
@Composable
fun PoweredByUserListScreen(
    currentUserId: String,
    users: List<UserProfileEntity>,
    isLoadingFragment: Boolean,
    isLoadingPower: Boolean,
    onLikeUser: (UserProfileEntity, MutableState<Boolean>) -> Unit,
    onFollowUser: (String, MutableState<Boolean>) -> Unit,
    onPowerMedia: () -> Unit,
    onClickUser: (UserProfileEntity) -> Unit,
    onBack: () -> Unit
) {
    // Applies the app typography to everything below this point, including the top bar title and
    // the list content.
    MaterialTheme(typography = appTypography) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.Power_TabPowered)) },
                    navigationIcon = { IconButton(onClick = onBack, content = poweredByUserListBackIcon) },
                    actions = {
                        IconButton(onClick = onPowerMedia, enabled = !isLoadingPower) {
                            // The button is also disabled while a power request runs, so tapping
                            // the spinner cannot start a second request.
                            if (isLoadingPower) {
                                // At 24 dp the spinner takes about the same space as the power
                                // icon it replaces.
                                CircularProgressIndicator(color = orange, modifier = Modifier.size(24.dp))
                            } else {
                                Image(painterResource(R.drawable.ic_power), contentDescription = "Power")
                            }
                        }
                    },
                    backgroundColor = light,
                    elevation = 0.dp
                )
            }
        ) { paddingValues ->
            if (isLoadingFragment) {
                // The Scaffold padding keeps the centred full-screen spinner clear of the top bar.
                Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = orange)
                }
            } else {
                // The arguments are passed by position, so they must stay in the same order as the
                // parameters of PoweredByUserListContent. The Scaffold padding reaches the content
                // as its modifier.
                PoweredByUserListContent(currentUserId, users, onClickUser, onLikeUser, onFollowUser, Modifier.padding(paddingValues))
            }
        }
    }
}
