package com.evdedex.agoraimages.data.exception

import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.entitites.ErrorEntity
import java.io.IOException

/**
 * Maps any failure to an ErrorEntity. Every input gets a result, with Unknown as the fallback for
 * anything not matched. Each entity wraps the original throwable, so its code and message stay
 * reachable.
 */
class ErrorHandlerImpl : ErrorHandler {
    /**
     * Only IOException subclasses count as network errors. HttpErrorException,
     * NoNetworkConnectionException and UserNotAuthenticatedException extend Exception or
     * Throwable, not IOException, so they become Unknown.
     */
    override fun getError(throwable: Throwable): ErrorEntity =
        when (throwable) {
            is IOException -> ErrorEntity.Network(
                throwable
            )
            is AgoraDomainException -> when (throwable.errorCode) {
                // Codes are matched by exact value, never by range. 6001 to 6004 and 6006 share
                // ParamsError, while 6005 reaches the else branch and becomes Unknown.
                6001 -> ErrorEntity.ParamsError(
                    throwable
                )
                6002 -> ErrorEntity.ParamsError(
                    throwable
                )
                6003 -> ErrorEntity.ParamsError(
                    throwable
                )
                6004 -> ErrorEntity.ParamsError(
                    throwable
                )
                6006 -> ErrorEntity.ParamsError(
                    throwable
                )
                // 403, 404, 429 and 503 here are domain codes from the parsed body, not the HTTP
                // status. A bare HttpErrorException with code 404 still maps to Unknown.
                403 -> ErrorEntity.AccessDenied(
                    throwable
                )
                404 -> ErrorEntity.NotFound(
                    throwable
                )
                429 -> ErrorEntity.FraudulentUser(
                    throwable
                )
                503 -> ErrorEntity.ServiceUnavailable(
                    throwable
                )
                // Five codes from the 10xxx and 12xxx blocks all map to RefreshTokenError. Callers
                // can only tell them apart through the wrapped throwable's code.
                10003 -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                12025 -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                12027 -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                12006 -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                12023 -> ErrorEntity.RefreshTokenError(
                    throwable
                )
                // Branches are not in numeric order, and each is a distinct constant, so order
                // does not change the result. A repeated constant would make the later branch
                // unreachable, and Kotlin only warns about it.
                10007 -> ErrorEntity.SetProfileError(
                    throwable
                )
                10010 -> ErrorEntity.UsernameBlacklistError(
                    throwable
                )
                10014 -> ErrorEntity.UsernameAlreadyExistError(
                    throwable
                )
                10015 -> ErrorEntity.SignupError(
                    throwable
                )
                10016 -> ErrorEntity.UserRegisteredByOtherUsernameError(
                    throwable
                )
                // 10020 and 10017 both map to UserViewError.
                10020 -> ErrorEntity.UserViewError(
                    throwable
                )
                10017 -> ErrorEntity.UserViewError(
                    throwable
                )
                10023 -> ErrorEntity.SetProfileError(
                    throwable
                )
                10027 -> ErrorEntity.SearchPhotographersError(
                    throwable
                )
                10049 -> ErrorEntity.ConcurrentVerificationsNotAllowedError(
                    throwable
                )
                10050 -> ErrorEntity.PhoneValidationInvalidCodeError(
                    throwable
                )
                10051 -> ErrorEntity.GenericPhoneValidationError(
                    throwable
                )
                10052 -> ErrorEntity.GenericPhoneAlreadyVerifiedError(
                    throwable
                )
                // 10054 maps to the same entity as 10049.
                10054 -> ErrorEntity.ConcurrentVerificationsNotAllowedError(
                    throwable
                )
                10055 -> ErrorEntity.PrepaidCardHasNotCreditError(
                    throwable
                )
                10042 -> ErrorEntity.TooManyProfileUpdates(
                    throwable
                )
                10043 -> ErrorEntity.ProfileAlreadyLikedError(
                    throwable
                )
                10031 -> ErrorEntity.FollowUnfollowError(
                    throwable
                )
                // 10032, 12019 and 12020 share SignupError with 10015.
                10032 -> ErrorEntity.SignupError(
                    throwable
                )
                11009 -> ErrorEntity.MostStarredMediasError(
                    throwable
                )
                11008 -> ErrorEntity.GetMyMediasError(
                    throwable
                )
                11002 -> ErrorEntity.GetMyMediasError(
                    throwable
                )
                11043 -> ErrorEntity.TopMediasError(
                    throwable
                )
                11000 -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                11014 -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                11004 -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                11001 -> ErrorEntity.LikeDislikeError(
                    throwable
                )
                11047 -> ErrorEntity.GetContestError(
                    throwable
                )
                11081 -> ErrorEntity.GetContestError(
                    throwable
                )
                11086 -> ErrorEntity.GetContestError(
                    throwable
                )
                11048 -> ErrorEntity.GetContestError(
                    throwable
                )
                11024 -> ErrorEntity.GetContestMediasError(
                    throwable
                )
                11077 -> ErrorEntity.GetContestMediasError(
                    throwable
                )
                11010 -> ErrorEntity.GetMediasError(
                    throwable
                )
                11021 -> ErrorEntity.GetMediasError(
                    throwable
                )
                11003 -> ErrorEntity.SearchMediasError(
                    throwable
                )
                11057 -> ErrorEntity.SearchMediasError(
                    throwable
                )
                // Eight codes map to VoteMediaError. 11052 stays separate as VoteMediaTwiceError
                // so it can be handled on its own.
                11039 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11031 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11051 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11053 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11054 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11055 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11056 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11095 -> ErrorEntity.VoteMediaError(
                    throwable
                )
                11052 -> ErrorEntity.VoteMediaTwiceError(
                    throwable
                )
                11013 -> ErrorEntity.RemoveMediaError(
                    throwable
                )
                11147 -> ErrorEntity.GuessMediaError(
                    throwable
                )
                11148 -> ErrorEntity.GuessMediaError(
                    throwable
                )
                11132 -> ErrorEntity.AwardInInvalidPhaseToGuess(
                    throwable
                )
                11133 -> ErrorEntity.AwardAlreadyGuessed(
                    throwable
                )
                11163 -> ErrorEntity.AddPowerToMediaError(
                    throwable
                )
                11164 -> ErrorEntity.AddPowerToMediaError(
                    throwable
                )
                11167 -> ErrorEntity.GetPoweredMediaError(
                    throwable
                )
                12020 -> ErrorEntity.SignupError(
                    throwable
                )
                12019 -> ErrorEntity.SignupError(
                    throwable
                )
                12041 -> ErrorEntity.LimitRequestByIp(
                    throwable
                )
                12029 -> ErrorEntity.CheckEmailError(
                    throwable
                )
                12007 -> ErrorEntity.LoginError(
                    throwable
                )
                12001 -> ErrorEntity.LoginUserDoesNotExistError(
                    throwable
                )
                12009 -> ErrorEntity.TokenRegistrationError(
                    throwable
                )
                12024 -> ErrorEntity.GuestAuthError(
                    throwable
                )
                12028 -> ErrorEntity.CheckUsernameError(
                    throwable
                )
                // 13001 alone is GetProductsError. The following VerifyPurchaseError codes skip
                // 13004 to 13006, 13008 and 13009, which end up as Unknown.
                13001 -> ErrorEntity.GetProductsError(
                    throwable
                )
                13002 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13003 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13007 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13010 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13011 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13012 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13013 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13014 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13015 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13016 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                13017 -> ErrorEntity.VerifyPurchaseError(
                    throwable
                )
                4004 -> ErrorEntity.VideoAdsError(
                    throwable
                )
                4015 -> ErrorEntity.WalletFreeCreditWaitingTime(
                    throwable
                )
                // 8002 to 8005 and 8007 map to AndroidVersionError, and 8006 becomes Unknown.
                8002 -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                8003 -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                8004 -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                8005 -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                8007 -> ErrorEntity.AndroidVersionError(
                    throwable
                )
                // 100 is the lowest code matched here.
                100 -> ErrorEntity.InMantainanceError(
                    throwable
                )
                // 14000 to 14004 form one contiguous run mapped to ReportError.
                14000 -> ErrorEntity.ReportError(
                    throwable
                )
                14001 -> ErrorEntity.ReportError(
                    throwable
                )
                14002 -> ErrorEntity.ReportError(
                    throwable
                )
                14003 -> ErrorEntity.ReportError(
                    throwable
                )
                14004 -> ErrorEntity.ReportError(
                    throwable
                )
                // Each collection code from 11150 to 11155 is matched. Only 11151 and 11154 share
                // an entity.
                11150 -> ErrorEntity.MinimumNumberOfCollectionsError(
                    throwable
                )
                11151 -> ErrorEntity.MediaAlreadyCollectedError(
                    throwable
                )
                11154 -> ErrorEntity.MediaAlreadyCollectedError(
                    throwable
                )
                11152 -> ErrorEntity.UserNotOwnerOfCollectionError(
                    throwable
                )
                11153 -> ErrorEntity.CollectionNotFoundError(
                    throwable
                )
                11155 -> ErrorEntity.CollectionNameAlreadyExistError(
                    throwable
                )
                // Single-line form, but it behaves the same as the multi-line branches above.
                11120 -> ErrorEntity.UserNotVerifiedVoteError(throwable)
                11119 -> ErrorEntity.EmailNonVerified(throwable)
                else -> ErrorEntity.Unknown(
                    throwable
                )
            }
            else -> ErrorEntity.Unknown(
                throwable
            )
        }
}
