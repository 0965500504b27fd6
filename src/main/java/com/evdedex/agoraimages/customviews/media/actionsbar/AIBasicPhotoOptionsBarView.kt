/*
 * A photo action bar that inflates its layout through data binding, covers it with a skeleton
 * placeholder right away and sends power-button taps to a listener given later through
 * setOnActionClicked. The init block runs initialize, which fills mBinding and mSkeletonView and
 * then calls the two open setUp hooks so subclasses can add their own controls. setMediaInfo,
 * startLoad and endLoad switch the placeholder, while the other methods pass share data, save
 * clicks and visibility changes to the bound child views.
 */
package com.evdedex.agoraimages.customviews.media.actionsbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiBasicPhotoOptionsBarViewBinding
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

open class AIBasicPhotoOptionsBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Read when the power button is tapped; while it is null, taps do nothing.
     */
    protected var actionClickedListener: IPhotoActionClickedListener? = null

    private var mSkeletonView: SkeletonScreen? = null
    lateinit var mBinding: CustomAiBasicPhotoOptionsBarViewBinding

    /**
     * The base version only hides the skeleton placeholder and ignores isFollowedParam.
     */
    open fun setMediaInfo(
        mediaDetailEntity: MediaDetailEntity,
        isFollowedParam: Boolean = false
    ){
        endLoad()
    }

    fun setOnActionClicked(listener: IPhotoActionClickedListener?) {
        this.actionClickedListener = listener
    }

    fun setShareData(media: MediaDetailEntity, shareType: String) {
        mBinding.aiPhotoOptionsBarShare.setShareMedia(media, shareType)
    }

    fun setOnSaveListener(listener: OnClickListener) {
        mBinding.aiPhotoOptionsBarSave.setOnClickListener(listener)
    }

    fun startLoad() {
        mSkeletonView?.show()
    }

    fun endLoad() {
        mSkeletonView?.hide()
    }

    fun showShareIcon() {
        mBinding.aiPhotoOptionsBarShare.visible()
    }

    fun hideShareIcon() {
        mBinding.aiPhotoOptionsBarShare.gone()
    }

    /**
     * Swaps the power button for its loading indicator; stopPowerLoading swaps them back.
     */
    fun startPowerLoading() {
        mBinding.aiPhotoOptionsBarPower.gone()
        mBinding.aiPhotoOptionsBarPowerLoading.visible()
    }

    fun stopPowerLoading() {
        mBinding.aiPhotoOptionsBarPowerLoading.gone()
        mBinding.aiPhotoOptionsBarPower.visible()
    }

    open fun setUpOptionsBarHeartsAction() {}
    open fun setUpOptionsBarRightAction() {}

    private fun initialize(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.custom_ai_basic_photo_options_bar_view,
            this,
            true
        )

        mSkeletonView = Skeleton.bind(mBinding.root)
            .load(R.layout.skeleton_ai_photo_options_bar)
            .color(R.color.agora_shimmer_to)
            .show()

        // These hooks run inside the superclass constructor, before any subclass property
        // initializers, so overrides must not depend on subclass fields that have initializers.
        setUpOptionsBarHeartsAction()
        setUpOptionsBarRightAction()


        mBinding.aiPhotoOptionsBarPower.setOnClickListener {
            actionClickedListener?.onPowerMediaClicked()
        }
    }

    init {
        initialize(context, attrs, defStyleAttr, defStyleRes)
    }
}
