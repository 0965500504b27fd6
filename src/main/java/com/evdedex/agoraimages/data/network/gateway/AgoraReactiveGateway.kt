/*
 * Declares the app's network operations as RxJava streams, grouped by feature: auth, user
 * profiles, media, collections, contests, wall feeds, products, params, sharing, wallet,
 * notification settings, invites and media powering. Each method takes request models, plain ids
 * or paging values and returns an Observable, Single or Completable of the matching response
 * model, so results and errors reach callers through the returned stream. Paged reads come in two
 * styles: required integer from/size pairs, and nullable last-seen dates, ids or update times that
 * a caller can leave null.
 */
package com.evdedex.agoraimages.data.network.gateway

import com.evdedex.agoraimages.analytics.models.AgoraEvent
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
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.notificationSettings.NotificationSettingsRequestModel
import com.evdedex.agoraimages.data.network.model.request.places.AlgoliaPlacesRequestModel
import com.evdedex.agoraimages.data.network.model.request.purchase.PurchaseVerifyRequestModel
import com.evdedex.agoraimages.data.network.model.request.purchase.SubscriptionPurchaseVerifyRequestModel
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
import com.evdedex.agoraimages.data.network.model.response.media.PoweredMediasResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.ProcessingVideosResponseModel
import com.evdedex.agoraimages.data.network.model.response.notificationSettings.NotificationSettingsResponseModel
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
import com.evdedex.agoraimages.data.network.model.response.wall.WallResponseModel
import com.evdedex.agoraimages.data.network.model.response.wallet.WalletResponseModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Besides Observable, some methods return Single, which yields exactly one value or an error, or
 * Completable, which signals only completion or an error, so callers of those receive no response
 * body.
 */
interface AgoraReactiveGateway {

    //region auth
    fun postSignup(signupModel: SignupRequestModel): Observable<SignUpResponseModel>

    /**
     * postLogin, postLoginFacebook and postLoginGoogle all yield LoginResponseModel, so one
     * handler can serve every login route.
     */
    fun postLogin(requestModel: LoginRequestModel): Observable<LoginResponseModel>

    fun postLoginFacebook(loginModel: LoginWithFacebookRequestModel): Observable<LoginResponseModel>

    /**
     * The parameter is a LoginGoogleRequestModel despite being named token; postCheckGoogleToken
     * takes the same model type.
     */
    fun postLoginGoogle(token: LoginGoogleRequestModel): Observable<LoginResponseModel>

    /**
     * The emitted value is typed Any, so success versus error is all a caller can rely on.
     */
    fun recoverPassword(email: RecoverPasswordRequestModel): Single<Any>

    /**
     * The refresh token is passed as a String of its own next to RefreshTokenRequestModel, so both
     * are required; requestGuestToken below takes only the model and yields the same
     * RefreshTokenResponseModel.
     */
    fun refreshAccessToken(
        refreshToken: String,
        model:
        RefreshTokenRequestModel
    ): Observable<RefreshTokenResponseModel>

    fun validatePhonenumber(phonenumber: PhoneValidationRequestModel): Observable<ValidatePhoneResponseModel>

    /**
     * checkPhonenumber reduces its answer to a Boolean, whereas validatePhonenumber above returns
     * a full ValidatePhoneResponseModel.
     */
    fun checkPhonenumber(request: CheckPhonenumberRequest): Observable<Boolean>

    fun postCheckGoogleToken(token: LoginGoogleRequestModel): Observable<CheckAvailabilityResponseModel>

    /**
     * This method, postCheckGoogleToken, getCheckEmail and getCheckUsername all yield
     * CheckAvailabilityResponseModel, so one result type covers all four availability checks.
     */
    fun postCheckFacebookId(model: CheckFacebookIdRequestModel): Observable<CheckAvailabilityResponseModel>

    fun requestGuestToken(model: RefreshTokenRequestModel): Observable<RefreshTokenResponseModel>
    //endregion

    //user profiles

    //region GET user Profile

    fun getUserProfile(): Observable<UserProfileModel>

