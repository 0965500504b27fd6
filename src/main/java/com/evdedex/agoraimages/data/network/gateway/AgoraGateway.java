/*
 * Declares the client-side contract for the app's backend calls, grouped into users, media,
 * platform data, requests, stars, auth, shares and request media. Every method returns nothing and
 * hands its outcome to an AgoraGatewayResponse callback typed to the matching response model, so
 * callers read results only from onSuccess or one of the three error hooks. Many operations come
 * as pairs or sets of four overloads that add a user id, a start id, or both. The interface
 * imposes no order between calls, so any sequencing is left to callers and implementations.
 */
package com.evdedex.agoraimages.data.network.gateway;

import android.support.annotation.NonNull;

import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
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
import com.evdedex.agoraimages.data.network.model.response.platform.CategoriesListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.platform.UserLevelsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetActiveRequestsListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.GetRequestDetailResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.media.PostMediaToRequestResponseModel;
import com.evdedex.agoraimages.data.network.model.response.request.media.RequestMediaListResponseModel;
import com.evdedex.agoraimages.data.network.model.response.search.SearchResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.PostUserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.PutUserProfileInfoResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserProfileResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipProfileModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipResponseModel;
import com.evdedex.agoraimages.data.network.model.response.user.UserShortProfileResponseModel;

import java.util.Set;

/**
 * Implementations must supply every overload. Because many methods share a response type, one
 * AgoraGatewayResponse implementation per model can serve several methods: getRequestTopMedia,
 * getRequestNominated, getRequestWinner and both getRequestMedia overloads all report a
 * RequestMediaListResponseModel.
 */
public interface AgoraGateway {

    /* Users */
    void searchUser(int limit, String userName, AgoraGatewayResponse<SearchResponseModel> callback);

    /**
     * Same search as the shorter overload plus a startId. Keep both signatures in step when
     * changing parameters, since callers may use either one.
     */
    void searchUser(int limit, String userName, String startId, AgoraGatewayResponse<SearchResponseModel> callback);

    void searchDefaultUsers(int limit, AgoraGatewayResponse<SearchResponseModel> callback);

    void searchDefaultUsers(int limit, String startId, AgoraGatewayResponse<SearchResponseModel> callback);

