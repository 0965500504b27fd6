/*
 * A header made of a title and a subtitle text view inflated from a layout. Their text and sizes
 * can be set from XML attributes at inflation time, and the setters and visibility methods change
 * them later.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiHeaderTextBinding

class AIHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Assigned in init before any attribute is read, so the public methods can use it right after
     * construction.
     */
    var mBinding: CustomAiHeaderTextBinding

    init {

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_ai_header_text, this, true)
        // Without attributes, the texts and sizes defined in the layout stay as they are.
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.AIHeaderComponent, 0, 0)

            // Indices into R.styleable.AIHeaderComponent: title, subtitle, title size, subtitle size
            val idTitle = attributes.getResourceId(2, R.string.Generic_Alert)
            // A missing text attribute falls back to Generic_Alert rather than leaving the
            // layout's own text.
            val idSubtitle = attributes.getResourceId(0, R.string.Generic_Alert)

            // getDimension returns pixels, which is why the sizes are applied with COMPLEX_UNIT_PX
            // below. The defaults come from the text_size_XXL and text_size_M dimensions.
            val wishTextSize = attributes.getDimension(3, resources.getDimension(R.dimen.text_size_XXL))
            val subtitleSize = attributes.getDimension(1, resources.getDimension(R.dimen.text_size_M))

            // getText is used rather than getString, so any styling in the string resources is
            // kept.
            val titleText = resources.getText(idTitle)
            val subtitleText = resources.getText(idSubtitle)

            mBinding.aiHeaderComponentTitleTextView.text = titleText
            mBinding.aiHeaderComponentSubtitleTextView.text = subtitleText

            mBinding.aiHeaderComponentTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, wishTextSize)
            mBinding.aiHeaderComponentSubtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleSize)

            // The typed array is recycled only after every value has been read from it.
            attributes.recycle()
        }
    }

    /**
     * Public method to set texts to our custom component
     */
    fun setTitle(title: String){
        // Overrides whatever title the XML attributes set during init.
        mBinding.aiHeaderComponentTitleTextView.setText(title)
    }

    fun setSubtitle(subtitle: String){
        mBinding.aiHeaderComponentSubtitleTextView.setText(subtitle)
    }

    fun showSubtitle(){
        mBinding.aiHeaderComponentSubtitleTextView.visibility = View.VISIBLE
    }

    fun hideSubtitle(){
        // GONE also frees the subtitle's space in the layout, unlike INVISIBLE.
        mBinding.aiHeaderComponentSubtitleTextView.visibility = View.GONE
    }
}