    /**
     * Takes an explicit userId, while getUserProfile above takes no parameters; both yield
     * UserProfileModel.
     */
    fun getProfileView(userId: String): Observable<UserProfileModel>

    /**
     * Followers and followings take the user id followed by two required Int paging values, from
     * and size, and return compact profiles rather than full UserProfileModel entries.
     */
    fun getFollowers(userId: String, from: Int, size: Int): Observable<List<CompactProfileResponseModel>>

    fun getFollowings(userId: String, from: Int, size: Int): Observable<List<CompactProfileResponseModel>>

    fun getRelationshipWithUser(userId: String): Observable<UserRelationshipResponseModel>
    //endregion

    //region POST user profiles

    fun postUserProfileInformation(user: UserProfileRequestModel): Observable<UserProfileModel>

    fun getCheckEmail(email: String): Observable<CheckAvailabilityResponseModel>

    fun getCheckUsername(username: String): Observable<CheckAvailabilityResponseModel>

    /**
     * The order here is from, size, then term, unlike getFollowers, where the id comes first;
     * positional callers must match it.
     */
    fun getSearchUsers(from: Int, size: Int, term: String): Observable<UserSearchResponseModel>

    fun checkGDPR(): Observable<CheckGDPRResponseModel>

    /**
     * updateGDPR takes no arguments and, like sendVerificationEmail, emits an untyped Any.
     */
    fun updateGDPR(): Observable<Any>
    //endregion

    fun postUploadProfileImage(
        fileModel: MultipartBody.Part, model:
        RequestBody
    ): Observable<UserProfileModel>

    /**
     * followUser and unfollowUser both take the acting userId and the target followId and emit an
     * Int rather than a model.
     */
    fun followUser(userId: String, followId: String): Observable<Int>

    fun unfollowUser(userId: String, followId: String): Observable<Int>

    fun sendVerificationEmail(): Observable<Any>

    /**
     * likeUser yields one LikeUserResponseModel through Single, while thankYou below is a
     * Completable with no response value.
     */
    fun likeUser(likeUserRequestModel: LikeUserRequestModel): Single<LikeUserResponseModel>

    fun thankYou(requestModel: ThankYouRequestModel): Completable

    //region MEDIA

    fun getTopStarredUserMedia(userId: String): Observable<GetUserMediaListResponseModel>

    /**
     * editMediaInfo returns the base MediaDetailsResponseModel, so code needing image- or
     * video-specific fields has to check the concrete subtype; likeMedia, dislikeMedia and
     * deleteMedia declare MediaImageDetailsResponseModel directly.
     */
    fun editMediaInfo(mediaId: String, model: EditMediaRequestModel): Single<MediaDetailsResponseModel>

    fun getMediaDetailsById(mediaId: String): Observable<MediaResponseModel>

    fun likeMedia(mediaId: String): Observable<MediaImageDetailsResponseModel>

    fun dislikeMedia(mediaId: String): Observable<MediaImageDetailsResponseModel>

    fun deleteMedia(mediaId: String): Observable<MediaImageDetailsResponseModel>

    fun reportMedia(mediaId: String, kind: String): Observable<SuccessOrNotResponseModel>

    /**
     * Takes a complete url rather than an id and completes without a body; the
     * UploadMediaRequestModel travels in the separate uploadMediaInfo call, which is the one
     * returning MediaUploadResponseModel.
     */
    fun uploadMediaToS3(url: String, file: RequestBody): Completable

    fun uploadMediaInfo(model: UploadMediaRequestModel): Single<MediaUploadResponseModel>

    /**
     * Both parameters are nullable; contestIds is a single String, so several ids must be combined
     * by the caller into one value.
     */
    fun discoverMedias(lastMediaDate: Long?, contestIds: String?): Observable<GalleryResponseModel>

    /**
     * searchMedias pages by a nullable String, whereas topMedias and discoverMedias use a nullable
     * Long date.
     */
    fun searchMedias(tag: String?, from: String?): Observable<List<MediaResponseModel>>

    fun topMedias(
        keyword: String?,
        lastMediaDate: Long?,
        mediaType: String?
    ): Observable<List<MediaResponseModel>>

