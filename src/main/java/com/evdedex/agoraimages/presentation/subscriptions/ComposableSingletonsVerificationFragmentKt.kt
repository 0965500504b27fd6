/*
 * Supplies the title, back icon and white action label for an account verification flow as
 * singleton composable lambdas, with the same shape and styling as the congratulations set but
 * verification strings.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R

object `ComposableSingletons$VerificationFragmentKt` {
  /**
   * Centres the verification title within the width less the 60 dp of end padding.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.Settings_VerifyTitle), textAlign = TextAlign.Center,
        fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.fillMaxWidth().padding(end =
        60.dp))
  }

  internal val lambda_2: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = "")
  }

  /**
   * The colour is fixed to white here rather than taken from the content colour a surrounding
   * container provides.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.Verify_MyAccount), color = Color.White, fontWeight
        = FontWeight.SemiBold)
  }
}
