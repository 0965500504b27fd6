/*
 * Renders one row of a list of users who powered something: a round avatar with an optional
 * premium border and badge, the user's name with an optional verified mark, an optional power
 * count and power date, and, for anyone other than the current user, a heart toggle and a follow
 * button. The avatar, premium, power and date values, plus the heart and follow flags, are copied
 * once into saveable state. Clicks hand those state holders to the caller, which decides whether
 * and when to flip them. The row itself never writes to them.
 */
package com.evdedex.agoraimages.presentation.power.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.ui.components.FollowButtonComponent
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.grey
import com.evdedex.agoraimages.ui.theme.premium
import com.evdedex.agoraimages.utils.extensions.millisToString

@Composable
fun PoweredByUserCellComponent(
    currentUserId: String,
    userProfileEntity: UserProfileEntity,
    isLoadingFollow: Boolean,
    onClickUser: () -> Unit,
    onClickFollow: (MutableState<Boolean>) -> Unit,
    onClickLike: (MutableState<Boolean>) -> Unit,
    modifier: Modifier = Modifier
) {
    // No key is passed, so this copy is kept from the first composition and survives recreation. A
    // later userProfileEntity argument does not replace it, while the name and verified mark below
    // read the parameter on every recomposition.
    val currentUserState = rememberSaveable { mutableStateOf(userProfileEntity) }
    val isStarredState = rememberSaveable { mutableStateOf(userProfileEntity.isStarred) }
    // A null imFollowing is treated as not following.
    val imFollowingState = rememberSaveable { mutableStateOf(userProfileEntity.imFollowing == true) }

    MaterialTheme {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 16.dp, top = 11.dp, bottom = 11.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Any non-null, non-empty profileImage is loaded through Coil. Null or "" falls
                // back to the bundled placeholder. Clipping and border share the same 44dp corner
                // radius, so both stay circular on the 44dp square.
                Image(
                    painter = if (!currentUserState.value.profileImage.isNullOrEmpty()) rememberAsyncImagePainter(
                        currentUserState.value.profileImage
                    ) else painterResource(id = R.drawable.avatar_placeholder),
                    modifier = Modifier
                        .height(44.dp)
                        .width(44.dp)
                        .clip(RoundedCornerShape(44.dp))
                        .border(
                            width = if (currentUserState.value.isPremium == true)
                                2.dp
                            else
                                0.dp,
                            color = if (currentUserState.value.isPremium == true)
                                premium
                            else
                                Color.White,
                            shape = RoundedCornerShape(44.dp)
                        )
                        .clickable {
                            onClickUser()
                        },
                    contentDescription = "",
                    contentScale = ContentScale.Crop
                )
                // The Box has a TopStart alignment, and this badge overrides it to sit on the
                // avatar's bottom-right corner.
                if (currentUserState.value.isPremium == true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_premium_3months),
                        contentDescription = "",
                        modifier = Modifier
                            .height(12.dp)
                            .width(12.dp)
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 2.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This inner row takes the remaining width, so a long name can shrink here
                    // instead of pushing the row's trailing controls away.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Falls back from name to userName to an empty string. weight(1f, false)
                        // lets the text shrink and ellipsize to one line without filling the
                        // space, so the verified icon stays right after a short name.
                        Text(
                            text = userProfileEntity.name ?: userProfileEntity.userName ?: "",
                            style = appTypography.subtitle1,
                            fontWeight = FontWeight.SemiBold,
                            color = dark,
                            modifier = Modifier.weight(1f, false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // The 6dp gap is added even when the user is not verified.
                        Spacer(modifier = Modifier.size(6.dp))
                        if (userProfileEntity.isVerified == true) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_verified_user),
                                contentDescription = "Verified user",
                                modifier = Modifier
                                    .size(12.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    }
                }

                // Count
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // The icon and count appear only above 1. For example, power = 1 hides both,
                    // while power = 5 shows the icon followed by "5".
                    if (currentUserState.value.power > 1) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_power),
                            contentDescription = null,
                            modifier = Modifier
                                .height(11.dp)
                                .align(Alignment.CenterVertically)
                        )
                        Text(
                            text = currentUserState.value.power.toString(),
                            style = appTypography.caption.copy(
                                fontSize = 11.sp
                            ),
                            fontWeight = FontWeight.SemiBold,
                            color = dark
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    //The power date
                    if (currentUserState.value.powerDate != 0L) {
                        Text(
                            text = currentUserState.value.powerDate.millisToString(
                                "d MMMM yyyy"
                            ),
                            style = appTypography.subtitle1.copy(
                                fontSize = 11.sp
                            ),
                            color = grey
                        )
                    }
                }
            }

            // The heart and follow controls are left out when the cell shows the signed-in user,
            // compared by id.
            if (currentUserId != userProfileEntity.id) {
                //Star
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = if (isStarredState.value) R.drawable.ic_heart_filled else R.drawable.ic_heart),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(6.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // A click is ignored when the remembered profile has no id. Otherwise
                            // the caller gets isStarredState and is expected to set it, which
                            // swaps the filled and outline heart icons.
                            if (currentUserState.value.id != null)
                                onClickLike(isStarredState)
                        }
                )

                // The followed look comes from the local state, while the loading spinner comes
                // from the caller's isLoadingFollow. The caller flips imFollowingState through the
                // holder it receives.
                FollowButtonComponent(
                    isFollowed = imFollowingState.value,
                    isLoading = isLoadingFollow,
                    onClick = { onClickFollow(imFollowingState) }
                )
            }
        }
    }
}

/**
 * Shows a non-premium, followed, unstarred user with power 1, so there is no ring or badge and the
 * count is hidden. Only the date appears under the name.
 */
@Preview
@Composable
private fun PoweredByUserCellComponentPreview() {
    val profileEntity = UserProfileEntity(
        userName = "janedoe",
        name = "Jane Doe Sample",
        profileImage = "https://picsum.photos/200",
        suggested = false,
        isPremium = false,
        imFollowing = true,
        power = 1,
        powerDate = 1687793311699,
        isStarred = false
    )

    // The !! in the follow handler below relies on imFollowing being set to true in this sample,
    // never null.
    val imFollowing = remember { mutableStateOf(profileEntity.imFollowing) }
    val isLoadingFollow = remember { mutableStateOf(false) }

    PoweredByUserCellComponent(
        currentUserId = "1234",
        userProfileEntity = profileEntity,
        isLoadingFollow = isLoadingFollow.value,
        onClickUser = { },
        onClickFollow = {
            isLoadingFollow.value = true
            imFollowing.value = !imFollowing.value!!
            profileEntity.imFollowing = !profileEntity.imFollowing!!
            isLoadingFollow.value = false
        },
        onClickLike = {}
    )
}

/**
 * Shows a premium, not-followed, starred user with power 5. The ring, badge, filled heart and the
 * count "5" all appear.
 */
@Preview
@Composable
private fun PoweredByUserCellComponentPoweredOncePreview() {
    val profileEntity = UserProfileEntity(
        userName = "janedoesample",
        name = "Jane",
        profileImage = "https://picsum.photos/200",
        suggested = true,
        isPremium = true,
        imFollowing = false,
        power = 5,
        powerDate = 1687793311699,
        isStarred = true
    )

    val isLoadingFollow = remember { mutableStateOf(false) }

    PoweredByUserCellComponent(
        currentUserId = "1234",
        userProfileEntity = profileEntity,
        isLoadingFollow = isLoadingFollow.value,
        onClickUser = { },
        onClickFollow = {},
        onClickLike = {}
    )
}
