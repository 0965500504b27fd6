/*
 * Shows the welcome screen with signup, login and, unless an A/B test forces login,
 * continue-as-guest buttons. Signup and login are handed to the hosting WelcomeActivity. The guest
 * path cancels this flow and starts the main navigation activity. It reports the scene
 * "ONBOARDING".
 */
package com.evdedex.agoraimages.presentation.login.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.abtest.ABTestManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentWelcomeBinding
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

import org.koin.android.ext.android.inject

class WelcomeFragment : NewBaseFragment() {

    lateinit var mBinding: FragmentWelcomeBinding
    override fun getScene(): String = "ONBOARDING"

    private val mAbTestManager: ABTestManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_welcome, container, false
        )

        setListeners()

        return mBinding.root
    }

    private fun setListeners() {

        // The guest button is hidden only when the "ForceLoginSignup" test returns the string
        // "TRUE". Any other value, including null, shows it.
        with(mBinding.agoraWelcomeContinueAsGuestButton) {

            if (mAbTestManager.getABTest<String>("ForceLoginSignup") == "TRUE")
                this.gone()
            else {
                this.visible()
                setOnClickListener {
                    // The result is set to cancelled first, then the navigation activity is
                    // started. REORDER_TO_FRONT brings an existing instance forward instead of
                    // creating another.
                    finishActivityWithResultCancel()
                    navigateToWall()
                }
            }
        }

        mBinding.agoraWelcomeSignupButton.getButton().setOnClickListener {
            navigateToAgoraSignUp()
        }

        mBinding.agoraWelcomeLoginButton.getButton().setOnClickListener {
            navigateToAgoraLogin()
        }
    }

    /**
     * The cast throws if this fragment is hosted by any activity other than WelcomeActivity, which
     * owns the transactionPending guard.
     */
    private fun navigateToAgoraSignUp() {
        (activity as WelcomeActivity).navigateToAgoraSignUp()
    }

    private fun navigateToAgoraLogin() {
        (activity as WelcomeActivity).navigateToAgoraLogin()
    }

    private fun navigateToWall() {
        val callingIntent =
            BaseNavigationActivity.getCallingIntent(activity as WelcomeActivity).apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
        startActivity(callingIntent)
    }


    companion object {

        fun newInstance() = WelcomeFragment()
    }

}
