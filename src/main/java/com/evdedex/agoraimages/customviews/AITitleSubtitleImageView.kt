/*
 * Builds a vertical header view from the view_title_subtitle_image layout. init inflates the
 * layout, then fills the title, subtitle and image from XML attributes. Callers then change the
 * text, image, container styling and button visibility through the public setters. Every change
 * goes through mBinding, which holds the inflated child views attached to this layout.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewTitleSubtitleImageBinding
import com.evdedex.agoraimages.utils.extensions.toPx

class AITitleSubtitleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * setState reads only the button half of each name, so the two background variants of a button
     * choice behave the same.
     */
    enum class State {
        BACKGROUND_BUTTON,
        BACKGROUND_NO_BUTTON,
        NO_BACKGROUND_BUTTON,
        NO_BACKGROUND_NO_BUTTON
    }

    enum class BackgroundType {
        WHITE,
        GREY,
        CARD,
        CARD_WITH_BOTTOM_PADDING
    }

    lateinit var title: String
    lateinit var subTitle: String
    lateinit var textButton: String
    var mBinding: ViewTitleSubtitleImageBinding

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout before
        // the attributes below are applied to them.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_title_subtitle_image,
            this,
            true)
        orientation = VERTICAL

        // attrs may be null when the view is built in code, and then only the defaults below
        // apply. The array is recycled at the end of init and must not be read after that.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AITitleSubtitleImageView, 0, 0)

        // Attribute indices within R.styleable.AITitleSubtitleImageView: 4 = title text, 1 = image
        val headerTitle = resources.getText(styledAttributes.getResourceId(4, R.string.Generic_NameTitle)) as String
        // When no image attribute is set, the white colour resource is loaded as the drawable
        // instead.
        val image = ContextCompat.getDrawable(context, styledAttributes.getResourceId(1, R.color.agora_white))

        mBinding.viewTitleSubtitleImageTitle.text = headerTitle
        mBinding.viewTitleSubtitleImageSubtitle.text = headerTitle
        mBinding.viewTitleSubtitleImageImage.setImageDrawable(image)
        styledAttributes.recycle()
    }

    /**
     * Takes a drawable resource id and replaces any image set from XML.
     */
    fun setImage(image: Int) {
        mBinding.viewTitleSubtitleImageImage.setImageResource(image)
    }

    fun setHeader(title: String, subtitle: String) {
        mBinding.viewTitleSubtitleImageTitle.text = title
        mBinding.viewTitleSubtitleImageSubtitle.text = subtitle
    }

    fun setHeaderTitle(title: String) {
        mBinding.viewTitleSubtitleImageTitle.text = title
    }

    fun setHeaderSubtitle(subtitle: String) {
        mBinding.viewTitleSubtitleImageSubtitle.text = subtitle
    }

    private fun getContainer(): CardView {
        return mBinding.viewTitleSubtitleImageContainer
    }

    private fun setContainerBackground(background: Int) {
        mBinding.viewTitleSubtitleImageContainer.setBackgroundResource(background)
    }

    /**
     * Each branch sets only its own properties and undoes nothing. For example, GREY after CARD
     * keeps the CARD margins and radius.
     */
    fun setContainerBackground(type: BackgroundType) {
        when(type) {
            BackgroundType.CARD -> {
                mBinding.viewTitleSubtitleImageContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.agora_white))
                mBinding.viewTitleSubtitleImageContainer.radius = 10.toPx(context)

                // Unqualified LayoutParams here means LinearLayout.LayoutParams, and the cast
                // throws if the container holds another type.
                val params = mBinding.viewTitleSubtitleImageContainer.layoutParams as LayoutParams
                // The toPx result for 10 is truncated for margins: if toPx returned 27.5, each
                // margin would be 27.
                params.marginEnd = 10.toPx(context).toInt()
                params.marginStart = 10.toPx(context).toInt()
                // Assigning layoutParams back makes the view lay out again, so the new margins
                // take effect.
                mBinding.viewTitleSubtitleImageContainer.layoutParams = params
            }
            BackgroundType.CARD_WITH_BOTTOM_PADDING -> {
                mBinding.viewTitleSubtitleImageContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.agora_white))
                mBinding.viewTitleSubtitleImageContainer.radius = 10.toPx(context)

                val params = mBinding.viewTitleSubtitleImageContainer.layoutParams as LayoutParams
                params.marginEnd = 10.toPx(context).toInt()
                params.marginStart = 10.toPx(context).toInt()
                mBinding.viewTitleSubtitleImageContainer.layoutParams = params

                // Same styling as CARD, then the card's bottom content padding is set to zero.
                setCardPaddingBottom(0)
            }
            BackgroundType.WHITE -> {
                // WHITE only removes the shadow; the card colour stays as the layout or an earlier
                // call left it.
                getContainer().elevation = 0f
            }
            BackgroundType.GREY -> {
                // Uses the private Int overload, which applies the colour resource as a background
                // resource.
                setContainerBackground(R.color.agora_light_grey)
                getContainer().elevation = 0f
            }
        }
    }

    private fun setCardPaddingBottom(paddingBottom: Int) {
        // Left, top and right are taken from the card's current padding values, so only the bottom
        // changes.
        mBinding.viewTitleSubtitleImageContainer.setContentPadding(
            mBinding.viewTitleSubtitleImageContainer.paddingLeft,
            mBinding.viewTitleSubtitleImageContainer.paddingTop,
            mBinding.viewTitleSubtitleImageContainer.paddingRight,
            paddingBottom)
    }

    fun setState(state: State) {
        when(state) {
            State.BACKGROUND_BUTTON -> {
                mBinding.viewTitleSubtitleImageButton.visibility = View.VISIBLE
            }
            State.BACKGROUND_NO_BUTTON -> {
                mBinding.viewTitleSubtitleImageButton.visibility = View.GONE
            }
            State.NO_BACKGROUND_BUTTON -> {
                mBinding.viewTitleSubtitleImageButton.visibility = View.VISIBLE
            }
            State.NO_BACKGROUND_NO_BUTTON -> {
                mBinding.viewTitleSubtitleImageButton.visibility = View.GONE
            }
        }
    }
}
