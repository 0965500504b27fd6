/*
 * Builds an invite or share view from a data-bound layout and lets XML attributes override its
 * text and logo. All four constructors lead into initializeView, which inflates the layout and
 * then applies any attributes it was given.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.AttributeSet
import android.view.LayoutInflater

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAgoraInviteViewBinding

class AgoraShareComponent : BaseCustomView {
    constructor(context: Context?) : super(context) {
        // Code-only construction has no AttributeSet, so the layout's own text and logo stay.
        initializeView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeView(attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initializeView(attrs)
    }

    /**
     * Assigned in initializeView, which every constructor runs, so it is ready once construction
     * ends.
     */
    lateinit var mBinding: CustomAgoraInviteViewBinding

    private fun initializeView(attrs: AttributeSet?) {

        val inflater = LayoutInflater.from(context)


        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.custom_agora_invite_view, this, true)

        // The style defaults are passed as 0 and 0, so the defStyleAttr and defStyleRes handed to
        // the constructors take no part in resolving these two attributes.
        attrs?.let { attrs ->
            val a = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.AgoraShareComponent,
                    0,
                    0
            )
            // Each attribute overrides the inflated default only when it is present; recycle runs
            // in finally so the TypedArray is returned even if reading a value throws.
            try {
                // index 0: invite text, index 1: invite logo
                if (a.hasValue(0)) {
                    mBinding.inviteTextTv.text =  a.getString(0)
                }
                if (a.hasValue(1)) {
                    mBinding.inviteLogoIv.setImageDrawable(a.getDrawable(1))
                }
            } finally {
                a.recycle()
            }
        }
    }
}
