/*
 * Defines the signup and login tab name strings and a private type key.
 */
@file:JvmName("AgoraLoginSignupFragmentKt")

package com.evdedex.agoraimages.presentation.login.agoralogin

internal val SIGNUP_TAB = "signup"
internal val LOGIN_TAB = "login"
private const val TYPE = "type"
