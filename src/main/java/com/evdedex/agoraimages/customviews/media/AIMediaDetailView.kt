/*
 * Each click handler checks the entity and the login, then emits an id or a pair on its own
 * PublishSubject. The IAIMediaDetailView methods that take a function subscribe it to the matching
 * subject. Results come back through the onSuccess, onError and onDomainError methods, which
 * change mediaDetailEntity in place and refresh the options bar. The presenter is resolved through
 * Koin with this view and initialised during construction, and every subscription goes into
 * BaseCustomView's disposables. The collections sheet belongs to the navigation activity, and the
 * companion's sheetOwner records which card composed it last.
 */
package com.evdedex.agoraimages.customviews.media

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.AIDialog
import com.evdedex.agoraimages.customviews.AIUserView
import com.evdedex.agoraimages.customviews.BaseCustomView
import com.evdedex.agoraimages.customviews.media.actionsbar.AIBasicPhotoOptionsBarView
import com.evdedex.agoraimages.customviews.media.actionsbar.AIPhotoContestActions
import com.evdedex.agoraimages.customviews.media.actionsbar.IPhotoActionClickedListener
import com.evdedex.agoraimages.customviews.media.actionsbar.OptionsBarViewFactory
import com.evdedex.agoraimages.customviews.presenters.AIMediaDetailPresenter
import com.evdedex.agoraimages.databinding.CustomAiMediaDetailViewBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import com.evdedex.agoraimages.notifications.NotificationsConfig
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.dialogs.AlertDialogFactory
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import com.evdedex.agoraimages.presentation.power.components.PoweredByComponent
import com.evdedex.agoraimages.tracking.MediaEventsTracker
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.utils.HardwareUtils
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference

/**
 * The media card: the photo (or, in AIMediaVideoDetailView, the video) with its author, its
 * description, and the options bar every per-media action starts from (star, power, save to a
 * collection, share, vote, guess, edit, report and delete). Its AIMediaDetailPresenter turns each
 * action into a request and hands the result back to the matching on... method.
 */
