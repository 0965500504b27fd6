/*
 * Translates any Throwable from the data layer into one ErrorEntity case that the rest of the app
 * can branch on. getError first sorts by exception type: IOException becomes Network,
 * AgoraDomainException is sorted again by its numeric errorCode, and anything else becomes
 * Unknown. The errorCode table is many-to-one, so several server codes collapse into one entity
 * such as VerifyPurchaseError or VoteMediaError. Each branch passes the original throwable into
 * the entity, so the exact cause and message stay reachable after mapping. The class holds no
 * state, so calls do not depend on one another.
 */
package com.evdedex.agoraimages.data.exception

import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.entitites.ErrorEntity
import java.io.IOException

/**
 * Stateless implementation of the domain ErrorHandler; all of its work is the single nested when
 * expression in getError.
 */
class ErrorHandlerImpl : ErrorHandler {
    /**
     * Every input gets a result because both when expressions end in an else branch that yields
     * Unknown. The outer when tests types in order and checks IOException first, so an exception
     * that is an IOException goes to Network even if it would also match a later type. Example: a
     * java.net.SocketTimeoutException, an IOException subclass, yields
     * ErrorEntity.Network(throwable). An HttpErrorException is a plain Exception, so it falls
     * through to Unknown.
     */
    override fun getError(throwable: Throwable): ErrorEntity =
        when (throwable) {
            is IOException -> ErrorEntity.Network(
                throwable
            )
            is AgoraDomainException -> when (throwable.errorCode) {
                // The inner when compares errorCode with each constant from top to bottom and
                // takes the first match, so if two constants ever shared a value only the earlier
                // branch would be reachable. The five key-related codes here all yield
                // ParamsError. Callers cannot tell them apart by entity type, but the wrapped
                // exception still carries the exact code.
                AgoraDomainException.CODE_ERROR_KEY_REQUIRED -> ErrorEntity.ParamsError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_NOT_RESULT_PROVIDED_KEY -> ErrorEntity.ParamsError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_KEYS_REQUIRED -> ErrorEntity.ParamsError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PROVIDED_KEYS_DOES_NOT_EXIST -> ErrorEntity.ParamsError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_KEY_NOT_EXIST -> ErrorEntity.ParamsError(
                    throwable
                )
                // 403, 404 and 503 are matched as bare numbers rather than named constants; they
                // are the values of the HTTP statuses of those names. A domain error whose
                // errorCode is 404, for example, becomes NotFound. An HTTP 404 whose body yields
                // no domain error reaches this class as HttpErrorException(404) from
                // ExceptionFactory instead, and that maps to Unknown. Because matching is ordered,
                // a named constant above that held one of these values would take the case first.
                403 -> ErrorEntity.AccessDenied(
                    throwable
                )
                404 -> ErrorEntity.NotFound(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FRAUDULENT_USER -> ErrorEntity.FraudulentUser(
                    throwable
                )
                503 -> ErrorEntity.ServiceUnavailable(
                    throwable
                )
                // Five codes from the token, grant type and user status checks all map to
                // RefreshTokenError, so a caller needs only one branch to cover all of them.
                AgoraDomainException.CODE_ERROR_USER_NOT_EXIST -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MISSING_USER_ID_IN_TOKEN -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GRANT_TYPE -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_STATUS_IS_NOT_OK -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GRANT_TYPE_REQUIRED -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                // Username conflicts are split across entities: USERNAME_ALREADY_EXISTS goes to
                // SetProfileError, while USER_ALREADY_EXISTS goes to UsernameAlreadyExistError a
                // few lines below, so callers handle the two in separate branches.
                AgoraDomainException.CODE_ERROR_USERNAME_ALREADY_EXISTS -> ErrorEntity.SetProfileError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USERNAME_IN_BLACKLIST -> ErrorEntity.UsernameBlacklistError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ALREADY_EXISTS -> ErrorEntity.UsernameAlreadyExistError(
                    throwable
                )
                // SignupError is reached from four codes spread through the table: this one,
                // INVALID_EMAIL_FORMAT, USERNAME_REQUIRED and EMAIL_REQUIRED. A new signup code
                // can be added anywhere in the list, since branch position only matters when two
                // codes have equal values.
                AgoraDomainException.CODE_ERROR_USER_ALREADY_EXISTS_FACEBOOKID -> ErrorEntity.SignupError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_REGISTERED_WITH_OTHER_USERNAME -> ErrorEntity.UserRegisteredByOtherUsernameError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ID_IS_MANDATORY -> ErrorEntity.UserViewError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_LEVEL_NOT_FOUND_OR_OVERLAPPED_STARS_BETWEEN_LEVELS -> ErrorEntity.UserViewError(
                    throwable
                )
                // WRONG_USER_ID shares SetProfileError with USERNAME_ALREADY_EXISTS above.
                AgoraDomainException.CODE_ERROR_WRONG_USER_ID -> ErrorEntity.SetProfileError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_SEARCHING_PHOTOGRAPHERS -> ErrorEntity.SearchPhotographersError(
                    throwable
                )
                // Two phone codes, this one and PHONE_WAIT_5_MINUTES further down, both yield
                // ConcurrentVerificationsNotAllowedError, so the caller cannot tell them apart by
                // entity type.
                AgoraDomainException.CODE_ERROR_PHONE_ON_SMS_VERIFIED_START_SERVICE -> ErrorEntity.ConcurrentVerificationsNotAllowedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PHONE_ON_SMS_VERIFY_CHECK_SERVICE -> ErrorEntity.PhoneValidationInvalidCodeError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PHONE_SEARCHING_USERS_WITH_PHONE_VERIFY -> ErrorEntity.GenericPhoneValidationError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PHONE_IS_ALREADY_VERIFIED -> ErrorEntity.GenericPhoneAlreadyVerifiedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PHONE_WAIT_5_MINUTES -> ErrorEntity.ConcurrentVerificationsNotAllowedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PHONE_PREPAID_NOT_CREDIT -> ErrorEntity.PrepaidCardHasNotCreditError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_TOO_MANY_PROFILE_UPDATES -> ErrorEntity.TooManyProfileUpdates(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ALREADY_LIKED -> ErrorEntity.ProfileAlreadyLikedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ID_AND_FOLLOW_ID -> ErrorEntity.FollowUnfollowError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_INVALID_EMAIL_FORMAT -> ErrorEntity.SignupError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_MOST_STARRED_AUTHOR_MEDIAS -> ErrorEntity.MostStarredMediasError(
                    throwable
                )
                // GetMyMediasError covers both FIND_ALL_AUTHOR_MEDIAS and AUTHOR_ID_REQUIRED.
                AgoraDomainException.CODE_ERROR_FIND_ALL_AUTHOR_MEDIAS -> ErrorEntity.GetMyMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_AUTHOR_ID_REQUIRED -> ErrorEntity.GetMyMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_CONTEST_FINALIST_MEDIAS -> ErrorEntity.TopMediasError(
                    throwable
                )
                // Four media codes, from a missing media id to a missing starred record, all
                // collapse into LikeDislikeError.
                AgoraDomainException.CODE_ERROR_MEDIA_ID_REQUIRED -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CREATE_MEDIA_STARRED -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_STARRED_NOT_FOUND_FOR_DISLIKE -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_NOT_FOUND -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                // Four contest lookup and status codes share GetContestError.
                AgoraDomainException.CODE_ERROR_FINDING_CONTEST -> ErrorEntity.GetContestError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CONTEST_COUNTER -> ErrorEntity.GetContestError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CHECKING_FREE_CONTEST_UPLOAD -> ErrorEntity.GetContestError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_STATUS_GIVEN_INVALID -> ErrorEntity.GetContestError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CONTEST_ID_REQUIRED -> ErrorEntity.GetContestMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_CONTEST_PHASE_MEDIAS -> ErrorEntity.GetContestMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_MEDIA_BY_ID -> ErrorEntity.GetMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GET_MEDIA -> ErrorEntity.GetMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_QUERY_PARAM_REQUIRED -> ErrorEntity.SearchMediasError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_STARRED_PHOTO -> ErrorEntity.SearchMediasError(
                    throwable
                )
                // Eight vote-related codes map to the general VoteMediaError. MEDIA_ALREADY_VOTED
                // alone gets VoteMediaTwiceError, which lets the caller treat a repeat vote
                // differently from other vote failures.
                AgoraDomainException.CODE_ERROR_CREATE_CONTEST_MEDIA_VOTED -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_UPDATE_CONTEST_PHASE -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_MEDIA_VOTED -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_CONTEST_PHASE_MEDIA -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CONTEST_MEDIA_NOT_FOUND -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_ID_AND_CONTEST_ID_REQUIRED -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CONTEST_MUST_BE_ACTIVE -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ALREADY_VOTED_IN_PHASE -> ErrorEntity.VoteMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_ALREADY_VOTED -> ErrorEntity.VoteMediaTwiceError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_REMOVE_MEDIA -> ErrorEntity.RemoveMediaError(
                    throwable
                )
                // The two create and find guess codes share GuessMediaError. The invalid-phase and
                // already-guessed codes that follow each get their own Award entity, so the caller
                // can react to those two cases separately.
                AgoraDomainException.CODE_ERROR_CREATE_CONTEST_MEDIA_GUESSED -> ErrorEntity.GuessMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FIND_CONTEST_MEDIA_GUESSED -> ErrorEntity.GuessMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_CONTEST_IN_INVALID_PHASE_TO_GUESS -> ErrorEntity.AwardInInvalidPhaseToGuess(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ALREADY_GUESSED_THIS_CONTEST -> ErrorEntity.AwardAlreadyGuessed(
                    throwable
                )
                // AddPowerToMediaError covers both CREATE_MEDIA_POWER and ADD_POWER.
                AgoraDomainException.CODE_ERROR_CREATE_MEDIA_POWER -> ErrorEntity.AddPowerToMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_ADD_POWER -> ErrorEntity.AddPowerToMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GET_POWERED_MEDIA_BY_MEDIA_AND_USER -> ErrorEntity.GetPoweredMediaError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USERNAME_REQUIRED -> ErrorEntity.SignupError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_EMAIL_REQUIRED -> ErrorEntity.SignupError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_LIMIT_REQUESTS_BY_IP -> ErrorEntity.LimitRequestByIp(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_EMAIL_CANNOT_BE_NULL -> ErrorEntity.CheckEmailError(
                    throwable
                )
                // Login failures are split by cause: a password mismatch yields LoginError, while
                // a missing user yields LoginUserDoesNotExistError.
                AgoraDomainException.CODE_ERROR_USERNAME_PASSWORD_DO_NOT_MATCH -> ErrorEntity.LoginError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_LOGIN_USER_DOES_NOT_EXIST -> ErrorEntity.LoginUserDoesNotExistError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_TOKEN_GENERATION -> ErrorEntity.TokenRegistrationError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GRANT_TYPE_INVALID -> ErrorEntity.GuestAuthError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USERNAME_CANNOT_BE_NULL -> ErrorEntity.CheckUsernameError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PRINCIPAL_ID_REQUIRED -> ErrorEntity.GetProductsError(
                    throwable
                )
                // Eleven purchase codes, from a missing token to a failed store verification or
                // save, all yield VerifyPurchaseError. PRINCIPAL_ID_REQUIRED, just above, goes to
                // GetProductsError instead.
                AgoraDomainException.CODE_ERROR_PURCHASE_TOKEN_REQUIRED -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PURCHASE_CANCELLED -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PLATFORM_REQUIRED -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GIVING_CREDITS -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_PRODUCT_ID_REQUIRED -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_NAME_REQUIRED -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_VERIFICATION_WITH_STORE -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_GET_PURCHASE_BY_TOKEN -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_SAVE_PURCHASE_FROM_APP -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_SAVE_STORE_PURCHASE -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_UPDATE_APP_PURCHASE_TO_PAID -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ID_OR_TOKEN_NOT_PROVIDED -> ErrorEntity.VideoAdsError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_FREE_CREDIT_WAITING_TIME -> ErrorEntity.WalletFreeCreditWaitingTime(
                    throwable
                )
                // Five codes from the version check, including INVALID_PLATFORM and
                // INVALID_STATUS, all map to AndroidVersionError.
                AgoraDomainException.CODE_ERROR_MOBILE_VERSION_REQUIRED -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_INVALID_STATUS -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_INVALID_PLATFORM -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_INVALID_MOBILE_VERSION -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_VERSION_QUERY_REQUIRED -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_IN_MANTAINANCE -> ErrorEntity.InMantainanceError(
                    throwable
                )
                // Five report-related codes yield ReportError. MEDIA_ID_REQUIRED_REPORT is a
                // separate constant from MEDIA_ID_REQUIRED; if both held the same value, the
                // earlier LikeDislikeError branch would win.
                AgoraDomainException.CODE_ERROR_ONLY_AUTHENTICATED_USER_CAN_REPORT -> ErrorEntity.ReportError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_KIND_REQUIRED -> ErrorEntity.ReportError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_KIND_INVALID -> ErrorEntity.ReportError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_ID_REQUIRED_REPORT -> ErrorEntity.ReportError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_ID_REQUIRED -> ErrorEntity.ReportError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_SHOULD_HAVE_AT_LEAST_ONE_COLLECTION -> ErrorEntity.MinimumNumberOfCollectionsError(
                    throwable
                )
                // MEDIA_ALREADY_COLLECTED_2 and MEDIA_ALREADY_COLLECTED both yield
                // MediaAlreadyCollectedError, so either code leads to the same handling.
                AgoraDomainException.CODE_ERROR_MEDIA_ALREADY_COLLECTED_2 -> ErrorEntity.MediaAlreadyCollectedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_MEDIA_ALREADY_COLLECTED -> ErrorEntity.MediaAlreadyCollectedError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_NOT_OWNER_OF_COLLECTION -> ErrorEntity.UserNotOwnerOfCollectionError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_COLLECTION_NOT_FOUND -> ErrorEntity.CollectionNotFoundError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_COLLECTION_NAME_ALREADY_EXISTS -> ErrorEntity.CollectionNameAlreadyExistError(
                    throwable
                )
                AgoraDomainException.CODE_ERROR_USER_NOT_VERIFIED_VOTE -> ErrorEntity.UserNotVerifiedVoteError(throwable)
                // Any errorCode not listed above reaches the inner else and becomes Unknown. Any
                // throwable that is neither an IOException nor an AgoraDomainException reaches the
                // outer else and becomes Unknown too. A new server code therefore shows up as
                // Unknown until a branch is added here.
                AgoraDomainException.CODE_ERROR_USER_EMAIL_NON_VERIFIED -> ErrorEntity.EmailNonVerified(throwable)
                else -> ErrorEntity.Unknown(
                    throwable
                )
            }
            else -> ErrorEntity.Unknown(
                throwable
            )
        }
}
