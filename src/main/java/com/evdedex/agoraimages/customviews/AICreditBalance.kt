/*
 * Shows a credit count in a LinearLayout that inflates its credit balance layout into itself.
 * Every setter targets the same TextView: one sets a leading drawable, one sets the text color
 * from a resource, and one sets the formatted count.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ViewCreditBalanceBinding
import com.evdedex.agoraimages.utils.extensions.friendlyFormat

class AICreditBalance @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyle, defStyleRes) {

    lateinit var mBinding: ViewCreditBalanceBinding

    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_credit_balance,
            this, true
        )
    }

    fun setImage(res: Int) {
        // AppCompatResources also resolves vector drawables on older API levels; the drawable is
        // placed on the left side at its intrinsic size.
        mBinding.viewCraditBalanceTextview.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, res), null, null, null)
    }


    /**
     * Takes a color resource id, not a color value, because it is resolved through
     * ContextCompat.getColor.
     */
    fun setTextColor(color: Int) {
        mBinding.viewCraditBalanceTextview.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setCounter(count: Int) {
        // The displayed text is whatever friendlyFormat returns for the count, not the raw number.
        mBinding.viewCraditBalanceTextview.text = count.friendlyFormat()
    }

    enum class AICreditBalanceStatus {
        WHITE, GOLD
    }

}
