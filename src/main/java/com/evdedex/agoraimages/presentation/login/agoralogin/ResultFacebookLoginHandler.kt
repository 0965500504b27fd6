/*
 * Wraps a Facebook result callback as a function object that passes each FbkResultEntity straight
 * through.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin

internal class ResultFacebookLoginHandler(private val func : ( AgoraLoginSignupFragment.FbkResultEntity ) -> Unit) : ( AgoraLoginSignupFragment.FbkResultEntity ) -> Unit{
    override fun invoke(p1: AgoraLoginSignupFragment.FbkResultEntity) {
        func.invoke(p1)
    }
}
