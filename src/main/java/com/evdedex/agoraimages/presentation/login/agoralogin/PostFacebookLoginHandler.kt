/*
 * Ignores its Boolean argument, runs the stored callback, then shows the fragment's loading
 * dialog.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin

internal class PostFacebookLoginHandler(private val func : () -> Unit,
                                 private val fragment : AgoraLoginSignupFragment ) : (Boolean?) -> Unit {

    override operator fun invoke(p1: Boolean?) {

        func.invoke()
        fragment.showLoadingDialog()

    }
}
