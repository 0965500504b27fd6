/*
 * A compound view that shows one user's avatar, name, premium badge, menu dots and follow button,
 * and sends follow and unfollow taps to a presenter. A tap pushes an (own id, target id) pair into
 * one of two subjects, which the presenter observes through followUser and unfollowUser. The view
 * then flips its state at once, broadcasts the change on RxBus, and rolls it back in the error
 * callbacks. A separate RxBus listener keeps the button in step when the same author's
 * relationship changes elsewhere; it is disposed on detach and renewed on attach. A skeleton
 * placeholder is shown from construction until setUser or one of the show/hide methods hides it.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.customviews.presenters.AIUserPresenter
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.databinding.CustomAiUserViewBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.getSecureUserName
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.ethanhua.skeleton.Skeleton
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class AIUserView @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0,
                                           defStyleRes: Int = 0) :
  BaseCustomView(context, attrs, defStyleAttr, defStyleRes), IAIUserView {

  private lateinit var mBinding: CustomAiUserViewBinding
  /**
   * Property initializers run before the init block, so the presenter exists when initialize()
   * calls presenter.initialize().
   */
  private var presenter: AIUserPresenter = KoinJavaComponent.get(AIUserPresenter::class.java){ parametersOf(this) }

  /**
   * Null until setUser. Its imFollowing is changed optimistically on taps, and the whole object is
   * replaced by matching RxBus relationship events.
   */
  private var userEntity: UserProfileEntity? = null

  /**
   * Decides whether an incoming relationship event restyles the follow button or keeps it hidden.
   */
  private var mFollowEnabled = true

  /**
   * A PublishSubject replays nothing, so taps made before the presenter subscribes through
   * followUser or unfollowUser are lost.
   */
  private val followAuthorStream: PublishSubject<Pair<String, String>> = PublishSubject.create()
  private val unfollowAuthorStream: PublishSubject<Pair<String, String>> = PublishSubject.create()

  /**
   * Target id of the last follow or unfollow tap, reused by the error callbacks to broadcast the
   * rollback.
   */
  private var followingId: String? = null

  private var relationshipDisposable: Disposable? = null

  init {
    initialize()
  }

  /**
   * The button depends on the user. If imFollowing is null, or the id is the logged-in user's own,
   * the button is hidden and followability is disabled. Otherwise false shows Follow, and true
   * hides the button until a relationship event restyles it.
   */
  fun setUser(userProfileEntity: UserProfileEntity) {
    userEntity = userProfileEntity

    setListener()
    showMenuIcon()
    userEntity?.let { user ->
      setProfileImageUrl(user.profileImage)
      setName(user.getSecureUserName(), user.isVerified == true)

      if (user.imFollowing != null && !Session.isUserOwnId(context, user.id)) {
        mFollowEnabled = true
        subscribeUserRelationshipChanged()
        if (!user.imFollowing!!) {
          setFollow()
        } else {
          hideFollowIcon()
        }
      } else {
        setRelationshipStatusCanNotFollow()
      }
    }
  }

  private fun setName(name: String, verified: Boolean) {
    // Two trailing spaces are added because the verified icon replaces the last character. For
    // "abc", the text becomes "abc  " (length 5) and the span covers index 4 to 5, leaving one
    // visible space before the icon.
    val nameToDisplay = "$name  "

    if (verified) {

      val spannedContent: Spannable = SpannableStringBuilder(nameToDisplay)
      val builder = SpannableStringBuilder()

      // Current cursor position.
      val position = nameToDisplay.length

      // Add an icon at the end of the text.
      spannedContent.setSpan(ImageSpan(context,
                                       R.drawable.ic_verified_user,
                                       ImageSpan.ALIGN_BASELINE),
                             position - 1,
                             position,
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      // Append the spanned text at the end.
      builder.append(spannedContent)

      mBinding.customAiUserViewName.text = builder
    } else {
      mBinding.customAiUserViewName.text = nameToDisplay
    }
  }

  private fun setProfileImageUrl(url: String?) {
    // Premium users get a yellow border 6 wide and the badge, and other users get no border. This
    // is read from userEntity, not from the url argument.
    val isPremium = userEntity?.isPremium ?: false
    if (isPremium) {
      mBinding.customAiUserViewPhoto.borderColor = ContextCompat.getColor(context, R.color.yellow_credits)
      mBinding.customAiUserViewPhoto.setBorderWidth(6)
      mBinding.customAiUserViewPremiumBadge.visible()
    } else {
      mBinding.customAiUserViewPhoto.setBorderWidth(0)
      mBinding.customAiUserViewPremiumBadge.gone()
    }

    // The placeholder is set first, so it shows while loading and remains when the URL is null or
    // empty.
    mBinding.customAiUserViewPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
    mBinding.customAiUserViewPhoto.visibility = View.VISIBLE

    if (!TextUtils.isEmpty(url)) {
      // The image is requested at size 44. On failure the placeholder is restored.
      ImageLoader.loadResizedImage(context, url, mBinding.customAiUserViewPhoto, 44, callback = object : ImageLoader.OnImageLoadedCallback {
        override fun onImageLoadedSuccessfully() {
          mBinding.customAiUserViewPhoto.visibility = View.VISIBLE
        }

        override fun onErrorLoadingImage() {
          mBinding.customAiUserViewPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
          mBinding.customAiUserViewPhoto.visibility = View.VISIBLE
        }
      })
    }
  }

  fun showMenuIcon() {
    // Each of these show/hide methods also hides the skeleton, so calling any of them ends the
    // loading state.
    mSkeletonView?.hide()
    mBinding.customAiUserViewDots.visible()
  }

  fun hideMenuIcon() {
    mSkeletonView?.hide()
    mBinding.customAiUserViewDots.gone()
  }

  fun hideFollowIcon() {
    mSkeletonView?.hide()
    mBinding.customAiUserFollow.gone()
  }

  fun showArrow() {
    mBinding.customAiUserViewArrow.visible()
  }

  fun hideArrow() {
    mBinding.customAiUserViewArrow.gone()
  }

  /**
   * The button shows Following only when imFollowing is true; null or false shows Follow.
   */
  private fun updateRelationshipStatus() {
    mSkeletonView?.hide()

    if (userEntity?.imFollowing == true) {
      setUnfollow()
    } else {
      setFollow()
    }
  }

  fun setFollow() {
    mSkeletonView?.hide()
    mBinding.customAiUserFollow.visible()
    mBinding.customAiUserFollow.text = resources.getString(R.string.Generic_Follow)
    mBinding.customAiUserFollow.background = ContextCompat.getDrawable(context,
                                                          R.drawable.agora_light_grey_background)
    mBinding.customAiUserFollow.setTextColor(ContextCompat.getColor(context, R.color.agora_dark_grey))
  }

  /**
   * Only restyles the button and leaves its visibility unchanged.
   */
  private fun setUnfollow() {
    mSkeletonView?.hide()
    mBinding.customAiUserFollow.text = resources.getString(R.string.Generic_Following)
    mBinding.customAiUserFollow.background = ContextCompat.getDrawable(context,
                                                          R.drawable.agora_white_button_with_stroke)
    mBinding.customAiUserFollow.setTextColor(ContextCompat.getColor(context, R.color.agora_dark_grey))
  }

  fun setRelationshipStatusCanNotFollow() {
    // setUser sets this back to true for a followable user.
    mFollowEnabled = false
    mSkeletonView?.hide()
    mBinding.customAiUserFollow.gone()
  }

  fun startLoad() {
    mSkeletonView?.show()
  }

  fun endLoad() {
    mSkeletonView?.hide()
  }

  private fun initialize() {
    // The layout editor gets a plain inflation with no binding or skeleton.
    if (this.isInEditMode) {
      View.inflate(context, R.layout.custom_ai_user_view, this)
    } else {
      //Inflate
      val layoutInflater = LayoutInflater.from(context)
      mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_ai_user_view, this, true)

      mSkeletonView = Skeleton.bind(mBinding.root)
          .load(R.layout.skeleton_ai_user_view)
          .color(R.color.agora_shimmer_to)
          .show()
    }
    presenter.initialize()

    // mBinding is only initialized outside edit mode, so listeners are attached only there.
    if (!this.isInEditMode) setListener()
  }

  fun setOnMenuClicked(onClickListener: OnClickListener) {
    mBinding.customAiUserViewDots.setOnClickListener(onClickListener)
  }

  private fun setListener() {
    // A logged-out user is sent to the welcome screen. For a logged-in user, a known imFollowing
    // picks the stream (true → unfollow, false → follow), and null does nothing.
    mBinding.customAiUserFollow.setOnClickListener {
      if (Session.getInstance().isUserLoggedIn()) {
        if (userEntity?.imFollowing != null) {
          if (userEntity?.imFollowing!!) {
            unfollowAuthorStream.onNext(Session.getInstance().profileEntity.id!! to userEntity?.id!!)
          } else {
            followAuthorStream.onNext(Session.getInstance().profileEntity.id!! to userEntity?.id!!)
          }
        }
      } else {
        navigateToLogin()
      }
    }

    // Tapping anywhere in the container opens the shown user's profile.
    mBinding.customAiUserViewContainer.setOnClickListener { navigateToUserProfile(userEntity?.id!!) }
  }

  override fun followUser(func: (String, String) -> Unit) {
    // For each tap, the state is marked as followed, broadcast and restyled before func reaches
    // the presenter with (own id, target id). The subscription is added to disposables.
    followAuthorStream.subscribe {
      userEntity?.imFollowing = true
      followingId = it.second
      updateUserRelationship(Pair(followingId!!, true))
      setUnfollow()
      func(it.first, it.second)
    }.addTo(disposables)
  }

  override fun onSuccessFollowUser() {
    // The UI is restyled and analytics sent only if the view is still attached when the result
    // arrives.
    if (isAttachedToWindow) {
      setUnfollow()
      sendFollowEvent()
    }
  }

  override fun onErrorFollowUser() {
    // The rollback to not-following is broadcast even when the view is detached, so other
    // listeners are corrected. Only the restyle and snackbar need attachment.
    userEntity?.imFollowing = false

    updateUserRelationship(Pair(followingId!!, false))

    if (isAttachedToWindow) {
      setFollow()

      SnackbarUtils.showErrorSnackbar(rootView,
                                      context.getString(R.string.error_user_10031, AgoraDomainException.CODE_ERROR_USER_ID_AND_FOLLOW_ID))
    }
  }

  override fun unfollowUser(func: (String, String) -> Unit) {
    // This mirrors followUser: the state is marked unfollowed, broadcast and shown as Follow
    // before func is called.
    unfollowAuthorStream.subscribe {
      userEntity?.imFollowing = false
      followingId = it.second
      updateUserRelationship(Pair(followingId!!, false))
      setFollow()
      func(it.first, it.second)
    }.addTo(disposables)
  }

  private fun updateUserRelationship(it: Pair<String, Boolean>) {
    // The change is wrapped as a MediaDetailEntity with authorId and isFollowingAuthor. This
    // view's own listener also receives it when the author matches.
    val mediaDetailEntity = MediaDetailEntity()
    mediaDetailEntity.isFollowingAuthor = it.second
    mediaDetailEntity.authorId = it.first
    RxBus.publish(mediaDetailEntity, EventIDs.USER_RELATIONSHIP_CHANGED.id)
  }

  private fun subscribeUserRelationshipChanged() {
    // The old listener is disposed first, so repeated setUser calls keep one subscription.
    relationshipDisposable?.dispose()
    relationshipDisposable = RxBus.listen(MediaDetailEntity::class.java, EventIDs.USER_RELATIONSHIP_CHANGED.id).subscribe { mediaDetailEntityUpdated ->
      if (mediaDetailEntityUpdated.authorId == userEntity?.id) {
        // A matching event replaces userEntity with the author built from the event.
        // updateRelationshipStatus then reads its imFollowing.
        userEntity = mediaDetailEntityUpdated.getAuthor()

        if (mFollowEnabled) {
          updateRelationshipStatus()
        } else {
          hideFollowIcon()
        }
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The listener is renewed only if one existed and was disposed, which happens on detach. A
    // view never given a followable user stays unsubscribed.
    if (relationshipDisposable?.isDisposed == true) {
      subscribeUserRelationshipChanged()
    }
  }

  override fun onDetachedFromWindow() {
    relationshipDisposable?.dispose()
    super.onDetachedFromWindow()
  }

  override fun onSuccessUnfollowUser() {
    if (isAttachedToWindow) {
      setFollow()
      sendUnfollowEvent()
    }
  }

  override fun onErrorUnfollowUser() {
    // This undoes the optimistic unfollow: the state goes back to following, the change is
    // rebroadcast, and the Following style is restored if attached.
    userEntity?.imFollowing = true

    updateUserRelationship(Pair(followingId!!, true))

    if (isAttachedToWindow) {
      setUnfollow()

      SnackbarUtils.showErrorSnackbar(rootView,
                                      context.getString(R.string.error_user_10031, AgoraDomainException.CODE_ERROR_USER_ID_AND_FOLLOW_ID))
    }
  }

  private fun sendFollowEvent() {
    // The analytics event records the acting user and the target id as "receiverid".
    val event = AgoraEvent.Builder(context)
        .withEventType("USER")
        .withAction("FOLLOW_USER")
        .withUser(Session.getInstance().profileEntity)
        .addAttribute("receiverid", userEntity?.id)
        .build()
    AnalyticsTracker.sendEvent(event)
  }

  private fun sendUnfollowEvent() {
    val event = AgoraEvent.Builder(context)
        .withEventType("USER")
        .withAction("UNFOLLOW_USER")
        .withUser(Session.getInstance().profileEntity)
        .addAttribute("receiverid", userEntity?.id)
        .build()
    AnalyticsTracker.sendEvent(event)
  }

  private fun navigateToLogin() {
    val context = context
    // Navigation only happens when the view is hosted by a BaseNavigationActivity; in any other
    // context the tap does nothing.
    if (context is BaseNavigationActivity) {
      context.navigator.navigateToWelcomeActivity(context)
    }
  }

  private fun navigateToUserProfile(userId: String) {
    val context = context
    if (context is BaseNavigationActivity) {
      context.navigator.navigateToProfileFragment(userId).apply {
        // The profile fragment is pushed under its own fragmentTag.
        context.pushFragment(this, this.fragmentTag)
      }
    }
  }
}
