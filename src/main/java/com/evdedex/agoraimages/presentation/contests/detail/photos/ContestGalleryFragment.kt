/*
 * Builds a contest gallery screen on top of GalleryFragment. newInstance packs the optional inputs
 * into the argument bundle, and onCreate reads the contest back out of it. onMediaClicked then
 * passes that contest, with the current media list, to the media list screen.
 */
package com.evdedex.agoraimages.presentation.contests.detail.photos

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.isNotNull

class ContestGalleryFragment : GalleryFragment() {
    companion object {
        /**
         * Each optional argument is stored only when non-null, so a missing value leaves its key
         * out of the bundle. The phase id is stored under the keyword key.
         */
        fun newInstance(phaseId: String?, @StringRes emptyViewResId: Int? = null, title: String? = null, sectionTitle: String? = null, @StringRes titleResId: Int? = null, mediaCount: Int? = null, shareData: ShareEntity? = null, contest: ContestEntity? = null): ContestGalleryFragment {
            val fragment = ContestGalleryFragment()
            val bundle = Bundle()
            phaseId?.let { bundle.putString(KEY_KEYWORD, it) }
            emptyViewResId?.let { bundle.putInt(KEY_EMPTY_VIEW, it) }
            // Title and section title are added only when TextUtils.isNotEmpty accepts them.
            if (TextUtils.isNotEmpty(title)) {
                bundle.putString(KEY_TITLE, title)
            }
            if (TextUtils.isNotEmpty(sectionTitle)) {
                bundle.putString(KEY_SECTION_TITLE, sectionTitle)
            }
            titleResId?.let { bundle.putInt(KEY_SECTION_TITLE_RES_ID, it) }
            mediaCount?.let { bundle.putInt(KEY_INITIAL_MEDIA_COUNT, it) }
            shareData?.let { bundle.putParcelable(KEY_SHARE_DATA, it) }
            contest?.let { bundle.putParcelable(KEY_CONTEST, it) }
            // The gallery type is written on every call, whatever other arguments are given.
            bundle.putInt(KEY_GALLERY_TYPE, 2)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mContestEntity: ContestEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key the contest stays null, and onMediaClicked passes that null on to the
        // navigator.
        if (arguments?.containsKey(KEY_CONTEST) == true) {
            mContestEntity = arguments?.getParcelable(KEY_CONTEST)
        }
    }
    override fun getGallerySectionTitle(mediaCount: Int?): String {
        // Returns an empty string unless the isNotNull check passes and a resource id exists.
        // Otherwise the media count is passed as the format argument of that resource.
        var sectiontTitle: String = ""
        if (isNotNull(sectionTitleResId, mediaCount)) {
            sectionTitleResId?.let {
                sectiontTitle = getString(it, mediaCount)
            }
        }
        return sectiontTitle
    }
    override fun onMediaClicked(media: MediaDetailEntity) {
        // A click does nothing unless the host is a BaseNavigationActivity and request data is
        // present. The pushed screen reuses this fragment's tag.
        if (activity is BaseNavigationActivity) {
            val gActivity = activity as BaseNavigationActivity
            val galleryTitle = getGalleryTitle()
            val scene = getSceneForMediaList()
            val request = requestData
            if (request != null) {
                val mediaPresentationFragment = gActivity.navigator.navigateToMediaListScreen(galleryAdapter!!.medias, media.id, request, galleryTitle, paginationBehavior, contestEntity = mContestEntity, shareData = shareData, scene = scene)
                gActivity.pushFragment(mediaPresentationFragment as Fragment, fragmentTag)
            }
        }
    }
}
