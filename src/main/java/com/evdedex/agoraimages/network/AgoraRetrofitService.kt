/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * request, and its annotations supply the HTTP method, the relative path, and the query, path,
 * header and body values. Paths resolve against the base URL of the Retrofit instance that creates
 * the interface, except uploadMediaToS3, whose @Url argument supplies the whole address. Every
 * method returns a Call that sends nothing until it is executed or enqueued, and a Call runs only
 * once, so retries need clone(). Bodies are serialized and responses parsed by the converter
 * registered on that Retrofit instance, and paged lists pass a cursor (a timestamp, last id or
 * offset) together with a size.
 */
package com.evdedex.agoraimages.network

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
import com.evdedex.agoraimages.data.network.model.request.media.ReportMediaRequestModel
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

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AgoraRetrofitService {
    /* AUTH */
    @POST("users.v3/auth/login")
    fun login(@Body user: LoginRequestModel): Call<LoginResponseModel>

    /**
     * Returns LoginResponseModel, the same type as login and loginWithGoogle, so all three sign-in
     * routes can share one response handler.
     */
    @POST("users.v3/auth/facebook/login")
    fun loginWithFacebook(@Body body: LoginWithFacebookRequestModel): Call<LoginResponseModel>

    /**
     * The Google token travels in the JSON body, not in a header. The same model type is also
     * posted to checkGoogleAuthToken.
     */
    @POST("users.v3/auth/google/login")
    fun loginWithGoogle(
        @Body googleAuthToken: LoginGoogleRequestModel
    ): Call<LoginResponseModel>

    /**
     * Sign-up parses into SignUpResponseModel rather than LoginResponseModel, so its result needs
     * separate handling from the login calls.
     */
    @POST("users.v3/auth/signup")
    fun signup(@Body signupRequestaData: SignupRequestModel): Call<SignUpResponseModel>

    /**
     * The refresh token goes into the Authorization header exactly as given. Retrofit adds no
     * prefix, so any scheme word must already be part of the string.
     */
    @POST("users.v3/auth/refresh")
    fun refreshAccessToken(
        @Header("Authorization") refreshToken: String,
        @Body model: RefreshTokenRequestModel
    ): Call<RefreshTokenResponseModel>

    /**
     * Uses the same request and response models as refreshAccessToken but takes no Authorization
     * header argument.
     */
    @POST("users.v3/auth/guest")
    fun requestGuestToken(@Body model: RefreshTokenRequestModel): Call<RefreshTokenResponseModel>

    /**
     * The email is URL-encoded into the email query parameter, so a value with '+' or '@' arrives
     * intact. The result type is shared with checkUsername and the Google and Facebook checks.
     */
    @GET("users.v3/auth/email/check")
    fun checkEmail(
        @Query("email") email: String
    ): Call<CheckAvailabilityResponseModel>

    /**
     * Same shape as checkEmail, with the username sent as a query value rather than in a body.
     */
    @GET("users.v3/auth/username/check")
    fun checkUsername(
        @Query("username") username: String
    ): Call<CheckAvailabilityResponseModel>

    /**
     * Unlike checkEmail and checkUsername, this check is a POST and carries the token in the body.
     */
    @POST("users.v3/auth/google/check")
    fun checkGoogleAuthToken(
        @Body token: LoginGoogleRequestModel
    ): Call<CheckAvailabilityResponseModel>

    /**
     * Posts the Facebook credentials model and reads the same availability result as the other
     * checks.
     */
    @POST("users.v3/auth/facebook/check")
    fun checkFacebookCredentials(
        @Body requestModel: CheckFacebookIdRequestModel
    ): Call<CheckAvailabilityResponseModel>

    /**
     * Call<Any> gives the response body no fixed shape, so callers can only rely on the HTTP
     * status and a loosely typed parsed value.
     */
    @POST("users.v3/auth/password-recover")
    fun recoverPassword(
        @Body email: RecoverPasswordRequestModel
    ): Call<Any>

    /**
     * Call<Boolean> means the converter must find a bare JSON boolean in the response body; an
     * object body would fail to parse.
     */
    @POST("users.v3/user/phonenumber/check")
    fun checkPhoneNumber(
        @Body checkPhonenumberRequest: CheckPhonenumberRequest
    ): Call<Boolean>

    /**
     * Posts the phone validation model and reads ValidatePhoneResponseModel.
     */
    @POST("users.v3/user/phonenumber/validate")
    fun validatePhone(
        @Body phone: PhoneValidationRequestModel
    ): Call<ValidatePhoneResponseModel>

    /* POWER LEVELS */
    @GET("users.v3/user/level/info")
    fun getLevelsInfo(): Call<LevelsInfoResponseModel>

    /* MEDIA */
    @GET("media.v2/medias/mine")
    fun getMyMedias(

        @Query("created_at") from: Long? = null,
        @Query("size") size: Int = 20
    ): Call<GalleryResponseModel>

    /**
     * Unlike getMyMedias, from has no default here, so a Kotlin caller must pass it explicitly;
     * null leaves out created_at. authorId is URL-encoded into the path segment.
     */
    @GET("media.v2/medias/author/{userId}")
    fun getAuthorMedias(
        @Path("userId") authorId: String,

        @Query("created_at") from: Long?,
        @Query("size") size: Int = 20
    ): Call<GalleryResponseModel>

    /**
     * Carries no status filter, unlike getContestProcessingVideos below.
     */
    @GET("media.v2/medias/videos/processing")
    fun getProcessingVideos(): Call<ProcessingVideosResponseModel>

    @GET("media.v2/medias/videos/processing?status=PROCESSING,PROCESSING_REKOGNITION")
    fun getContestProcessingVideos(
        @Query("contestId") contestId: String
    ): Call<ProcessingVideosResponseModel>

    /**
     * Sends only the JSON metadata model, with no file part, unlike the multipart
     * postUploadProfile.
     */
    @POST("media.v2/medias/upload")
    fun uploadMediaInfo(
        @Body requestModel: UploadMediaRequestModel
    ): Call<MediaUploadResponseModel>

    /**
     * Pages with a two-part cursor, lastMediaId plus lastCardUpdatedAt, each omitted when null.
     * The following, NFT and finalists walls below use the same parameters and response type.
     */
    @GET("media.v2/medias/wall")
    fun getWall(
        @Query("lastMediaId") lastMediaId: String?,

        @Query("lastCardUpdatedAt") lastCardUpdatedAtAt: Long?,
        @Query("size") size: Int = 20
    ): Call<WallResponseModel>

    /**
     * Same cursor, default size and WallResponseModel as getWall, on the following path.
     */
    @GET("media.v2/medias/wall/following")
    fun getFollowingWall(
        @Query("lastMediaId") lastMediaId: String?,

        @Query("lastCardUpdatedAt") lastCardUpdatedAtAt: Long?,
        @Query("size") size: Int = 20
    ): Call<WallResponseModel>

    /**
     * Returns WallResponseModel like the walls, but pages by created_at alone.
     */
    @GET("media.v2/medias/powered")
    fun getPoweredMedias(
        @Query("created_at") lastDate: Long?,
        @Query("size") size: Int = 20
    ): Call<WallResponseModel>

    /**
     * Same cursor and default size as getWall, on the NFT path.
     */
    @GET("media.v2/medias/wall/nft")
    fun getNFTWall(
        @Query("lastMediaId") lastMediaId: String?,

        @Query("lastCardUpdatedAt") lastCardUpdatedAtAt: Long?,
        @Query("size") size: Int = 20
    ): Call<WallResponseModel>

    /**
     * Same cursor and default size as getWall, on the finalists path.
     */
    @GET("media.v2/medias/wall/finalists")
    fun getFinalistsWall(
        @Query("lastMediaId") lastMediaId: String?,

        @Query("lastCardUpdatedAt") lastCardUpdatedAtAt: Long?,
        @Query("size") size: Int = 20
    ): Call<WallResponseModel>

    /**
     * Here created_at is a String, whereas most other created_at cursors are Long. The default
     * size is 30, and contest_ids goes out as one string value, left out when null.
     */
    @GET("media.v2/medias/discover/feed")
    fun discoverMedias(
        @Query("created_at") from: String?,
        @Query("size") size: Int = 30,
        @Query("contest_ids") contestIds: String? = null
    ): Call<GalleryResponseModel>

    /**
     * Shares its path with getMediaById (GET) and deleteMedia (DELETE), so only the HTTP method
     * selects the action.
     */
    @PUT("media.v2/medias/{id}")
    fun editMediaInfo(
        @Path("id") mediaId: String,
        @Body requestModel: EditMediaRequestModel
    ): Call<MediaDetailsResponseModel>

    @PUT
    fun uploadMediaToS3(
        @Url signedUrl: String,
        @Body part: RequestBody
    ): Call<Void>

    /**
     * mediaId is URL-encoded into the path; the response parses as MediaResponseModel.
     */
    @GET("media.v2/medias/{id}")
    fun getMediaById(
        @Path("id") mediaId: String
    ): Call<MediaResponseModel>

    /**
     * A bodiless POST; it returns the same MediaImageDetailsResponseModel as dislikeMedia and
     * deleteMedia.
     */
    @POST("media.v2/medias/{id}/like")
    fun likeMedia(
        @Path("id") mediaId: String
    ): Call<MediaImageDetailsResponseModel>

    /**
     * Mirrors likeMedia on the dislike path.
     */
    @POST("media.v2/medias/{id}/dislike")
    fun dislikeMedia(
        @Path("id") mediaId: String
    ): Call<MediaImageDetailsResponseModel>

    /**
     * The Kotlin parameter lastMediaId is sent under the query name mediaId. Its default is null,
     * so a call without it sends no mediaId parameter.
     */
    @GET("media.v2/medias/collection/{id}/medias")
    fun getCollectionMedias(
        @Path("id") collectionId: String,
        @Query("mediaId") lastMediaId: String? = null
    ): Call<CollectionsMediaResponseModel>

    /**
     * Posts the creation model and reads back a single CollectionResponseModelItem, the same type
     * that rename, add and remove return.
     */
    @POST("media.v2/medias/collection")
    fun createCollection(@Body model: CreateCollectionRequest): Call<CollectionResponseModelItem>

    /**
     * The new name travels in the body, while the collection id goes in the path.
     */
    @PUT("media.v2/medias/collection/{id}")
    fun renameCollection(
        @Path("id") collectionId: String,
        @Body collectionName: RenameCollectionRequestModel
    ): Call<CollectionResponseModelItem>

    /**
     * The owner is passed as the userId query value, not as a path segment. updated_at is optional
     * and omitted when null.
     */
    @GET("media.v2/medias/collection")
    fun getCollectionsByUser(
        @Query("userId") userId: String,
        @Query("updated_at") updatedAt: Long? = null
    ): Call<CollectionsListResponseModel>

    /**
     * ResponseBody skips the converter and hands over the raw body. The caller owns it and must
     * close it so the connection is released.
     */
    @DELETE("media.v2/medias/collection/{id}")
    fun deleteCollection(
        @Path("id") collectionId: String
    ): Call<ResponseBody>

    /**
     * Adding a media item uses PUT with the media id in the body.
     */
    @PUT("media.v2/medias/collection/{id}/media")
    fun addMediaToCollection(
        @Path("id") collectionId: String,
        @Body mediaId: MediaInCollectionRequestModel
    ): Call<CollectionResponseModelItem>

    @HTTP(method = "DELETE", path = "media.v2/medias/collection/{id}/media", hasBody = true)
    fun removeMediaFromCollection(
        @Path("id") collectionId: String,
        @Body mediaId: MediaInCollectionRequestModel
    ): Call<CollectionResponseModelItem>

    /**
     * Returns a bare list rather than a wrapper model. tag and from are each omitted when null,
     * and size defaults to 30.
     */
    @GET("media.v2/medias")
    fun searchMedias(
        @Query("tag") tag: String?,

        @Query("from") from: String?,
        @Query("size") size: Int = 30
    ): Call<List<MediaResponseModel>>

    /**
     * Same path as getMediaById, sent as DELETE.
     */
    @DELETE("media.v2/medias/{id}")
    fun deleteMedia(
        @Path("id") mediaId: String
    ): Call<MediaImageDetailsResponseModel>

    /**
     * A bodiless POST; it returns MediaDetailsResponseModel, as editMediaInfo does.
     */
    @POST("media.v2/medias/{id}/power")
    fun powerMedia(
        @Path("id") mediaId: String
    ): Call<MediaDetailsResponseModel>

    /**
     * Takes no size parameter, so the page length is left to the server. lastDate is omitted when
     * null.
     */
    @GET("media.v2/medias/powered/profile/{id}")
    fun getPoweredMediasByUser(
        @Path("id") userId: String,
        @Query("created_at") lastDate: Long?
    ): Call<PoweredMediasResponseModel>

    /**
     * Defaults to 250 items, far more than the other lists. tag and media_type are each dropped
     * when null.
     */
    @GET("media.v2/medias/top")
    fun topMedias(
        @Query("tag") tag: String?,

        @Query("media_type") mediaType: String?,
        @Query("size") size: Int = 250
    ): Call<List<MediaResponseModel>>

    /**
     * Takes no paging parameters, so every user comes back in one list.
     */
    @GET("media.v2/medias/{id}/powered/users")
    fun getUsersPoweredMedia(@Path("id") id: String): Call<List<UserProfileModel>>

    /* CONTESTS */
    @GET("media.v2/contests?status=HERO")
    fun getHeroContests(
        @Query("end_at") from: Long?,
        @Query("size") size: Int
    ): Call<List<ContestResponseModel>>

    /**
     * The caller chooses status. getHeroContests instead fixes status=HERO in its path and pages
     * by end_at rather than created_at.
     */
    @GET("media.v2/contests")
    fun getContests(
        @Query("status") status: String,
        @Query("created_at") from: Long?,
        @Query("size") size: Int
    ): Call<List<ContestResponseModel>>

    /**
     * Returns a single contest, with id URL-encoded into the path.
     */
    @GET("media.v2/contests/{id}")
    fun getContestById(
        @Path("id") id: String
    ): Call<ContestResponseModel>

    /**
     * The id here is placed under contests/phases, so it identifies a phase rather than a contest;
     * paging uses created_at plus size.
     */
    @GET("media.v2/contests/phases/{id}/medias")
    fun getMediasByContestPhase(
        @Path("id") id: String,
        @Query("created_at") from: Long?,
        @Query("size") size: Int
    ): Call<List<MediaResponseModel>>

    /**
     * Returns a list of MediasPhaseContestResponseModel, one entry per element the server sends,
     * with no paging.
     */
    @GET("media.v2/contests/{id}/medias")
    fun getMediasByContest(
        @Path("id") id: String
    ): Call<List<MediasPhaseContestResponseModel>>

    /**
     * Reads the voting details for the contest id in the path.
     */
    @GET("media.v2/contests/{id}/voting")
    fun getContestVotingRoundDetail(
        @Path("id") id: String
    ): Call<ContestVotingResponseModel>

    /**
     * This route lives under media.v2/medias rather than media.v2/contests, even though contestId
     * is in its path.
     */
    @GET("media.v2/medias/contests/{contestId}/mine")
    fun getMyParticipationInContest(
        @Path("contestId") contestId: String,
        @Query("created_at") from: Long?,
        @Query("size") size: Int
    ): Call<List<MediaResponseModel>>

    /**
     * Reads the ranking result for the contest id in the path.
     */
    @GET("media.v2/contests/{id}/ranking-result")
    fun getContestRankingResult(
        @Path("id") id: String
    ): Call<ContestRankingResultModel>

    /**
     * The path carries no ids, so everything the vote needs must be in the body model.
     */
    @POST("media.v2/contests/medias/vote")
    fun voteMedia(
        @Body body: VoteMediaRequestModel
    ): Call<VoteMediaResponseModel>

    /**
     * As with voteMedia, all identifiers travel in the body.
     */
    @POST("media.v2/contests/medias/guess")
    fun guessTheWinner(
        @Body body: GuessTheWinnerRequestModel
    ): Call<GuessTheWinnerResponseModel>

    /* INVITES */
    @POST("wallet.v2/invites/link")
    fun postGenerateLink(): Call<InvitesGenerateLinkResponseModel>

    /**
     * Pages with an Int since value and a limit that defaults to 30.
     */
    @GET("wallet.v2/invites")
    fun getUsersInvitedList(
        @Query("since") since: Int,
        @Query("limit") limit: Int = 30
    ): Call<UsersInvitedListResponseModel>

    /* USER */
    @POST("users.v3/user/follow")
    fun postFollowUser(
        @Body model: FollowRequestModel
    ): Call<Int>

    /**
     * Uses the same FollowRequestModel as postFollowUser. Call<Int> requires the response body to
     * be a bare JSON number.
     */
    @POST("users.v3/user/unfollow")
    fun postUnfollowUser(
        @Body model: FollowRequestModel
    ): Call<Int>

    @Headers("Version: 2")
    @Multipart
    @POST("profile/upload")
    fun postUploadProfile(
        @Part image: MultipartBody.Part,
        @Part("data") model: RequestBody
    ): Call<UserProfileModel>

    /**
     * Reads the profile of the caller, with no user id sent.
     */
    @GET("users.v3/user/profile")
    fun getProfile(): Call<UserProfileModel>

    /**
     * Reads another user's profile, with that user's id in the path.
     */
    @GET("users.v3/user/{userId}/profile/view")
    fun getProfileView(
        @Path("userId") userId: String
    ): Call<UserProfileModel>

    /**
     * Updates the caller's profile with a PUT and gets the updated UserProfileModel back.
     */
    @PUT("users.v3/user/profile")
    fun postUserProfileInformation(
        @Body body: UserProfileRequestModel
    ): Call<UserProfileModel>

    /**
     * The Kotlin parameter form is sent as the from offset. For example, form=40 with size=20
     * requests followers from offset 40 onward; getUserFollows pages the same way.
     */
    @GET("users.v3/user/{userId}/followers")
    fun getUserFollowers(
        @Path("userId") userId: String,
        @Query("from") form: Int,
        @Query("size") size: Int
    ): Call<List<CompactProfileResponseModel>>

    /**
     * Same paging as getUserFollowers, on the follows path.
     */
    @GET("users.v3/user/{userId}/follows")
    fun getUserFollows(
        @Path("userId") userId: String,
        @Query("from") form: Int,
        @Query("size") size: Int
    ): Call<List<CompactProfileResponseModel>>

    /**
     * The target user's id is the last path segment.
     */
    @GET("users.v3/user/following/{userId}")
    fun getRelationshipWithUser(
        @Path("userId") userId: String
    ): Call<UserRelationshipResponseModel>

    /**
     * All three arguments are non-null. term is URL-encoded, so spaces in a search survive.
     */
    @GET("users.v3/user/photographers")
    fun searchUser(
        @Query("from") from: Int,
        @Query("size") size: Int,
        @Query("term") term: String
    ): Call<UserSearchResponseModel>

    @GET("accounts.v1/users/{user_id}/media/stars/top")
    fun getUserTopStarredMedia(
        @Path("user_id") userId: String
    ): Call<GetUserMediaListResponseModel>

    /**
     * Posts to profile/star and reads LikeUserResponseModel.
     */
    @POST("users.v3/user/profile/star")
    fun likeUser(
        @Body likeUserRequestModel: LikeUserRequestModel
    ): Call<LikeUserResponseModel>

    /**
     * Posts the thank-you model and reads a SuccessOrNotResponseModel.
     */
    @POST("users.v3/thanks")
    fun thankYou(
        @Body model: ThankYouRequestModel
    ): Call<SuccessOrNotResponseModel>

    /**
     * A bodiless GET that reads the GDPR status.
     */
    @GET("users.v3/user/gdpr/check")
    fun getCheckGDPR(): Call<CheckGDPRResponseModel>

    /**
     * A PUT with no body; the result type is left loose as Any.
     */
    @PUT("users.v3/user/gdpr")
    fun updateGDPR(): Call<Any>

    //send verification email to the user's account.
    @POST("users.v3/user/email/token")
    fun sendVerificationEmail(): Call<Any>

    /**
     * The shared-media and shared-profile calls both return SharedContentResponseModel.
     */
    @POST("report.v2/share/media")
    fun sharedMedia(@Body model: SharedMediaRequestModel): Call<SharedContentResponseModel>

    /**
     * The profile counterpart of sharedMedia, using the same response type.
     */
    @POST("report.v2/share/profile")
    fun sharedProfile(@Body model: SharedProfileRequestModel): Call<SharedContentResponseModel>

    /**
     * Returns the same SuccessOrNotResponseModel as thankYou.
     */
    @POST("report.v2/media")
    fun reportMedia(@Body body: ReportMediaRequestModel): Call<SuccessOrNotResponseModel>

    /* COMMUNICATIONS */
    @GET("communications.v3/notifications")
    fun getNotifications(
        @Query("lastKey") lastKey: String? = null,
        @Query("size") size: Int = 30
    ): Call<NotificationsListResponseModel>

    /* NOTIFICATION SETTINGS */
    @GET("communications.v3/settings")
    fun getNotificationSettings(): Call<List<NotificationSettingsResponseModel>>

    /**
     * Updates go to update-setting with a PUT, while reads use getNotificationSettings and return
     * a list.
     */
    @PUT("communications.v3/settings/update-setting")
    fun updateNotificationSettings(@Body body: NotificationSettingsRequestModel): Call<Any>

    /* WALLET, PURCHASE AND CREDITS */
    @GET("wallet.v2/wallet")
    fun getWallet(): Call<WalletResponseModel>

    /**
     * A POST that returns the same WalletResponseModel as getWallet.
     */
    @POST("wallet.v2/wallet/coins/free")
    fun getFreeCredit(): Call<WalletResponseModel>

    /**
     * platform=android is fixed in the path, so callers cannot query other platforms' products.
     */
    @GET("purchase.v2/purchases/products?platform=android")
    fun getInAppProducts(): Call<List<PurchaseProductResponseModel>>

    /**
     * The same fixed platform filter is applied to subscriptions.
     */
    @GET("purchase.v2/purchases/subscriptions?platform=android")
    fun getSubscriptionProducts(): Call<List<SubscriptionsResponseModel>>

    /**
     * Subscriptions and one-off products use separate verify routes and models; this one returns
     * Any.
     */
    @POST("purchase.v2/purchases/android/subscriptions")
    fun purchaseSubscription(@Body model: SubscriptionPurchaseVerifyRequestModel): Call<Any>

    /**
     * Verifies a one-off purchase and parses the result as PurchaseVerifyResponseModel.
     */
    @POST("purchase.v2/purchases/android/verify/product")
    fun verifyInappPurchase(@Body model: PurchaseVerifyRequestModel): Call<PurchaseVerifyResponseModel>

    /* PARAMS.V3 */
    @GET("params.v3/drop/active")
    fun getDrops(): Call<DropResponseModel>

    /**
     * Several keys travel in one keys query value and come back as a list. getPublicParams fetches
     * one key through the path instead.
     */
    @GET("params.v3/params/public")
    fun getPublicParamsAll(@Query("keys") key: String): Call<ArrayList<ParamsResponseModel>>

    /**
     * Fetches a single public parameter, with the key in the path.
     */
    @GET("params.v3/params/public/{key}")
    fun getPublicParams(@Path("key") key: String): Call<ParamsResponseModel>

    /**
     * The same keys-in-one-value shape as getPublicParamsAll, on the non-public route.
     */
    @GET("params.v3/params")
    fun getParamsAll(@Query("keys") key: String): Call<ArrayList<ParamsResponseModel>>

    /**
     * Fetches one non-public parameter, with the key in the path.
     */
    @GET("params.v3/params/{key}")
    fun getParams(@Path("key") key: String): Call<ParamsResponseModel>

    /* MOBILE.V3 */
    @GET("mobile.v3/android/version")
    fun getAndroidAppVersion(@Query("version") version: String): Call<AndroidVersionResponseModel>

    /* PLACES */
    @POST("places/query")
    fun getLocations(@Body model: AlgoliaPlacesRequestModel): Call<AlgoliaPlacesResponseModel>

    /* ANALYTICS */
    @POST("mobile.v3/events")
    fun postEvent(@Body event: AgoraEvent): Call<Any>
}
