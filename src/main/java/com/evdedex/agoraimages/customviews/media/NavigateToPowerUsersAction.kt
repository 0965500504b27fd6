package com.evdedex.agoraimages.customviews.media

/**
 * NavigateToPowerUsersAction<br></br>
 *
 * Lambda Action for the powered by banner to navigate to power users.<br></br>
 *
 */
internal class NavigateToPowerUsersAction(private val view: AIMediaDetailView) : () -> Unit {
    override fun invoke() {
        // Acts on whatever state the view holds when the banner fires.
        view.navigateToPowerUsers()
    }
}
