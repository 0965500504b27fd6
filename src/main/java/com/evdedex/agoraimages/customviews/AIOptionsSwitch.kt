/*
 * Builds one notification-setting row with a title, a subtitle and a switch, inflated from a
 * data-binding layout into this LinearLayout. A caller first passes a notification type string to
 * setViewByType. That fills both texts from string resources for the matching NotificationKind and
 * installs the switch listener. isChecked then shows the switch and sets its state. From then on,
 * every change of the switch, whether made by the user or through isChecked, publishes a
 * NotificationSettingsEntity on RxBus under the UPDATE_NOTIFICATION_SETTING event id, carrying the
 * new state and the type.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.CustomAiOptionsSwitchBinding
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.visible

/**
 * JvmOverloads generates the one- to four-argument constructors that creating the view from code
 * or XML needs; the card builds it with only a Context, so attrs falls back to null and both style
 * values to 0.
 */
class AIOptionsSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the generated binding for the inflated row; it is assigned once in init, so every
     * method can read it without an initialization check.
     */
    lateinit var mBinding: CustomAiOptionsSwitchBinding

    init {
        // Passing this as parent with attachToRoot true adds the inflated layout's root as a child
        // of this LinearLayout, so the row becomes the view's own content.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_ai_options_switch, this, true)
    }

    /**
     * Overwrites the title directly; a later setViewByType call for a kind that has texts replaces
     * it again.
     */
    fun setTitle(text: String) {
        mBinding.customAiOptionsSwitchTitle.text = text
    }

    fun setSubtitle(text: String) {
        mBinding.customAiOptionsSwitchSubtitle.text = text
    }

    /**
     * Despite the name this setter returns nothing; it calls the visible extension on the
     * container and the switch, then sets the checked state. Once setViewByType has installed its
     * listener, a change of state here also publishes an update: setting true on an unchecked
     * switch sends an entity built with true for the row's type, while setting the value it
     * already has sends nothing.
     */
    fun isChecked(enable: Boolean) {
        mBinding.customAiOptionsSwitchContainer.visible()
        mBinding.customAiOptionsSwitch.visible()
        mBinding.customAiOptionsSwitch.isChecked = enable
    }

    /**
     * Compares type against the NotificationKind values in branch order, and the first equal one
     * picks the string resources for the title and subtitle. Kinds with an empty branch, and any
     * type that matches no kind, keep whatever texts were set before, for example through setTitle
     * and setSubtitle. The listener is installed after the when in every case, so even an
     * unmatched type publishes updates.
     */
    fun setViewByType(type: String) {
        when (type) {
            NotificationKind.INVITED_USER_REGISTER.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_InvitedPeopleTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_InvitedPeopleBody)
            }
            NotificationKind.INVITER_USER.value -> {
                // no texts for this kind
            }
            NotificationKind.ACTION_MEDIA_STAR.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_StarsTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_StarsBody)
            }
            NotificationKind.ACTION_FOLLOWER.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_FollowsTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_FollowsBody)
            }
            NotificationKind.SHARED_IMAGE.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_SharedTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_SharedBody)
            }
            NotificationKind.SHARE_MY_UPLOAD.value, NotificationKind.SHARED_PROFILE.value -> {
                // no texts for these kinds
            }
            NotificationKind.THANKS_STARRING_MEDIA.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_ThankYouStarsTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_ThankYouStarsBody)
            }
            NotificationKind.THANKS_SHARE_MEDIA.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_ThankYouPhotoSharedTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_ThankYouPhotoSharedBody)
            }
            NotificationKind.THANKS_SHARE_PROFILE.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_ThankYouProfileSharedTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_ThankYouProfileSharedBody)
            }
            NotificationKind.CONTEST_HERO.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_HeroTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_HeroBody)
            }
            NotificationKind.CONTEST_FINALISTS.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_Top50Title)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_Top50Body)
            }
            NotificationKind.CONTEST_ROUND_WINNER.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_VotingRoundsTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_VotingRoundsBody)
            }
            NotificationKind.NEW_CONTEST.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_NewContestTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_NewContestBody)
            }
            // Shares the voting-rounds strings with CONTEST_ROUND_WINNER above, so both rows show
            // identical texts.
            NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_VotingRoundsTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_VotingRoundsBody)
            }
            NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_Top5Title)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_Top5Body)
            }
            // Reuses the Top50 strings of CONTEST_FINALISTS.
            NotificationKind.CONTEST_NEW_VOTING_CONTEST.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_Top50Title)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_Top50Body)
            }
            // Same Top5 strings as CONTEST_NEW_CONTEST_TOP_FINALS.
            NotificationKind.CONTEST_TOP_5.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Contest_Top5Title)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Contest_Top5Body)
            }
            NotificationKind.SPECIAL_BONUS.value -> {
                // no texts for this kind
            }
            NotificationKind.NEW_BLOG_POST.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_Agora_BlogTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_Agora_BlogBody)
            }
            NotificationKind.ACTION_POWER_MEDIA.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_PowerTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_PowerBody)
            }
            NotificationKind.THANKS_POWERING_MEDIA.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_ThankYouPowerTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_ThankYouPowerBody)
            }
            NotificationKind.ACTION_THANKS_STARRING_PROFILE.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_ThankYouStarProfileTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_ThankYouStarProfileBody)
            }
            NotificationKind.ACTION_STAR_PROFILE.value -> {
                mBinding.customAiOptionsSwitchTitle.text = context.getString(R.string.NotificationSettings_You_StarProfileTitle)
                mBinding.customAiOptionsSwitchSubtitle.text = context.getString(R.string.NotificationSettings_You_StarProfileBody)
            }
        }
        // setOnCheckedChangeListener replaces any earlier listener, so calling this method again
        // with another type makes later toggles publish only the new type.
        mBinding.customAiOptionsSwitch.setOnCheckedChangeListener { _, isChecked ->
            run {
                // Each toggle builds a fresh entity from the new checked state and the type
                // captured from this call; the third constructor argument is always null here.
                val rxBus = NotificationSettingsEntity(isChecked, type, null)
                RxBus.publish(rxBus, EventIDs.UPDATE_NOTIFICATION_SETTING.id)
            }
        }
    }
}
