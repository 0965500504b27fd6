/*
 * Shows a follow button in one of three states: Follow, Following or Loading. The binding is
 * inflated once in init, and setFollowState() then picks a private method that toggles the
 * visibility, label and background of the bound button and loading views.
 */
package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiFollowButtonBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

class AIFollowButton  @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyle: Int = 0,
                                                          defStyleRes: Int = 0
                                                ) : FrameLayout(context, attrs,defStyle,defStyleRes){

    var binding : CustomAiFollowButtonBinding
    private var followState : State

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.custom_ai_follow_button, this, true)
        // Only the field is set here; no rendering method runs, so the views show the layout's
        // defaults until setFollowState() is first called.
        followState = State.Follow
    }

    fun setFollowState(followState: State) {
        this.followState = followState
        // The when is exhaustive over State, so every enum value renders.
        when(followState){
            State.Follow -> setFollow()
            State.Following -> setFollowing()
            State.Loading -> setLoading()
        }
    }

    private fun setFollow(){
        binding.apply {
            customFollowButton.visible()
            customFollowButton.setText(R.string.Generic_Follow)
            customFollowButton.setBackgroundResource(R.drawable.background_lightgrey_with_border_rounded)
            customFollowLoading.gone()
        }
    }

    private fun setFollowing(){
        binding.apply {
            customFollowButton.visible()
            customFollowButton.setText(R.string.Generic_Following)
            customFollowButton.setBackgroundResource(R.drawable.background_white_with_border_rounded)
            customFollowLoading.gone()
        }
    }

    private fun setLoading(){
        binding.apply {
            // Loading hides the button without resetting its text or background, and a later
            // Follow or Following call restores both.
            customFollowButton.gone()
            customFollowLoading.visible()
        }
    }


    enum class State{
        Follow,
        Following,
        Loading
    }
}
