/*
 * Section header that shows the title given in its XML attribute and can take a new title or side
 * icons later.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiSectionTitleBinding

class AISectionTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyle, defStyleRes) {

    private var mBinding : CustomAiSectionTitleBinding

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_section_title, this, true)

        attrs?.let{
            val a = context.obtainStyledAttributes(it, R.styleable.AISectionTitle, 0, 0)
            // Styleable index 0 holds the title text
            val title = a?.getString(0)
            // A missing title attribute gives empty text rather than null.
            mBinding.customAiSectionTextview.text = title ?: ""
            a?.recycle()
        }
    }

    fun setTitle(title: String){
        mBinding.customAiSectionTextview.text = title
    }

    fun setDrawables(leftDrawable: Int, rightDrawable: Int){
        // Both arguments are drawable resource ids, and 0 leaves that side empty; the top and
        // bottom drawables are always cleared.
        mBinding.customAiSectionTextview.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0)
    }
}
