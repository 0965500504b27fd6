/*
 * Displays an AI photo's title, description, a combined location and relative upload time line,
 * and social network links, all inside one layout that is inflated into this view when it is
 * built. A skeleton placeholder covers the layout from construction until endLoad hides it;
 * startLoad can show it again. The caller passes a MediaDetailEntity to setTitle and
 * setDescription, and each one hides its text view when the value is empty. getTitleLines,
 * ellipsizeTitle and expandTitle let the caller measure the description once it is laid out and
 * then collapse it to two lines or let it grow.
 */
package com.evdedex.agoraimages.customviews.media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.customviews.socialNetworks.SocialNetworksComponent
import com.evdedex.agoraimages.databinding.CustomAiPhotoDescriptionViewBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.user.SocialNetworks
import com.evdedex.agoraimages.entitites.user.toList
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.millisToString
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.extensions.getTimeUnitDiffs
import com.ethanhua.skeleton.Skeleton
import java.util.concurrent.TimeUnit

class AIPhotoDescriptionView : BaseCustomView {
    /**
     * Assigned in initialize during construction, so it is ready before any public method can be
     * called.
     */
    private lateinit var mBinding: CustomAiPhotoDescriptionViewBinding

    private var mediaId: String? = null
    private var title: String = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The constructor
     *
     */
    init {
        // The three shorter constructors all delegate to the four-argument one, which is the only
        // one calling super, so this block and the inflation run once per instance.
        initialize(context)
    }

    /* ##################################################################################
        ##  Custom Methods
        ##################################################################################*/
    /**
     * Starts loading skeleton
     */
    fun startLoad() {
        // initialize already shows the skeleton, so this only has an effect after endLoad has
        // hidden it.
        mSkeletonView?.let { view -> view.show() }
    }

    /**
     * Ends loading skeleton
     */
    fun endLoad() {
        mSkeletonView?.let { view -> view.hide() }
    }

    /**
     * Sets the media id
     */
    fun setMediaId(mediaId: String) {
        this.mediaId = mediaId
    }

    /**
     * Sets the title
     */
    fun setTitle(mediaDetailEntity: MediaDetailEntity) {
        // When TextUtils.isNotEmpty rejects the title, the else branch clears any text from an
        // earlier call and removes the view from the layout instead of leaving a blank gap.
        if (TextUtils.isNotEmpty(mediaDetailEntity.mediaDescription?.title)) {
            mBinding.aiPhotoDescriptionViewTitle.text = mediaDetailEntity.mediaDescription?.title
            mBinding.aiPhotoDescriptionViewTitle.visible()
        } else {
            mBinding.aiPhotoDescriptionViewTitle.text = ""
            mBinding.aiPhotoDescriptionViewTitle.gone()
        }
    }

    /**
     * Sets the description
     */
    fun setDescription(mediaDetailEntity: MediaDetailEntity) {
        // Same rule as setTitle: rejected text is cleared and the view is set to gone.
        if (TextUtils.isNotEmpty(mediaDetailEntity.mediaDescription?.description)) {
            mBinding.aiPhotoDescriptionViewDescription.text = mediaDetailEntity.mediaDescription?.description
            mBinding.aiPhotoDescriptionViewDescription.visible()
        } else {
            mBinding.aiPhotoDescriptionViewDescription.text = ""
            mBinding.aiPhotoDescriptionViewDescription.gone()
        }
    }

