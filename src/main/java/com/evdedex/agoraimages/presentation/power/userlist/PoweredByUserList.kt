/*
 * Shows user profiles in a lazily built, scrollable column with one cell per user, and passes each
 * cell's click, follow and like events to the caller's callbacks. Each row keeps its own
 * follow-loading flag, saved across recreation, and hands the cell only its current value.
 */
package com.evdedex.agoraimages.presentation.power.userlist

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.power.components.PoweredByUserCellComponent

/**
 * The same currentUserId goes unchanged to every cell.
 */
@Composable
fun PoweredByUserListContent(
   currentUserId: String,
   list: List<UserProfileEntity>,
   onClickUser: (UserProfileEntity) -> Unit,
   onLikeUser: (UserProfileEntity, MutableState<Boolean>) -> Unit,
   onFollowUser: (String, MutableState<Boolean>) -> Unit,
   modifier: Modifier = Modifier
) {
   LazyColumn(
      modifier = modifier
   ) {
      // Rows are keyed by user id, falling back to the list position when the id is null, so a
      // user without an id at position 3 gets key 3.
      itemsIndexed(list, key = { index, user ->
         user.id ?: index
      }) { _, user ->
         val isLoadingFollow = rememberSaveable { mutableStateOf(false) }

         // A follow click is forwarded only when the user has an id; otherwise it does nothing.
         PoweredByUserCellComponent(
            currentUserId,
            user,
            isLoadingFollow = isLoadingFollow.value,
            onClickUser = {
               onClickUser(user)
            },
            onClickFollow = { isFollowState ->
               user.id?.let { userId -> onFollowUser(userId, isFollowState) }
            },
            onClickLike = { isStarredState ->
               // Already starred users are not liked again
               if(!user.isStarred) {
                  // The cell's star state is handed to the caller along with the user.
                  onLikeUser(user, isStarredState)
               }
            }
         )
      }
   }
}
