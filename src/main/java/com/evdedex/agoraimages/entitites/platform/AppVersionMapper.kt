/*
 * Turns a backend version response into one of three integer prompt codes. getShowFullModal splits
 * the backend and local versions on dots, asks compareVersions whether the backend one is newer,
 * and only then maps the status string.
 */
package com.evdedex.agoraimages.entitites.platform

import com.evdedex.agoraimages.data.network.model.response.status.AndroidVersionResponseModel
import com.evdedex.agoraimages.utils.TextUtils

class AppVersionMapper {

    fun getShowFullModal(model: AndroidVersionResponseModel): Int {
        return if(TextUtils.isNotEmpty(model.status)) {
            val beVersion = model.version.split(".")
            val currentVersion = getCurrentVersionName().split(".")

            // Equal or older backend versions give TYPE_GONE whatever the status.
            if(compareVersions(beVersion, currentVersion)) {
                when(model.status) {
                    MANDATORY -> TYPE_BLOCKING
                    RECOMMENDED -> TYPE_NOT_BLOCKING
                    OTHER -> TYPE_GONE
                    else -> TYPE_GONE
                }
            } else TYPE_GONE
        } else TYPE_GONE
    }

    fun compareVersions(beVersion: List<String>, currentVersion: List<String>): Boolean {
        val beMajor = beVersion[0].toInt()
        val beMinor = beVersion[1].toInt()
        val bePatch = beVersion[2].toInt()

        val currentMajor = currentVersion[0].toInt()
        val currentMinor = currentVersion[1].toInt()
        val currentPatch = currentVersion[2].toInt()

        // For example, 3.10.0 beats 3.9.0 through the minor part, but 3.8.5 does not, despite its
        // larger patch. Each list needs three numeric parts, or the indexing or toInt throws.
        return beMajor > currentMajor
                || (beMajor >= currentMajor && beMinor > currentMinor)
                || (beMajor >= currentMajor && beMinor >= currentMinor && bePatch > currentPatch)
    }

    fun getCurrentVersionName(): String {
        return "3.9.0"
    }

    companion object {
        val MANDATORY = "MANDATORY"
        val RECOMMENDED = "RECOMMENDED"
        val OTHER = "OTHER"

        val TYPE_BLOCKING = 101
        val TYPE_NOT_BLOCKING = 102
        val TYPE_GONE = 103
    }
}
