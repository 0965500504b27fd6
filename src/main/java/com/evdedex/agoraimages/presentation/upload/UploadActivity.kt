/*
 * Hosts a single upload fragment and forwards back presses to it. Callers build the launch intent
 * with getCallingIntent, which puts an optional contest into the extras but leaves an optional
 * media item in a companion field. loadFragment later reads both to create the fragment, or reuses
 * one that the fragment manager restored under the same tag.
 */
package com.evdedex.agoraimages.presentation.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.extensions.optExtra
import io.reactivex.disposables.CompositeDisposable

class UploadActivity : BaseActivity(), BaseFragment.FragmentNavigation {




    override fun getContainerId(): Int {
        return R.id.activity_upload_frame_layout
    }

    private lateinit var uploadFragment: UploadFragment

    companion object {

        /**
         * This field is shared across instances. getCallingIntent sets it and loadFragment reads
         * it, so it holds the last value passed, including null when no media is given.
         */
        var mMediaDetailEntity : MediaDetailEntity? = null
        const val KEY_VIDEO_PATH = "path"
        private const val EXTRA_CONTEST = "extraContest"

        fun getCallingIntent(context: Context,contest: ContestEntity? = null,media: MediaDetailEntity? = null): Intent {
            val intent = Intent(context, UploadActivity::class.java)
            contest?.let { intent.putExtra(EXTRA_CONTEST, it) }
            mMediaDetailEntity = media
            return intent
        }
    }

    /**
     * The key string matches EXTRA_CONTEST. The value is null when getCallingIntent received no
     * contest.
     */
    private val contestEntity: ContestEntity? by optExtra(key = "extraContest")

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_upload)

        requestUserLoggedIn()
        loadFragment()
    }


    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun pushFragment(fragment: androidx.fragment.app.Fragment, tag: String?) {

    }

    override fun replaceFragment(fragment: androidx.fragment.app.Fragment, tag: String?) {

    }

    override fun popFragment() {

    }

    override fun popNewFragment() {

    }

    /**
     * super is not called, so whether the screen closes depends on the fragment.
     */
    override fun onBackPressed() {
        uploadFragment.onFragmentBackButtonPressed()
    }

    override fun pushModalFragment(fragment: androidx.fragment.app.Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
        transaction.add(getContainerId(), fragment, tag)
        transaction.addToBackStack(tag)
        // Commits even if state was already saved, a case in which commit would throw.
        transaction.commitAllowingStateLoss()
    }


    private fun loadFragment() {
        // After recreation the manager already holds the fragment under this tag. Reusing it
        // avoids stacking a second copy in the container.
        val restored = supportFragmentManager.findFragmentByTag("NewUploadFragment") as? UploadFragment
        if (restored != null) {
            uploadFragment = ViewFactory.createUpload(fragment = restored)
            return
        }
        uploadFragment = ViewFactory.createUpload(contestEntity, mMediaDetailEntity)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(getContainerId(), uploadFragment, "NewUploadFragment").commit()
    }

}