    /**
     * getAuthorMedias, getMyMedias and discoverMedias all return GalleryResponseModel and page by
     * a nullable Long.
     */
    fun getAuthorMedias(authorId: String, from: Long?): Observable<GalleryResponseModel>

    /**
     * Collection media pages by the last media id seen, a nullable String, rather than by date.
     */
    fun getCollectionMedias(collectionId: String, lastMediaId: String?): Observable<CollectionsMediaResponseModel>

    fun getMyMedias(from: Long?): Observable<GalleryResponseModel>

    fun getMyVideosProcessing(): Observable<ProcessingVideosResponseModel>

    /**
     * Both powered-media calls take the same SearchMediaRequestModel but return different shapes:
     * WallResponseModel here and PoweredMediasResponseModel for poweredMediasByUser.
     */
    fun getPoweredMedias(requestData: SearchMediaRequestModel): Observable<WallResponseModel>

    fun poweredMediasByUser(requestData: SearchMediaRequestModel): Observable<PoweredMediasResponseModel>

    //endregion MEDIA

    // region Collections

    fun createCollection(collectionRquestModel: CreateCollectionRequest): Observable<CollectionResponseModelItem>

    /**
     * Emits a raw OkHttp ResponseBody, which must be consumed or closed by whoever receives it so
     * its connection is released.
     */
    fun deleteCollection(collectionId: String): Observable<ResponseBody>

    /**
     * Rename, add and remove all take the request model first and the collectionId second, and
     * each emits a CollectionResponseModelItem.
     */
    fun renameCollection(collectionName: RenameCollectionRequestModel, collectionId: String): Observable<CollectionResponseModelItem>

    fun addMediaToCollection(mediaId: MediaInCollectionRequestModel, collectionId: String): Observable<CollectionResponseModelItem>

    fun deleteMediaFromCollection(mediaId: MediaInCollectionRequestModel, collectionId: String): Observable<CollectionResponseModelItem>

    /**
     * updatedAt is nullable, so a caller can omit it.
     */
    fun getUserCollections(userId: String, updatedAt: Long?): Observable<CollectionsListResponseModel>

    //endregion

    //region File

    fun getAndroidAppVersion(version: String): Observable<AndroidVersionResponseModel>

    //endregion

    //engine player media
    fun postEvent(event: AgoraEvent): Observable<Any>

    // region Contests

    fun getHeroContests(endAt: Long?, size: Int): Observable<List<ContestResponseModel>>

    /**
     * status is a plain String and from a nullable Long; size has no default here, unlike the two
     * contest media methods below.
     */
    fun getContests(
        status: String,
        from: Long?,
        size: Int
    ): Observable<List<ContestResponseModel>>

    fun getDrops(): Observable<DropResponseModel>

    /**
     * Kotlin defaults declared in an interface apply to every implementation, which may not
     * redeclare them; calling getMyParticipationInContest(id) through this type equals passing
     * from = null and size = 20.
     */
    fun getMyParticipationInContest(
        contestId: String,
        from: Long? = null,
        size: Int = 20
    ): Observable<List<MediaResponseModel>>

    /**
     * Same default rule with a larger page: getAllContestPhaseMedias(phaseId) means from = null,
     * size = 50, keyed by a phase id rather than a contest id.
     */
    fun getAllContestPhaseMedias(
        phaseId: String,
        from: Long? = null,
        size: Int = 50
    ): Observable<List<MediaResponseModel>>

    fun getContestProcessingVideos(contestId: String): Observable<ProcessingVideosResponseModel>

    fun getContestDetails(contestId: String): Observable<ContestResponseModel>

    fun getContestRankingResult(contestId: String): Observable<ContestRankingResultModel>

    /**
     * Returns a list of MediasPhaseContestResponseModel for a whole contest, whereas
     * getAllContestPhaseMedias pages the media of a single phase.
     */
    fun getContestPhasesMedias(contestId: String): Observable<List<MediasPhaseContestResponseModel>>

    fun getContestVotingRoundDetail(contestId: String): Observable<ContestVotingResponseModel>

