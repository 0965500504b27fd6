/*
 * Hosts a Compose screen inside a data-bound layout: onCreateView inflates the binding and sets
 * the ComposeView's content to VerificationScreen, passing it two lambdas. VerificationScreen
 * holds no state. It only draws a top bar with a back icon and one full-width button, and each tap
 * calls back into the fragment. The fragment then either pops itself from BaseNavigationActivity
 * or pushes the edit-profile fragment from its navigator.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentVerificationBinding
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark

/**
 * Settings' "verify your account": its button opens Edit profile asking for the verification.
 */
class VerificationFragment : NewBaseFragment() {

    private lateinit var mBinding: FragmentVerificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification, container, false)
        // The lambdas capture the fragment, so activity is read when a tap happens, not when the
        // content is set; if the host is not a BaseNavigationActivity, the tap does nothing.
        mBinding.fragmentVerificationComposeView.setContent {
            VerificationScreen(
                onBack = { (activity as? BaseNavigationActivity)?.popNewFragment() },
                onVerify = { navigateToEditProfile() }
            )
        }
        return mBinding.root
    }

    /**
     * getNavigator may give null, and so may the fragment it builds; either way nothing is pushed.
     * The true argument is the verification request the class comment names, and the fragment is
     * pushed under its own tag.
     */
    private fun navigateToEditProfile() {
        val fragment = getNavigator()?.navigateToEditProfileFragment(true) ?: return
        (activity as? BaseNavigationActivity)?.pushFragment(fragment, fragment.getFragmentTag())
    }
}

@Composable
private fun VerificationScreen(onBack: () -> Unit, onVerify: () -> Unit) {
    // appTypography gives every Material text style the app font, so the Text calls below only set
    // size, weight and colour.
    MaterialTheme(typography = appTypography) {
        // The title is centred across the full bar width less a 60dp end padding, which shifts its
        // centre toward the start; the bar is white with no elevation shadow.
        Scaffold(topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.Settings_VerifyTitle), textAlign = TextAlign.Center,
                        fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.fillMaxWidth().padding(end =
                        60.dp))
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = "")
                    }
                },
                backgroundColor = Color.White,
                elevation = 0.dp
            )
        }) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues).padding(16.dp)) {
                // Tapping runs onVerify, which is the fragment's navigateToEditProfile; the dark
                // colour comes from the theme values.
                Button(
                    onClick = onVerify,
                    modifier = Modifier.fillMaxWidth().height(45.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = dark)
                ) {
                    Text(text = stringResource(id = R.string.Verify_MyAccount), color = Color.White, fontWeight
                        = FontWeight.SemiBold)
                }
            }
        }
    }
}
