/*
 * Wraps an AgoraGateway so the rest of the app receives mapped entity objects instead of network
 * response models, and also offers an Amazon S3 upload and one push-notification tag call. Nearly
 * every public method has the same shape: it calls the matching gateway method with an anonymous
 * InnerAgoraGatewayResponse, whose onSuccess maps the model through a static mapper and hands the
 * entity to the caller's OnDataSourceCallback. The shared base class handles failures, routing
 * HTTP codes and lost connectivity through routeHttpError and the optional NetworkErrorsListener.
 * The S3 upload keeps its AmazonTransfer in a field so cancelUploadToS3 can reach it.
 */
package com.evdedex.agoraimages.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.evdedex.agoraimages.data.network.gateway.AgoraGateway;
import com.evdedex.agoraimages.data.network.model.AgoraNetworkBaseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.CheckAvailabilityResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.LoginResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.RefreshTokenResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.SignUpResponseModel;
import com.evdedex.agoraimages.data.network.model.response.auth.amazon.GetCredentialsForS3AuthenticationResponseModel;
import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper;
import com.evdedex.agoraimages.data.network.model.response.common.SuccessOrNotResponseModel;
import com.evdedex.agoraimages.data.network.model.response.content.ContentEntitiesMapper;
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
import com.evdedex.agoraimages.entitites.AgoraBaseEntity;
import com.evdedex.agoraimages.entitites.auth.AmazonCredentialsEntity;
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper;
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity;
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity;
import com.evdedex.agoraimages.entitites.auth.SessionEntity;
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity;
import com.evdedex.agoraimages.entitites.content.DeleteMediaResponseEntity;
import com.evdedex.agoraimages.entitites.media.CreateUploadSlotEntity;
import com.evdedex.agoraimages.entitites.media.HashtagsListEntity;
import com.evdedex.agoraimages.entitites.media.ImageDetailsEntity;
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity;
import com.evdedex.agoraimages.entitites.media.MediaEntitiesMapper;
import com.evdedex.agoraimages.entitites.media.UserRecentListMediaEntity;
import com.evdedex.agoraimages.entitites.media.UserStatusEntity;
import com.evdedex.agoraimages.entitites.platform.CategoriesListEntity;
import com.evdedex.agoraimages.entitites.platform.PlatformEntitiesMapper;
import com.evdedex.agoraimages.entitites.platform.UserLevelsListEntity;
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity;
import com.evdedex.agoraimages.entitites.request.RequestEntitiesMapper;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaEntitiesMapper;
import com.evdedex.agoraimages.entitites.request.media.RequestMediaListEntity;
import com.evdedex.agoraimages.entitites.search.SearchMapper;
import com.evdedex.agoraimages.entitites.user.UserEntitiesMapper;
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity;
import com.evdedex.agoraimages.entitites.user.UserProfileEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity;
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity;
import com.evdedex.agoraimages.entitites.user.UserShortProfileEntity;
import com.evdedex.agoraimages.network.GatewayProvider;
import com.evdedex.agoraimages.utils.Logger;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.Set;

/**
 * {@link AgoraDataSource}
 * <p>
 * This class represents the single source for the data of the Agora app. Server calls are made
 * here and their responses are mapped into entities.
 */
public class AgoraDataSource {

    /**
     * Gateway that performs every server call in this class. Only the constructors assign it, so
     * all requests from one instance go through the same gateway.
     */
    private AgoraGateway mGateway;
    /**
     * Holds the AmazonTransfer created by the most recent uploadProfileOrCoverPictureToS3 call. It
     * stays null until the first upload, and each new upload replaces it, so cancelUploadToS3 only
     * reaches the latest transfer.
     */
    private AmazonTransfer mAmazonTransferService;
    /**
     * Optional receiver for 401, 403, 404 and 500 responses and for lost connectivity. Only the
     * listener constructor sets it. When it is null, those errors are passed to no one, not even
     * the request's own callback.
     */
    private NetworkErrorsListener mNetworkErrorsListener;

    /**
     * Chains to the gateway constructor with GatewayProvider's gateway and then stores the
     * listener. Instances built here are the only ones where routeHttpError and
     * onNoInternetConnectionError can reach a listener.
     */
    public AgoraDataSource(NetworkErrorsListener listener){
        this(GatewayProvider.provideGateway());
        mNetworkErrorsListener = listener;
    }

    /**
     * Uses GatewayProvider's gateway but leaves mNetworkErrorsListener null. Status codes 401,
     * 403, 404 and 500 and no-connection events are therefore dropped rather than reported to
     * callbacks.
     */
    public AgoraDataSource() {
        this(GatewayProvider.provideGateway());
    }

    /**
     * Accepts any AgoraGateway implementation, so the caller chooses the network layer. Like the
     * no-argument constructor, it leaves the listener null.
     */
    public AgoraDataSource(AgoraGateway gateway) {
        mGateway = gateway;
    }

