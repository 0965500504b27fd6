package com.evdedex.agoraimages.customviews.media

/**
 * SetMediaImageInfoNoop<br></br>
 *
 * Lambda Action for AIMediaDetailView that does nothing.<br></br>
 *
 */
internal object SetMediaImageInfoNoop : () -> Unit {
    /**
     * As an object, one shared instance serves every caller.
     */
    override fun invoke() {
        // noop
    }
}
