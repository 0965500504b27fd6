/*
 * Declares the screen launches a navigator offers; the detail and profile launches take a String
 * id, and contest phase also takes a Long phase id.
 */
package com.evdedex.agoraimages.utils.navigation

interface INavigator {
    fun startNotifications()
    fun startSettings()
    fun startGetCredits()
    fun startMyProfile()
    fun startContestDetail(contestId: String)
    fun startContestPhaseDetail(contestId: String, phaseId: Long)
    fun startMediaDetail(mediaId: String)
    fun startOtherProfile(userId: String)
    fun startWall()
}
