/*
 * Implements the app's reactive network gateway on top of Retrofit. Each public method wraps one
 * call on an AgoraRetrofitService instance in an RxJava Observable, Single or Completable and
 * passes it to a performRetrofitCall overload, which enqueues the call with a callback bound to
 * the emitter. The constructor builds the shared OkHttpClient with AuthInterceptor and 60-second
 * timeouts, Gson converters with custom (de)serializers, and separate Retrofit instances for the
 * main API, the upload host, a second upload client with header logging and a longer write
 * timeout, maps.googleapis.com, and an XML-parsed site client. Nothing is sent until a subscriber
 * arrives, and each subscription enqueues a freshly created call. Hosts of the app's own servers
 * go through appHost, so the backend.url system property can redirect them.
 */
package com.evdedex.agoraimages.network

import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.data.network.deserializer.NotificationMessageDeserializer
import com.evdedex.agoraimages.data.network.deserializer.RuntimeTypeAdapterFactory
import com.evdedex.agoraimages.data.network.deserializer.WallItemDeserializer
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.auth.CheckFacebookIdRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.CheckPhonenumberRequest
import com.evdedex.agoraimages.data.network.model.request.auth.LoginGoogleRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.LoginRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.LoginWithFacebookRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.RecoverPasswordRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.RefreshTokenRequestModel
import com.evdedex.agoraimages.data.network.model.request.auth.SignupRequestModel
import com.evdedex.agoraimages.data.network.model.request.collections.CreateCollectionRequest
import com.evdedex.agoraimages.data.network.model.request.collections.MediaInCollectionRequestModel
import com.evdedex.agoraimages.data.network.model.request.collections.RenameCollectionRequestModel
import com.evdedex.agoraimages.data.network.model.request.guess.GuessTheWinnerRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.ReportMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.vote.VoteMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.notificationSettings.NotificationSettingsRequestModel
import com.evdedex.agoraimages.data.network.model.request.places.AlgoliaPlacesRequestModel
import com.evdedex.agoraimages.data.network.model.request.purchase.PurchaseVerifyRequestModel
import com.evdedex.agoraimages.data.network.model.request.purchase.SubscriptionPurchaseVerifyRequestModel
import com.evdedex.agoraimages.data.network.model.request.share.SharedMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.share.SharedProfileRequestModel
import com.evdedex.agoraimages.data.network.model.request.users.FollowRequestModel
import com.evdedex.agoraimages.data.network.model.request.users.LikeUserRequestModel
import com.evdedex.agoraimages.data.network.model.request.users.PhoneValidationRequestModel
import com.evdedex.agoraimages.data.network.model.request.users.ThankYouRequestModel
import com.evdedex.agoraimages.data.network.model.request.users.UserProfileRequestModel
import com.evdedex.agoraimages.data.network.model.response.auth.CheckAvailabilityResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.LoginResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.RefreshTokenResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.SignUpResponseModel
import com.evdedex.agoraimages.data.network.model.response.auth.ValidatePhoneResponseModel
import com.evdedex.agoraimages.data.network.model.response.collections.CollectionResponseModelItem
import com.evdedex.agoraimages.data.network.model.response.collections.CollectionsListResponseModel
import com.evdedex.agoraimages.data.network.model.response.common.SuccessOrNotResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.ContestRankingResultModel
import com.evdedex.agoraimages.data.network.model.response.contest.ContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.ContestVotingResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.guess.GuessTheWinnerResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.media.VoteMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.contest.phases.MediasPhaseContestResponseModel
import com.evdedex.agoraimages.data.network.model.response.invites.InvitesGenerateLinkResponseModel
import com.evdedex.agoraimages.data.network.model.response.invites.UsersInvitedListResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.GalleryResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.GetUserMediaListResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaUploadResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaVideoDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.PoweredMediasResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.ProcessingVideosResponseModel
import com.evdedex.agoraimages.data.network.model.response.notificationSettings.NotificationSettingsResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationMessageResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsListResponseModel
import com.evdedex.agoraimages.data.network.model.response.params.ParamsResponseModel
import com.evdedex.agoraimages.data.network.model.response.places.AlgoliaPlacesResponseModel
import com.evdedex.agoraimages.data.network.model.response.purchase.PurchaseProductResponseModel
import com.evdedex.agoraimages.data.network.model.response.purchase.PurchaseVerifyResponseModel
import com.evdedex.agoraimages.data.network.model.response.purchase.subscriptions.SubscriptionsResponseModel
import com.evdedex.agoraimages.data.network.model.response.share.SharedContentResponseModel
import com.evdedex.agoraimages.data.network.model.response.status.AndroidVersionResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.CheckGDPRResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.LevelsInfoResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.LikeUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.UserProfileModel
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.UserSearchResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.CollectionsMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.DropResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallItemResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallResponseModel
import com.evdedex.agoraimages.data.network.model.response.wallet.WalletResponseModel
import com.evdedex.agoraimages.data.network.serializer.EventSerializer
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Every override has the same shape: the create lambda runs once per subscription, asks the
 * service for a new Call and hands it to performRetrofitCall, so re-subscribing (for example
 * through retry) issues a new HTTP request instead of reusing a spent Call. An exception thrown
 * inside the lambda is caught by RxJava's create operator and delivered to the subscriber as an
 * error, and no request is sent. The request is enqueued, so the HTTP work runs on OkHttp's
 * dispatcher threads, not on the scheduler given to subscribeOn.
 */