    void getUserFollowers(String userId, int limit, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    /**
     * Unlike the overload above, no userId is passed, so the signature does not say whose
     * followers come back; the implementation decides.
     */
    void getUserFollowers(int limit, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowers(String userId, int limit, String startId, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowers(int limit, String startId, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowing(String userId, int limit, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowing(int limit, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowing(String userId, int limit, String startId, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserFollowing(int limit, String startId, AgoraGatewayResponse<UserRelationshipProfileModel> callback);

    void getUserProfile(AgoraGatewayResponse<UserProfileResponseModel> callback);

    void getUserProfile(String userId, AgoraGatewayResponse<UserProfileResponseModel> callback);

    /**
     * getShortUserProfile and getShortProfilePayment both deliver a UserShortProfileResponseModel,
     * so a change to that model affects both callbacks.
     */
    void getShortUserProfile(AgoraGatewayResponse<UserShortProfileResponseModel> callback);

    void putUserProfileInformation(@NonNull String userId, String name, String surname, String location, String bio, String website,
                                   AgoraGatewayResponse<PutUserProfileInfoResponseModel> callback);

    void putNewUsername(@NonNull String userId, @NonNull String newUsername,
                        AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void getShortProfilePayment(String userId, AgoraGatewayResponse<UserShortProfileResponseModel> callback);

    void getUserStatus(@NonNull String userId, AgoraGatewayResponse<GetUserStatusResponseModel> callback);

    void getTopStarredUserMedia(String userId, AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getTopStarredUserMedia(AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getRecentUserMedia(String userId, int limit, AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getRecentUserMedia(int limit, AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getRecentUserMedia(String userId, int limit, String startId, AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getRecentUserMedia(int limit, String startId, AgoraGatewayResponse<GetUserMediaListResponseModel> callback);

    void getRelationshipWithUser(String secondUserId, AgoraGatewayResponse<UserRelationshipResponseModel> callback);

    /**
     * followingValue is a plain String, so the signature does not restrict which values are
     * accepted. The result arrives as a PostUserRelationshipResponseModel, which is a different
     * type from the UserRelationshipResponseModel returned by getRelationshipWithUser.
     */
    void postRelationshipWithUser(String secondUserId, String followingValue, AgoraGatewayResponse<PostUserRelationshipResponseModel> callback);

    void postEditUserPassword(@NonNull String newPassword, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    /* Media */
    void searchMedia(int limit, String tagName, AgoraGatewayResponse<SearchResponseModel> callback);

    void searchMedia(int limit, String tagName, String startId, AgoraGatewayResponse<SearchResponseModel> callback);

    void searchDefaultMedia(int limit, AgoraGatewayResponse<SearchResponseModel> callback);

    void searchDefaultMedia(int limit, String startId, AgoraGatewayResponse<SearchResponseModel> callback);

    void getCredentialsForS3Authentication(AgoraGatewayResponse<GetCredentialsForS3AuthenticationResponseModel> callback);

    void getImageHashtags(String imageId, AgoraGatewayResponse<GetImageHashtagsResponseModel> callback);

    /**
     * Because the tags arrive as a Set, duplicates collapse before the call, so the implementation
     * sees each tag id only once. Iteration order depends on which Set implementation the caller
     * passes.
     */
    void postImageHashtags(String tagId, Set<String> newTagIdsSet, AgoraGatewayResponse<PostImageHashtagsResponseModel> callback);

    /**
     * createImageSlot, onNewMediaShared and putUploadedImageInformation are separate calls, each
     * keyed by an image identifier. The interface does not chain them, so any ordering between
     * them is the caller's responsibility.
     */
    void createImageSlot(String guidImage, AgoraGatewayResponse<CreateUploadSlotResponseModel> callback);

    void onNewMediaShared(String guidImage, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    /**
     * latitude and longitude are boxed Double, so a caller can pass null, which a primitive double
     * would not allow.
     */
    void putUploadedImageInformation(String imageId, String title, String category, String suitabilityId,
                                     Double latitude, Double longitude, String location, AgoraGatewayResponse<PutImageInfoResponseModel> callback);

    void reportMedia(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    /**
     * deleteMedia takes both userId and mediaId. It reports a DeleteMediaResponseModel rather than
     * the SuccessOrNotResponseModel that reportMedia uses.
     */
    void deleteMedia(String userId, String mediaId, AgoraGatewayResponse<DeleteMediaResponseModel> callback);

    void getImageDetails(String imageId, AgoraGatewayResponse<ImageDetailsResponseModel> callback);

    /* Platform */
    void getCategoriesList(AgoraGatewayResponse<CategoriesListResponseModel> callback);

    void getUsersLevelsList(AgoraGatewayResponse<UserLevelsListResponseModel> callback);

    /* Request */
    void getOpenedRequestsList(AgoraGatewayResponse<GetActiveRequestsListResponseModel> callback);

    void getRequestDetails(String requestId, AgoraGatewayResponse<GetRequestDetailResponseModel> callback);

    void getRequestTopMedia(String requestId,
                            AgoraGatewayResponse<RequestMediaListResponseModel> callback);

    void getRequestNominated(String requestId,
                             AgoraGatewayResponse<RequestMediaListResponseModel> callback);

    void getRequestWinner(String requestId,
                          AgoraGatewayResponse<RequestMediaListResponseModel> callback);

    /**
     * The overload below adds startId. limit is a plain int, so the signature does not reject zero
     * or negative values.
     */
    void getRequestMedia(int limit, String requestId,
                         AgoraGatewayResponse<RequestMediaListResponseModel> callback);

    void getRequestMedia(int limit, String requestId, String startId,
                         AgoraGatewayResponse<RequestMediaListResponseModel> callback);

    /* Stars */
    void addStarToImage(String imageId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void removeStarFromImage(String imageId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    /**
     * Stars come in two scopes: plain image stars, and stars on media inside a request. Each scope
     * has its own add, remove and query method, and the request-scoped ones need both requestId
     * and mediaId.
     */
    void addStarToMediaOnRequest(@NonNull String requestId, @NonNull String mediaId,
                                 AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void removeStarFromMediaOnRequest(@NonNull String requestId, @NonNull String mediaId,
                                      AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void isMediaStarred(@NonNull String mediaId, AgoraGatewayResponse<IsMediaStarredResponseModel> callback);

    /**
     * Both starred queries report an IsMediaStarredResponseModel, so one callback type can handle
     * either scope.
     */
    void getIsMediaStarredInRequestByUser(@NonNull String requestId, @NonNull String mediaId, AgoraGatewayResponse<IsMediaStarredResponseModel> callback);

    /* Auth */
    void refreshAccessToken(String refreshToken, String userId, AgoraGatewayResponse<RefreshTokenResponseModel> callback);

    /**
     * requestGuestToken reports through the same RefreshTokenResponseModel as refreshAccessToken,
     * so code that handles token responses can share one callback for both.
     */
    void requestGuestToken(String deviceId, AgoraGatewayResponse<RefreshTokenResponseModel> callback);

    /**
     * checkFacebookId, checkUsername and checkEmail share CheckAvailabilityResponseModel; only
     * checkFacebookId also sends an access token.
     */
    void checkFacebookId(String facebookId, String fbAccessToken, AgoraGatewayResponse<CheckAvailabilityResponseModel> callback);

    void checkUsername(String username, AgoraGatewayResponse<CheckAvailabilityResponseModel> callback);

    void checkEmail(String email, AgoraGatewayResponse<CheckAvailabilityResponseModel> callback);

    void login(String username, String password, AgoraGatewayResponse<LoginResponseModel> callback);

    void signUpWithAgoraAccount(String username, String password, String email, String fullName,
                                AgoraGatewayResponse<SignUpResponseModel> callback);

    /**
     * loginWithFacebook and signUpWithFacebookAccount take a language string alongside the
     * Facebook id and token; this signature does not fix its format.
     */
    void loginWithFacebook(String fbId, String fbAccessToken, String language,
                           AgoraGatewayResponse<LoginResponseModel> callback);

    void signUpWithFacebookAccount(String username, String password, String email, String fullName, String fbId,
                                   String fbAccessToken, String language,
                                   AgoraGatewayResponse<SignUpResponseModel> callback);

    /* Shares */
    void onMediaShared(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void onMediaFbShared(String mediaId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void onProfileShared(String userId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void onRequestShared(String requestId, AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    void onAppShared(AgoraGatewayResponse<SuccessOrNotResponseModel> callback);

    /* Request Media */
    void getImageDetailsForRequest(@NonNull String requestId,
                                   @NonNull String mediaId,
                                   AgoraGatewayResponse<ImageDetailsResponseModel> callback);

    /**
     * Although named put, this reports a PostMediaToRequestResponseModel.
     * getImageDetailsForRequest above shares ImageDetailsResponseModel with getImageDetails.
     */
    void putMediaOnRequest(String requestId,
                           String mediaId,
                           AgoraGatewayResponse<PostMediaToRequestResponseModel> callback);



    /*
    * General Call back for all Responses
    * */
    interface AgoraGatewayResponse<T extends AgoraNetworkBaseModel> {
        /**
         * The four hooks split outcomes into no connectivity, success, an HTTP failure and any
         * other error. Which hooks fire, and how many times per request, is decided by the gateway
         * implementation.
         */
        void onNoInternetConnectionError();

        /**
         * T is bounded by AgoraNetworkBaseModel, so every response type used by the gateway
         * extends that base.
         */
        void onSuccess(T response);

        /**
         * errorCode and url identify the failing status and address, which lets callers tell
         * endpoints apart when one callback serves several calls.
         */
        void onHTTPError(int errorCode, String url, String errorMessage);

        void onError(String message);
    }

}
