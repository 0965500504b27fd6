package com.evdedex.agoraimages.customviews

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle

/**
 * The "copy to clipboard" entry of the share choosers: copies the shared text, carried as the
 * intent data, and closes at once.
 */
class ClipboardActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(null, it.toString()))
        }
        finish()
    }
}