open class AIMediaDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr, defStyleRes), IAIMediaDetailView,
    IPhotoActionClickedListener, MediaDetailViewBinding {

    /**
     * Inflated during construction from getLayoutResId(), an open call made before any subclass
     * property is initialised, so an override should return a plain constant. The binding it
     * produces must be a CustomAiMediaDetailViewBinding, or every view getter below fails its
     * cast.
     */
    protected val mBinding: ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(), this, true)

    /**
     * Set only by showMediaDetailInfo; until then the click handlers that read it return at once.
     * The success callbacks change its fields in place, among them isStarred, collectionId and
     * lastPowerUser.
     */
    var mediaDetailEntity: MediaDetailEntity? = null
    /**
     * Holds the bar built by setActionsType; it stays null until that is first called, which the
     * optional calls on it allow for.
     */
    var optionsBarView: AIBasicPhotoOptionsBarView? = null
    /**
     * onVoteClicked sends no vote while this is null.
     */
    var contestPhaseId: String? = null
    /**
     * Sent with the vote tracking event; updateMediaDetailInfo keeps it when it redraws the card.
     */
    var mediaPosition: Int = 0
    private var contest: ContestEntity? = null
    /**
     * The type the caller asked for, kept so that showMediaDetailInfo can resolve it again once
     * the author is known. actionsType below holds the type actually built.
     */
    private var requestedActionsType: Int? = null
    private var actionsType: Int? = null
    /**
     * When true, collapseMediaIfNeeded expands the title without measuring it.
     */
    private var expandByDefault = false

    // State of the collections sheet, set by SetCollectionsBottomSheetContent while it composes.
    var state: ModalBottomSheetState? = null
    /**
     * Like state, these stay null until the sheet composes, and every write through them is
     * skipped until then.
     */
    var scope: CoroutineScope? = null
    var mutableStateOfCollections: MutableState<List<CollectionEntity>>? = null
    var mutableStateOfLoadingCollections: MutableState<Boolean>? = null

    /**
     * Public, so code outside the card can emit a blocked author's id; the init block hides the
     * card when that id matches its author.
     */
    val blockUserStream: PublishSubject<String> = PublishSubject.create()
    /**
     * Pair layouts of the subjects: reportStream carries (media id, report kind),
     * getCollectionsStream (user id, updated-before time), createCollectionStream (name, media
     * ids) and likeUserStream (power user id, media id). saveMediaStream carries (media id,
     * collection id), while deleteFromCollectionStream takes the two ids in the opposite order.
     */
    private val addStarStream = PublishSubject.create<String>()
    private val removeStarStream = PublishSubject.create<String>()
    private val reportStream = PublishSubject.create<Pair<String, String>>()
    private val deleteStream = PublishSubject.create<String>()
    private val voteStream = PublishSubject.create<MediaDetailEntity>()
    private val getCollectionsStream = PublishSubject.create<Pair<String, Long>>()
    private val createCollectionStream = PublishSubject.create<Pair<String, List<String>>>()
    private val saveMediaStream = PublishSubject.create<Pair<String, String>>()
    private val deleteFromCollectionStream = PublishSubject.create<Pair<String, String>>()
    private val likeUserStream = PublishSubject.create<Pair<String, String>>()
    private val checkCreditsStream = PublishSubject.create<String>()
    private val powerMediaStream = PublishSubject.create<String>()

    /**
     * Declared after the subjects and before the init block. Kotlin runs property initialisers and
     * init blocks in order, so the subjects already exist when presenter.initialize() runs.
     */
    private val presenter: AIMediaDetailPresenter =
        KoinJavaComponent.get(AIMediaDetailPresenter::class.java, null, PresenterParameters(this))
    /**
     * Lazy, so Koin resolves the delegate only when a power dialog is first needed.
     */
    private val powerMediasDelegate: PowerMediasDelegate by lazy {
        KoinJavaComponent.get(PowerMediasDelegate::class.java, null, PowerMediaDelegateParameters(this))
    }
    private val navigator = Navigator()

    /**
     * An unchecked cast of mBinding, which all the view getters below go through.
     */
    private val binding get() = mBinding as CustomAiMediaDetailViewBinding
    override val mediaView: View get() = binding.aiMediaViewPhoto
    override val userView: AIUserView get() = binding.aiMediaViewUser
    override val mediaDescriptionView: AIPhotoDescriptionView get() = binding.aiMediaViewPhotoDescription
    override val mediaViewStar: ImageView? get() = binding.aiMediaViewStar
    override val photoContestBar: FrameLayout get() = binding.aiMediaViewPhotoContestBar
    override val photoOptionsBar: FrameLayout get() = binding.aiMediaViewPhotoOptionsBar
    override val contentExpandView: LinearLayout get() = binding.aiMediaExpandButton
    override val mediaRankingBar: ComposeView get() = binding.aiMediaViewRankingBar
    override val poweredByBanner: ComposeView get() = binding.aiMediaViewPowerBanner

    init {
        presenter.initialize()
        // A blocked author's media is not shown.
        blockUserStream.subscribe { authorId ->
            if (authorId == mediaDetailEntity?.authorId) {
                // Only the photo and the options bar are hidden; the next showMediaDetailInfo
                // makes both visible again.
                mediaView.gone()
                photoOptionsBar.gone()
            }
        }.addTo(disposables)
    }

    open fun getLayoutResId(): Int = R.layout.custom_ai_media_detail_view

    /** Shows the media itself; a double tap on a photo stars it. */
    open fun setMediaInfo(mediaDetailEntity: MediaDetailEntity, position: Int) {
        val photo = binding.aiMediaViewPhoto
        // An entity that is not a MediaImageDetailEntity passes null to loadImage.
        photo.loadImage((mediaDetailEntity as? MediaImageDetailEntity)?.images)
        photo.setTapListener(SetMediaImageInfoNoop) {
            // A double tap only ever adds a star. On a starred photo it does nothing, while a null
            // isStarred counts as not starred.
            if (mediaDetailEntity.isStarred != true) {
                mediaViewStar?.visible()
                // The overlay hides itself after STAR_SHOWN_MS; showMediaDetailInfo also hides it
                // when the card is filled again.
                postDelayed({ mediaViewStar?.gone() }, STAR_SHOWN_MS)
                onStarClicked()
            }
        }
    }

    fun showMediaDetailInfo(entity: MediaDetailEntity, position: Int) {
        // The entity is stored first because setActionsType and the click handlers read
        // mediaDetailEntity. The visible calls below undo an earlier hide from blockUserStream.
        mediaDetailEntity = entity
        mediaPosition = position
        mediaView.visible()
        photoOptionsBar.visible()
        mediaViewStar?.gone()
        setMediaInfo(entity, position)
        setMediaAuthorInfo(entity)
        mediaDescriptionView.apply {
            setMediaId(entity.id)
            setTitle(entity)
            setDescription(entity)
            setDateAndLocation(entity.createdAt, entity.location)
            entity.socialNetworks?.let { setSocialNetworksCompose(it) }
            endLoad()
        }
        // Resolved again now that the author is known: a type 1 requested before the entity was
        // set becomes 8 here for the user's own media. Nothing is built while no type has ever
        // been requested.
        requestedActionsType?.let { setActionsType(it) }
        setContestBar(entity)
        setRankingBar(entity)
        setPoweredByBanner(entity)
    }

    fun updateMediaDetailInfo(entity: MediaDetailEntity) {
        // An entity with another id is ignored, so a card already showing a different media is not
        // overwritten; the current position is kept.
        if (entity.id == mediaDetailEntity?.id) showMediaDetailInfo(entity, mediaPosition)
    }

    fun setMediaAuthorInfo(entity: MediaDetailEntity) {
        userView.setUser(entity.getAuthor())
        userView.setOnMenuClicked { onMenuClicked() }
    }

    fun setUseHeaderVisibility(visible: Boolean) {
        if (visible) userView.visible() else userView.gone()
    }

    fun setExpandByDefault(expand: Boolean) {
        expandByDefault = expand
    }

    fun setContestPhase(phaseId: String) {
        contestPhaseId = phaseId
    }

    fun setContest(contest: ContestEntity) {
        this.contest = contest
    }

    /**
     * Builds the options bar of the given type (see OptionsBarViewFactory). A plain bar (1) on the
     * user's own media becomes the edit-info bar (8).
     */
    fun setActionsType(type: Int) {
        requestedActionsType = type
        val entity = mediaDetailEntity
        // Example: type 1 on a media whose authorId is the signed-in user's gives 8. Type 1 with
        // no entity yet stays 1 until showMediaDetailInfo calls this again, and any other type
        // passes through unchanged.
        val resolvedType = if (type == 1 && entity != null && Session.isUserOwnId(context, entity.authorId)) 8 else type
        // The bar is rebuilt only when the resolved type changes or none exists. Repeated calls
        // with the same type keep the current bar and just refresh its data, and each new bar gets
        // its own save listener.
        if (resolvedType != actionsType || optionsBarView == null) {
            photoOptionsBar.removeAllViews()
            optionsBarView = OptionsBarViewFactory.getOptionsBarView(resolvedType, context, this).also {
                photoOptionsBar.addView(it)
                it.setOnSaveListener { onSaveClicked() }
            }
        }
        actionsType = resolvedType
        entity?.let {
            optionsBarView?.setMediaInfo(it)
            // The share type is mediaParticipating for a media taking part in a contest, and media
            // otherwise.
            optionsBarView?.setShareData(it, if (it.isParticipating) "mediaParticipating" else "media")
        }
    }

    fun collapseMediaIfNeeded(listener: MediaItemExpandListener) {
        // expand() returns Unit, so this returns straight away without measuring the title.
        if (expandByDefault) return expand()
        // The line count is known only after layout.
        mediaDescriptionView.post {
            // Example: a title laid out on three lines is ellipsized and gets the expand button,
            // while a title of two lines or fewer hides the button.
            if (mediaDescriptionView.getTitleLines() > COLLAPSED_LINES) {
                mediaDescriptionView.ellipsizeTitle()
                contentExpandView.visible()
                contentExpandView.setOnClickListener {
                    expand()
                    // The listener is told only after the title expands, and only when an entity
                    // is set.
                    mediaDetailEntity?.let { listener.onMediaExpanded(it.id) }
                }
            } else {
                contentExpandView.gone()
            }
        }
    }

    fun expand() {
        mediaDescriptionView.expandTitle()
        contentExpandView.gone()
    }

    /** Gives the photo its final height before it loads, so the screen does not jump. */
    fun reserveSpaceForPhoto(width: Int, height: Int) {
        // Height scales the screen width by the media's aspect ratio. Example: a 4000x3000 photo
        // on a 1080 px wide screen gets 1080*3000/4000 = 810 px. A zero or negative size leaves
        // the layout params alone.
        if (width > 0 && height > 0) {
            mediaView.layoutParams = mediaView.layoutParams.apply {
                this.height = HardwareUtils.getScreenWidth() * height / width
            }
        }
    }

    fun startLoad() {
        userView.startLoad()
        mediaDescriptionView.startLoad()
        // The bar takes part only once setActionsType has built it.
        optionsBarView?.startLoad()
    }

    fun endLoad() {
        userView.endLoad()
        mediaDescriptionView.endLoad()
        optionsBarView?.endLoad()
    }

    // region Sub-views

    private fun setContestBar(entity: MediaDetailEntity) {
        // Cleared on every call, so a card filled again never keeps the previous media's contest
        // row. Without both a contest name and an id the bar is hidden.
        photoContestBar.removeAllViews()
        val data = entity.customMediaData
        val contestId = data?.contestId
        if (data?.contestName == null || contestId == null) return photoContestBar.gone()
        photoContestBar.visible()
        photoContestBar.addView(AIPhotoContestActions(context).apply {
            setContestName(data.contestName)
            // The contest id is captured here, so the click opens the contest of the media shown
            // when the row was built.
            setOnRightIconClickListener { pushFragment(navigator.navigateToContestDetailFragment(contestId)) }
        })
    }

    private fun setRankingBar(entity: MediaDetailEntity) {
        // A missing score hides the bar. Missing votes show as 0, and finished is null when
        // setContest was never called.
        val score = entity.score ?: return mediaRankingBar.gone()
        mediaRankingBar.visible()
        mediaRankingBar.setContent {
            MaterialTheme(typography = appTypography) {
                AIRankingMediaBar(
                    votes = entity.votingData?.votes ?: 0,
                    score = score,
                    isSurviving = entity.isSurviving,
                    isParticipating = entity.isParticipating,
                    finished = contest?.isFinished()
                )
            }
        }
    }

    private fun setPoweredByBanner(entity: MediaDetailEntity) {
        // A missing last power user hides the banner. onSuccessPowerMedia and the like-user error
        // path call this again to redraw it.
        val poweredBy = entity.lastPowerUser ?: return poweredByBanner.gone()
        poweredByBanner.visible()
        poweredByBanner.setContent {
            MaterialTheme(typography = appTypography) {
                PoweredByComponent(
                    poweredByUserName = poweredBy,
                    isStarredState = remember(entity.id) { PoweredByBannerStarState(this@AIMediaDetailView).invoke() },
                    onClick = NavigateToPowerUsersAction(this@AIMediaDetailView),
                    onClickLike = LikeUserOnStarAction(this@AIMediaDetailView)
                )
            }
        }
    }

    // endregion

    // region Navigation

    private val hostFragment: Fragment?
        get() = try {
            // findFragment throws IllegalStateException for a view not inside a fragment. The null
            // returned then turns the login redirect, the upload edit and the guess navigation
            // into no-ops.
            FragmentManager.findFragment(this)
        } catch (e: IllegalStateException) {
            null
        }

    /**
     * Only a BaseNavigationActivity context can push, and the fragment's class simple name is the
     * tag.
     */
    private fun pushFragment(fragment: Fragment) {
        (context as? BaseNavigationActivity)?.pushFragment(fragment, fragment.javaClass.simpleName)
    }

    /** A logged-out user is sent to the welcome screen; returns whether one is logged in. */
    private fun requireLogin(): Boolean {
        if (Session.getInstance().isUserLoggedIn) return true
        // The redirect needs the host fragment; without one the action is only blocked, with no
        // redirect.
        hostFragment?.let { navigator.navigateToWelcomeActivity(it) }
        return false
    }

    fun navigateToPowerUsers() {
        // Opens the list of users who powered the shown media; nothing happens before an entity is
        // set.
        mediaDetailEntity?.let { pushFragment(navigator.navigateToPoweredMediaByUsersListFragment(it.id)) }
    }

    fun navigateToSystemNotifications() {
        navigator.navigateToSystemNotificationSettings(context)
    }

    private fun navigateToBuyCredits() {
        val getCreditsFragment = navigator.navigateToGetCredits(context)
        getCreditsFragment.startObserve(NavigateToBuyCreditsLambda)
        pushFragment(getCreditsFragment)
    }

    // endregion

    // region Actions started on the card

    override fun onStarClicked() {
        val entity = mediaDetailEntity ?: return
        if (!requireLogin()) return
        // The bar is refreshed from the entity before the request goes out, and the success and
        // error callbacks refresh it again once the result is known.
        optionsBarView?.setMediaInfo(entity, true)
        // The request follows the current state: a starred media gets an unstar request, and an
        // unstarred or unknown one gets a star request.
        if (entity.isStarred == true) removeStarStream.onNext(entity.id) else addStarStream.onNext(entity.id)
    }

    private fun onSaveClicked() {
        val entity = mediaDetailEntity ?: return
        if (!requireLogin()) return
        val collectionId = entity.collectionId
        // A media in a collection is removed from it at once, without the sheet. One flagged as
        // collected but with no collection id opens the sheet instead.
        if (entity.isInCollection && collectionId != null) {
            deleteFromCollectionStream.onNext(Pair(collectionId, entity.id))
        } else {
            showCollectionsSheet()
        }
    }

    /**
     * The sheet lives in the navigation activity. A card that opened it last shows its own sheet
     * again; otherwise the sheet is composed anew for this card.
     */
    private fun showCollectionsSheet() {
        // Without a BaseNavigationActivity host there is no sheet, and no collections are
        // requested.
        val activity = context as? BaseNavigationActivity ?: return
        // The sheet is recomposed only when another card owns it or this card's sheet state never
        // composed, so the same sheet state is otherwise kept. The WeakReference lets a discarded
        // owner card be garbage collected.
        if (sheetOwner?.get() === this && state != null) {
            scope?.launch { ShowCollectionsSheetAction(this@AIMediaDetailView).showSheet() }
        } else {
            sheetOwner = WeakReference(this)
            activity.modalBottomSheetComposeView.setContent {
                MaterialTheme(typography = appTypography) {
                    SetCollectionsBottomSheetContent(this@AIMediaDetailView).Content()
                }
            }
        }
        // The list is emptied before the first page is requested with the current time, so
        // onSuccessGetCollections starts from an empty list.
        mutableStateOfCollections?.value = emptyList()
        requestCollections(System.currentTimeMillis())
    }

    private fun requestCollections(updatedBefore: Long) {
        // Without a profile id nothing is requested, and the loading flag is left unchanged.
        val userId = Session.getInstance().profileEntity?.id ?: return
        mutableStateOfLoadingCollections?.value = true
        getCollectionsStream.onNext(Pair(userId, updatedBefore))
    }

    override fun onLoadMoreCollections(updatedAt: Long) {
        // The caller's updatedAt becomes the updated-before bound of the next page.
        requestCollections(updatedAt)
    }

    override fun onCreateCollection(collectionName: String) {
        // The new collection is created with this media as its only member.
        mediaDetailEntity?.let { createCollectionStream.onNext(Pair(collectionName, listOf(it.id))) }
    }

    override fun onMediaSave(collectionId: String, mediaId: String) {
        // The media id goes first in the pair, the opposite order to deleteFromCollectionStream.
        saveMediaStream.onNext(Pair(mediaId, collectionId))
    }

    /** Edits the user's own media (edit-info bar) or opens the NFT market page (NFT bar). */
    override fun onRightActionClicked() {
        val entity = mediaDetailEntity ?: return
        when (actionsType) {
            // Type 8 opens the upload screen for editing from the host fragment's activity, with
            // UPLOAD_REQUEST_CODE. Type 7 opens the NFT link, and any other type ignores the
            // click.
            8 -> hostFragment?.activity?.let { navigator.navigateToUploadWithMedia(it, UPLOAD_REQUEST_CODE, entity) }
            7 -> navigator.navigateToBrowser(context, entity.nftLink)
        }
    }

    override fun onPowerMediaClicked() {
        val entity = mediaDetailEntity ?: return
        if (!requireLogin()) return
        // The spinner stops again in onSuccessCheckCredits when credits are short or the dialog's
        // other two callbacks run, and also in onSuccessPowerMedia and onDomainError.
        optionsBarView?.startPowerLoading()
        checkCreditsStream.onNext(entity.id)
    }

    override fun onVoteClicked(onVoteSubmitted: () -> Unit) {
        val entity = mediaDetailEntity ?: return
        // A vote needs a contest phase. onVoteSubmitted runs right after the request is emitted,
        // before any result arrives.
        if (!requireLogin() || contestPhaseId == null) return
        voteStream.onNext(entity)
        onVoteSubmitted()
    }

    /** The guess screen answers the fragment that hosts this card (REQUEST_CODE_GUESS_THE_WINNER). */
    override fun onGuessClicked(onGuessSubmitted: () -> Unit) {
        val entity = mediaDetailEntity ?: return
        // The award id comes first from the contest set by setContest, then from the media's
        // contest data; with neither, nothing happens.
        val awardId = contest?.id ?: entity.customMediaData?.contestId ?: return
        if (!requireLogin()) return
        (hostFragment as? NewBaseFragment)?.let { navigator.launchGuessTheWinnerActivity(it, awardId, entity.id) }
    }

    /** Own media can be deleted; anyone else's can be reported. */
    private fun onMenuClicked() {
        val entity = mediaDetailEntity ?: return
        if (!requireLogin()) return
        if (Session.isUserOwnId(context, entity.authorId)) {
            // The confirmation emits the delete only on Yes; No just dismisses it.
            AlertDialog.Builder(context)
                .setTitle(R.string.Generic_DeleteImage)
                .setMessage(R.string.Generic_DeleteImageConfirmation)
                .setPositiveButton(R.string.Generic_Yes) { _, _ -> deleteStream.onNext(entity.id) }
                .setNegativeButton(R.string.Generic_No, null)
                .show()
        } else {
            // The order of these labels must match REPORT_KINDS, since the picked index selects
            // the kind; for example, the second item sends stolen.
            val options = arrayOf(
                context.getString(R.string.Generic_ReportInappropriateContent),
                context.getString(R.string.Generic_ReportStolenMedia),
                context.getString(R.string.Generic_ReportLowQuality),
                context.getString(R.string.Generic_Report)
            )
            AlertDialog.Builder(context)
                .setTitle(R.string.Generic_ReportConfirmationMessage)
                .setItems(options) { _, which ->
                    MediaEventsTracker(context, entity).sendReportEvent(REPORT_KINDS[which])
                    reportStream.onNext(Pair(entity.id, REPORT_KINDS[which]))
                }
                .show()
        }
    }

    fun likeUser() {
        val entity = mediaDetailEntity ?: return
        if (!requireLogin()) return
        // Emits (power user id, media id) only when the last power user's id is known.
        entity.lastPowerUserId?.let { likeUserStream.onNext(Pair(it, entity.id)) }
    }

    // endregion

    // region IAIMediaDetailView: the presenter takes the requests and answers here

    override fun addStarToMedia(func: (String) -> Unit) {
        // Each call adds one more subscription to disposables, so the function runs once per
        // emission for every call made.
        addStarStream.subscribe(AddStarToMediaLambda(func)).addTo(disposables)
    }

    override fun onSuccessAddStarToMedia(media: MediaDetailEntity) {
        onStarChanged(media, true)
        // Tracked with the card's own entity, not the media returned.
        mediaDetailEntity?.let { MediaEventsTracker(context, it).sendLikeEvent() }
    }

    override fun onErrorAddStarToMedia(errorEntity: ErrorEntity) {
        onStarError()
    }

    override fun removeStarFromMedia(func: (String) -> Unit) {
        removeStarStream.subscribe(RemoveStarFromMediaLambda(func)).addTo(disposables)
    }

    override fun onSuccessRemoveStarFromMedia(media: MediaDetailEntity) {
        onStarChanged(media, false)
        mediaDetailEntity?.let { MediaEventsTracker(context, it).sendUnlikeEvent() }
    }

    override fun onErrorRemoveStarFromMedia(errorEntity: ErrorEntity) {
        onStarError()
    }

    private fun onStarChanged(media: MediaDetailEntity, starred: Boolean) {
        val entity = mediaDetailEntity ?: return
        // Only a result for the shown media changes its star state and count and is broadcast
        // through GlobalMediaStreams; the bar is refreshed either way.
        if (entity.id == media.id) {
            entity.isStarred = starred
            entity.hearts = media.hearts
            GlobalMediaStreams.mediaUpdatedStream.onNext(entity)
        }
        optionsBarView?.setMediaInfo(entity)
    }

    private fun onStarError() {
        // Redraws the bar from the unchanged entity before the error shows.
        mediaDetailEntity?.let { optionsBarView?.setMediaInfo(it) }
        showError()
    }

    override fun reportMedia(func: (Pair<String, String>) -> Unit) {
        reportStream.subscribe(ReportMediaLambda(func)).addTo(disposables)
    }

    override fun onSuccessReportMedia() {
        SnackbarUtils.showErrorSnackbar(rootView, context.getString(R.string.Report_Success))
    }

    override fun onErrorReportMedia() {
        showError()
    }

    override fun deleteMedia(func: (String) -> Unit) {
        deleteStream.subscribe { func(it) }.addTo(disposables)
    }

    override fun onSuccessDeleteMedia() {
        mediaDetailEntity?.let {
            // The delete is tracked and broadcast through GlobalMediaStreams; the card itself is
            // not hidden here.
            MediaEventsTracker(context, it).sendDeleteEvent()
            GlobalMediaStreams.mediaDeletedStream.onNext(it)
        }
    }

    override fun onErrorDeleteMedia() {
        showError()
    }

    override fun voteMedia(func: (MediaDetailEntity, String) -> Unit) {
        voteStream.subscribe(VoteMediaAction(func, this)).addTo(disposables)
    }

    /** Vote results come from a background thread. */
    override fun onSuccessVoteMedia(media: VoteMediaEntity) {
        // scheduleDirect posts the whole block to the main thread before the bus event, the
        // tracking and the dialog run.
        AndroidSchedulers.mainThread().scheduleDirect {
            RxBus.publish(media, EventIDs.UPDATE_VOTES_EMITTED.id)
            mediaDetailEntity?.let {
                // A media with no type is tracked with an empty type.
                MediaEventsTracker(context, it).sendVotedEvent(media, contest, mediaPosition, it.type ?: "")
            }
            // The dialog appears after each successful vote for as long as notifications stay off.
            if (!NotificationsConfig().areNotificationsEnabled(context)) showNotificationsDialog()
        }
    }

    override fun onErrorVoteMedia(errorEntity: ErrorEntity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            // The error reaches the bus paired with the contest id, which is null when setContest
            // was never called.
            RxBus.publish(Pair(contest?.id, errorEntity), EventIDs.MEDIA_VOTED_ERROR.id)
        }
    }

    /** Offers to turn notifications on, so the voting rounds that follow are not missed. */
    private fun showNotificationsDialog() {
        // The listener is built before the dialog exists, so it gets a holder that is filled once
        // the dialog is created.
        val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<Dialog>()
        val aiDialog = AIDialog.Builder(context)
            .withTitle(context.getString(R.string.NotificationSettings_Contest_VotingRoundsTitle))
            .withSubtitle(context.getString(R.string.NotificationSettings_Contest_VotingRoundsBody))
            .withButtonText(context.getString(R.string.ModalFullScreen_ActivateNotificationsButton2))
            .withListener(NotificationsDialogListener(dialogRef, this))
            .build()
        dialogRef.element = AlertDialogFactory.fromAIDialog(context, aiDialog).apply {
            window?.decorView?.background = null
            show()
        }
    }

    override fun getCollections(func: (String, Long) -> Unit) {
        getCollectionsStream.subscribe(GetCollectionsLambda(func)).addTo(disposables)
    }

    /** A first page replaces the sheet's list; later pages are appended. */
    override fun onSuccessGetCollections(data: List<CollectionEntity>) {
        val current = mutableStateOfCollections?.value.orEmpty()
        // Collections already listed are dropped from the new page by id, so a repeated page adds
        // nothing. Example: a list [a, b] and a page [b, c] give [a, b, c].
        mutableStateOfCollections?.value = current + data.filter { new -> current.none { it.id == new.id } }
        mutableStateOfLoadingCollections?.value = false
    }

    override fun onErrorGetCollections() {
        mutableStateOfLoadingCollections?.value = false
        showError()
    }

    override fun createCollection(func: (String, List<String>) -> Unit) {
        createCollectionStream.subscribe(CreateCollectionLambda(func, this)).addTo(disposables)
    }

    override fun onSuccessCreateCollection(collectionName: String) {
        // The sheet is hidden through the coroutine scope it composed with; with no scope yet,
        // nothing happens.
        scope?.launch { SaveMediaToCollectionHider(this@AIMediaDetailView).hideSheet() }
        mediaDetailEntity?.let { MediaEventsTracker(context, it).sendMediaSavedEvent() }
    }

    override fun onErrorCreateCollections() {
        showError()
    }

    override fun saveMediaToCollection(func: (String, String) -> Unit) {
        saveMediaStream.subscribe { func(it.first, it.second) }.addTo(disposables)
    }

    override fun onSuccessSaveMedia(collection: CollectionEntity) {
        mediaDetailEntity?.let {
            // The card's entity is marked as collected, so the next save click removes the media
            // from this collection.
            it.isInCollection = true
            it.collectionId = collection.id
            optionsBarView?.setMediaInfo(it)
            MediaEventsTracker(context, it).sendMediaSavedEvent()
        }
        scope?.launch { SaveMediaToCollectionHider(this@AIMediaDetailView).hideSheet() }
    }

    override fun onErrorSaveMedia() {
        showError()
    }

    override fun deleteMediaFromCollection(func: (String, String) -> Unit) {
        deleteFromCollectionStream.subscribe(DeleteMediaFromCollectionLambda(func, this)).addTo(disposables)
    }

    override fun onSuccessDeleteMediaFromCollection() {
        mediaDetailEntity?.let {
            // Clearing both fields sends the next save click back to the collections sheet.
            it.isInCollection = false
            it.collectionId = null
            optionsBarView?.setMediaInfo(it)
        }
    }

    override fun likeUser(func: (String, String) -> Unit) {
        likeUserStream.subscribe { func(it.first, it.second) }.addTo(disposables)
    }

    override fun onSuccessLikeUser(likeUserEntity: LikeUserEntity) {
        mediaDetailEntity?.let {
            it.lastPowerUserIsStarred = likeUserEntity.isStarred
            RxBus.publish(it, EventIDs.USER_POWER_LIKED.id)
        }
    }

    override fun checkCredits(callback: (media: String) -> Unit) {
        checkCreditsStream.subscribe { callback(it) }.addTo(disposables)
    }

    override fun onSuccessCheckCredits(currentCoins: Int, powerCost: Int) {
        val entity = mediaDetailEntity ?: return
        // Example: 50 coins and a cost of 30 show the confirmation, whose first callback sends the
        // power request while the other two stop the spinner. With 20 coins the spinner stops and
        // the user is offered to buy credits.
        if (currentCoins >= powerCost) {
            powerMediasDelegate.showPowerConfirmationDialog(
                powerCost,
                { powerMediaStream.onNext(entity.id) },
                { optionsBarView?.stopPowerLoading() },
                { optionsBarView?.stopPowerLoading() }
            )
        } else {
            optionsBarView?.stopPowerLoading()
            showNotEnoughCreditsDialog(powerCost)
        }
    }

    override fun powerMedia(callback: (media: String) -> Unit) {
        powerMediaStream.subscribe(PowerMediaLambda(callback)).addTo(disposables)
    }

    override fun onSuccessPowerMedia(media: MediaDetailEntity) {
        optionsBarView?.stopPowerLoading()
        // Tracked with the returned media, unlike the star events.
        MediaEventsTracker(context, media).sendPowerMediaEvent()
        mediaDetailEntity?.let {
            // The signed-in user becomes the last power user locally, without a reload, and the
            // banner is redrawn.
            it.lastPowerUser = Session.getInstance().profileEntity?.name
            it.lastPowerUserId = Session.getInstance().profileEntity?.id
            setPoweredByBanner(it)
        }
        GlobalMediaStreams.mediaPoweredStream.onNext(media)
        // The confirmation is pushed as a modal screen, again only from a BaseNavigationActivity.
        val confirmation = navigator.navigateToPowerMediaConfirmationFragment()
        (context as? BaseNavigationActivity)?.pushModalFragment(confirmation, confirmation.javaClass.simpleName)
    }

    private fun showNotEnoughCreditsDialog(powerCost: Int) {
        powerMediasDelegate.showNotEnoughCreditsDialog(powerCost, { navigateToBuyCredits() })
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // Both loading states are reset whatever the error, so neither the power button nor the
        // collections sheet keeps loading.
        optionsBarView?.stopPowerLoading()
        mutableStateOfLoadingCollections?.value = false
        // ProfileAlreadyLikedError is ignored, and a like error clears the power user's star and
        // redraws the banner. The two collection errors get their own messages, and anything else
        // gets the generic one.
        when (errorEntity) {
            is ErrorEntity.NotEnoughCreditsError -> showNotEnoughCreditsDialog(errorEntity.creditsCost)
            is ErrorEntity.ProfileAlreadyLikedError -> {}
            is ErrorEntity.LikeUserError -> {
                mediaDetailEntity?.let {
                    it.lastPowerUserIsStarred = false
                    setPoweredByBanner(it)
                }
                showError()
            }
            is ErrorEntity.CollectionNameAlreadyExistError -> showError(context.getString(R.string.error_collections_11155))
            is ErrorEntity.MediaAlreadyCollectedError -> showError(context.getString(R.string.error_collections_11151))
            else -> showError()
        }
    }

    /**
     * Errors show on this view's root view, with the generic error text by default.
     */
    private fun showError(message: String = context.getString(R.string.Generic_Error)) {
        SnackbarUtils.showErrorSnackbar(rootView, message)
    }

    // endregion

    companion object {
        /**
         * Title lines shown before the expand button appears.
         */
        private const val COLLAPSED_LINES = 2
        private const val STAR_SHOWN_MS = 800L
        /**
         * Request code of the upload screen opened to edit the user's own media.
         */
        private const val UPLOAD_REQUEST_CODE = 1003
        /**
         * Sent with report requests and tracking, indexed in the same order as the report dialog's
         * choices.
         */
        private val REPORT_KINDS = listOf("inappropriate", "stolen", "low_quality", "other")

        /** The card whose collections sheet the navigation activity shows now. */
        private var sheetOwner: WeakReference<AIMediaDetailView>? = null
    }
}
