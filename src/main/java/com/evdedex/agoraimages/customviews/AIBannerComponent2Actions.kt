/*
 * Compound banner view with a title, a subtitle and two buttons, backed by an inflated
 * data-binding layout. Construction sets the title, subtitle and left button label from XML
 * attributes or string-resource defaults. The right button label is set only by setButtonRightText
 * or updatedValues. updatedValues rewrites all four texts from a BannerEntity. setOnClickListeners
 * routes both button clicks to a WallBanner2ActionsListener with the entity captured at call time.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiBanner2ActionsBinding
import com.evdedex.agoraimages.entitites.wall.BannerEntity

/**
 *
 * This class is a Custom view banner with a text and two action buttons
 */
class AIBannerComponent2Actions  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Set once in init. Attaching to this view with true makes this RelativeLayout the parent of
     * the inflated layout.
     */
    var mBinding: CustomAiBanner2ActionsBinding

    enum class AiBannerComponentState {
        ZERO,
        FIRST,
        SECOND,
        THIRD,
        FORTH,
        FIFTH,
        SIXTH
    }

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_banner_2_actions,
            this,
            true
        )
        // The indices 0, 1 and 2 below follow the attribute order of the AIBannerComponent2Actions
        // styleable. If that order changes, the wrong texts are read.
        val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.AIBannerComponent2Actions, 0 , 0)
        // Each getResourceId falls back to an upload-first-photo string when the attribute is
        // absent. A banner declared with no attributes therefore shows the upload-photo prompt.
        val mText = attributeSet.getResourceId(0, R.string.CustomBanner_UploadFirstPhotoTitle)
        val subText = attributeSet.getResourceId(1, R.string.CustomBanner_UploadFirstPhotoText)
        val mTextButtonLeft = attributeSet.getResourceId(2, R.string.Generic_UploadFirstPhoto_Button)

        val humanReadableMText = resources.getText(mText)
        val humanReadableSubtext = resources.getText(subText)
        val humanReadableButtonLeftText = resources.getText(mTextButtonLeft)

        // The title keeps the resource CharSequence, so any styling survives; the subtext and
        // button labels are flattened with toString.
        mBinding.aiBannerText.setText(humanReadableMText)
        mBinding.aiBannerSubtext.setText(humanReadableSubtext.toString())
        mBinding.aiBannerButtonLeft.setButtonText(humanReadableButtonLeftText.toString())
        // Recycled only after all three reads, because the typed array must not be used after
        // recycle.
        attributeSet.recycle()
    }

    fun setText(title: String) {
        mBinding.aiBannerText.setText(title)
    }

    fun setSubtext(subtext: String) {
        mBinding.aiBannerSubtext.setText(subtext)
    }

    fun setButtonLeftText(textButton: String) {
        mBinding.aiBannerButtonLeft.setButtonText(textButton)
    }

    fun setButtonRightText(textButton: String) {
        mBinding.aiBannerButtonRight.setButtonText(textButton)
    }

    /**
     * The entity is captured in each lambda. If updatedValues is later called with a different
     * entity, clicks still report the old one until this method is called again.
     */
    fun setOnClickListeners(
        listener: WallBanner2ActionsListener,
        bannerEntity : BannerEntity
    ) {
        mBinding.aiBannerButtonRight.getButton().setOnClickListener {
            listener.onClickRightButton(bannerEntity)
        }
        mBinding.aiBannerButtonLeft.getButton().setOnClickListener {
            listener.onClickLeftButton(bannerEntity)
        }
    }

    /**
     * Sets only the texts. Click listeners are not rebound here.
     */
    fun updatedValues(bannerEntity: BannerEntity) {
        setText(bannerEntity.title)
        setSubtext(bannerEntity.subtitle)
        setButtonLeftText(bannerEntity.textButtonLeft)
        setButtonRightText(bannerEntity.textButtonRight)
    }

}
