package com.evdedex.agoraimages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.share.ShareEntity

/**
 * The earlier share helper: shares a link through the system chooser, with no backend call and no
 * reward (presentation/share/ShareManager does those for media, profiles and awards).
 */
class FormerShareManager(private val context: Context?) {

    /** A contest is shared by its landing page. */
    fun getShareDataForContest(contest: ContestEntity): ShareEntity {
        val title = context?.getString(R.string.Contest_SharePopupButton)
        return ShareEntity(url = contest.landingPageUrl ?: "", subject = title, title = title, text = contest.title)
    }

    fun shareContest(contest: ContestEntity) {
        share(getShareDataForContest(contest))
    }

    fun share(shareData: ShareEntity) {
        val context = context ?: return
        val text = listOfNotNull(shareData.text, shareData.url).joinToString("\n\n")
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, shareData.subject)
        val chooser = Intent.createChooser(sendIntent, shareData.title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
