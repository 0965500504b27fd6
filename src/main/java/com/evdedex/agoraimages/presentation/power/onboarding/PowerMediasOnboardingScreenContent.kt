/*
 * Renders a scrolling onboarding screen: a title, a subtitle, three description items and an
 * optional action button, all inside a Scaffold with a light background. The caller owns all state
 * and passes it in as parameters. showButton decides whether the button exists, isLoading both
 * disables it and swaps its label for a spinner, and onButtonPressed is handed straight to the
 * button's click handler.
 */
package com.evdedex.agoraimages.presentation.power.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.light
import com.evdedex.agoraimages.ui.theme.orange
import com.evdedex.agoraimages.ui.theme.orange_Dim50

/**
 * Holds no state of its own, so the caller must recompose it with new isLoading or showButton
 * values for the button to change; paddingValues is applied inside the full-size Scaffold, usually
 * to leave room for an outer scaffold's bars.
 */
@Composable
fun PowerMediasOnboardingContent(
    paddingValues: PaddingValues,
    showButton: Boolean,
    onButtonPressed: () -> Unit,
    isLoading: Boolean,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        backgroundColor = light,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 32.dp),
            ) {
                Text(
                    text = stringResource(R.string.Power_Onboarding_Title),
                    color = orange,
                    fontWeight = FontWeight.Bold,
                    style = appTypography.h5,
                )
                Spacer(modifier = Modifier.size(16.dp))
                Text(
                    text = stringResource(R.string.Power_Onboarding_Subtitle),
                    color = dark,
                    style = appTypography.body1,
                )
                Spacer(modifier = Modifier.size(40.dp))
                // Each item gets three strings. The second is a format string with the highlighted
                // fragment substituted in, and the third is that same fragment on its own. Both
                // come from the same resource, so they stay identical.
                PowerMediasDescriptionItem(
                    stringResource(R.string.Power_Onboarding_Support_Title),
                    stringResource(
                        R.string.Power_Onboarding_Support_Text,
                        stringResource(R.string.Power_Onboarding_Support_Text_Highlited),
                    ),
                    stringResource(R.string.Power_Onboarding_Support_Text_Highlited),
                )
                // Follows the same three-string pattern as the first item, using the Share
                // resources.
                PowerMediasDescriptionItem(
                    stringResource(R.string.Power_Onboarding_Share_Title),
                    stringResource(
                        R.string.Power_Onboarding_Share_Text,
                        stringResource(R.string.Power_Onboarding_Share_Text_Highlited),
                    ),
                    stringResource(R.string.Power_Onboarding_Share_Text_Highlited),
                )
                // Follows the same three-string pattern, using the Collect resources, and is the
                // last item before the button area.
                PowerMediasDescriptionItem(
                    stringResource(R.string.Power_Onboarding_Collect_Title),
                    stringResource(
                        R.string.Power_Onboarding_Collect_Text,
                        stringResource(R.string.Power_Onboarding_Collect_Text_Highlited),
                    ),
                    stringResource(R.string.Power_Onboarding_Collect_Text_Highlited),
                )
                // This 30dp gap is still laid out when showButton is false, so the column then
                // ends in empty space.
                Spacer(modifier = Modifier.size(30.dp))
                // When showButton is false, no button is composed at all, so onButtonPressed can
                // never fire and isLoading has no visible effect.
                if (showButton) {
                    Button(
                        onClick = onButtonPressed,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp),
                        // The button stays disabled while a request is running
                        enabled = !isLoading,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = orange,
                            contentColor = light,
                            disabledBackgroundColor = orange_Dim50,
                            disabledContentColor = light,
                        ),
                    ) {
                        // While isLoading is true, the spinner replaces the label inside the fixed
                        // 45dp-high button, so the user sees progress on the same control they
                        // pressed.
                        if (isLoading) {
                            CircularProgressIndicator(color = light)
                        } else {
                            Text(text = stringResource(R.string.Power_Onboarding_Button))
                        }
                    }
                }
            }
        },
    )
}
