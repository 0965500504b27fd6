/*
 * Carries a numeric domain error code and an optional message as a throwable exception, with the
 * known codes kept as compile-time constants on the companion object. Callers build an instance
 * with one of these codes and throw or pass it on, and handling code reads errorCode back and
 * compares it against the constants. The class adds no logic of its own beyond what a Kotlin data
 * class and Exception supply, so matching is always by integer value, never by constant name.
 */
package com.evdedex.agoraimages.data.exception

/**
 * As a data class, two instances with the same errorCode and errorMessage compare equal and share
 * a hash code, and toString prints both fields. Exception is built with no arguments, so the
 * inherited message and cause stay null: errorMessage is the only place the text lives, and
 * anything reading message or localizedMessage gets null.
 */
data class AgoraDomainException(
    val errorCode: Int,
    val errorMessage: String?
) : Exception() {
    /**
     * Every value here is a const val, so each can serve as a when branch label or an annotation
     * argument; since errorCode is a plain Int, nothing limits it to the values listed here.
     */
    companion object {

        /**
         * A plain string tag on the companion; nothing in this class reads it.
         */
        const val TYPE = "DomainError"

        /**
         * Codes are laid out in blocks by numeric range, but declaration order inside a block does
         * not follow the numbers, so look a code up by its value, not by its position.
         */
        const val CODE_ERROR_GENERIC = 1
        const val CODE_ERROR_IN_MANTAINANCE = 100

        /**
         * Block of 6000-range codes.
         */
        const val CODE_ERROR_KEY_REQUIRED = 6001
        const val CODE_ERROR_NOT_RESULT_PROVIDED_KEY = 6002
        const val CODE_ERROR_KEYS_REQUIRED = 6003
        const val CODE_ERROR_PROVIDED_KEYS_DOES_NOT_EXIST = 6004
        const val CODE_ERROR_KEY_NOT_EXIST = 6006

        /**
         * Block of 8000-range codes.
         */
        const val CODE_ERROR_MOBILE_VERSION_REQUIRED = 8002
        const val CODE_ERROR_INVALID_STATUS = 8003
        const val CODE_ERROR_INVALID_PLATFORM = 8004
        const val CODE_ERROR_INVALID_MOBILE_VERSION = 8005
        const val CODE_ERROR_VERSION_QUERY_REQUIRED = 8007

        /**
         * These values sit apart numerically, so a range check such as 4000..4999 takes 4015 and
         * the 4004 below but not 429.
         */
        const val CODE_ERROR_FRAUDULENT_USER = 429
        const val CODE_ERROR_FREE_CREDIT_WAITING_TIME = 4015

        const val CODE_ERROR_USER_ID_OR_TOKEN_NOT_PROVIDED = 4004

        /**
         * Block of 10000-range codes; its entries run out of order, for example 10032 is declared
         * after 10043.
         */
        const val CODE_ERROR_USER_NOT_EXIST = 10003
        const val CODE_ERROR_USERNAME_ALREADY_EXISTS = 10007
        const val CODE_ERROR_USERNAME_IN_BLACKLIST = 10010
        const val CODE_ERROR_USER_ALREADY_EXISTS = 10014
        const val CODE_ERROR_USER_ALREADY_EXISTS_FACEBOOKID = 10015
        const val CODE_ERROR_USER_REGISTERED_WITH_OTHER_USERNAME = 10016
        const val CODE_ERROR_LEVEL_NOT_FOUND_OR_OVERLAPPED_STARS_BETWEEN_LEVELS = 10017
        const val CODE_ERROR_USER_ID_IS_MANDATORY = 10020
        const val CODE_ERROR_WRONG_USER_ID = 10023
        const val CODE_ERROR_NOT_VALID_NUMBER_OF_STARS = 10024
        const val CODE_ERROR_TOO_MANY_PROFILE_UPDATES = 10042
        const val CODE_ERROR_USER_ALREADY_LIKED = 10043
        const val CODE_ERROR_INVALID_EMAIL_FORMAT = 10032
        const val CODE_ERROR_USER_ID_AND_FOLLOW_ID = 10031
        const val CODE_ERROR_PROFILE_IMG_IS_NSFW = 10030
        const val CODE_ERROR_SEARCHING_PHOTOGRAPHERS = 10027
        const val CODE_ERROR_PHONE_IS_ALREADY_VERIFIED = 10052
        const val CODE_ERROR_PHONE_ON_SMS_VERIFIED_START_SERVICE = 10049
        const val CODE_ERROR_PHONE_ON_SMS_VERIFY_CHECK_SERVICE = 10050
        const val CODE_ERROR_PHONE_SEARCHING_USERS_WITH_PHONE_VERIFY = 10051
        const val CODE_ERROR_PHONE_WAIT_5_MINUTES = 10054
        const val CODE_ERROR_PHONE_PREPAID_NOT_CREDIT = 10055


        /**
         * Largest block, in the 11000 range; a map keyed by these values needs each value once,
         * which the shared 11120 below does not give.
         */
        const val CODE_ERROR_MEDIA_ID_REQUIRED = 11000
        const val CODE_ERROR_MEDIA_NOT_FOUND = 11001
        const val CODE_ERROR_AUTHOR_ID_REQUIRED = 11002
        const val CODE_ERROR_QUERY_PARAM_REQUIRED = 11003
        const val CODE_ERROR_FIND_ALL_MEDIAS = 11007
        const val CODE_ERROR_FIND_ALL_AUTHOR_MEDIAS = 11008
        const val CODE_ERROR_FIND_MOST_STARRED_AUTHOR_MEDIAS = 11009
        const val CODE_ERROR_FIND_MEDIA_BY_ID = 11010
        const val CODE_ERROR_CREATE_MEDIA = 11011
        const val CODE_ERROR_UPDATE_MEDIA = 11012
        const val CODE_ERROR_REMOVE_MEDIA = 11013
        const val CODE_ERROR_CREATE_MEDIA_STARRED = 11014
        const val CODE_ERROR_MEDIA_STARRED_NOT_FOUND = 11015
        const val CODE_ERROR_REMOVE_MEDIA_STARRED = 11016
        const val CODE_ERROR_FIND_MEDIA_STARRED = 11017
        const val CODE_ERROR_MEDIA_STARRED_NOT_FOUND_FOR_DISLIKE = 11004
        const val CODE_ERROR_CREATE_MEDIA_TAG = 11018
        const val CODE_ERROR_INSERT_MEDIA_TAG_ELASTIC = 11019
        const val CODE_ERROR_INSERT_USER_TAG_ELASTIC = 11020
        const val CODE_ERROR_GET_MEDIA = 11021
        const val CODE_ERROR_RESIZE_IMAGE = 11005
        const val CODE_ERROR_RECOGNITION_ANALYZER = 11006
        const val CODE_ERROR_USER_EMAIL_NON_VERIFIED = 11119
        const val CODE_ERROR_CONTEST_MUST_BE_ACTIVE = 11056
        const val CODE_ERROR_MEDIA_ID_AND_CONTEST_ID_REQUIRED = 11055
        const val CODE_ERROR_CONTEST_MEDIA_NOT_FOUND = 11054
        const val CODE_ERROR_FIND_CONTEST_MEDIA_GUESSED = 11148
        const val CODE_ERROR_FIND_CONTEST_PHASE_MEDIA = 11053
        const val CODE_ERROR_CONTEST_IN_INVALID_PHASE_TO_GUESS = 11132
        const val CODE_ERROR_USER_NOT_VERIFIED_VOTE = 11120
        /**
         * Same value as CODE_ERROR_USER_NOT_VERIFIED_VOTE, so a when on errorCode matches
         * whichever of the two branches comes first and cannot tell these two cases apart.
         */
        const val CODE_ERROR_USER_PHONE_NON_VERIFIED = 11120
        const val CODE_ERROR_MEDIA_ALREADY_VOTED = 11052
        const val CODE_ERROR_FIND_MEDIA_VOTED = 11051
        const val CODE_ERROR_CREATE_CONTEST_MEDIA_VOTED = 11039
        const val CODE_ERROR_FIND_CONTEST_FINALIST_MEDIAS = 11043
        const val CODE_ERROR_FIND_STARRED_PHOTO = 11057
        const val CODE_ERROR_CREATE_CONTEST_MEDIA_GUESSED = 11147
        const val CODE_ERROR_USER_ALREADY_GUESSED_THIS_CONTEST = 11133
        const val CODE_ERROR_CONTEST_COUNTER = 11081
        const val CODE_ERROR_FIND_CONTEST_PHASE_MEDIAS = 11077
        const val CODE_ERROR_CHECKING_FREE_CONTEST_UPLOAD = 11086
        const val CODE_ERROR_USER_ALREADY_VOTED_IN_PHASE = 11095
        const val CODE_ERROR_FINDING_CONTEST = 11047
        const val CODE_ERROR_STATUS_GIVEN_INVALID = 11048
        const val CODE_ERROR_UPDATE_CONTEST_PHASE = 11031
        const val CODE_ERROR_COLLECTION_NOT_FOUND = 11153
        const val CODE_ERROR_MEDIA_ALREADY_COLLECTED = 11154
        const val CODE_ERROR_USER_NOT_OWNER_OF_COLLECTION = 11152
        const val CODE_ERROR_SHOULD_HAVE_AT_LEAST_ONE_COLLECTION = 11150
        const val CODE_ERROR_COLLECTION_NAME_ALREADY_EXISTS = 11155
        /**
         * Despite the similar name, 11151 differs from CODE_ERROR_MEDIA_ALREADY_COLLECTED (11154),
         * so the two names never match the same errorCode.
         */
        const val CODE_ERROR_MEDIA_ALREADY_COLLECTED_2 = 11151
        const val CODE_ERROR_PAY_POWERED_MEDIA = 11162
        const val CODE_ERROR_CREATE_MEDIA_POWER = 11163
        const val CODE_ERROR_GET_POWERED_MEDIA_BY_MEDIA_AND_USER = 11167
        const val CODE_ERROR_ADD_POWER = 11164


        /**
         * Block of 13000-range codes; 13007 is declared last, after the higher values.
         */
        const val CODE_ERROR_PRINCIPAL_ID_REQUIRED = 13001
        const val CODE_ERROR_PURCHASE_TOKEN_REQUIRED = 13002
        const val CODE_ERROR_PURCHASE_CANCELLED = 13003
        const val CODE_ERROR_GIVING_CREDITS = 13010
        const val CODE_ERROR_PRODUCT_ID_REQUIRED = 13011
        const val CODE_ERROR_NAME_REQUIRED = 13012
        const val CODE_ERROR_VERIFICATION_WITH_STORE = 13013
        const val CODE_ERROR_GET_PURCHASE_BY_TOKEN = 13014
        const val CODE_ERROR_SAVE_PURCHASE_FROM_APP = 13015
        const val CODE_ERROR_SAVE_STORE_PURCHASE = 13016
        const val CODE_ERROR_UPDATE_APP_PURCHASE_TO_PAID = 13017
        const val CODE_ERROR_PLATFORM_REQUIRED = 13007

        /**
         * Block of 14000-range codes, with 14000 itself declared last.
         */
        const val CODE_ERROR_KIND_REQUIRED = 14001
        const val CODE_ERROR_KIND_INVALID = 14002
        const val CODE_ERROR_MEDIA_ID_REQUIRED_REPORT = 14003
        const val CODE_ERROR_USER_ID_REQUIRED = 14004
        const val CODE_ERROR_ONLY_AUTHENTICATED_USER_CAN_REPORT = 14000


        /**
         * Block of 12000-range codes, again not in numeric order.
         */
        const val CODE_ERROR_MISSING_USER_ID_IN_TOKEN = 12025
        const val CODE_ERROR_LOGIN_USER_DOES_NOT_EXIST = 12001
        const val CODE_ERROR_USERNAME_PASSWORD_DO_NOT_MATCH = 12007
        const val CODE_ERROR_USER_STATUS_IS_NOT_OK = 12006

        const val CODE_ERROR_TOKEN_GENERATION = 12009
        const val CODE_ERROR_LIMIT_REQUESTS_BY_IP = 12041
        const val CODE_ERROR_GRANT_TYPE_REQUIRED = 12023
        const val CODE_ERROR_GRANT_TYPE_INVALID = 12024
        const val CODE_ERROR_GRANT_TYPE = 12027
        const val CODE_ERROR_USERNAME_CANNOT_BE_NULL = 12028
        const val CODE_ERROR_EMAIL_CANNOT_BE_NULL = 12029
        const val CODE_ERROR_EMAIL_REQUIRED = 12019
        const val CODE_ERROR_USERNAME_REQUIRED = 12020
        /**
         * These two are 11000-range values declared among the 12000-range codes, so a range test
         * such as 12000..12999 leaves them out even though they sit in this block.
         */
        const val CODE_ERROR_AUTH_TOKEN_IS_REQUIRED = 11023
        const val CODE_ERROR_CONTEST_ID_REQUIRED = 11024



    }
}