    /**
     * contestPhaseId is typed Any, so the compiler accepts any non-null value here; a deviceId is
     * required along with the media id.
     */
    fun voteMedia(contestPhaseId: Any, mediaId: String, deviceId: String): Observable<VoteMediaResponseModel>

    fun guessTheWinner(guessRequestModel: GuessTheWinnerRequestModel): Single<GuessTheWinnerResponseModel>

    // endregion

    //region Wall

    fun getFinalistsWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel>

    /**
     * The wall, finalists, following and NFT feeds share the same pair of nullable paging values
     * and the same WallResponseModel, so one paging routine can drive any of them.
     */
    fun getWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel>

    fun getFollowingWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel>

    fun getNftWall(lastMediaId: String?, lastCardUpdatedAt: Long?): Observable<WallResponseModel>

    //endregion

    //region Products

    fun getPurchaseProducts(): Observable<List<PurchaseProductResponseModel>>

    fun getSubscriptionProducts(): Observable<List<SubscriptionsResponseModel>>

    /**
     * verifyInappPurchase returns a typed PurchaseVerifyResponseModel, while purchaseSubscription
     * below emits an untyped Any.
     */
    fun verifyInappPurchase(data: PurchaseVerifyRequestModel): Observable<PurchaseVerifyResponseModel>

    //endregion Products

    //region Subscriptions

    fun purchaseSubscription(data: SubscriptionPurchaseVerifyRequestModel): Observable<Any>

    //endregion Subscriptions

    // region Params
    fun getParams(key: String): Observable<ParamsResponseModel>

    /**
     * getParams and getPublicParams share one signature and differ only by method; the All
     * variants take their keys as a single String and emit an ArrayList of ParamsResponseModel.
     */
    fun getPublicParams(key: String): Observable<ParamsResponseModel>

    fun getParamsAll(keys: String): Observable<ArrayList<ParamsResponseModel>>

    fun getPublicParamsAll(keys: String): Observable<ArrayList<ParamsResponseModel>>

    //endregion

    //region Share

    fun sharedMedia(sharedUserId: String, mediaId: String): Observable<SharedContentResponseModel>

    /**
     * Both share calls put sharedUserId first, then the id of the shared media or profile, and
     * return the same SharedContentResponseModel.
     */
    fun sharedProfile(sharedUserId: String, profileId: String): Observable<SharedContentResponseModel>

    // endregion Share

    //region Levels

    fun getLevelInfo(): Observable<LevelsInfoResponseModel>

    //endregion

    //region Locations

    fun getLocations(model: AlgoliaPlacesRequestModel): Observable<AlgoliaPlacesResponseModel>

    //endregion Locations

    //region Wallet

    fun getWallet(): Observable<WalletResponseModel>

    /**
     * getFreeCredit answers with the same WalletResponseModel as getWallet, so either result can
     * update a displayed wallet.
     */
    fun getFreeCredit(): Observable<WalletResponseModel>

    //endregion Wallet

    //region Notification Settings

    fun getNotificationSettings(): Observable<List<NotificationSettingsResponseModel>>

    /**
     * The update is a Completable, so no refreshed settings come back; reading the new state takes
     * another getNotificationSettings call.
     */
    fun updateNotificationSetting(model: NotificationSettingsRequestModel): Completable

    //endregion

    // region Invite & Reward

    fun postGenerateLink(): Observable<InvitesGenerateLinkResponseModel>

    /**
     * since is an Int, unlike the Long dates used by most other paged calls.
     */
    fun getUsersInvited(since: Int): Observable<UsersInvitedListResponseModel>

    // endregion Invite & Reward

    // region engage power
    fun powerMedia(mediaId: String): Single<MediaDetailsResponseModel>

    /**
     * powerMedia yields the media's details as a Single, and this call lists full UserProfileModel
     * entries rather than the compact profiles used for followers.
     */
    fun getUsersPoweredMedia(mediaId: String): Observable<List<UserProfileModel>>
    // endregion engage power

    // region Notifications
    fun getNotifications(lastKey: String? = null): Observable<NotificationsListResponseModel>
    // endregion Notifications
}
