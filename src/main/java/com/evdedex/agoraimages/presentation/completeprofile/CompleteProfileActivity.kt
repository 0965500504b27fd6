/*
 * Hosts the profile-completion fragment inside one frame layout and takes the user profile from
 * the launching intent. On a first start the fragment is built and added only when a profile was
 * passed. On recreation, the fragment restored by the fragment manager is found by container id
 * and handed to ViewFactory again. The disposables are released in onDestroy.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.ViewFactory
import io.reactivex.disposables.CompositeDisposable

class CompleteProfileActivity: BaseActivity() {

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, CompleteProfileActivity::class.java)
        }
    }

    /**
     * The fragment data
     */
    lateinit var fragment: CompleteProfileFragment

    lateinit var userId: String

    private var userProfileEntity: UserProfileEntity? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_profile)

        // The class loader is set before reading so the UserProfileEntity extra stored under
        // "userProfile" can be unmarshalled; the value is null when the extra is absent.
        userProfileEntity = intent.apply {
            setExtrasClassLoader(UserProfileEntity::class.java.classLoader)
        }.getParcelableExtra("userProfile")

        // A fragment restored on recreation gets its presenter again instead of a second copy.
        if (savedInstanceState == null) instantiateFragments()
        else (supportFragmentManager.findFragmentById(getContainerId()) as? CompleteProfileFragment)
            ?.let { fragment = ViewFactory.createCompleteData(UserPrefs.getInstance(this), it) }
        setListeners()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun instantiateFragments() {
       // Without a profile nothing is added and fragment stays unassigned, so reading it would
       // throw.
       if (userProfileEntity != null) {
           fragment = ViewFactory.createCompleteData(UserPrefs.getInstance(this))
           FragmentUtils.addFragmentToActivity(
                   supportFragmentManager, fragment, R.id.activity_complete_profile_content_frame_layout)
       }
    }

    private fun setListeners() {

    }

    /**
     * The same container is used when adding the fragment and when looking it up after recreation.
     */
    override fun getContainerId(): Int {
        return R.id.activity_complete_profile_content_frame_layout
    }
}