    /**
     * Signs in with a username or email and a password. On success AuthEntitiesMapper turns the
     * LoginResponseModel into a SessionEntity, and failures go through the shared
     * InnerAgoraGatewayResponse handlers.
     */
    public void login(String userOrEmail, String password, final OnDataSourceCallback<SessionEntity> callback) {
        mGateway.login(userOrEmail, password, new InnerAgoraGatewayResponse<SessionEntity, LoginResponseModel>(callback) {

            @Override
            public void onSuccess(LoginResponseModel data) {
                // A caller may pass a null callback to fire a request without listening. Every
                // onSuccess in this class checks for that before mapping, so a null callback also
                // skips the mapper call.
                if (callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromSignInResponse(data));
            }
        });
    }

    /**
     * Facebook sign-in returns the same LoginResponseModel as password login and uses the same
     * getEntityFromSignInResponse, so both paths yield the same SessionEntity type.
     */
    public void loginWithFacebook(String accessToken, String facebookUserId, String email, final OnDataSourceCallback<SessionEntity> callback) {
        mGateway.loginWithFacebook(accessToken, facebookUserId, email, new InnerAgoraGatewayResponse<SessionEntity, LoginResponseModel>(callback) {
            @Override
            public void onSuccess(LoginResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromSignInResponse(data));
            }
        });
    }

    /**
     * The username, email and Facebook id checks all receive a CheckAvailabilityResponseModel and
     * share getEntityFromCheckAvailabilityResponse. Only the gateway call differs.
     */
    public void checkUsernameAvailable(String username, final OnDataSourceCallback<AvailabilityEntity> callback) {
        mGateway.checkUsername(username, new InnerAgoraGatewayResponse<AvailabilityEntity, CheckAvailabilityResponseModel>(callback) {
            @Override
            public void onSuccess(CheckAvailabilityResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(data));
            }
        });
    }

    public void checkEmailAvailable(String email, final OnDataSourceCallback<AvailabilityEntity> callback) {
        mGateway.checkEmail(email, new InnerAgoraGatewayResponse<AvailabilityEntity, CheckAvailabilityResponseModel>(callback) {
            @Override
            public void onSuccess(CheckAvailabilityResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(data));
            }
        });
    }

    /**
     * Sends both the Facebook id and the email. What the resulting AvailabilityEntity says about a
     * registered id is decided by the mapper, not here.
     */
    public void checkFacebookIdAlreadyRegistered(String facebookId, String email, final OnDataSourceCallback<AvailabilityEntity> callback) {
        mGateway.checkFacebookId(facebookId, email, new InnerAgoraGatewayResponse<AvailabilityEntity, CheckAvailabilityResponseModel>(callback) {
            @Override
            public void onSuccess(CheckAvailabilityResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(data));
            }
        });
    }

    /**
     * Registers a new account. getEntityFromSignUpResponse maps the SignUpResponseModel into the
     * same SessionEntity type that login produces, so callers can treat sign-up and sign-in
     * results alike.
     */
    public void signUpWithAgoraAccount(String username, String email, String password, String language,
                                       final OnDataSourceCallback<SessionEntity> callback) {
        mGateway.signUpWithAgoraAccount(username, email, password, language,
                new InnerAgoraGatewayResponse<SessionEntity, SignUpResponseModel>(callback) {
                    @Override
                    public void onSuccess(SignUpResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromSignUpResponse(data));
                    }
                });
    }

    /**
     * Forwards all seven profile strings to the gateway in the order they arrive. Because they are
     * positional strings, swapping two arguments here would not be caught by the compiler.
     */
    public void signUpWithFacebookAccount(String username, String email, String facebookId, String locale,
                                          String name, String birthday, String gender, final OnDataSourceCallback<SessionEntity> callback) {
        mGateway.signUpWithFacebookAccount(username, email, facebookId, locale, name, birthday, gender,
                new InnerAgoraGatewayResponse<SessionEntity, SignUpResponseModel>(callback) {
                    @Override
                    public void onSuccess(SignUpResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromSignUpResponse(data));
                    }
                });
    }

    /**
     * Asks the gateway for a new token using the given grant type. Unlike the other requests, it
     * overrides onHTTPError below.
     */
    public void refreshToken(String token, String grantType, final OnDataSourceCallback<RefreshTokenEntity>callback) {
        mGateway.refreshAccessToken(token, grantType, new InnerAgoraGatewayResponse<RefreshTokenEntity, RefreshTokenResponseModel>(callback) {
                    @Override
                    public void onSuccess(RefreshTokenResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromRefreshTokenResponse(data));
                    }

            // Every HTTP failure of this call, whatever its code, goes straight to the callback's
            // error method; the error code and request text are discarded. Without this override,
            // a 401 from this call would be handed to the listener's onNetworkUnauthorizedError
            // together with this callback.
            @Override
            public void onHTTPError(int errorCode, String message, String request) {
                if(callback != null)
                    callback.onDataSourceFetchError(message);
            }
        });
    }

    /**
     * Requests a token with only a grant type and no user credentials. It reuses
     * RefreshTokenResponseModel and its mapper but keeps the default HTTP error routing, so a 401
     * here does go to the listener.
     */
    public void requestGuestToken(String grantType, final OnDataSourceCallback<RefreshTokenEntity>callback) {
        mGateway.requestGuestToken(grantType, new InnerAgoraGatewayResponse<RefreshTokenEntity, RefreshTokenResponseModel>(callback) {
            @Override
            public void onSuccess(RefreshTokenResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromRefreshTokenResponse(data));
            }
        });
    }

    /**
     * The no-argument form leaves the choice of profile to the gateway. The overload below names a
     * user, and both map through getEntityFromUserProfileResponse.
     */
    public void getUserProfile(final OnDataSourceCallback<UserProfileEntity> callback) {
        mGateway.getUserProfile(new InnerAgoraGatewayResponse<UserProfileEntity, UserProfileResponseModel>(callback) {
            @Override
            public void onSuccess(UserProfileResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserProfileResponse(data));
            }
        });
    }

    public void getUserProfile(String username, final OnDataSourceCallback<UserProfileEntity> callback) {
        mGateway.getUserProfile(username, new InnerAgoraGatewayResponse<UserProfileEntity, UserProfileResponseModel>(callback) {
            @Override
            public void onSuccess(UserProfileResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserProfileResponse(data));
            }
        });
    }

    /**
     * Compare getShortProfilePayment, which receives the same UserShortProfileResponseModel type
     * but maps it with a different mapper method.
     */
    public void getShortUserProfile(final OnDataSourceCallback<UserShortProfileEntity> callback) {
        mGateway.getShortUserProfile(new InnerAgoraGatewayResponse<UserShortProfileEntity, UserShortProfileResponseModel>(callback) {
            @Override
            public void onSuccess(UserShortProfileResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserShortProfileResponse(data));
            }
        });
    }

    /**
     * Asks the server for an upload slot for the given image type and maps the reply to
     * CreateUploadSlotEntity. This class does not chain the slot request to the S3 upload below.
     */
    public void createUploadPictureSlot(String imageType, final OnDataSourceCallback<CreateUploadSlotEntity> callback) {
        mGateway.createImageSlot(imageType, new InnerAgoraGatewayResponse<CreateUploadSlotEntity, CreateUploadSlotResponseModel>(callback) {
            @Override
            public void onSuccess(CreateUploadSlotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromCreateUploadSlotModel(data));
            }
        });
    }

    /**
     * The only call here that fetches Amazon credentials. uploadProfileOrCoverPictureToS3 takes an
     * identity id and a token as plain strings, so passing this result to it is left to the
     * caller.
     */
    public void getAmazonCognitoIdentityId(final OnDataSourceCallback<AmazonCredentialsEntity> callback) {
        mGateway.getCredentialsForS3Authentication(new InnerAgoraGatewayResponse<AmazonCredentialsEntity, GetCredentialsForS3AuthenticationResponseModel>(callback) {
            @Override
            public void onSuccess(GetCredentialsForS3AuthenticationResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(AuthEntitiesMapper.getEntityFromAmazonCredentialsResponse(data));
            }
        });
    }

    /**
     * Fetches the category list and maps it with PlatformEntitiesMapper. Nothing is cached here,
     * so each call goes through the gateway.
     */
    public void getCategoryList(final OnDataSourceCallback<CategoriesListEntity> callback) {
        mGateway.getCategoriesList(new InnerAgoraGatewayResponse<CategoriesListEntity, CategoriesListResponseModel>(callback) {
            @Override
            public void onSuccess(CategoriesListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(PlatformEntitiesMapper.getEntityFromCategoriesListModel(data));
            }
        });
    }

    /**
     * Calls the gateway's getUsersLevelsList and maps the reply with PlatformEntitiesMapper, the
     * same mapper class used for categories.
     */
    public void getUserLevelsList(final OnDataSourceCallback<UserLevelsListEntity> callback) {
        mGateway.getUsersLevelsList(new InnerAgoraGatewayResponse<UserLevelsListEntity, UserLevelsListResponseModel>(callback) {
            @Override
            public void onSuccess(UserLevelsListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(PlatformEntitiesMapper.getEntityFromUserLevelsListModel(data));
            }
        });
    }

    /**
     * Longitude and latitude are boxed Double values, so a caller can pass null for them. All
     * seven values go to the gateway unchanged.
     */
    public void putUploadedImageInformation(String imageId, String title, String shotDate, String geo,
                                            Double longitude, Double latitude, String category, final OnDataSourceCallback<AgoraBaseEntity> callback){
        mGateway.putUploadedImageInformation(imageId, title, shotDate, geo,  longitude, latitude, category,
                new InnerAgoraGatewayResponse<AgoraBaseEntity, PutImageInfoResponseModel>(callback) {
            @Override
            public void onSuccess(PutImageInfoResponseModel data) {
                // The response body is not mapped; success is reported with a null entity. Callers
                // of this and the other update methods must not dereference the entity.
                if(callback != null)
                    callback.onDataSourceFetchSuccess(null);
            }
        });
    }

    /**
     * There are four recent-media overloads. The forms with lastItem pass a paging marker through
     * unchanged, the forms with a username target that user, and all four map with
     * getEntityFromRecentMediaResponseModel.
     */
    public void getUserRecentMedia(int limit, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getRecentUserMedia(limit,
                new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(GetUserMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
            }
        });
    }

    /**
     * This class does not compute lastItem; the caller supplies it.
     */
    public void getUserRecentMedia(int limit, String lastItem, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getRecentUserMedia(limit, lastItem,
                new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
                    @Override
                    public void onSuccess(GetUserMediaListResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
                    }
                });
    }

    public void getUserRecentMedia(String username, int limit, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getRecentUserMedia(username, limit,
                new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
                    @Override
                    public void onSuccess(GetUserMediaListResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
                    }
                });
    }

    public void getUserRecentMedia(String username, int limit, String lastItem, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getRecentUserMedia(username, limit, lastItem,
                new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
                    @Override
                    public void onSuccess(GetUserMediaListResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
                    }
                });
    }

    /**
     * Top starred media reuses GetUserMediaListResponseModel and the recent-media mapper, so
     * callers get the same UserRecentListMediaEntity type as for recent lists.
     */
    public void getUserTopStarredImages(OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getTopStarredUserMedia(new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(GetUserMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
            }
        });
    }

    public void getUserTopStarredImages(String username, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.getTopStarredUserMedia(username , new InnerAgoraGatewayResponse<UserRecentListMediaEntity, GetUserMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(GetUserMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromRecentMediaResponseModel(data));
            }
        });
    }

    /**
     * The tags arrive as a Set, so duplicate hashtags have already collapsed before the request is
     * built. Success is again reported with a null entity.
     */
    public void postImageHashtags(String imageId, Set<String> hashtags, OnDataSourceCallback<AgoraBaseEntity> callback){
        mGateway.postImageHashtags(imageId, hashtags, new InnerAgoraGatewayResponse<AgoraBaseEntity, PostImageHashtagsResponseModel>(callback) {
            @Override
            public void onSuccess(PostImageHashtagsResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(null);
            }
        });
    }

    /**
     * Uploads a file to S3 in two asynchronous stages: Amazon authentication first, then the
     * transfer. Progress is reported as whole percentages, and success is reported only once the
     * transfer state is COMPLETED.
     */
    public void uploadProfileOrCoverPictureToS3(final Context context, final File file, final String type, final String amazonIdentityId,
                                                String amazonToken, final OnDataSourceCallbackWithProgress<AgoraBaseEntity>  callback) {
        // A new AmazonTransfer is built for every upload and overwrites the field. A cancel issued
        // after a second upload has started no longer reaches the first one.
        mAmazonTransferService = new AmazonTransfer(context, amazonIdentityId, amazonToken);
        // The transfer is started only inside the authentication success callback, so it never
        // begins unless performAmazonLogin reports success. On failure, only the error message in
        // onError below is sent.
        mAmazonTransferService.performAmazonLogin(context, new AmazonTransfer.OnAmazonAuthenticationFinished() {
            @Override
            public void onSuccess() {
                // The file and the type string are passed to uploadFileToS3 unchanged. The
                // listener below translates AWS transfer events into this class's callback
                // methods.
                mAmazonTransferService.uploadFileToS3(file, type, new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Success is sent only when the state is COMPLETED. Other TransferState
                        // changes are not forwarded, so the caller gets no separate notice for
                        // them.
                        if(callback != null && state == TransferState.COMPLETED){
                            callback.onDataSourceFetchSuccess(null);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        if(callback != null) {
                            // Logs the raw byte counts on every progress event, before they are
                            // converted to a percentage.
                            Logger.d("Upload", "Current: " + bytesCurrent + " Total: " + bytesTotal);
                            // Copying the byte counts into floats makes the division fractional.
                            // With long division, 512 / 2048 would give 0, and the percentage
                            // would stay at 0 until the transfer finished.
                            float subtotal = bytesCurrent;
                            float total = bytesTotal;
                            // For example, 512 of 2048 bytes gives 0.25 * 100 = 25. The int cast
                            // truncates, so 1023 of 2048 (about 49.95) reports 49.
                            int percent = (int) (subtotal / total * 100);
                            callback.onProgressUpdate(percent);
                        }
                    }

                    // Transfer failures reach the callback only as the exception's message string;
                    // the exception object and the transfer id are not passed on.
                    @Override
                    public void onError(int id, Exception ex) {
                        if(callback != null)
                            callback.onDataSourceFetchError(ex.getMessage());
                    }
                });
            }

            // Authentication failure produces a fixed message, because AmazonTransfer's onError
            // carries no detail.
            @Override
            public void onError() {
                if(callback != null)
                    callback.onDataSourceFetchError("There was an error authenticating against amazon");
            }
        });

    }

    /**
     * Does nothing before the first upload, while the field is still null. Otherwise it cancels
     * through the most recently created AmazonTransfer.
     */
    public void cancelUploadToS3(){
        if(mAmazonTransferService != null) {
            mAmazonTransferService.cancelUploadToS3();
        }
    }

    /**
     * Maps the hashtag list for one image to HashtagsListEntity. By contrast, postImageHashtags
     * sends tags and returns no entity.
     */
    public void getImageHashtags(String imageId, OnDataSourceCallback<HashtagsListEntity> callback){
        mGateway.getImageHashtags(imageId, new InnerAgoraGatewayResponse<HashtagsListEntity, GetImageHashtagsResponseModel>(callback) {
            @Override
            public void onSuccess(GetImageHashtagsResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromHashtagsListResponseModel(data));
            }
        });
    }

    /**
     * Details for a standalone image. getImageDetailsForMediaInRequest maps the same
     * ImageDetailsResponseModel for media viewed inside a request.
     */
    public void getImageDetails(String imageId, OnDataSourceCallback<ImageDetailsEntity> callback){
        mGateway.getImageDetails(imageId, new InnerAgoraGatewayResponse<ImageDetailsEntity, ImageDetailsResponseModel>(callback) {
            @Override
            public void onSuccess(ImageDetailsResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromImageDetailsResponseModel(data));
            }
        });
    }

    /**
     * Reads the relationship with another user as a UserFollowStatusEntity.
     * postUserRelationshipWithAnotherUser changes it and returns a different entity type.
     */
    public void getUserRelationshipWithAnotherUser(String username, OnDataSourceCallback<UserFollowStatusEntity> callback){
        mGateway.getRelationshipWithUser(username, new InnerAgoraGatewayResponse<UserFollowStatusEntity, UserRelationshipResponseModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipResponse(data));
            }
        });
    }

    /**
     * The second gateway argument is always the fixed string "img", so every deletion issued from
     * this method carries that same value.
     */
    public void deleteMedia(String imageId, OnDataSourceCallback<DeleteMediaResponseEntity> callback){
        mGateway.deleteMedia(imageId, "img", new InnerAgoraGatewayResponse<DeleteMediaResponseEntity, DeleteMediaResponseModel>(callback) {
            @Override
            public void onSuccess(DeleteMediaResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(ContentEntitiesMapper.getEntityFromDeleteMediaResponseModel(data));
            }
        });
    }

    /**
     * The relationship string is forwarded unchanged; this class does not check it against any set
     * of values.
     */
    public void postUserRelationshipWithAnotherUser(String username, String relationship, OnDataSourceCallback<UserRelationshipResponseEntity> callback){
        mGateway.postRelationshipWithUser(username, relationship, new InnerAgoraGatewayResponse<UserRelationshipResponseEntity, PostUserRelationshipResponseModel>(callback) {
            @Override
            public void onSuccess(PostUserRelationshipResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipPostResponse(data));
            }
        });
    }

    /**
     * Request details are mapped by RequestEntitiesMapper, while all the request media lists below
     * use RequestMediaEntitiesMapper.
     */
    public void getRequestDetails(String requestId, OnDataSourceCallback<RequestDetailsEntity> callback){
        mGateway.getRequestDetails(requestId, new InnerAgoraGatewayResponse<RequestDetailsEntity, GetRequestDetailResponseModel>(callback) {
            @Override
            public void onSuccess(GetRequestDetailResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestEntitiesMapper.getRequestDetailsEntityFromModel(data));
            }
        });
    }

    /**
     * Paged form: the offset string is passed unchanged after limit. The overload below sends no
     * offset.
     */
    public void getRequestMedia(int limit, String offset, String requestId, OnDataSourceCallback<RequestMediaListEntity> callback){
        mGateway.getRequestMedia(limit,offset,requestId, new InnerAgoraGatewayResponse<RequestMediaListEntity, RequestMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(RequestMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestMediaEntitiesMapper.getEntityFromMediaListResponse(data));
            }
        });
    }

    public void getRequestMedia(int limit, String requestId, OnDataSourceCallback<RequestMediaListEntity> callback){
        mGateway.getRequestMedia(limit, requestId, new InnerAgoraGatewayResponse<RequestMediaListEntity, RequestMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(RequestMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestMediaEntitiesMapper.getEntityFromMediaListResponse(data));
            }
        });
    }

    public void getRequestTopMedia(@NonNull String requestId, OnDataSourceCallback<RequestMediaListEntity> callback){
        mGateway.getRequestTopMedia(requestId, new InnerAgoraGatewayResponse<RequestMediaListEntity, RequestMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(RequestMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestMediaEntitiesMapper.getEntityFromMediaListResponse(data));
            }
        });
    }

    /**
     * Nominated, winner and top media for a request all come back as RequestMediaListResponseModel
     * and are mapped identically. Callers cannot tell them apart by entity type, only by which
     * method they called.
     */
    public void getRequestNominated(@NonNull String requestId, OnDataSourceCallback<RequestMediaListEntity> callback){
        mGateway.getRequestNominated(requestId, new InnerAgoraGatewayResponse<RequestMediaListEntity, RequestMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(RequestMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestMediaEntitiesMapper.getEntityFromMediaListResponse(data));
            }
        });
    }

    public void getRequestWinner(@NonNull String requestId, OnDataSourceCallback<RequestMediaListEntity> callback){
        mGateway.getRequestWinner(requestId, new InnerAgoraGatewayResponse<RequestMediaListEntity, RequestMediaListResponseModel>(callback) {
            @Override
            public void onSuccess(RequestMediaListResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(RequestMediaEntitiesMapper.getEntityFromMediaListResponse(data));
            }
        });
    }

    /**
     * Adding and removing a star both return SuccessOrNotEntity through CommonEntitiesMapper. The
     * success path means the gateway call succeeded; the mapped entity carries the server's own
     * success flag.
     */
    public void addStarToImage(String imageId, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.addStarToImage(imageId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    public void removeStarFromImage(String imageId, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.removeStarFromImage(imageId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * Attaches a media item to a request. The response is ignored, and a null entity is delivered
     * on success.
     */
    public void putMediaOnRequest(final String requestId, final String mediaId, final OnDataSourceCallback<AgoraBaseEntity> callback) {
        mGateway.putMediaOnRequest(requestId, mediaId, new InnerAgoraGatewayResponse<AgoraBaseEntity, PostMediaToRequestResponseModel>(callback) {
            @Override
            public void onSuccess(PostMediaToRequestResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(null);
            }
        });
    }

    /**
     * Followers and following each have four overloads: own list or a named user, each with or
     * without an offset. All eight map through getEntityFromUserRelationshipProfileModelResponse.
     */
    public void getUserFollowers(int limit, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowers(limit, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    /**
     * The offset is passed through as given. This class keeps no paging state between calls.
     */
    public void getUserFollowers(int limit, String offset, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowers(limit, offset, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowers(String username, int limit, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowers(username, limit, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowers(String username, int limit, String offset, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowers(username, limit, offset, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowing(int limit, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowing(limit, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowing(int limit, String offset, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowing(limit, offset, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowing(String username, int limit, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowing(username, limit, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    public void getUserFollowing(String username, int limit, String offset, OnDataSourceCallback<UserRelationshipProfileListEntity> callback) {
        mGateway.getUserFollowing(username, limit, offset, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, UserRelationshipProfileModel>(callback) {
            @Override
            public void onSuccess(UserRelationshipProfileModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getEntityFromUserRelationshipProfileModelResponse(data));
            }
        });
    }

    /**
     * Reports an image and returns the server's answer as SuccessOrNotEntity.
     */
    public void reportMedia(String imageId, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.reportMedia(imageId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    public void putUserProfileInfo(@NonNull String name, String bio, String location, String trademark, String gender, String phone,
                                   OnDataSourceCallback<AgoraBaseEntity> callback){
        mGateway.putUserProfileInformation(name, bio, location, trademark, gender, phone,
                new InnerAgoraGatewayResponse<AgoraBaseEntity, PutUserProfileInfoResponseModel>(callback) {
                    @Override
                    public void onSuccess(PutUserProfileInfoResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(null);
                    }
                });
    }

    /**
     * Sends only an email address to the gateway's password call. The result is a
     * SuccessOrNotEntity, not a session.
     */
    public void postEditUserPassword(@NonNull String email, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.postEditUserPassword(email, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
            if(callback != null)
                callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * Star status for a standalone media item. getIsMediaStarredInRequest maps the same response
     * model for media inside a request.
     */
    public void isMediaStarred(@NonNull String mediaId, OnDataSourceCallback<IsMediaStarredEntity> callback){
        mGateway.isMediaStarred(mediaId, new InnerAgoraGatewayResponse<IsMediaStarredEntity, IsMediaStarredResponseModel>(callback) {
            @Override
            public void onSuccess(IsMediaStarredResponseModel data) {
            if(callback != null)
                callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getIsMediaStarredEntityFromModel(data));
            }
        });
    }

    /**
     * The parameter named mediaId is passed as the sole argument to the gateway's getUserStatus,
     * and the reply is mapped to UserStatusEntity.
     */
    public void getUserStatus(@NonNull String mediaId, OnDataSourceCallback<UserStatusEntity>callback){
        mGateway.getUserStatus(mediaId, new InnerAgoraGatewayResponse<UserStatusEntity, GetUserStatusResponseModel>(callback) {
            @Override
            public void onSuccess(GetUserStatusResponseModel data) {
            if(callback != null)
                callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromUserStatusModel(data));
            }
        });
    }

    /**
     * Uses getSellerEntityFromUserShortProfileResponse instead of the plain short-profile mapper,
     * so this entity comes from a different mapping than getShortUserProfile's.
     */
    public void getShortProfilePayment(@NonNull String userId, OnDataSourceCallback<UserShortProfileEntity>callback){
        mGateway.getShortProfilePayment(userId, new InnerAgoraGatewayResponse<UserShortProfileEntity, UserShortProfileResponseModel>(callback) {
            @Override
            public void onSuccess(UserShortProfileResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(UserEntitiesMapper.getSellerEntityFromUserShortProfileResponse(data));
            }
        });
    }

    /**
     * Sends both the old and the new username. Nothing here updates any locally stored data after
     * a successful change.
     */
    public void changeUsername(@NonNull String oldUsername, @NonNull String newUsername, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.putNewUsername(oldUsername, newUsername, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * The request-scoped star calls take requestId before the media id, in the same order as the
     * gateway methods they call.
     */
    public void getIsMediaStarredInRequest(@NonNull String requestId, @NonNull String imageId, OnDataSourceCallback<IsMediaStarredEntity> callback){
        mGateway.getIsMediaStarredInRequestByUser(requestId, imageId,
                new InnerAgoraGatewayResponse<IsMediaStarredEntity, IsMediaStarredResponseModel>(callback) {
                    @Override
                    public void onSuccess(IsMediaStarredResponseModel data) {
                        if(callback != null)
                            callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getIsMediaStarredEntityFromModel(data));
                    }
                });
    }

    public void addStarToMediaInRequest(@NonNull String requestId, @NonNull String mediaId, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.addStarToMediaOnRequest(requestId, mediaId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * The gateway method it calls is removeStarFromMediaOnRequest; the result is mapped like the
     * add call above.
     */
    public void deleteStarFromMediaInRequest(@NonNull String requestId, @NonNull String mediaId, OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.removeStarFromMediaOnRequest(requestId, mediaId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * The request id is sent along with the media id, but the reply is mapped by the same
     * getEntityFromImageDetailsResponseModel used by getImageDetails.
     */
    public void getImageDetailsForMediaInRequest(@NonNull String requestId, @NonNull String mediaId, OnDataSourceCallback<ImageDetailsEntity> callback){
        mGateway.getImageDetailsForRequest(requestId, mediaId, new InnerAgoraGatewayResponse<ImageDetailsEntity, ImageDetailsResponseModel>(callback) {
            @Override
            public void onSuccess(ImageDetailsResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(MediaEntitiesMapper.getEntityFromImageDetailsResponseModel(data));
            }
        });
    }

    /**
     * User search comes in four forms: the default forms take no query, the query forms take one,
     * and the offset forms add paging. SearchMapper turns every result into a
     * UserRelationshipProfileListEntity, the same type the follower lists use.
     */
    public void searchDefaultUsers(int limit, OnDataSourceCallback<UserRelationshipProfileListEntity> callback){
        mGateway.searchDefaultUsers(limit, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRelationshipProfileListEntityOutOfSearchResponse(data));
            }
        });
    }

    public void searchDefaultUsers(int limit, String offset, OnDataSourceCallback<UserRelationshipProfileListEntity> callback){
        mGateway.searchDefaultUsers(limit, offset, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRelationshipProfileListEntityOutOfSearchResponse(data));
            }
        });
    }

    public void searchUser(int limit, String query, OnDataSourceCallback<UserRelationshipProfileListEntity> callback){
        mGateway.searchUser(limit, query, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRelationshipProfileListEntityOutOfSearchResponse(data));
            }
        });
    }

    /**
     * The offset comes before the query, both in this signature and in the gateway call. Passing
     * them in the opposite order would send the query as the offset, and the compiler cannot catch
     * it.
     */
    public void searchUser(int limit, String offset, String query, OnDataSourceCallback<UserRelationshipProfileListEntity> callback){
        mGateway.searchUser(limit, offset, query, new InnerAgoraGatewayResponse<UserRelationshipProfileListEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRelationshipProfileListEntityOutOfSearchResponse(data));
            }
        });
    }

    /**
     * Media search maps the same SearchResponseModel into UserRecentListMediaEntity instead, so
     * search results and a user's recent media share one entity type.
     */
    public void searchDefaultMedia(int limit, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.searchDefaultMedia(limit, new InnerAgoraGatewayResponse<UserRecentListMediaEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRecentListMediaEntityOutOfSearchResponse(data));
            }
        });
    }

    public void searchDefaultMedia(int limit, String offset, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.searchDefaultMedia(limit, offset, new InnerAgoraGatewayResponse<UserRecentListMediaEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRecentListMediaEntityOutOfSearchResponse(data));
            }
        });
    }

    /**
     * Forwards the query text unchanged; any trimming or empty-query handling is up to the caller
     * or the gateway.
     */
    public void searchMedia(int limit, String query, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.searchMedia(limit, query, new InnerAgoraGatewayResponse<UserRecentListMediaEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRecentListMediaEntityOutOfSearchResponse(data));
            }
        });
    }

    public void searchMedia(int limit, String offset, String query, OnDataSourceCallback<UserRecentListMediaEntity> callback){
        mGateway.searchMedia(limit, offset, query, new InnerAgoraGatewayResponse<UserRecentListMediaEntity, SearchResponseModel>(callback) {
            @Override
            public void onSuccess(SearchResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(SearchMapper.getUserRecentListMediaEntityOutOfSearchResponse(data));
            }
        });
    }

    /**
     * Central dispatcher for HTTP failures from every request except refreshToken. Codes 401, 403,
     * 404 and 500 go only to the listener, together with the request description and the original
     * callback. Any other code goes straight to the callback's error method.
     */
    private void routeHttpError(int errorCode, String message, String request, OnDataSourceCallback callback){
        switch (errorCode){
            case 401:
                // With no listener, the 401 case stops here and the callback never hears about the
                // failure. The same holds for 403, 404 and 500.
                if(mNetworkErrorsListener != null) {
                    mNetworkErrorsListener.onNetworkUnauthorizedError(message, request, callback);
                }
                break;
            case 403:
                if(mNetworkErrorsListener != null) {
                    mNetworkErrorsListener.onNetworkForbiddenError(message, request, callback);
                }
                break;
            case 404:
                if(mNetworkErrorsListener != null) {
                    mNetworkErrorsListener.onNetworkNotFoundError(message, request, callback);
                }
                break;
            case 500:
                if(mNetworkErrorsListener != null) {
                    mNetworkErrorsListener.onNetworkInternalServerError(message, request, callback);
                }
                break;
            // Example: a 422 response lands in this branch and calls onDataSourceFetchError with
            // the server message, whether or not a listener exists.
            default:
                if (callback != null)
                    callback.onDataSourceFetchError(message);
                break;
        }
    }

    /**
     * Each share call from here down sends one event through the gateway and maps the reply
     * through CommonEntitiesMapper into a SuccessOrNotEntity.
     */
    public void onMediaShared(String mediaId, final OnDataSourceCallback<SuccessOrNotEntity> callback) {
        mGateway.onMediaShared(mediaId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    public void onProfileShared(String username, final OnDataSourceCallback<SuccessOrNotEntity> callback) {
        mGateway.onProfileShared(username, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }
    public void onNewMediaShared(String imageId, final OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.onNewMediaShared(imageId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * Unlike the other share calls, this one takes no id.
     */
    public void onAppShared(final OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.onAppShared(new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    public void onMediaFbShared(String imageId, final OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.onMediaFbShared(imageId, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    public void onRequestShared(String id, final OnDataSourceCallback<SuccessOrNotEntity> callback){
        mGateway.onRequestShared(id, new InnerAgoraGatewayResponse<SuccessOrNotEntity, SuccessOrNotResponseModel>(callback) {
            @Override
            public void onSuccess(SuccessOrNotResponseModel data) {
                if(callback != null)
                    callback.onDataSourceFetchSuccess(CommonEntitiesMapper.getEntityFromSuccessOrNotModel(data));
            }
        });
    }

    /**
     * Not a gateway call: it sets a OneSignal tag named userId to the given value and reports
     * nothing back.
     */
    public void pushUserIdToOneSignal(String userId){
        OneSignal.sendTag("userId", userId);
    }

    /**
     * A non-static inner class, so it can call routeHttpError and read mNetworkErrorsListener from
     * the enclosing data source; the listener is read when an error arrives. T is the entity the
     * caller expects and K is the response model. Subclasses supply only onSuccess and inherit the
     * failure handling.
     */
    private abstract class InnerAgoraGatewayResponse<T extends AgoraBaseEntity, K extends AgoraNetworkBaseModel>
            implements AgoraGateway.AgoraGatewayResponse<K> {

        /**
         * The caller's callback, kept so each failure path can reach it. It may be null, and every
         * use checks for that.
         */
        private OnDataSourceCallback<T> mCallback;

        InnerAgoraGatewayResponse(OnDataSourceCallback<T> callback) {
            mCallback = callback;
        }

        /**
         * Errors without an HTTP status skip the listener and go straight to the callback with the
         * gateway's error text.
         */
        @Override
        public void onError(String error) {
            if (mCallback != null)
                mCallback.onDataSourceFetchError(error);
        }

        /**
         * Every subclass uses this routing unless it overrides onHTTPError, as refreshToken does.
         */
        @Override
        public void onHTTPError(int errorCode, String message, String request) {
            routeHttpError(errorCode, message, request, mCallback);
        }

        /**
         * Lost connectivity is handed to the listener along with the callback. Without a listener
         * nothing is reported, and the callback gets no error.
         */
        @Override
        public void onNoInternetConnectionError() {
            if(mNetworkErrorsListener != null){
                mNetworkErrorsListener.onNoInternetConnectionError(mCallback);
            }
        }
    }

    /**
     * Receives either the mapped entity or an error message. The update methods pass null as the
     * entity, and some failures go to the NetworkErrorsListener instead of here.
     */
    public interface OnDataSourceCallback<T extends AgoraBaseEntity> {
        void onDataSourceFetchSuccess(T entity);
        void onDataSourceFetchError(String message);
    }

    /**
     * Only the S3 upload uses this interface. It calls onProgressUpdate with whole percentages
     * computed from byte counts before the success call.
     */
    public interface OnDataSourceCallbackWithProgress<T extends AgoraBaseEntity>
            extends OnDataSourceCallback<T> {

        void onProgressUpdate(int progress);

    }

    /**
     * Receives the failures that routeHttpError and onNoInternetConnectionError take out of the
     * normal callback path. Each method gets the original callback, so an implementation can still
     * report to it.
     */
    public interface NetworkErrorsListener{
        void onNetworkForbiddenError(String error, String request, OnDataSourceCallback callback);
        void onNetworkNotFoundError(String error, String request, OnDataSourceCallback callback);
        void onNetworkInternalServerError(String error, String request, OnDataSourceCallback callback);
        void onNetworkUnauthorizedError(String error, String request, OnDataSourceCallback callback);
        void onNoInternetConnectionError(OnDataSourceCallback callback);
    }
}
