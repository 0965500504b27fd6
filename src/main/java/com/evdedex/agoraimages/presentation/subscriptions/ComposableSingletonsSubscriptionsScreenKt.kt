/*
 * Holds the title and navigation icon for a subscriptions screen as singleton composable lambdas,
 * reused as the same instances wherever they are passed.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R

object `ComposableSingletons$SubscriptionsScreenKt` {
  /**
   * Same styling as the congratulations title, including the 60 dp end padding that puts the
   * centred text 30 dp left of the full width's centre.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.Subscriptions_Title), textAlign = TextAlign.Center,
        fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.fillMaxWidth().padding(end =
        60.dp))
  }

  /**
   * Unlike the other two sets, this icon comes from the built-in Material ArrowBack vector rather
   * than a drawable resource.
   */
  internal val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
  }
}
