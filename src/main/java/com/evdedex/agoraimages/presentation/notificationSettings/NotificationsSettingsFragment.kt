/*
 * Shows the user's notification preferences as cards of switches and passes switch changes to
 * whoever registered through the interface callbacks. To load, onCreateView shows a shimmer
 * skeleton and emits on notisStream, which runs the callback given to getNotificationSettings. The
 * result arrives in onSuccessGetNotificationsSettings, which builds cards only for groups present
 * in the data, sets their switches, starts listening to the RxBus and hides the skeleton. A switch
 * event whose value differs from notisSettingsMap goes out on updateNotiStream, and the outcome
 * returns through onSuccessUpdateNotificationSetting or onErrorUpdateNotificationSetting.
 * notisSettingsMap is the shared local record of enabled kinds and drives the all-disabled flag
 * stored in UserPrefs.
 */
package com.evdedex.agoraimages.presentation.notificationSettings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIOptionsSwitchCard
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.NotificationsSettingsFragmentBinding
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsEntity
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationSettingsGroup
import com.evdedex.agoraimages.notifications.NotificationsConfig
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.snackbar
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Acts as the view side of INotificationsSettingsFragment: the other side hands in lambdas, which
 * are subscribed to this fragment's subjects, and reports results back through the onSuccess and
 * onError methods.
 */
class NotificationsSettingsFragment : NewBaseFragment(), INotificationsSettingsFragment {

    private var mBinding: NotificationsSettingsFragmentBinding? = null

    private var mContext: Context? = null

    private var skeletonSettings: ViewSkeletonScreen? = null

    /**
     * A PublishSubject delivers only to subscribers present at emission, so
     * getNotificationSettings must be called before onCreateView emits, or that load request is
     * not seen.
     */
    private val notisStream: PublishSubject<Any> = PublishSubject.create()

    /**
     * Carries (notificationType, isEnabled) pairs for the update callback registered in
     * updateNotificationSetting.
     */
    private val updateNotiStream: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()

    // Settings cards
    private var youSettingsCard: AIOptionsSwitchCard? = null
    private var contestSettingsCard: AIOptionsSwitchCard? = null
    private var blogSettingsCard: AIOptionsSwitchCard? = null

    // local map of enabled/disabled notification settings
    private var notisSettingsMap: MutableMap<String, Boolean> = mutableMapOf(
            NotificationKind.ACTION_FOLLOWER.value to false,
            NotificationKind.ACTION_MEDIA_STAR.value to false,
            NotificationKind.ACTION_STAR_PROFILE.value to false,
            NotificationKind.THANKS_POWERING_MEDIA.value to false,
            NotificationKind.THANKS_SHARE_MEDIA.value to false,
            NotificationKind.THANKS_SHARE_PROFILE.value to false,
            NotificationKind.THANKS_STARRING_MEDIA.value to false,
            NotificationKind.ACTION_THANKS_STARRING_PROFILE.value to false,
            NotificationKind.SHARED_IMAGE.value to false,
            NotificationKind.SHARED_PROFILE.value to false,
            NotificationKind.SHARE_MY_UPLOAD.value to false,
            NotificationKind.ACTION_POWER_MEDIA.value to false,
            NotificationKind.INVITED_USER_REGISTER.value to false,
            NotificationKind.INVITER_USER.value to false,
            NotificationKind.NEW_CONTEST.value to false,
            NotificationKind.CONTEST_NEW_VOTING_CONTEST.value to false,
            NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS.value to false,
            NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER.value to false,
            NotificationKind.CONTEST_FINALISTS.value to false,
            NotificationKind.CONTEST_HERO.value to false,
            NotificationKind.CONTEST_ROUND_WINNER.value to false,
            NotificationKind.CONTEST_TOP_5.value to false,
            NotificationKind.SPECIAL_BONUS.value to false
    )

