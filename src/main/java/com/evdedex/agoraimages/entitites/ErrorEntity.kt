/*
 * Models failures as a sealed hierarchy in which every case is a data class that wraps the
 * Throwable behind it, so callers keep the raw exception while branching on a typed kind. Because
 * the base is sealed and all subclasses are nested here, a Kotlin `when` over an ErrorEntity can
 * be exhaustive without an else branch. Most cases hold only the throwable. Three add an optional
 * profile id, and one adds a pair of credit counts. The types only carry data and hold no logic.
 */
package com.evdedex.agoraimages.entitites

/**
 * Adding a subclass here makes every exhaustive `when` over ErrorEntity without an else branch
 * fail to compile until it handles the new case. Removing or renaming a subclass breaks each site
 * that names it.
 */
sealed class ErrorEntity {
    /**
     * This is abstract so that each subclass declares it as a constructor property. That puts the
     * throwable into the generated equals, hashCode, toString and copy of every case.
     */
    abstract val originalException: Throwable

    /**
     * Throwable does not override equals, so two instances of one case are equal only when they
     * wrap the same exception object. Network(a) == Network(a) holds, but Network(a) == Network(b)
     * is false even when a and b carry the same message. The same holds for every single-field
     * case below.
     */
    data class Network(override val originalException: Throwable) : ErrorEntity()
    data class GuestAuthError(override val originalException: Throwable) : ErrorEntity()
    data class RefreshTokenError(override val originalException: Throwable) : ErrorEntity()
    data class SignupError(override val originalException: Throwable) : ErrorEntity()
    data class UsernameAlreadyExistError(override val originalException: Throwable) : ErrorEntity()
    data class LoginUserDoesNotExistError(override val originalException: Throwable) : ErrorEntity()
    data class LoginUserForbiddenError(override val originalException: Throwable) : ErrorEntity()
    data class UserDoesNotExistError(override val originalException: Throwable) : ErrorEntity()
    data class UserRegisteredByOtherEmailError(override val originalException: Throwable) : ErrorEntity()
    data class UserRegisteredByOtherUsernameError(override val originalException: Throwable) : ErrorEntity()
    data class UserAlreadyExistsByEmailError(override val originalException: Throwable) : ErrorEntity()
    data class UserNotVerifiedVoteError(override val originalException: Throwable) : ErrorEntity()
    data class UserViewError(override val originalException: Throwable) : ErrorEntity()
    data class CompactUserError(override val originalException: Throwable) : ErrorEntity()
    data class GetNotisError(override val originalException: Throwable) : ErrorEntity()
    data class RemoveMediaError(override val originalException: Throwable) : ErrorEntity()
    data class AddPowerToMediaError(override val originalException: Throwable) : ErrorEntity()
    data class GetPoweredMediaError(override val originalException: Throwable) : ErrorEntity()
    data class SetProfileError(override val originalException: Throwable) : ErrorEntity()
    data class SearchMediasError(override val originalException: Throwable) : ErrorEntity()
    data class SearchPhotographersError(override val originalException: Throwable) : ErrorEntity()
    data class GetLevelInfoError(override val originalException: Throwable) : ErrorEntity()
    data class GetMyMediasError(override val originalException: Throwable) : ErrorEntity()
    data class GetMediasError(override val originalException: Throwable) : ErrorEntity()
    data class MostStarredMediasError(override val originalException: Throwable) : ErrorEntity()
    data class TopMediasError(override val originalException: Throwable) : ErrorEntity()
    data class GetContestMediasError(override val originalException: Throwable) : ErrorEntity()
    data class GetContestError(override val originalException: Throwable) : ErrorEntity()
    data class VideoAdsError(override val originalException: Throwable) : ErrorEntity()
    data class TokenRegistrationError(override val originalException: Throwable) : ErrorEntity()
    data class UserNotAuthenticated(override val originalException: Throwable) : ErrorEntity()
    data class ParamsError(override val originalException: Throwable) : ErrorEntity()
    data class ReportError(override val originalException: Throwable) : ErrorEntity()
    data class MinimumNumberOfCollectionsError(override val originalException: Throwable) : ErrorEntity()
    data class UserNotOwnerOfCollectionError(override val originalException: Throwable) : ErrorEntity()
    data class LikeDislikeError(override val originalException: Throwable) : ErrorEntity()
    data class GetProductsError(override val originalException: Throwable) : ErrorEntity()
    data class VerifyPurchaseError(override val originalException: Throwable) : ErrorEntity()
    data class PrepaidCardHasNotCreditError(override val originalException: Throwable) : ErrorEntity()
    data class WalletFreeCreditWaitingTime(override val originalException: Throwable) : ErrorEntity()
    data class ServiceUnavailable(override val originalException: Throwable) : ErrorEntity()
    data class GuessMediaError(override val originalException: Throwable) : ErrorEntity()
    data class VoteMediaError(override val originalException: Throwable) : ErrorEntity()
    data class NotFound(override val originalException: Throwable) : ErrorEntity()
    data class GenericPhoneValidationError(override val originalException: Throwable) : ErrorEntity()
    data class GenericPhoneAlreadyVerifiedError(override val originalException: Throwable) : ErrorEntity()
    data class PhoneValidationInvalidCodeError(override val originalException: Throwable) : ErrorEntity()
    data class ConcurrentVerificationsNotAllowedError(override val originalException: Throwable) : ErrorEntity()
    data class UsernameBlacklistError(override val originalException: Throwable) : ErrorEntity()
    data class MediaAlreadyCollectedError(override val originalException: Throwable) : ErrorEntity()
    data class CheckEmailError(override val originalException: Throwable) : ErrorEntity()
    data class CheckUsernameError(override val originalException: Throwable) : ErrorEntity()
    data class Unknown(override val originalException: Throwable) : ErrorEntity()
    /**
     * profileId defaults to null, so LikeUserError(e) is valid. When profileId is set it also
     * takes part in equality, so LikeUserError(e, "1") differs from both LikeUserError(e, "2") and
     * LikeUserError(e).
     */
    data class LikeUserError(override val originalException: Throwable, val profileId: String? = null) : ErrorEntity()
    data class ProfileAlreadyLikedError(override val originalException: Throwable, val profileId: String? = null) : ErrorEntity()
    data class AndroidVersionError(override val originalException: Throwable) : ErrorEntity()
    data class VoteMediaTwiceError(override val originalException: Throwable) : ErrorEntity()
    data class AwardAlreadyGuessed(override val originalException: Throwable) : ErrorEntity()
    data class AwardInInvalidPhaseToGuess(override val originalException: Throwable) : ErrorEntity()
    /**
     * Both counts are required and stored exactly as passed, with no range or ordering check. For
     * example, creditsCost = 10 and currentCredits = 3 stay 10 and 3, and a reader that needs the
     * gap of 7 must compute it. copy(currentCredits = 5) changes one count and keeps the same
     * throwable.
     */
    data class NotEnoughCreditsError(
        override val originalException: Throwable,
        val creditsCost: Int,
        val currentCredits: Int
    ) : ErrorEntity()
    data class CollectionNotFoundError(override val originalException: Throwable) : ErrorEntity()
    data class CollectionNameAlreadyExistError(override val originalException: Throwable) : ErrorEntity()

    data class EmailNonVerified(override val originalException: Throwable) : ErrorEntity()

    /**
     * This repeats the optional profileId of the two cases above. The base class exposes only
     * originalException, so code that needs a profile id must match each of the three types
     * separately.
     */
    data class FollowUnfollowError(override val originalException: Throwable, val profileId: String? = null) : ErrorEntity()

    data class TooManyProfileUpdates(override val originalException: Throwable) : ErrorEntity()

    data class FraudulentUser(override val originalException: Throwable) : ErrorEntity()
    data class GDPRError(override val originalException: Throwable) : ErrorEntity()
    data class AccessDenied(override val originalException: Throwable) : ErrorEntity()
    data class InMantainanceError(override val originalException: Throwable) : ErrorEntity()
    data class LimitRequestByIp(override val originalException: Throwable) : ErrorEntity()
    /**
     * The order of declaration carries no meaning, because `when` branches match by type and not
     * by position in this list.
     */
    data class LoginError(override val originalException: Throwable) : ErrorEntity()
}
