/*
 * Enumerates named events, each carrying a string id. The ids are all distinct, which matters
 * wherever they serve as RxBus subscription keys, because that bus matches keys by exact string
 * equality.
 */
package com.evdedex.agoraimages.utils.events

enum class EventIDs(val id: String) {
    USER_RELATIONSHIP_CHANGED("user_relationship_changed"),
    /**
     * The id string differs from the constant name, so any lookup must use the id and not the enum
     * name.
     */
    USER_EMAIL("user_email_changed"),
    USER_PHONE_VERIFIED("user_phone_verified"),
    USER_PHONE("user_phone"),
    USER_PHONE_REQUEST_ID_VERIFICATION("user_phone_request_id_verification"),
    MEDIA_VOTED("media_voted"),
    MEDIA_VOTED_ERROR("media_voted_error"),
    MODAL_BACK_NAV("modal_back_navigation"),
    UPDATE_GDPR("update_gdpr"),
    UPDATE_NOTIFICATION_SETTING("update_notification_setting"),
    THANKYOU_CHANGED("thankyou_state_changed"),
    MUTE("mute"),
    PLAY_VIDEO("play_video"),
    PAUSE_VIDEO("pause_video"),
    RELEASE_VIDEO("release_video"),
    FREE_UPLOAD_STATUS_CONTEST("free_upload"),
    UPDATE_VOTES_EMITTED("votes_emitted"),
    UPDATE_WALLET("update_wallet"),
    REFRESH_AWARD("refresh_award"),
    AWARD_FINISHED("award_finished"),
    AWARD_FILTERED("award_filtered"),
    COLLECTION_MEDIA_DELETED("collection_media_deleted"),
    COLLECTION_DELETED("collection_deleted"),
    COLLECTION_RENAMED("collection_renamed"),
    BLOCK_USER("block_user"),
    UNBLOCK_USER("unblock_user"),
    /**
     * The id user_liked_id is not derived from the constant name either.
     */
    USER_POWER_LIKED("user_liked_id"),
    PUSH_TO_TOP("push_to_top")
}