class AgoraReactiveRetrofitGateway : AgoraReactiveGateway {

    /**
     * Assigned exactly once, in init; afterwards only the service created from it is used.
     */
    private val mRetrofitClient: Retrofit
    /**
     * Service bound to the main API host through mRetrofitClient; as a lateinit it would throw
     * UninitializedPropertyAccessException if read early, but init assigns it before the
     * constructor returns, so gateway methods always see it set.
     */
    private lateinit var mAgoraRetrofitService: AgoraRetrofitService
    private lateinit var mAlgoliaService: AgoraRetrofitService
    private lateinit var mGoogleRetrofitService: AgoraRetrofitService
    private var mockService: AgoraRetrofitService? = null
    /**
     * Upload-host service that shares the main OkHttpClient, so requests through it carry the same
     * AuthInterceptor and 60-second timeouts; postUploadProfileImage is the method that sends
     * through it.
     */
    private lateinit var mAgoraUploadRetrofitService: AgoraRetrofitService
    /**
     * Upload-host service over its own OkHttpClient with header logging, no AuthInterceptor and a
     * 300-second write timeout; uploadMediaToS3 is its only caller.
     */
    private lateinit var mAgoraUploadS3RetrofitService: AgoraRetrofitService
    private lateinit var mWordPressRetrofitService: AgoraRetrofitService
    /**
     * Kept as a field after initUploadClient, whereas the Retrofit instance behind
     * mAgoraUploadS3RetrofitService stays a local inside initUploadS3Client.
     */
    private lateinit var uploadRetrofitClient: Retrofit

    /**
     * Creates a new Gson and converter on every call, so each Retrofit instance that uses it gets
     * its own Gson with identical registrations. Media details are resolved through the "type"
     * property: "IMAGE" selects MediaImageDetailsResponseModel and "VIDEO" selects
     * MediaVideoDetailsResponseModel. This is how a response declared as
     * MediaDetailsResponseModel, as in editMediaInfo or powerMedia, comes back as one of those
     * subclasses.
     */
    private fun buildGsonConverterFactory(): GsonConverterFactory {
        val gson = GsonBuilder()


        val mediaTypeAdapter = RuntimeTypeAdapterFactory
                .of(MediaDetailsResponseModel::class.java, "type", true, "IMAGE")
                .registerSubtype(MediaImageDetailsResponseModel::class.java, "IMAGE")
                .registerSubtype(MediaVideoDetailsResponseModel::class.java, "VIDEO")

        // Gson chooses an adapter by the declared type of each value, so these deserializers run
        // wherever a NotificationMessageResponseModel or WallItemResponseModel appears, including
        // inside lists and wrapper models. EventSerializer works in the opposite direction and
        // shapes the AgoraEvent body sent by postEvent.
        gson.registerTypeAdapter(NotificationMessageResponseModel::class.java, NotificationMessageDeserializer())
                .registerTypeAdapter(WallItemResponseModel::class.java, WallItemDeserializer())
                .registerTypeAdapterFactory(mediaTypeAdapter)
                .registerTypeAdapter(AgoraEvent::class.java, EventSerializer())

        // gson.create() takes a snapshot of the registrations, so changes made to the builder
        // after this point would not reach the returned converter.
        return GsonConverterFactory.create(gson.create())
    }