    /**
     * Order matters here: the skeleton covers the container first, then the load is requested,
     * then the nav bar listener is set, and last the system notification check may open a dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.notifications_settings_fragment, container, false)
        mContext = requireContext()

        // The skeleton sits in the same container that later receives the cards, and
        // onSuccessGetNotificationsSettings hides it.
        skeletonSettings = ViewSkeletonScreen.Builder(mBinding!!.notificationSettingsFragmentContainer)
                .load(R.layout.skeleton_notification_settings)
                .color(R.color.agora_shimmer_to)
                .shimmerView(R.id.skeleton_notification_settings_container)
                .show()

        notisStream.onNext(Any())
        setListeners()
        checkActiveNotifications()
        return mBinding?.root
    }

    /**
     * Runs only when notifications are off at system level. The dialog cannot be dismissed, so the
     * user must either open the system settings or leave this screen.
     */
    private fun checkActiveNotifications() {
        mContext?.let { context ->
            if (!NotificationsConfig().areNotificationsEnabled(context)) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(R.string.ModalActivateNotificationsSettings_Body)
                        .setTitle(R.string.ModalActivateNotificationsSettings_Title)
                        .setPositiveButton(R.string.ModalActivateNotificationsSettings_SettingsButton) { _, _ ->
                            navigator?.navigateToSystemNotificationSettings(context)
                        }
                        .setNegativeButton(R.string.ModalActivateNotificationsSettings_CancelButton) { _, _ ->
                            (activity as BaseNavigationActivity).popNewFragment()
                        }
                        .setCancelable(false)
                builder.create().show()
            }
        }
    }

    /**
     * The back icon pops this fragment, which requires the host activity to be a
     * BaseNavigationActivity, or the cast throws.
     */
    private fun setListeners() {
        mBinding?.notificationSettingsFragmentNavBar?.let { navbar ->
            navbar.setLeftIconOnClickListener {
                (activity as BaseNavigationActivity).popNewFragment()
            }
        }
    }

    /**
     * Each kind added becomes one switch row. Like the other builders, it returns without effect
     * when the fragment has no context.
     */
    private fun addContestSettingsCard() {
        if (context != null) {
            contestSettingsCard = AIOptionsSwitchCard(mContext!!)
            contestSettingsCard!!.setTitle(getString(R.string.TabBar_Contests))
            contestSettingsCard!!.addView(NotificationKind.NEW_CONTEST)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_NEW_VOTING_CONTEST)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_USER_BATTLING_FINALS)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_FINALISTS)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_ROUND_WINNER)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_TOP_5)
            contestSettingsCard!!.addView(NotificationKind.CONTEST_HERO)
            // Inserting at index 0 puts the newest card on top. With blog, then you, then contest
            // added in onSuccessGetNotificationsSettings, the screen shows contest, you, blog from
            // top to bottom.
            mBinding?.notificationSettingsFragmentContainer?.addView(contestSettingsCard!!, 0)
        }
    }

    private fun addYouSettingsCard() {
        context?.let { context ->
            youSettingsCard = AIOptionsSwitchCard(context)
            youSettingsCard!!.setTitle(getString(R.string.TabBar_You))
            youSettingsCard!!.addView(NotificationKind.ACTION_FOLLOWER)
            youSettingsCard!!.addView(NotificationKind.ACTION_MEDIA_STAR)
            youSettingsCard!!.addView(NotificationKind.ACTION_POWER_MEDIA)
            youSettingsCard!!.addView(NotificationKind.SHARED_IMAGE)
            youSettingsCard!!.addView(NotificationKind.ACTION_STAR_PROFILE)
            youSettingsCard!!.addView(NotificationKind.INVITED_USER_REGISTER)
            youSettingsCard!!.addView(NotificationKind.THANKS_POWERING_MEDIA)
            youSettingsCard!!.addView(NotificationKind.THANKS_STARRING_MEDIA)
            youSettingsCard!!.addView(NotificationKind.ACTION_THANKS_STARRING_PROFILE)
            youSettingsCard!!.addView(NotificationKind.THANKS_SHARE_MEDIA)
            youSettingsCard!!.addView(NotificationKind.THANKS_SHARE_PROFILE)
            mBinding?.notificationSettingsFragmentContainer?.addView(youSettingsCard!!, 0)
        }
    }

    private fun addBlogSettingsCard() {
        if (context != null) {
            blogSettingsCard = AIOptionsSwitchCard(mContext!!)
            blogSettingsCard!!.setTitle(getString(R.string.Generic_Agora))
            blogSettingsCard!!.addView(NotificationKind.NEW_BLOG_POST)
            mBinding?.notificationSettingsFragmentContainer?.addView(blogSettingsCard, 0)
        }
    }

    private fun setSwitchListener() {
        // The subscription lives in disposables. Each event carries one kind, its group and the
        // requested state.
        RxBus.listen(NotificationSettingsEntity::class.java, EventIDs.UPDATE_NOTIFICATION_SETTING.id)
                .subscribe {
                    // A kind absent from the map, such as NEW_BLOG_POST before server data sets
                    // it, reads as null. A null value never equals true or false, so that first
                    // event always counts as a change.
                    if (notisSettingsMap[it.notificationType] != it.isEnabled) {
                        updateNotiStream.onNext(Pair(it.notificationType, it.isEnabled))
                        // The Braze attribute is updated at once, before the server confirms the
                        // change.
                        updateUserAtribute(it.notificationType, it.isEnabled)
                    } else {
                        // When the value already matches the map, the entity is applied back to
                        // its card so the switch reflects it.
                        updateSwitchByNotificationGroup(it)
                        when (it.notificationType) {
                            NotificationKind.THANKS_SHARE_PROFILE.value -> {
                            }
                        }
                    }
                }.addTo(disposables)
    }

    /**
     * Only four contest kinds mirror to Braze profile attributes, and every other kind is a no-op.
     * mContext must already be set by onCreateView.
     */
    private fun updateUserAtribute(notificationType: String, isEnabled: Boolean) {
        when {
            notificationType == NotificationKind.NEW_CONTEST.value -> {
                BrazeManager.updateUserProfileAttribute(mContext!!, "newContestToParticipateNotificationEnabled", isEnabled)
            }
            notificationType == NotificationKind.CONTEST_NEW_VOTING_CONTEST.value -> {
                BrazeManager.updateUserProfileAttribute(mContext!!, "NewContestToVoteNotificationEnabled", isEnabled)
            }
            notificationType == NotificationKind.CONTEST_NEW_CONTEST_ROUND_WINNER.value -> {
                BrazeManager.updateUserProfileAttribute(mContext!!, "NewContestVotingRoundNotificationEnabled", isEnabled)
            }
            notificationType == NotificationKind.CONTEST_NEW_CONTEST_TOP_FINALS.value -> {
                BrazeManager.updateUserProfileAttribute(mContext!!, "newContestTopFinalistsNotificationEnabled", isEnabled)
            }
        }
    }

    /**
     * Server values overwrite the map, and kinds missing from the initial map are added. Each
     * entry is then pushed to its card.
     */
    private fun updateSwitchers(data: List<NotificationSettingsEntity>) {
        data.forEach {
            notisSettingsMap[it.notificationType] = it.isEnabled
            updateSwitchByNotificationGroup(it)
        }
    }

    /**
     * Only the YOU, CONTEST and BLOG groups are routed. Entries of any other group leave every card
     * untouched.
     */
    private fun updateSwitchByNotificationGroup(notificationSetting: NotificationSettingsEntity) {
        when (notificationSetting.notificationGroup) {
            NotificationSettingsGroup.YOU.group -> {
                youSettingsCard?.updateSwitch(notificationSetting)
            }
            NotificationSettingsGroup.CONTEST.group -> {
                contestSettingsCard?.updateSwitch(notificationSetting)
            }
            NotificationSettingsGroup.BLOG.group -> {
                blogSettingsCard?.updateSwitch(notificationSetting)
            }
        }
    }

    /**
     * True only when no value in the map is true. Because the map starts with every entry false,
     * running this before any server data would store true.
     */
    private fun allNotificationSettingsDisabledChecker() {
        val areAllDisabled = !notisSettingsMap.values.contains(true)
        UserPrefs.getInstance(context).setUserHasDisabledAllNotifications(areAllDisabled)
    }


    /**
     * Builds the fragment without arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = NotificationsSettingsFragment()
    }

    /**
     * INotificationsSettingsFragment
     */

    override fun getScene(): String {
        // Fixed scene name returned through the interface.
        return "NOTIFICATIONS_SETTINGS"
    }

    /**
     * The lambda runs once for each emission on notisStream after this subscription.
     */
    override fun getNotificationSettings(func: () -> Unit) {
        notisStream.subscribe { func() }.addTo(disposables)
    }

    /**
     * firstOrNull only tests whether a group occurs. One matching entry is enough to build the
     * whole card for that group.
     */
    override fun onSuccessGetNotificationsSettings(data: List<NotificationSettingsEntity>) {

        data.firstOrNull { it.notificationGroup == NotificationSettingsGroup.BLOG.group }?.let { addBlogSettingsCard() }
        data.firstOrNull { it.notificationGroup == NotificationSettingsGroup.YOU.group }?.let { addYouSettingsCard() }
        data.firstOrNull { it.notificationGroup == NotificationSettingsGroup.CONTEST.group }?.let { addContestSettingsCard() }
        // Cards must exist before this step, because updateSwitch is called through nullable card
        // references and is skipped for cards not built.
        updateSwitchers(data)

        // Listening starts only after the switches hold server values.
        setSwitchListener()

        skeletonSettings?.hide()

        allNotificationSettingsDisabledChecker()
    }

    /**
     * The lambda receives each change pushed by the switch listener.
     */
    override fun updateNotificationSetting(func: (Pair<String, Boolean>) -> Unit) {
        updateNotiStream.subscribe { func(it) }.addTo(disposables)
    }

    /**
     * The map changes only on confirmed success, so a failed request leaves it at the previous
     * value.
     */
    override fun onSuccessUpdateNotificationSetting(entity: NotificationSettingsEntity) {

        notisSettingsMap[entity.notificationType] = entity.isEnabled

        allNotificationSettingsDisabledChecker()
    }

    /**
     * The returned entity is applied to its card to set the switch, and the map stays unchanged
     * before the generic error snackbar is shown.
     */
    override fun onErrorUpdateNotificationSetting(entity: NotificationSettingsEntity) {
        updateSwitchByNotificationGroup(entity)
        snackbar(getString(R.string.error_generic_500))
    }
}
