package com.evdedex.agoraimages.utils

/**
 * The two steps of the terms (GDPR) modal shown by AgoraModalsManager: first the image with the
 * button that moves on, then the terms with the accept button.
 */
enum class GDPRStates {
    FIRST_STATE,
    SECOND_STATE
}
