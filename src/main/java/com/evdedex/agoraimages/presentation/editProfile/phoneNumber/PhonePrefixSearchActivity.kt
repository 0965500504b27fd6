/*
 * Hosts the phone-prefix search fragment in R.id.container. On first creation it adds the fragment
 * from the navigator under PhonePrefixSearchFragment.TAG. After recreation it looks up the
 * restored fragment by that tag. Of the FragmentNavigation calls, only pushModalFragment and
 * popNewFragment change the fragment stack.
 */
package com.evdedex.agoraimages.presentation.editProfile.phoneNumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.ViewFactory

class PhonePrefixSearchActivity : BaseActivity(), BaseFragment.FragmentNavigation {

    companion object {
        const val EXTRA_PREFIX = "prefix"
        const val REQUEST_CODE_PHONE_PREFIX_SEARCH = 1010
        /**
         * Differs from Android's RESULT_OK (-1) and RESULT_CANCELED (0), so it can be told apart
         * from both.
         */
        const val RESULT_CODE_ERROR = -2
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, PhonePrefixSearchActivity::class.java)
        }
    }
    override fun getContainerId(): Int = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // A fragment restored on recreation gets its presenter again instead of a second copy.
        if (savedInstanceState == null) loadFragment()
        else (supportFragmentManager.findFragmentByTag(PhonePrefixSearchFragment.TAG) as? PhonePrefixSearchFragment)
            ?.let { ViewFactory.createPhoneNumberPrefixSearchFragment(it) }
    }

    /**
     * The tag must match the lookup in onCreate, or a restored fragment would not be found.
     */
    private fun loadFragment() {
        val fragment: Fragment = navigator.navigateToPhonePrefixFragment()
        supportFragmentManager.beginTransaction()
                .add(getContainerId(), fragment, PhonePrefixSearchFragment.TAG)
                .commit()
    }

    override fun replaceFragment(fragment: Fragment, tag: String?) {

    }

    /**
     * Pops the last transaction added to the back stack, such as one added by pushModalFragment.
     */
    override fun popNewFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun popFragment() {

    }

    override fun pushFragment(fragment: Fragment, tag: String?) {

    }

    /**
     * The fragment slides in from the bottom and goes on the back stack under its tag;
     * commitAllowingStateLoss lets the commit run after state is saved, though the transaction may
     * then be lost on restore.
     */
    override fun pushModalFragment(fragment: Fragment, tag: String?) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
        ft.add(R.id.container, fragment, tag)
        ft.addToBackStack(tag)
        ft.commitAllowingStateLoss()
    }

}