    /**
     * Sets the upload date and location in one text view
     */
    fun setDateAndLocation(uploadDate: Long?, location: String?) {
        // A null or non-positive upload date counts as no date, so a zero timestamp never shows a
        // time.
        var hasDate = (uploadDate ?: 0L) > 0
        var hasLocation = TextUtils.isNotEmpty(location)
        var dateAndLocationText = ""

        // The location comes first and the "- " separator is added only when both parts exist, for
        // example a location of "Rome" with an upload three days ago gives "Rome- " followed by
        // the days-ago plural.
        if (TextUtils.isNotEmpty(location))
            dateAndLocationText += location

        if (hasLocation && hasDate)
            dateAndLocationText += "- "

        if (hasDate) {
            // hasDate is only true for a non-null value, so the !! cannot fail here.
            val diffTimes: HashMap<TimeUnit, Long> = uploadDate!!.getTimeUnitDiffs()

            val days: Long? = diffTimes[TimeUnit.DAYS]
            val hours: Long? = diffTimes[TimeUnit.HOURS]
            val minutes: Long? = diffTimes[TimeUnit.MINUTES]

            // Checks run from coarse to fine: 7 to 28 days become whole weeks (20 days gives 20 /
            // 7 = 2 weeks), 1 to 6 days stay as days, then 1 to 24 hours, then fewer than 60
            // minutes. Anything left falls back to an absolute date. The count is used both to
            // pick the plural form and as the format argument.
            var dateFormatted: String = if (days != null && (7L..28L).contains(days)) {
                resources.getQuantityString(
                    R.plurals.Generic_WeeksAgo,
                    (days / 7).toInt(),
                    days / 7
                )
            } else if (days != null && (1L..6L).contains(days)) {
                resources.getQuantityString(R.plurals.Generic_DaysAgo, days.toInt(), days)
            } else if (hours != null && (1L..24L).contains(hours)) {
                resources.getQuantityString(R.plurals.Generic_HoursAgo, hours.toInt(), hours)
            } else {
                if (minutes!! < 60) {
                    resources.getQuantityString(R.plurals.Generic_MinutesAgo, minutes.toInt(), minutes)
                } else
                    uploadDate.millisToString()
            }
            dateAndLocationText += dateFormatted
        }

        // When neither part exists the view is hidden and its previous text is left as it was.
        if (!hasDate && !hasLocation) {
            mBinding.aiPhotoDescriptionViewDateLocation.gone()
        } else {
            mBinding.aiPhotoDescriptionViewDateLocation.visible()
            mBinding.aiPhotoDescriptionViewDateLocation.text = dateAndLocationText
        }
    }

    /**
     * Returns the line count of the description text view, or 0 when the description is empty
     */
    fun getTitleLines(): Int {
        // lineCount comes from the text layout, so this value reflects the rendered text only
        // after the view has been measured.
        val description = mBinding.aiPhotoDescriptionViewDescription.text.toString()
        return if (TextUtils.isEmpty(description)) 0 else mBinding.aiPhotoDescriptionViewDescription.lineCount
    }

    /**
     * Limits the description to two lines ending in an ellipsis and shows the separator
     */
    fun ellipsizeTitle() {
        // This reverses what expandTitle does: the description is capped at two lines with a
        // trailing ellipsis, and the separator becomes visible below it.
        mBinding.aiPhotoDescriptionViewDescription.maxLines = 2
        mBinding.aiPhotoDescriptionViewDescription.ellipsize = android.text.TextUtils.TruncateAt.END
        mBinding.aiMediaTitleSeparator.visible()
    }

    /**
     * Lets the description use all its lines and hides the separator
     */
    fun expandTitle() {
        // The container wraps its content so it can grow with the expanded description.
        mBinding.aiMediaViewPhotoDescription.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.aiMediaTitleSeparator.gone()
        // Line limits are lifted only when there is description text, and MAX_VALUE removes the
        // two-line cap that ellipsizeTitle set.
        if (TextUtils.isNotEmpty(mBinding.aiPhotoDescriptionViewDescription.text.toString())) {
            mBinding.aiPhotoDescriptionViewDescription.setLines(-1)
            mBinding.aiPhotoDescriptionViewDescription.setMaxLines(Integer.MAX_VALUE)
        }
    }

    fun setSocialNetworksCompose(socialNetworks: SocialNetworks) {
        val act = context;
        // The Compose content is set only when the context is a BaseNavigationActivity; in any
        // other case the compose view stays empty.
        if (act is BaseNavigationActivity) {
            mBinding.composeView.apply {
                setContent {
                    MaterialTheme(typography = appTypography) {
                        SocialNetworksComponent(socialNetworks.toList())
                    }
                }
            }
        }
    }

    /* ##################################################################################
        ##  Private Custom Methods
        ##################################################################################*/
    /**
     * Initializes the view loading the resources
     *
     * @param context
     */
    private fun initialize(context: Context) {
        val inflater = LayoutInflater.from(context)

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_ai_photo_description_view, this, true
        )

        // The skeleton is shown right away, so the view starts in its loading state until endLoad
        // is called.
        mSkeletonView = Skeleton.bind(mBinding.root)
            .load(R.layout.skeleton_ai_photo_description)
            .color(R.color.agora_shimmer_to)
            .show()
    }
}
