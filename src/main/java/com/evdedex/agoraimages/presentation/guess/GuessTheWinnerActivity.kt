/*
 * Hosts the guess-the-winner fragment in one container and takes the award and media ids from the
 * intent extras that getCallingIntent writes. On a first start it pushes a new fragment. On
 * recreation it finds the restored fragment by tag and passes it to ViewFactory with the same ids.
 * The public keys and codes let callers start it for a result and read the guess or an error
 * message. Every push adds to the container and the back stack, while pop and replace do nothing.
 */
package com.evdedex.agoraimages.presentation.guess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.extensions.extra

class GuessTheWinnerActivity : BaseActivity(),  BaseFragment.FragmentNavigation {

    companion object {
        private const val EXTRA_AWARD_ID = "awardId"
        private const val EXTRA_MEDIA_ID = "mediaId"
        const val EXTRA_ERROR_MESSAGE = "errorMessage"
        const val EXTRA_GUESS = "guess"
        /**
         * This is the request code callers use when starting this activity, and RESULT_CODE_ERROR
         * marks a failed result.
         */
        const val REQUEST_CODE_GUESS_THE_WINNER = 1011
        const val RESULT_CODE_ERROR = -2

        fun getCallingIntent(context: Context, awardId: String, mediaId: String) =
            Intent(context, GuessTheWinnerActivity::class.java)
                .apply {
                    putExtra(EXTRA_AWARD_ID, awardId)
                    putExtra(EXTRA_MEDIA_ID, mediaId)
                }
    }

    /**
     * These values are read through the extra delegate using the keys set in getCallingIntent.
     */
    private val awardId: String by extra(EXTRA_AWARD_ID)
    private val mediaId: String by extra(EXTRA_MEDIA_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // A fragment restored on recreation gets its presenter again instead of a second copy.
        if (savedInstanceState == null) {
            loadFragment()
        } else {
            (supportFragmentManager.findFragmentByTag(GuessTheWinnerFragment.TAG) as? GuessTheWinnerFragment)
                ?.let { ViewFactory.createGuessTheWinnerFragment(awardId, mediaId, it) }
        }
    }

    private fun loadFragment() {
        val fragment = navigator.navigateToGuessTheWinnerFragment(awardId, mediaId)
        pushFragment(fragment, GuessTheWinnerFragment.TAG)
    }

    override fun pushFragment(fragment: Fragment, tag: String) {
        // It uses add instead of replace, so earlier fragments stay beneath the new one, and the
        // tag also names the back-stack entry.
        supportFragmentManager.beginTransaction().add(getContainerId(), fragment, tag).addToBackStack(tag).commit()
    }

    override fun pushModalFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
        fragmentTransaction.add(getContainerId(), fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        // Allowing state loss lets the modal be committed even after the state has been saved, but
        // the transaction may then be missing when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun popFragment() {
    }

    override fun replaceFragment(fragment: Fragment, tag: String) {
    }

    override fun popNewFragment() {
        // The first fragment was also put on the back stack, so popping it leaves the container
        // empty.
        supportFragmentManager.popBackStack()
    }

    override fun getContainerId(): Int {
        return R.id.container
    }

}
