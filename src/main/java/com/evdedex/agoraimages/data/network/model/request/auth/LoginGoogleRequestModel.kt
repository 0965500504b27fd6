/*
 * Wraps a single non-null Google auth token, so callers must supply it.
 */
package com.evdedex.agoraimages.data.network.model.request.auth

data class LoginGoogleRequestModel(val googleAuthToken: String)
