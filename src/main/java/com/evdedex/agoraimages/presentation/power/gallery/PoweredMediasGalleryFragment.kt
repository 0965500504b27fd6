/*
 * Shows a user's powered medias as a gallery on top of GalleryFragment, set up through the
 * arguments that newInstance packs: the user id as keyword, a gallery type, an empty-view layout
 * and the profile entity. Each successful load stores the list's last date in the shared
 * requestData. A media click then reuses that date to build the pagination behavior of the media
 * list screen it pushes, while NSFW medias open a modal instead. onCreateView inflates the profile
 * gallery binding and caches the context and activity, so the view getters, clicks and empty-state
 * setup depend on it having run first.
 */
package com.evdedex.agoraimages.presentation.power.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.FragmentProfileGalleryBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.PoweredMediaDetailListEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.utils.AgoraModalsManager
import com.evdedex.agoraimages.utils.extensions.optArgument
import java.util.Locale

class PoweredMediasGalleryFragment: GalleryFragment()
{
    companion object
    {
        private const val USER_PROFILE_ENTITY_EXTRA = "userProfileEntity"

        val TAG = "ProfileGalleryFragment"

        // The profile is also parcelled so it can be read back lazily for the own-profile check in
        // setUpEmptyViewState.
        fun newInstance(userProfileEntity: UserProfileEntity): PoweredMediasGalleryFragment {
            return PoweredMediasGalleryFragment().apply {
                arguments = Bundle().apply {
                    putString(GalleryFragment.KEY_KEYWORD, userProfileEntity.id)
                    // Powered medias gallery type
                    putInt(GalleryFragment.KEY_GALLERY_TYPE, 7)
                    putInt(GalleryFragment.KEY_EMPTY_VIEW, R.layout.empty_view_powered_medias)
                    putParcelable(USER_PROFILE_ENTITY_EXTRA, userProfileEntity)
                }
            }
        }

    }
    /**
     * Null when the argument is absent, in which case a null id reaches the own-profile check.
     */
    private val userProfileEntity: UserProfileEntity? by optArgument<UserProfileEntity>(USER_PROFILE_ENTITY_EXTRA)
    var mContext: Context? = null
    var mActivity: FragmentActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base onCreateView runs first, then mBinding is replaced by the profile gallery
        // layout that the view getters below cast to.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_gallery, container, false)
        mContext = requireContext()
        mActivity = requireActivity()
        return mBinding?.root
    }

    override fun onSuccessGetGalleryMedias(
        mediaList: GalleryMediaDetailListEntity
    ) {
        super.onSuccessGetGalleryMedias(mediaList)
        if(mediaList is PoweredMediaDetailListEntity){
            // Keeps the last date as the cursor that onMediaClicked passes to the pagination
            // behavior; lists of other types leave it unchanged.
            requestData?.lastMediaDate = mediaList.lastDate
        }
    }

    override fun onMediaClicked(media: MediaDetailEntity) {
        if(activity is BaseNavigationActivity)
        {
            val activityPoweredMediasTab = activity as BaseNavigationActivity
            // Root-locale uppercasing makes the comparison independent of the device locale; a
            // null status never matches.
            val isNsfw = (media.status?.toUpperCase(Locale.ROOT) == NSFW)
            if(isNsfw)
            {
                // Depends on onCreateView having set mContext and mActivity, otherwise the !!
                // throws.
                AgoraModalsManager(mContext!!, mActivity!!, mActivity!!.supportFragmentManager).showNsfw()
            }
            else
            {
                val authorUsername = "@${media.authorUsername}"
                // Without requestData the click does nothing; otherwise the whole adapter list and
                // the clicked id go to the new screen, which is pushed on the navigation
                // activity's stack.
                requestData?.let {
                    activityPoweredMediasTab.navigator.navigateToMediaListScreen(galleryAdapter!!.medias, media.id, scene = "MEDIA_LIST_USER",
                        requestData = it , title = authorUsername, paginationBehavior = PaginationBehaviorFactory.getPoweredMediasGalleryPaginationBehavior(it.lastMediaDate)).let {
                            fragment ->
                        activityPoweredMediasTab.pushFragment(fragment, fragment.fragmentTag)
                    }
                }

            }
        }
    }

    override fun getRecyclerView(): RecyclerView = (mBinding as FragmentProfileGalleryBinding).fragmentGalleryRv

    override fun getEmptyStateView(): FrameLayout? = (mBinding as? FragmentProfileGalleryBinding)?.fragmentGalleryEmptyViewFrame

    override fun getProgressIndicator(): View = (mBinding as FragmentProfileGalleryBinding).fragmentGalleryLoading

    /**
     * These empty overrides mean base-class calls to them show no loading UI from this fragment.
     */
    override fun showLoading(){
        // NO-OP
    }

    override fun hideLoadingDialog(){
        // NO-OP
    }

    override fun showLoadingDialog(){
        // NO-OP
    }

    override fun getLoadMoreIndicator(): View?{
        return (mBinding as? FragmentProfileGalleryBinding)?.fragmentGalleryLoadingMore
    }

    override fun setUpEmptyViewState() {
        // For any other profile nothing is set up, so neither the base empty state nor the
        // learn-more link is configured.
        if(Session.isUserOwnId(mContext, userProfileEntity?.id)){
            super.setUpEmptyViewState()
            this.getEmptyStateView()?.findViewById<TextView>(R.id.empty_powered_learn_more_link)?.setOnClickListener {
                navigateToPowerMediaOnboarding()
            }
        }
    }

    /**
     * If either the navigator or the navigation activity is null, the onboarding is not shown.
     */
    private fun navigateToPowerMediaOnboarding(){
        this.getNavigator()?.navigateToPowerMediasOnboardingFragment()?.let { onboardingFragment ->
            this.getNavigationActivity()?.pushModalFragment(onboardingFragment, onboardingFragment.fragmentTag)
        }
    }

}
