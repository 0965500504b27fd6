/*
 * Shows one user's gallery: it inflates its own layout, gives the inherited gallery logic its
 * list, loading, empty-state and progress views, and turns a tap on a media item into either an
 * NSFW warning or a media list screen that opens at that item. newInstance puts the user id into
 * the arguments under the inherited KEY_KEYWORD key. onCreateView must run before any view getter,
 * because the getters read the binding it sets, and onMediaClicked relies on the context and
 * activity cached there.
 */
package com.evdedex.agoraimages.presentation.gallery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.FragmentProfileGalleryBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.utils.AgoraModalsManager
import com.evdedex.agoraimages.utils.TextUtils
import java.util.Locale

class ProfileGalleryFragment : GalleryFragment() {

    companion object {

        val TAG = ProfileGalleryFragment::class.java.simpleName

        fun newInstance(userId: String?): ProfileGalleryFragment {
            val fragment = ProfileGalleryFragment()
            val bundle = Bundle()
            // A null or empty id leaves the bundle empty, but the bundle is still attached as
            // arguments.
            if (TextUtils.isNotEmpty(userId)) {
                bundle.putString(KEY_KEYWORD, userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var mContext: Context? = null
    var mActivity: FragmentActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base result is ignored, and mBinding is replaced with this fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_gallery,
            container,
            false
        )
        // Cached here so that onMediaClicked can build the modal manager with non-null assertions.
        mContext = requireContext()
        mActivity = requireActivity()
        return mBinding?.root
    }

    override fun onMediaClicked(media: MediaDetailEntity) {
        if (activity is BaseNavigationActivity) {
            val activity = activity as BaseNavigationActivity?
            if (media.status?.toUpperCase(Locale.ROOT) == NSFW) {
                AgoraModalsManager(mContext!!, mActivity!!, mActivity!!.supportFragmentManager).showNsfw()
            } else {
                // For example, authorUsername "user1" gives "@user1".
                val authorId = "@" + media.authorUsername
                val source: Int
                // The source is 8 when the author is the signed-in user and 1 otherwise.
                source = if (Session.isUserOwnId(context, media.authorId)) {
                    8
                } else {
                    1
                }
                // If requestData is null, a tap opens nothing.
                requestData?.let {
                    // The adapter's current media list and the tapped id are passed on, so the
                    // list screen starts from the tapped item using the profile pagination
                    // behaviour.
                    val fragment = activity!!.navigator.navigateToMediaListScreen(
                        galleryAdapter!!.medias, media.id,
                        it, authorId,
                        PaginationBehaviorFactory.getProfileGalleryPaginationBehavior(),
                        source, null, null, null, null, "MEDIA_LIST_USER"
                    )
                    activity.pushFragment(fragment, fragment.fragmentTag)
                }
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        // The cast is unchecked, so this needs mBinding to already hold this layout's binding.
        return (mBinding as FragmentProfileGalleryBinding).fragmentGalleryRv
    }

    override fun getLoadMoreIndicator(): View? {
        // This returns null when mBinding is not this layout's binding.
        return if (mBinding is FragmentProfileGalleryBinding) (mBinding as FragmentProfileGalleryBinding?)?.fragmentGalleryLoadingMore else null
    }

    override fun getEmptyStateView(): FrameLayout? {
        return if (mBinding is FragmentProfileGalleryBinding) (mBinding as FragmentProfileGalleryBinding?)?.fragmentGalleryEmptyViewFrame else null
    }

    override fun getProgressIndicator(): View {
        return (mBinding as FragmentProfileGalleryBinding).fragmentGalleryLoading
    }

    /**
     * These are left empty, so the inherited loading calls show nothing on this screen.
     */
    override fun showLoading() {}

    override fun showLoadingDialog() {}

    override fun hideLoadingDialog() {}
}
