/*
 * Groups notification-setting rows under one title inside a card layout. addView appends an
 * AIOptionsSwitch configured for a NotificationKind, using that kind's id as its view id, followed
 * by a thin divider. updateSwitch later finds the row again by that id to set its state, so a
 * kind's row must be added before its updates arrive.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiOptionsSwitchCardBinding
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity

class AIOptionsSwitchCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var mBinding: CustomAiOptionsSwitchCardBinding

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_options_switch_card, this, true)
    }

    fun setTitle(text: String) {
        mBinding.customAiOptionsSwitchCardTitle.text = text
    }

    fun addView(notificationSetting: NotificationKind) {
        val view = AIOptionsSwitch(context)
        view.setViewByType(notificationSetting.value)
        view.id = notificationSetting.id
        val endLine = View(context)
        // -1 is MATCH_PARENT, so the divider spans the full width and is 1 pixel high.
        endLine.layoutParams = ViewGroup.LayoutParams(-1, 1)
        endLine.setBackgroundColor(ContextCompat.getColor(context, R.color.agora_light_grey))
        mBinding.customAiOptionsSwitchCardSwitchersContainer.addView(view)
        mBinding.customAiOptionsSwitchCardSwitchersContainer.addView(endLine)
    }

    fun updateSwitch(notification: NotificationSettingsEntity){
        // A type string that matches no kind falls back to id 0; when findViewById returns null
        // for it, the safe call skips the update.
        val id = NotificationKind.values().find { it.value == notification.notificationType}?.id ?: 0

        val view = mBinding.customAiOptionsSwitchCardSwitchersContainer.findViewById<AIOptionsSwitch>(id)
        view?.isChecked(notification.isEnabled)
    }
}
