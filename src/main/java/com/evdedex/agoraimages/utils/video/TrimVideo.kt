/*
 * Builds the trimmer's launch intent. activity(uri) returns a Builder, and each of its setters
 * returns that same Builder so calls chain. start packs the settings into extras under the keys
 * below, which TrimVideoActivity reads back. The result intent's path is read with
 * getTrimmedVideoPath.
 */
package com.evdedex.agoraimages.utils.video

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens TrimVideoActivity on a video; the trimmed file's path comes back to the fragment with
 * request code VIDEO_TRIMMER_REQ_CODE. Lengths are in seconds.
 */
object TrimVideo {

    const val VIDEO_TRIMMER_REQ_CODE = 324
    internal const val EXTRA_VIDEO_URI = "video_uri"
    internal const val EXTRA_MIN_DURATION = "min_duration"
    internal const val EXTRA_MAX_DURATION = "max_duration"
    internal const val EXTRA_FILE_NAME = "file_name"
    internal const val EXTRA_TRIMMED_VIDEO_PATH = "trimmed_video_path"

    fun activity(uri: String) = Builder(uri)

    /**
     * Null when the intent has no path extra.
     */
    fun getTrimmedVideoPath(data: Intent): String? = data.getStringExtra(EXTRA_TRIMMED_VIDEO_PATH)

    class Builder internal constructor(private val uri: String) {
        // With 0 for both, the activity allows the whole video and applies no minimum separation.
        private var minDuration = 0L
        private var maxDuration = 0L
        // Given without extension; the activity adds ".mp4" and writes into its cache directory.
        private var fileName = "trimmed_video"

        fun setMinToMax(min: Long, max: Long) = setMinDuration(min).setMaxDuration(max)

        fun setMinDuration(min: Long) = apply { minDuration = min }

        fun setMaxDuration(max: Long) = apply { maxDuration = max }

        fun setFileName(name: String) = apply { fileName = name }

        /** MIN_MAX_DURATION is the only type there is. */
        fun setTrimType(type: TrimType) = this

        // requireContext throws if the fragment isn't attached.
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), TrimVideoActivity::class.java)
                .putExtra(EXTRA_VIDEO_URI, uri)
                .putExtra(EXTRA_MIN_DURATION, minDuration)
                .putExtra(EXTRA_MAX_DURATION, maxDuration)
                .putExtra(EXTRA_FILE_NAME, fileName)
            // The result reaches this fragment's onActivityResult.
            fragment.startActivityForResult(intent, VIDEO_TRIMMER_REQ_CODE)
        }
    }
}
