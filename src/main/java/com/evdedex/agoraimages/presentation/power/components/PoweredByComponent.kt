/*
 * Draws a tappable "powered by" banner showing a user's name, with an optional like heart and a
 * trailing arrow. The caller owns the starred state and both tap actions. The component only reads
 * the starred value to pick the heart image, and hands the same state object back on a heart tap.
 * Whether the heart appears depends on the current Session at composition time: a user must be
 * logged in, with a profile whose name differs from the banner name.
 */
package com.evdedex.agoraimages.presentation.power.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.orange

/**
 * The heart is filled only when isStarredState.value is true, so both null and false show the
 * outline heart. onClickLike receives the very state it was given, so writing its value there
 * recomposes this banner.
 */
@SuppressLint("UseOfNonLambdaOffsetOverload")
@Composable
fun PoweredByComponent(
    poweredByUserName: String,
    isStarredState: MutableState<Boolean?>,
    onClick: () -> Unit,
    onClickLike :(MutableState<Boolean?>) -> Unit,
    modifier: Modifier = Modifier
) {

    MaterialTheme {

       // Clip comes before background so the fill is cut to the rounded corners. Padding comes
       // before clickable, so the outer 8dp and 12dp strips are not part of the tap area for
       // onClick.
       Row(
           modifier = modifier
               .height(36.dp)
               .fillMaxWidth()
               .clip(RoundedCornerShape(4.dp))
               .border(
                   width = 0.5.dp,
                   color = orange,
                   shape = RoundedCornerShape(4.dp)
               )
               .background(color = Color(0xFFFFF6F0))
               .padding(start = 8.dp, end = 12.dp)
               .clickable {
                   onClick()
               },
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically
       ){

           //Power icon and heading text
           Image(painter = painterResource(id = R.drawable.ic_power),
               contentDescription = "Power Icon",
               modifier = Modifier
                   .size(24.dp)
           )
           Spacer(modifier = Modifier.size(4.dp))
           // The 1f weight gives the text only the width left after the fixed icons and spacers. A
           // long name such as the long-name preview's therefore ends in an ellipsis on one line
           // instead of pushing the heart and arrow off the row. wrapContentWidth keeps a short
           // name at the start of that slot.
           Text(text = stringResource(R.string.Power_PoweredBy, poweredByUserName) , style = appTypography.subtitle2,
               color = dark,
               overflow = TextOverflow.Ellipsis,
               maxLines = 1,
               softWrap = false,
               fontWeight = FontWeight(600),
               modifier = Modifier
                   .wrapContentWidth(Alignment.Start)
                   .weight(1f)
           )

           //Spacing
           Spacer(modifier = Modifier.size(32.dp))

           //Like icon (not visible if no user is logged in)
           //Like icon (not visible if powered by is the same as logged in User)
           if(Session.getInstance().isUserLoggedIn() == true) {
               if (Session.getInstance().profileEntity != null){

                   // The name check is exact, case-sensitive string equality, so "jane sample"
                   // would still show a heart on a banner for "Jane Sample".
                   if (Session.getInstance().profileEntity.name != null && poweredByUserName != Session.getInstance().profileEntity.name) {
                       // The heart has its own clickable with no ripple indication, and its 6dp
                       // padding lies outside that tap target. The remembered interaction source
                       // keeps one instance across recompositions.
                       Image(
                           painter = painterResource(id = if (isStarredState.value == true) R.drawable.ic_heart_filled else R.drawable.ic_heart),
                           contentDescription = null,
                           modifier = Modifier
                               .padding(6.dp)
                               .clickable(
                                   interactionSource = remember { MutableInteractionSource() },
                                   indication = null,
                                   onClick = { onClickLike(isStarredState) }
                               )
                       )
                   }
               }
           }

           //Spacing
           Spacer(modifier = Modifier.width(8.dp))

           //Disclosure icon
           Image(painter = painterResource(id = R.drawable.ic_arrow_right), "Arrow",
               colorFilter = ColorFilter.tint(color = orange),
               modifier = Modifier.height(12.dp)
           )

       }
    }
}

/**
 * Checks ellipsis with a name too long for one line. The two trailing positional lambdas fill
 * onClick and onClickLike and do nothing.
 */
@Preview
@Composable
fun PoweredByComponentLongNamePreview(){
    val isStarredState = remember {
        mutableStateOf<Boolean?>(false)
    }
    PoweredByComponent(poweredByUserName = "Jane Sample Extralongfamilyname",
        isStarredState = isStarredState,
        {},
        {

        }
    )
}

/**
 * Shows the ordinary short-name layout, with the starred state starting at false.
 */
@Preview
@Composable
fun PoweredByComponentPreview(){
    val isStarredState = remember {
        mutableStateOf<Boolean?>(false)
    }
    PoweredByComponent(poweredByUserName = "Jane Sample",
        isStarredState = isStarredState,
        {},
        {

        }
    )
}
