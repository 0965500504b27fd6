/*
 * Adapts the AgoraGateway interface to a Retrofit HTTP service. Each public method builds a
 * request model from its arguments, or passes them straight through, to get a Call from
 * AgoraRetrofitService, then hands that Call to performRetrofitCall. That method enqueues the call
 * and routes the outcome to one of the AgoraGatewayResponse callback's success, HTTP-error,
 * no-connection or generic-error methods. The shared instance from getInstance builds one OkHttp
 * client with logging, a bearer-token interceptor that reads Session at send time and 60-second
 * timeouts, plus a Gson converter with two custom deserializers. No method blocks, and results
 * arrive only through the callback.
 */
package com.evdedex.agoraimages.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.evdedex.agoraimages.data.network.deserializer.NotificationModelDeserializer;
import com.evdedex.agoraimages.data.network.deserializer.SearchModelDeserializer;
import com.evdedex.agoraimages.data.network.gateway.AgoraGateway;
import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.request.auth.CheckEmailRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.CheckFacebookIdRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.CheckUsernameRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.LoginRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.LoginWithFacebookRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.RefreshTokenRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.SignUpWithAgoraAccountRequestModel;
import com.evdedex.agoraimages.data.network.model.request.auth.SignUpWithFacebookAccountRequestModel;
import com.evdedex.agoraimages.data.network.model.request.media.CreateUploadSlotRequestModel;
import com.evdedex.agoraimages.data.network.model.request.media.ImageHashtagsRequestModel;
import com.evdedex.agoraimages.data.network.model.request.media.ImageInfoRequestModel;
import com.evdedex.agoraimages.data.network.model.request.media.ReportMediaRequestModel;
import com.evdedex.agoraimages.data.network.model.request.users.EditPasswordRequestModel;
import com.evdedex.agoraimages.data.network.model.request.users.EditUsernameRequestModel;
import com.evdedex.agoraimages.data.network.model.request.users.PostUserRelationshipRequestModel;
import com.evdedex.agoraimages.data.network.model.request.users.PutUserEditProfileRequestModel;
import com.evdedex.agoraimages.data.network.model.response.auth.CheckAvailabilityResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.LoginResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.RefreshTokenResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.SignUpResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.amazon.GetCredentialsForS3AuthenticationResponseModel;
import com.evdedex.agoraimages.data.network.model.response.common.SuccessOrNotResponseModel;
import com.evdedex.agoraimages.data.network.model.response.content.DeleteMediaResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.CreateUploadSlotResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetImageHashtagsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetUserMediaListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.GetUserStatusResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.ImageDetailsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.IsMediaStarredResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.PostImageHashtagsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.media.PutImageInfoResponseModel;
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationsResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.CategoriesListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.UserLevelsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetActiveRequestsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetRequestDetailResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.media.PostMediaToRequestResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.media.RequestMediaListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.SearchDataResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.SearchResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.PostUserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.PutUserProfileInfoResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserProfileResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipProfileModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel;
import com.evdedex.agoraimages.entitites.Session;
import com.evdedex.agoraimages.tracking.ErrorReporter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.UnknownHostException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AgoraRetrofitGateway implements AgoraGateway {

    /**
     * Created on the first getInstance call. The public constructor never touches it, so gateways
     * built that way are separate objects from the shared one.
     */
    private static AgoraRetrofitGateway sInstance;

    /**
     * Every gateway method goes through this service. It is either passed to the public
     * constructor or generated from mRetrofitClient in the private one.
     */
    private AgoraRetrofitService mAgoraRetrofitService;
    /**
     * Assigned only by the private constructor and read only to create the service. It stays null
     * when the public constructor is used.
     */
    private Retrofit mRetrofitClient;

    /**
     * Uses the given service as is. None of the logging, auth header, timeouts or Gson setup from
     * the private constructor is added, so those apply only if the supplied service already has
     * them.
     */
    public AgoraRetrofitGateway(AgoraRetrofitService agoraRetrofitService) {
        this.mAgoraRetrofitService = agoraRetrofitService;
    }

    /**
     * Builds the whole network stack in one pass. Only getInstance calls it, so the shared gateway
     * is the only object that gets this configuration.
     */
    private AgoraRetrofitGateway() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request and response bodies carry passwords and tokens, so only the request line and status are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Application interceptors run in the order they are added, so the logger sees each
        // request before getAuthInterceptor adds its Authorization header. Each 60-second limit
        // applies separately to connecting, reading and writing.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(getAuthInterceptor())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
        // Retrofit resolves the relative paths declared on AgoraRetrofitService against this base
        // URL. Retrofit rejects a base URL that does not end with a slash, so keep the trailing
        // slash if it changes.
        mRetrofitClient = new Retrofit.Builder()
                .baseUrl("https://api.image-platform.example/")
                .addConverterFactory(buildGsonConverterFactory())
                .client(httpClient)
                .build();
        // Retrofit generates the implementation from the interface annotations. Each service
        // method returns a new, unstarted Call that runs only when performRetrofitCall enqueues
        // it.
        mAgoraRetrofitService = mRetrofitClient.create(AgoraRetrofitService.class);
    }

    /**
     * Returns the same gateway on every call after the first one. That first call builds the
     * client, converter and service through the private constructor.
     */
    public static AgoraRetrofitGateway getInstance() {
        if (sInstance == null) {
            sInstance = new AgoraRetrofitGateway();
        }
        return sInstance;
    }

    /**
     * Gson uses each registered adapter only for that exact class. So NotificationsResponseModel
     * and SearchDataResponseModel go through the custom deserializers, while subclasses and every
     * other model are parsed by reflection. serializeNulls is not enabled, so null fields in
     * request models are left out of the JSON bodies this converter writes.
     */
    private GsonConverterFactory buildGsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(NotificationsResponseModel.class, new NotificationModelDeserializer())
                .registerTypeAdapter(SearchDataResponseModel.class, new SearchModelDeserializer());
        Gson gson = gsonBuilder.create();
        return GsonConverterFactory.create(gson);
    }

    /**
     * Returns an interceptor that attaches a bearer token to each outgoing request. Session is
     * read again for every request, so a login, logout or new guest token takes effect on the next
     * call without rebuilding the client.
     */
    private Interceptor getAuthInterceptor() {
        return chain -> {
            Request original = chain.request();
            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder();
            // An Authorization header already on the request is kept and never overwritten. A
            // single call can therefore carry its own credentials in place of the session ones.
            if (!original.headers().names().contains("Authorization")) {
                // The logged-in user's access token takes priority. The guest token is used only
                // when no user is logged in and it is non-empty. With neither, the request goes
                // out with no Authorization header at all.
                if (Session.getInstance().isUserLoggedIn()) {
                    requestBuilder.header("Authorization", "Bearer " + Session
                            .getInstance().getSession().getAccessToken());
                } else if (!TextUtils.isEmpty(Session.getInstance().getGuestAccessToken())) {
                    requestBuilder.header("Authorization", "Bearer " + Session.getInstance()
                            .getGuestAccessToken());
                }
            }
            // The builder came from original.newBuilder, so method, URL, body and other headers
            // carry over unchanged. Only the header chosen above is added.
            Request request = requestBuilder.build();
            return chain.proceed(request);
        };
    }

    @Override
    public void login(String username, String password, AgoraGatewayResponse<LoginResponseModel>
            callback) {
        // Username and password go into the JSON body through the request model's constructor.
        // Neither value is checked for null or emptiness here.
        LoginRequestModel requestModel = new LoginRequestModel(username, password);
        final Call<LoginResponseModel> request = mAgoraRetrofitService.login(requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void loginWithFacebook(String accessToken, String fbId, String email,
                                  AgoraGatewayResponse<LoginResponseModel> callback) {
        // Filled through setters. With the converter's default Gson settings, any null argument
        // becomes a missing field in the body instead of a JSON null.
        LoginWithFacebookRequestModel requestModel = new LoginWithFacebookRequestModel();
        requestModel.setAccessToken(accessToken);
        requestModel.setFacebookId(fbId);
        requestModel.setEmail(email);
        final Call<LoginResponseModel> request = mAgoraRetrofitService
                .loginWithFacebook(requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void checkUsername(String username,
            AgoraGatewayResponse<CheckAvailabilityResponseModel> callback) {
        // The three availability checks all return CheckAvailabilityResponseModel. They differ
        // only in the request model sent and the service method called.
        CheckUsernameRequestModel requestModel = new CheckUsernameRequestModel(username);
        final Call<CheckAvailabilityResponseModel> request = mAgoraRetrofitService
                .checkUsername(requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void checkEmail(String email,
                           AgoraGatewayResponse<CheckAvailabilityResponseModel> callback) {
        CheckEmailRequestModel requestModel = new CheckEmailRequestModel(email);
        final Call<CheckAvailabilityResponseModel> request = mAgoraRetrofitService
                .checkEmail(requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void checkFacebookId(String fbId, String email,
                                AgoraGatewayResponse<CheckAvailabilityResponseModel> callback) {
        // The Facebook id and email travel together in one body, unlike checkEmail, which sends
        // the email alone.
        CheckFacebookIdRequestModel requestModel = new CheckFacebookIdRequestModel(fbId, email);
        final Call<CheckAvailabilityResponseModel> request = mAgoraRetrofitService
                .checkFacebookId(requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void signUpWithAgoraAccount(String username, String email, String password,
                                       String locale, AgoraGatewayResponse<SignUpResponseModel> callback) {
        // locale is sent exactly as the caller supplies it. No default or formatting is applied
        // before it joins the credentials in the body.
        SignUpWithAgoraAccountRequestModel requestModel = new
                SignUpWithAgoraAccountRequestModel(username, email, password, locale);
        final Call<SignUpResponseModel> request = mAgoraRetrofitService.signUpWithAgoraAccount
                (requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void signUpWithFacebookAccount(String username, String email, String fbId,
                                          String locale, String fbName, String fbBirthday, String
                                                  fbGender, AgoraGatewayResponse<SignUpResponseModel> callback) {
        // All seven values are passed by position to the model constructor, so this argument order
        // must match that constructor's parameter order. A mismatch would silently put values in
        // the wrong JSON fields.
        SignUpWithFacebookAccountRequestModel requestModel = new
                SignUpWithFacebookAccountRequestModel(username, email, fbId, locale, fbName,
                fbBirthday, fbGender);
        final Call<SignUpResponseModel> request = mAgoraRetrofitService.signUpWithFacebookAccount
                (requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void refreshAccessToken(String refreshToken, String grantType, AgoraGatewayResponse<RefreshTokenResponseModel> callback) {
        // Only the grant type goes into the body. refreshToken is handed to the service as a
        // separate argument, so the service interface decides how it reaches the server. If it
        // arrives as an Authorization header, the interceptor keeps it and does not add the
        // session token.
        RefreshTokenRequestModel requestModel = new RefreshTokenRequestModel();
        requestModel.setGrantType(grantType);
        final Call<RefreshTokenResponseModel> request = mAgoraRetrofitService.refreshAccessToken
                (refreshToken, requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void requestGuestToken(String grantType, AgoraGatewayResponse<RefreshTokenResponseModel> callback) {
        // Uses the same body model as refreshAccessToken but has no token argument. Any
        // credentials on this call come from the interceptor, which adds a stored guest token only
        // when no user is logged in.
        RefreshTokenRequestModel requestModel = new RefreshTokenRequestModel();
        requestModel.setGrantType(grantType);
        final Call<RefreshTokenResponseModel> request = mAgoraRetrofitService.requestGuestToken
                (requestModel);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserProfile(AgoraGatewayResponse<UserProfileResponseModel> callback) {
        // This overload passes no user identifier, so the response depends only on the
        // Authorization header the interceptor attaches. The overload below forwards an explicit
        // userId.
        Call<UserProfileResponseModel> request = mAgoraRetrofitService.getUserProfile();
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserProfile(String userId, AgoraGatewayResponse<UserProfileResponseModel>
            callback) {
        // Returns the same response model as the parameterless overload, so callers handle both
        // with the same code.
        Call<UserProfileResponseModel> request = mAgoraRetrofitService.getUserProfile
                (userId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getShortUserProfile(AgoraGatewayResponse<UserShortProfileResponseModel> callback) {
        // Like getUserProfile without arguments, this relies only on the attached token to decide
        // whose data is returned.
        Call<UserShortProfileResponseModel> request = mAgoraRetrofitService.getShortUserProfile();
        performRetrofitCall(request, callback);
    }

    @Override
    public void createImageSlot(String type, AgoraGatewayResponse<CreateUploadSlotResponseModel> callback) {
        // type is the only body field. deleteMedia reuses this same model class for its own type
        // value.
        CreateUploadSlotRequestModel model = new CreateUploadSlotRequestModel(type);
        Call<CreateUploadSlotResponseModel> request = mAgoraRetrofitService.createImageSlot(model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getCredentialsForS3Authentication(AgoraGatewayResponse<GetCredentialsForS3AuthenticationResponseModel> callback) {
        // Sends no arguments, so the result depends only on the Authorization header the
        // interceptor attaches.
        final Call<GetCredentialsForS3AuthenticationResponseModel> request = mAgoraRetrofitService
                .getCredentialsForS3Authentication();
        performRetrofitCall(request, callback);
    }

    @Override
    public void putUploadedImageInformation(String mediaId, String title, String shotDate,
                                            String geo, Double longitude, Double latitude, String category,
                                            AgoraGatewayResponse<PutImageInfoResponseModel> callback) {
        // longitude and latitude are boxed Doubles, so either may be null and is then omitted from
        // the body. mediaId stays out of the model and is passed to the service as its own
        // argument.
        ImageInfoRequestModel model = new ImageInfoRequestModel(title, shotDate, geo, longitude,
                latitude, category);
        Call<PutImageInfoResponseModel> request = mAgoraRetrofitService
                .putUploadedImageInformation(mediaId, model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRecentUserMedia(int limit,
                                   AgoraGatewayResponse<GetUserMediaListResponseModel> callback) {
        // The four getRecentUserMedia overloads differ only in whether a userId and a since value
        // are forwarded. Each one calls the service method with the same arguments in the same
        // order.
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService.getRecentUserMedia
                (limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRecentUserMedia(int limit, String since,
                                   AgoraGatewayResponse<GetUserMediaListResponseModel> callback) {
        // since is forwarded untouched after limit. A null value is not replaced here, so callers
        // wanting the plain variant should use the two-argument overload.
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService.getRecentUserMedia
                (limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRecentUserMedia(String userId, int limit,
                                   AgoraGatewayResponse<GetUserMediaListResponseModel> callback) {
        // userId comes first in both this method and the service call, unlike getRequestMedia
        // below, where the order is swapped.
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService
                .getRecentUserMedia(userId, limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRecentUserMedia(String userId, int limit, String since,
                                   AgoraGatewayResponse<GetUserMediaListResponseModel> callback) {
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService
                .getRecentUserMedia(userId, limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getTopStarredUserMedia(AgoraGatewayResponse<GetUserMediaListResponseModel>
                                               callback) {
        // The gateway name and the service name differ (getTopStarredUserMedia vs
        // getUserTopStarredMedia), so search for both when tracing this endpoint.
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService
                .getUserTopStarredMedia();
        performRetrofitCall(request, callback);
    }

    @Override
    public void getTopStarredUserMedia(String userId,
                                       AgoraGatewayResponse<GetUserMediaListResponseModel> callback) {
        Call<GetUserMediaListResponseModel> request = mAgoraRetrofitService
                .getUserTopStarredMedia(userId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void postImageHashtags(String mediaId, Set<String> hashtags,
                                  AgoraGatewayResponse<PostImageHashtagsResponseModel> callback) {
        // The Set drops duplicate hashtags before sending, and the body lists them in that set's
        // iteration order. mediaId travels separately from the model.
        ImageHashtagsRequestModel model = new ImageHashtagsRequestModel(hashtags);
        Call<PostImageHashtagsResponseModel> request = mAgoraRetrofitService
                .postImageHashtags(mediaId, model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getOpenedRequestsList(AgoraGatewayResponse<GetActiveRequestsListResponseModel>
                                              callback) {
        // The gateway says opened and the service says active for the same call, so a text search
        // for one name will not find the other.
        Call<GetActiveRequestsListResponseModel> request = mAgoraRetrofitService
                .getActiveRequestsList();
        performRetrofitCall(request, callback);
    }

    @Override
    public void getImageDetails(String mediaId,
                                AgoraGatewayResponse<ImageDetailsResponseModel> callback) {
        // The single-media lookup. getImageDetailsForRequest returns the same model for media
        // within a request.
        Call<ImageDetailsResponseModel> request = mAgoraRetrofitService
                .getImageDetails(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getImageHashtags(String mediaId,
                                 AgoraGatewayResponse<GetImageHashtagsResponseModel> callback) {
        Call<GetImageHashtagsResponseModel> request = mAgoraRetrofitService
                .getImageHashtags(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRelationshipWithUser(String userId,
                                        AgoraGatewayResponse<UserRelationshipResponseModel> callback) {
        // Only reads the relationship. postRelationshipWithUser is the matching call that changes
        // it.
        Call<UserRelationshipResponseModel> request = mAgoraRetrofitService
                .getRelationshipWithUser(userId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void deleteMedia(String mediaId, String type,
                            AgoraGatewayResponse<DeleteMediaResponseModel> callback) {
        // CreateUploadSlotRequestModel is reused here only to carry type in the body, while
        // mediaId is passed separately. A change to that model therefore affects both slot
        // creation and deletion.
        CreateUploadSlotRequestModel model = new CreateUploadSlotRequestModel(type);
        Call<DeleteMediaResponseModel> request = mAgoraRetrofitService
                .deleteMedia(mediaId, model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void postRelationshipWithUser(String userId, String action,
                                         AgoraGatewayResponse<PostUserRelationshipResponseModel> callback) {
        // action is sent as a free string, and no list of allowed values is checked before the
        // request goes out.
        PostUserRelationshipRequestModel model = new PostUserRelationshipRequestModel();
        model.setAction(action);
        Call<PostUserRelationshipResponseModel> request = mAgoraRetrofitService
                .postRelationshipWithUser(userId, model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestDetails(String requestId,
                                  AgoraGatewayResponse<GetRequestDetailResponseModel> callback) {
        Call<GetRequestDetailResponseModel> request = mAgoraRetrofitService
                .getRequestDetails(requestId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestMedia(int limit, String requestId,
                                AgoraGatewayResponse<RequestMediaListResponseModel> callback) {
        // The gateway takes limit before requestId, but the service takes requestId first, and
        // this line swaps them. Keep both orders in mind when editing either signature, because
        // both are plain values and a mistake would not fail to compile if the types lined up.
        Call<RequestMediaListResponseModel> request = mAgoraRetrofitService
                .getRequestMedia(requestId, limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestMedia(int limit, String since, String requestId,
                                AgoraGatewayResponse<RequestMediaListResponseModel> callback) {
        // The same swap as the overload above, with since forwarded third after limit.
        Call<RequestMediaListResponseModel> request = mAgoraRetrofitService
                .getRequestMedia(requestId, limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestTopMedia(String requestId,
                                   AgoraGatewayResponse<RequestMediaListResponseModel> callback) {
        // The top, nominated and winner lookups take only requestId and all return
        // RequestMediaListResponseModel, so a caller can treat their results the same way.
        Call<RequestMediaListResponseModel> request = mAgoraRetrofitService
                .getRequestTopMedia(requestId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestNominated(String requestId,
                                   AgoraGatewayResponse<RequestMediaListResponseModel> callback) {
        Call<RequestMediaListResponseModel> request = mAgoraRetrofitService
                .getRequestNominated(requestId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getRequestWinner(String requestId,
                                 AgoraGatewayResponse<RequestMediaListResponseModel> callback) {
        Call<RequestMediaListResponseModel> request = mAgoraRetrofitService
                .getRequestWinner(requestId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void addStarToImage(String mediaId,
                               AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // Adding and removing a star each send only mediaId and return a plain success flag.
        // isMediaStarred reads the current state.
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService
                .addStarToImage(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void removeStarFromImage(String mediaId,
                                    AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService
                .removeStarFromImage(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void putMediaOnRequest(String requestId, String mediaId,
                                  AgoraGatewayResponse<PostMediaToRequestResponseModel> callback) {
        // Both ids are passed to the service with no request body built here.
        Call<PostMediaToRequestResponseModel> request = mAgoraRetrofitService
                .putMediaOnRequest(requestId, mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowing(int limit, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        // The eight following and follower methods mirror the getRecentUserMedia pattern: an
        // optional userId first, then limit, then an optional since, forwarded in that order.
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowing(limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowing(int limit, String since, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        // Forwards since after limit. The caller must supply a value, because this overload does
        // not fall back to the one without since.
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowing(limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowing(String userId, int limit, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        // With userId, the list is for that user rather than the one identified by the attached
        // token.
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowing(userId, limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowing(String userId, int limit, String since, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowing(userId, limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowers(int limit, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        // Same argument shapes as getUserFollowing, aimed at the followers endpoint, and returns
        // the same model.
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowers(limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowers(int limit, String since, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowers(limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowers(String userId, int limit, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowers(userId, limit);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserFollowers(String userId, int limit, String since, AgoraGatewayResponse<UserRelationshipProfileModel>
            callback) {
        Call<UserRelationshipProfileModel> request = mAgoraRetrofitService
                .getUserFollowers(userId, limit, since);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUsersLevelsList(AgoraGatewayResponse<UserLevelsListResponseModel> callback) {
        // Parameterless lookups such as this one and getCategoriesList return the same data for
        // any caller apart from the Authorization header.
        Call<UserLevelsListResponseModel> request = mAgoraRetrofitService.getUserLevelsList();
        performRetrofitCall(request, callback);
    }

    @Override
    public void getCategoriesList(AgoraGatewayResponse<CategoriesListResponseModel> callback) {
        Call<CategoriesListResponseModel> request = mAgoraRetrofitService.getCategoriesList();
        performRetrofitCall(request, callback);
    }

    @Override
    public void reportMedia(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // Unlike the other media calls, mediaId goes in the request body through
        // ReportMediaRequestModel instead of being passed separately to the service.
        ReportMediaRequestModel model = new ReportMediaRequestModel();
        model.setMediaId(mediaId);
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.reportMedia(model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void putUserProfileInformation(@NonNull String fullname, String biography, String location,
                                          String tradeMark, String gender, String phone,
                                          AgoraGatewayResponse<PutUserProfileInfoResponseModel> callback) {
        // Only fullname carries @NonNull, which Android tooling checks but the runtime does not
        // enforce. The other five values may be null and are then left out of the JSON body.
        PutUserEditProfileRequestModel model = new PutUserEditProfileRequestModel();
        model.setName(fullname);
        model.setBio(biography);
        model.setLocation(location);
        model.setTradeMark(tradeMark);
        model.setGender(gender);
        model.setPhone(phone);
        Call<PutUserProfileInfoResponseModel> request = mAgoraRetrofitService.putUserProfileInformation(model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void postEditUserPassword(@NonNull String email,
                                     AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // Only the email goes into the body, so no password value passes through this method.
        EditPasswordRequestModel model = new EditPasswordRequestModel();
        model.setEmail(email);
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.postEditUserPassword(model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void isMediaStarred(@NonNull String mediaId,
                               AgoraGatewayResponse<IsMediaStarredResponseModel> callback) {
        // Starred state for media outside a request. getIsMediaStarredInRequestByUser does the
        // same check within a request.
        Call<IsMediaStarredResponseModel> request = mAgoraRetrofitService.isMediaStarred(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getUserStatus(@NonNull String mediaId,
                              AgoraGatewayResponse<GetUserStatusResponseModel> callback) {
        // The parameter named mediaId is the only argument passed to the service's getUserStatus.
        Call<GetUserStatusResponseModel> request = mAgoraRetrofitService.getUserStatus(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void putNewUsername(@NonNull String oldUsername, @NonNull String newUsername,
                               AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // Both the old and new usernames are sent in one body, and neither is compared or
        // validated here.
        EditUsernameRequestModel model = new EditUsernameRequestModel();
        model.setOldUsername(oldUsername);
        model.setNewUsername(newUsername);
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.putNewUsername(model);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getIsMediaStarredInRequestByUser(@NonNull String requestId,
                                                 @NonNull String mediaId,
                                                 AgoraGatewayResponse<IsMediaStarredResponseModel>
                                                         callback) {
        // The gateway and service names differ here (getIsMediaStarredInRequestByUser vs
        // isMediaStarredInRequest), and requestId comes before mediaId in both.
        Call<IsMediaStarredResponseModel> request = mAgoraRetrofitService.isMediaStarredInRequest(requestId, mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void addStarToMediaOnRequest(@NonNull String requestId, @NonNull String mediaId,
                                        AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // Starring within a request maps to a put-named service method, and removal below maps to
        // a delete-named one. Both take requestId then mediaId.
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.putStarOnMediaOnRequest(requestId, mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void removeStarFromMediaOnRequest(@NonNull String requestId, @NonNull String mediaId,
                                             AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.deleteStarOnMediaOnRequest(requestId, mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getImageDetailsForRequest(@NonNull String requestId, @NonNull String mediaId,
                                          AgoraGatewayResponse<ImageDetailsResponseModel> callback) {
        // Returns the same model as getImageDetails, but it is scoped to the given request.
        Call<ImageDetailsResponseModel> request = mAgoraRetrofitService.getImageDetailsOnRequest(requestId, mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchDefaultUsers(int limit,
                                   AgoraGatewayResponse<SearchResponseModel> callback) {
        // The default user and media searches all pass the same two fixed strings after limit, and
        // after since where present. Editing them here changes only these four calls, not
        // searchUser or searchMedia.
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchDefaultUsers(limit, "best", "master");
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchDefaultUsers(int limit, String since,
                                   AgoraGatewayResponse<SearchResponseModel> callback) {
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchDefaultUsers(limit, since, "best", "master");
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchUser(int limit, String query,
                           AgoraGatewayResponse<SearchResponseModel> callback) {
        // query is forwarded raw. No trimming or empty check happens before the call, so an empty
        // query still reaches the server.
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchUser(limit, query);
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchUser(int limit, String since, String query,
                           AgoraGatewayResponse<SearchResponseModel> callback) {
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchUser(limit, since, query);
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchDefaultMedia(int limit,
                                   AgoraGatewayResponse<SearchResponseModel> callback) {
        // Uses the same two fixed strings as searchDefaultUsers, aimed at the media search
        // endpoint.
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchDefaultMedia(limit, "best", "master");
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchDefaultMedia(int limit, String since,
                                   AgoraGatewayResponse<SearchResponseModel> callback) {
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchDefaultMedia(limit, since, "best", "master");
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchMedia(int limit, String query,
                            AgoraGatewayResponse<SearchResponseModel> callback) {
        // Returns SearchResponseModel, and the converter's custom SearchModelDeserializer applies
        // to the SearchDataResponseModel nested in it only if that class appears there.
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchMedia(limit, query);
        performRetrofitCall(request, callback);
    }

    @Override
    public void searchMedia(int limit, String since, String query,
                            AgoraGatewayResponse<SearchResponseModel> callback) {
        Call<SearchResponseModel> request = mAgoraRetrofitService
                .searchMedia(limit, since, query);
        performRetrofitCall(request, callback);
    }

    @Override
    public void onMediaShared(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // The share-reporting calls each forward at most one id and return a success flag. Their
        // results only confirm that the event was accepted.
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onMediaShared(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void onProfileShared(String userId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onProfileShared(userId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void onNewMediaShared(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onNewMediaShared(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void onAppShared(AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // The only share call with no identifier, so the server can link it only through the
        // attached token.
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onAppShared();
        performRetrofitCall(request, callback);
    }

    @Override
    public void onMediaFbShared(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onMediaFbShared(mediaId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void onRequestShared(String requestId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback) {
        // The service method's spelling differs from the gateway's (onRequestshared vs
        // onRequestShared), which matters when searching for it.
        Call<SuccessOrNotResponseModel> request = mAgoraRetrofitService.onRequestshared(requestId);
        performRetrofitCall(request, callback);
    }

    @Override
    public void getShortProfilePayment(String userId, AgoraGatewayResponse<UserShortProfileResponseModel> callback) {
        // The gateway and service names differ (getShortProfilePayment vs getProfileShortPayment),
        // and userId is the only argument.
        Call<UserShortProfileResponseModel> request = mAgoraRetrofitService.getProfileShortPayment(userId);
        performRetrofitCall(request, callback);
    }

    /**
     * The single exit point for every gateway method. enqueue runs the request on OkHttp's
     * background threads, and because no callback executor is set on the builder, Retrofit on
     * Android delivers onResponse and onFailure on the main thread. The bound on T means every
     * response model used here must extend AgoraNetworkBaseModel.
     */
    private <T extends AgoraNetworkBaseModel> void performRetrofitCall(Call<T> request, final AgoraGatewayResponse<T> callback) {
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null callback makes the call fire-and-forget: the request still runs, but its
                // result is dropped.
                if (callback != null) {
                    // isSuccessful is true only for codes 200 to 299. The body can still be null,
                    // for example on a 204 reply, so onSuccess handlers must expect null.
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        // For any other code the error body is not parsed. The callback gets the
                        // numeric code, the status message and the raw response's toString, which
                        // lists protocol, code, message and URL, so a 401 arrives as code 401 with
                        // its message.
                        callback.onHTTPError(response.code(), response.message(), response.raw().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Runs before the null check, so every transport or parsing failure is reported
                // even when no callback was given.
                ErrorReporter.getInstance().log(t);
                if (callback != null) {
                    // UnknownHostException comes from a failed host name lookup and is treated as
                    // having no connection. Timeouts, refused connections and JSON conversion
                    // errors, which Retrofit also reports here, all fall through to onError.
                    if (t instanceof UnknownHostException) {
                        callback.onNoInternetConnectionError();
                    } else {
                        // getMessage can return null, so onError implementations must accept a
                        // null message.
                        callback.onError(t.getMessage());
                    }
                }
            }
        });
    }

}
