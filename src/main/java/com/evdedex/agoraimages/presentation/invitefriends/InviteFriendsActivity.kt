/*
 * Hosts the invite-friends screen. onCreate inflates the layout, builds the fragment through
 * ViewFactory and hands it to FragmentUtils for the content frame, then applies a bottom-entry
 * transition. Callers start it with the explicit intent from getCallingIntent.
 */
package com.evdedex.agoraimages.presentation.invitefriends

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.ViewFactory

class InviteFriendsActivity : BaseActivity() {

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, InviteFriendsActivity::class.java)
        }
    }

    private var mInviteFriendsFragment: InviteFriendsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_friends)

        // instantiateFragment must run before loadView, because loadView reads the field with !!
        // and throws if it is still null.
        instantiateFragment()
        loadView()

        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_bottom)
    }

    private fun instantiateFragment() {

        mInviteFriendsFragment = ViewFactory.createInviteFriends()
    }

    private fun loadView() {
        val fm = supportFragmentManager
        FragmentUtils.setFragmentForActivity(
            fm,
            mInviteFriendsFragment!!,
            R.id.activity_invite_friends_content_frame_layout
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