    /**
     * XML converter used only by the client built in initWordPressClient; responses on that client
     * are read through Simple XML annotations rather than Gson.
     */
    private fun buildSimpleXmlConverterFactory(): SimpleXmlConverterFactory {
        return SimpleXmlConverterFactory.create()
    }

    /**
     * Returns the single shared AuthInterceptor object. It is added only to the OkHttpClient built
     * in init, which the main, upload and Google Retrofit instances share.
     */
    private fun getAuthInterceptor(): Interceptor {
        return AuthInterceptor
    }

    /**
     * Both paging arguments are nullable and forwarded untouched; the gateway adds no defaults, so
     * a null reaches the service method as null.
     */
    override fun getWall(since: String?, lastCardUpdatedAtAt: Long?): Observable<WallResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getWall(since, lastCardUpdatedAtAt))
        }
    }


    /**
     * Same shape as getWall, but paged by the last media id and the last card timestamp;
     * getFinalistsWall and getFollowingWall below take the same pair of nullable arguments.
     */
    override fun getNftWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getNFTWall(lastMediaId, lastCardUpdatedAt))
        }
    }

    override fun getFinalistsWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getFinalistsWall(lastMediaId, lastCardUpdatedAt))
        }
    }

    override fun getFollowingWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getFollowingWall(lastMediaId, lastCardUpdatedAt))
        }
    }

    override fun getDrops(): Observable<DropResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getDrops())
        }
    }

    /**
     * The FollowRequestModel is built inside the lambda, so each subscription gets a new body.
     * unfollowUser sends the same model shape to a different service method.
     */
    override fun followUser(userId: String, followId: String): Observable<Int> {
        return Observable.create { emitter ->
            val userFollow = FollowRequestModel(userId, followId)
            performRetrofitCall(emitter, mAgoraRetrofitService.postFollowUser(userFollow))
        }
    }

    override fun unfollowUser(userId: String, followId: String): Observable<Int> {
        return Observable.create { emitter ->
            val userFollow = FollowRequestModel(userId, followId)
            performRetrofitCall(emitter, mAgoraRetrofitService.postUnfollowUser(userFollow))
        }
    }

    override fun getRelationshipWithUser(userId: String): Observable<UserRelationshipResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getRelationshipWithUser(userId))
        }
    }

    override fun getLevelInfo(): Observable<LevelsInfoResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getLevelsInfo())
        }
    }

    /**
     * Fills the request model through its properties rather than a constructor; mediaId and kind
     * are copied in as given, with no validation at this level.
     */
    override fun reportMedia(mediaId: String, kind: String): Observable<SuccessOrNotResponseModel> {
        return Observable.create { emitter ->
            val model = ReportMediaRequestModel()
            model.mediaId = mediaId
            model.kind = kind

            performRetrofitCall(emitter, mAgoraRetrofitService.reportMedia(model))
        }
    }

    override fun getMediaDetailsById(mediaId: String): Observable<MediaResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getMediaById(mediaId))
        }
    }

    override fun deleteMedia(mediaId: String): Observable<MediaImageDetailsResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.deleteMedia(mediaId))
        }
    }

    /**
     * from is a nullable paging value passed through unchanged; getAuthorMedias uses the same
     * paging type with an author id added in front.
     */
    override fun getMyMedias(from: Long?): Observable<GalleryResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getMyMedias(from))
        }
    }

    override fun getMyVideosProcessing(): Observable<ProcessingVideosResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getProcessingVideos())
        }
    }


    override fun getAuthorMedias(authorId: String, from: Long?): Observable<GalleryResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getAuthorMedias(authorId, from))
        }
    }

    override fun likeMedia(mediaId: String): Observable<MediaImageDetailsResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.likeMedia(mediaId))
        }
    }

    override fun dislikeMedia(mediaId: String): Observable<MediaImageDetailsResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.dislikeMedia(mediaId))
        }
    }


    /**
     * contestPhaseId is typed Any and forwarded untouched into VoteMediaRequestModel, so Gson
     * serializes whatever runtime type the caller passes, for example a String or a Number.
     */
    override fun voteMedia(contestPhaseId: Any, mediaId: String, deviceId: String): Observable<VoteMediaResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.voteMedia(VoteMediaRequestModel(contestPhaseId, mediaId, deviceId)))
        }
    }

    /**
     * Single-based, so the subscriber receives at most one value or one error, unlike the
     * Observable-based methods around it.
     */
    override fun guessTheWinner(guessRequestModel: GuessTheWinnerRequestModel): Single<GuessTheWinnerResponseModel> {
        return Single.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.guessTheWinner(guessRequestModel))
        }
    }

    override fun searchMedias(tag: String?, from: String?): Observable<List<MediaResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.searchMedias(tag, from))
        }
    }

    /**
     * from and size are plain Ints with no range checks here; a zero or negative size is sent as
     * given.
     */
    override fun getSearchUsers(from: Int, size: Int, term: String): Observable<UserSearchResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.searchUser(from, size, term))
        }
    }

    override fun getTopStarredUserMedia(userId: String): Observable<GetUserMediaListResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getUserTopStarredMedia(userId))
        }
    }

    override fun getNotifications(lastKey: String?): Observable<NotificationsListResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getNotifications(lastKey))
        }
    }

    override fun getNotificationSettings(): Observable<List<NotificationSettingsResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getNotificationSettings())
        }
    }

    /**
     * Completable-based, so the Call's response type never reaches the subscriber, which sees only
     * completion or an error.
     */
    override fun updateNotificationSetting(model: NotificationSettingsRequestModel): Completable {
        return Completable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.updateNotificationSettings(model))
        }
    }

    /**
     * status and size are required while from may be null; getHeroContests below pages the same
     * way but uses endAt as its nullable value.
     */
    override fun getContests(status: String, from: Long?, size: Int): Observable<List<ContestResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getContests(status, from, size))
        }
    }

    override fun getHeroContests(endAt: Long?, size: Int): Observable<List<ContestResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getHeroContests(endAt, size))
        }
    }

    override fun getContestDetails(contestId: String): Observable<ContestResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getContestById(contestId))
        }
    }

    /**
     * Phase medias are paged by a nullable from plus a required size; getMyParticipationInContest
     * uses the same pair for the caller's own entries in a contest.
     */
    override fun getAllContestPhaseMedias(phaseId: String, from: Long?, size: Int): Observable<List<MediaResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getMediasByContestPhase(phaseId, from, size))
        }
    }

    override fun getContestPhasesMedias(contestId: String): Observable<List<MediasPhaseContestResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getMediasByContest(contestId))
        }
    }

    override fun getMyParticipationInContest(contestId: String, from: Long?, size: Int): Observable<List<MediaResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getMyParticipationInContest(contestId, from, size))
        }
    }

    override fun getContestProcessingVideos(contestId: String): Observable<ProcessingVideosResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getContestProcessingVideos(contestId))
        }
    }

    override fun getContestVotingRoundDetail(
            contestId: String
    ): Observable<ContestVotingResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getContestVotingRoundDetail(contestId))
        }
    }

    override fun getContestRankingResult(
            contestId: String
    ): Observable<ContestRankingResultModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getContestRankingResult(contestId))
        }
    }


    override fun getLocations(model: AlgoliaPlacesRequestModel): Observable<AlgoliaPlacesResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAlgoliaService.getLocations(model))
        }
    }

    override fun getUserProfile(): Observable<UserProfileModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getProfile())
        }
    }

    override fun getProfileView(userId: String): Observable<UserProfileModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getProfileView(userId))
        }
    }

    override fun postUserProfileInformation(user: UserProfileRequestModel): Observable<UserProfileModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.postUserProfileInformation(user))
        }
    }

    /**
     * Calls the service method getUserFollows; getFollowers below calls getUserFollowers with
     * identical from and size paging.
     */
    override fun getFollowings(userId: String, from: Int, size: Int): Observable<List<CompactProfileResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getUserFollows(userId, from, size))
        }
    }

    override fun getFollowers(userId: String, from: Int, size: Int): Observable<List<CompactProfileResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getUserFollowers(userId, from, size))
        }
    }

    override fun sendVerificationEmail(): Observable<Any> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.sendVerificationEmail())
        }
    }

    override fun validatePhonenumber(phonenumber: PhoneValidationRequestModel): Observable<ValidatePhoneResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.validatePhone(phonenumber))
        }
    }

    override fun checkPhonenumber(request: CheckPhonenumberRequest): Observable<Boolean> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.checkPhoneNumber(request))
        }
    }

    override fun checkGDPR(): Observable<CheckGDPRResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getCheckGDPR())
        }
    }

    override fun updateGDPR(): Observable<Any> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.updateGDPR())
        }
    }

    /**
     * Sent to the upload host through mAgoraUploadRetrofitService. The file part and the extra
     * RequestBody are built by the caller and forwarded as they are, so their content types are
     * set there, not here.
     */
    override fun postUploadProfileImage(fileModel: MultipartBody.Part, model: RequestBody): Observable<UserProfileModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraUploadRetrofitService.postUploadProfile(fileModel, model))
        }
    }

    /**
     * Sends only the metadata model, and it goes to the main API host; file bytes go through
     * uploadMediaToS3, which uses a different client.
     */
    override fun uploadMediaInfo(model: UploadMediaRequestModel): Single<MediaUploadResponseModel> {
        return Single.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.uploadMediaInfo(model))
        }
    }

    override fun editMediaInfo(mediaId: String, model: EditMediaRequestModel): Single<MediaDetailsResponseModel> {
        return Single.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.editMediaInfo(mediaId, model))
        }
    }

    /**
     * Runs over the client from initUploadS3Client: no AuthInterceptor, header logging, and a
     * 300-second write timeout while the body streams out. The url and the body go straight to the
     * service method, and as a Completable the subscriber learns only success or failure.
     */
    override fun uploadMediaToS3(url: String, file: RequestBody): Completable {
        return Completable.create { emitter ->
            performRetrofitCall(emitter, mAgoraUploadS3RetrofitService.uploadMediaToS3(url, file))
        }
    }

    override fun getCheckEmail(email: String): Observable<CheckAvailabilityResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.checkEmail(email))
        }
    }

    override fun postCheckGoogleToken(token: LoginGoogleRequestModel): Observable<CheckAvailabilityResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.checkGoogleAuthToken(token))
        }
    }

    override fun postLoginGoogle(token: LoginGoogleRequestModel): Observable<LoginResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.loginWithGoogle(token))
        }
    }

    override fun postLogin(requestModel: LoginRequestModel): Observable<LoginResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.login(requestModel))
        }
    }

    override fun postLoginFacebook(loginModel: LoginWithFacebookRequestModel): Observable<LoginResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.loginWithFacebook(loginModel))
        }
    }

    override fun postSignup(signupModel: SignupRequestModel): Observable<SignUpResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.signup(signupModel))
        }
    }

    override fun postCheckFacebookId(model: CheckFacebookIdRequestModel): Observable<CheckAvailabilityResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.checkFacebookCredentials(model))
        }
    }

    override fun getCheckUsername(username: String): Observable<CheckAvailabilityResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.checkUsername(username))
        }
    }

    override fun requestGuestToken(model: RefreshTokenRequestModel): Observable<RefreshTokenResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.requestGuestToken(model))
        }
    }

    /**
     * The refresh token travels as its own argument next to the request model; both go to one
     * service method, which determines where each lands in the HTTP request.
     */
    override fun refreshAccessToken(refreshToken: String,
                                    model: RefreshTokenRequestModel): Observable<RefreshTokenResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.refreshAccessToken(refreshToken, model))
        }
    }

    override fun recoverPassword(email: RecoverPasswordRequestModel): Single<Any> {
        return Single.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.recoverPassword(email))
        }
    }

    override fun postGenerateLink(): Observable<InvitesGenerateLinkResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.postGenerateLink())
        }
    }

    override fun getWallet(): Observable<WalletResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getWallet())
        }
    }

    override fun getFreeCredit(): Observable<WalletResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getFreeCredit())
        }
    }

    override fun getUsersInvited(since: Int): Observable<UsersInvitedListResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getUsersInvitedList(since))
        }
    }

    override fun getParams(key: String): Observable<ParamsResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getParams(key))
        }
    }

    /**
     * All requested keys go in one string, and the reply is a list of ParamsResponseModel;
     * getPublicParamsAll below has the same shape on the public variant, as getPublicParams does
     * for getParams.
     */
    override fun getParamsAll(keys: String): Observable<ArrayList<ParamsResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getParamsAll(keys))
        }
    }

    override fun getPublicParams(key: String): Observable<ParamsResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getPublicParams(key))
        }
    }

    override fun getPublicParamsAll(keys: String): Observable<ArrayList<ParamsResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getPublicParamsAll(keys))
        }
    }

    override fun getPurchaseProducts(): Observable<List<PurchaseProductResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getInAppProducts())
        }
    }

    override fun getSubscriptionProducts(): Observable<List<SubscriptionsResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getSubscriptionProducts())
        }
    }

    override fun verifyInappPurchase(data: PurchaseVerifyRequestModel): Observable<PurchaseVerifyResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.verifyInappPurchase(data))
        }
    }

    override fun purchaseSubscription(data: SubscriptionPurchaseVerifyRequestModel): Observable<Any> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.purchaseSubscription(data))
        }
    }

    /**
     * SharedMediaRequestModel takes the sharer's id first and the media id second, matching this
     * method's parameter order; sharedProfile does the same with a profile id.
     */
    override fun sharedMedia(sharedUserId: String, mediaId: String): Observable<SharedContentResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.sharedMedia(SharedMediaRequestModel(sharedUserId, mediaId)))
        }
    }

    override fun sharedProfile(sharedUserId: String, profileId: String): Observable<SharedContentResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.sharedProfile(SharedProfileRequestModel(sharedUserId, profileId)))
        }
    }

    override fun thankYou(requestModel: ThankYouRequestModel): Completable {
        return Completable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.thankYou(requestModel))
        }
    }

    override fun getAndroidAppVersion(version: String): Observable<AndroidVersionResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getAndroidAppVersion(version))
        }
    }

    /**
     * The AgoraEvent body is written by the EventSerializer registered in
     * buildGsonConverterFactory, not by Gson's default reflection.
     */
    override fun postEvent(event: AgoraEvent): Observable<Any> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.postEvent(event))
        }
    }

    /**
     * The gateway takes the body first and the collection id second, while the service method
     * takes the id first; the swap happens here. deleteMediaFromCollection and renameCollection
     * swap their arguments the same way.
     */
    override fun addMediaToCollection(mediaId: MediaInCollectionRequestModel,
                                      collectionId: String): Observable<CollectionResponseModelItem> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.addMediaToCollection(collectionId, mediaId))
        }
    }

    override fun getUserCollections(userId: String, updatedAt: Long?): Observable<CollectionsListResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getCollectionsByUser(userId, updatedAt))
        }
    }

    override fun createCollection(collectionRquestModel: CreateCollectionRequest): Observable<CollectionResponseModelItem> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.createCollection(collectionRquestModel))
        }
    }

    /**
     * The result is the raw ResponseBody, produced by Retrofit's built-in converter, so Gson does
     * not parse it; a subscriber that reads it should also close it.
     */
    override fun deleteCollection(collectionId: String): Observable<ResponseBody> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.deleteCollection(collectionId))
        }
    }

    override fun deleteMediaFromCollection(mediaId: MediaInCollectionRequestModel, collectionId: String): Observable<CollectionResponseModelItem> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.removeMediaFromCollection(collectionId, mediaId))
        }
    }

    override fun getCollectionMedias(collectionId: String, lastMediaId: String?): Observable<CollectionsMediaResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getCollectionMedias(collectionId, lastMediaId))
        }
    }

    override fun renameCollection(collectionName: RenameCollectionRequestModel, collectionId: String): Observable<CollectionResponseModelItem> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.renameCollection(collectionId, collectionName))
        }
    }

    /**
     * lastMediaDate becomes a string only when present: 1234 becomes "1234", and null stays null.
     */
    override fun discoverMedias(lastMediaDate: Long?, contestIds: String?): Observable<GalleryResponseModel> {
        return Observable.create { emitter ->
            // The page size keeps its default; contest ids are passed by name past it
            performRetrofitCall(emitter, mAgoraRetrofitService.discoverMedias(lastMediaDate?.toString(), contestIds = contestIds))
        }
    }

    override fun topMedias(keyword: String?, lastMediaDate: Long?, mediaType: String?): Observable<List<MediaResponseModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.topMedias(keyword, mediaType))
        }
    }

    /**
     * The explicit type argument fixes T, so the SingleEmitter overload of performRetrofitCall is
     * chosen with T = MediaDetailsResponseModel. Through the runtime type adapter, the value can
     * arrive as the image or the video subclass.
     */
    override fun powerMedia(mediaId: String): Single<MediaDetailsResponseModel> {
        return Single.create<MediaDetailsResponseModel> { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.powerMedia(mediaId))
        }
    }

    /**
     * keyword!! makes a non-null keyword a precondition. With a null keyword the lambda throws,
     * RxJava delivers the NullPointerException through onError, and no request is made.
     * lastMediaDate is forwarded as given, including null.
     */
    override fun poweredMediasByUser(requestData: SearchMediaRequestModel): Observable<PoweredMediasResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getPoweredMediasByUser(
                    requestData.keyword!!, requestData.lastMediaDate))
        }
    }

    /**
     * Only lastMediaDate is read from the request model, so a SearchMediaRequestModel with a null
     * keyword works here, unlike in poweredMediasByUser.
     */
    override fun getPoweredMedias(requestData: SearchMediaRequestModel): Observable<WallResponseModel> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getPoweredMedias(
                    requestData.lastMediaDate))
        }
    }

    override fun getUsersPoweredMedia(mediaId: String): Observable<List<UserProfileModel>> {
        return Observable.create { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.getUsersPoweredMedia(mediaId))
        }
    }

    override fun likeUser(likeUserRequestModel: LikeUserRequestModel): Single<LikeUserResponseModel> {
        return Single.create<LikeUserResponseModel> { emitter ->
            performRetrofitCall(emitter, mAgoraRetrofitService.likeUser(likeUserRequestModel))
        }
    }

    // Enqueues the call and forwards its result to the given emitter
    private fun <T> performRetrofitCall(emitter: ObservableEmitter<T>, request: Call<T>) {
        // enqueue returns immediately and ObservableCallback is invoked later through Retrofit's
        // callback executor. A Call can be enqueued only once, which holds because every
        // subscription builds a new one.
        request.enqueue(ObservableCallback(emitter))
    }

    /**
     * Kotlin selects this overload from the emitter's static type, so calls from Single.create
     * lambdas always reach SingleCallback and never the Observable path.
     */
    private fun <T> performRetrofitCall(emitter: SingleEmitter<T>, request: Call<T>) {
        request.enqueue(SingleCallback(emitter))
    }

    /**
     * T is only the Call's body type here; CompletableCallback receives the emitter alone, so the
     * body's type never reaches the subscriber.
     */
    private fun <T> performRetrofitCall(emitter: CompletableEmitter, request: Call<T>) {
        request.enqueue(CompletableCallback(emitter))
    }

    /**
     * Runs once per gateway instance and builds every client before any method can be called.
     * Order matters: httpClient must exist before mRetrofitClient and before the upload and Google
     * clients that reuse it, while the S3 and initWordPressClient clients build their own
     * OkHttpClient instances with separate connection pools.
     */
    init {
        // Connect, read and write timeouts are 60 seconds each. The read and write timeouts limit
        // idle gaps during a single transfer, not the total duration of a request.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(getAuthInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

        // appHost can replace this host with backend.url. Retrofit rejects a base URL whose path
        // does not end in "/" with IllegalArgumentException, so an override that includes a path
        // must keep the trailing slash.
        mRetrofitClient = Retrofit.Builder()
                .baseUrl(appHost("https://api.photo-contest.example/"))
                .addConverterFactory(buildGsonConverterFactory())
                .client(httpClient)
                .build()

        // Retrofit creates a proxy for the interface; every service field in this class uses this
        // same interface type, each bound to its own base URL, client and converter.
        mAgoraRetrofitService = mRetrofitClient.create(AgoraRetrofitService::class.java)


        mockService = null


        // The upload and Google clients receive this same httpClient and so share its interceptor,
        // timeouts, connection pool and dispatcher; the other two initializers build their own.
        initUploadClient(httpClient)
        initUploadS3Client()
        initGoogleClient(httpClient)
        initWordPressClient()


    }

    /**
     * This base URL bypasses appHost, so backend.url never redirects it. Because it uses the
     * shared httpClient, AuthInterceptor and the 60-second timeouts also apply to requests sent
     * through it.
     */
    private fun initGoogleClient(httpClient: OkHttpClient) {
        val gateway = Retrofit.Builder()
                .baseUrl("https://maps.googleapis.com/maps/api/")
                .addConverterFactory(buildGsonConverterFactory())
                .client(httpClient)
                .build()

        mGoogleRetrofitService = gateway.create(AgoraRetrofitService::class.java)

    }

    /**
     * Builds a client with header logging only, no AuthInterceptor and OkHttp's default timeouts,
     * and parses responses as XML through Simple XML instead of Gson.
     */
    private fun initWordPressClient() {
        val loggingInterceptor = HttpLoggingInterceptor()
        // HEADERS level logs request and response lines with their headers but never the bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        val wpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()

        val gateway = Retrofit.Builder()
                .baseUrl(appHost("https://photo-contest.example/"))
                .client(wpClient)
                .addConverterFactory(buildSimpleXmlConverterFactory())
                .build()

        mWordPressRetrofitService = gateway.create(AgoraRetrofitService::class.java)
    }

    /**
     * A host with no path is accepted as a base URL because the parsed path is "/". This client
     * shares the main httpClient and gets a fresh Gson converter.
     */
    private fun initUploadClient(httpClient: OkHttpClient) {

        uploadRetrofitClient = Retrofit.Builder()
                .baseUrl(appHost("https://upload.photo-contest.example"))
                .client(httpClient)
                .addConverterFactory(buildGsonConverterFactory())
                .build()

        mAgoraUploadRetrofitService = uploadRetrofitClient.create(AgoraRetrofitService::class.java)
    }

    /**
     * Same upload host as initUploadClient but a separate OkHttpClient: header logging instead of
     * AuthInterceptor, and a write timeout of 300 seconds, five times the 60 seconds used
     * elsewhere, which gives a slow body upload more room between writes.
     */
    private fun initUploadS3Client() {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        val httpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build()

        // Builder calls can come in any order; Retrofit checks the base URL and applies the client
        // and converter only when build() runs.
        val retrofit = Retrofit.Builder()
                .client(httpClient)
                .baseUrl(appHost("https://upload.photo-contest.example"))
                .addConverterFactory(buildGsonConverterFactory())
                .build()

        mAgoraUploadS3RetrofitService = retrofit.create(AgoraRetrofitService::class.java)
    }
}

/**
 * The app's own hosts. The system property "backend.url" points all of them at one other server,
 * e.g. a backend on this machine for tests and the start command; unset, the given host is used.
 */
private fun appHost(defaultUrl: String): String = System.getProperty("backend.url") ?: defaultUrl
