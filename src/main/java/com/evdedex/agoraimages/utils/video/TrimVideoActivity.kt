/*
 * Resolves the given uri to a file path, reads the video's length in seconds and sets a two-thumb
 * slider over the whole video. When the user taps Continue, FFmpeg copies the chosen range into
 * the cache directory. The activity finishes with RESULT_OK and the output path, or with
 * RESULT_CANCELED when the length can't be read or FFmpeg fails. inputPath is set in onCreate and
 * read by trim.
 */
package com.evdedex.agoraimages.utils.video

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ActivityTrimVideoBinding
import com.evdedex.agoraimages.utils.FileUtils
import java.io.File

/**
 * Lets the user pick the part of a video to keep, between the minimum and maximum lengths it was
 * given, and cuts it to a new file whose path is the result.
 */
class TrimVideoActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityTrimVideoBinding
    private var inputPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trim_video)
        inputPath = intent.getStringExtra(TrimVideo.EXTRA_VIDEO_URI)?.let { FileUtils.getPath(this, Uri.parse(it)) }
        // A missing path and an unreadable length both become 0 and end the screen below.
        val duration = inputPath?.let { videoSeconds(it) } ?: 0f
        if (duration <= 0f) {
            setResult(RESULT_CANCELED)
            // finish() returns Unit, so returning it skips all slider setup.
            return finish()
        }
        // Clamped so the separation fits the slider; a 30 s minimum on a 20 s video becomes 20.
        val minLength = intent.getLongExtra(TrimVideo.EXTRA_MIN_DURATION, 0).toFloat().coerceAtMost(duration)
        // A maximum of 0 or less means no limit, so the whole duration is allowed.
        val maxLength = intent.getLongExtra(TrimVideo.EXTRA_MAX_DURATION, 0).toFloat().takeIf { it > 0 } ?: duration
        mBinding.activityTrimVideoRangeSlider.apply {
            valueFrom = 0f
            valueTo = duration
            setMinSeparationValue(minLength)
            // The selection starts at 0; a 90 s video with a 60 s maximum opens at 0–60.
            values = listOf(0f, maxLength.coerceAtMost(duration))
            // A range longer than the maximum is narrowed from the side not being moved.
            addOnChangeListener { slider, _, _ ->
                val (start, end) = slider.values
                // Example: maximum 60, start 0, end thumb dragged to 80 gives 20–80.
                if (end - start > maxLength) {
                    slider.values = if (slider.focusedThumbIndex == 0) listOf(start, start + maxLength) else listOf(end - maxLength, end)
                }
                showRange()
            }
        }
        showRange()
        mBinding.activityTrimVideoDoneButton.setText(R.string.Generic_Continue_Button)
        mBinding.activityTrimVideoDoneButton.setOnClickListener { trim() }
    }

    private fun videoSeconds(path: String): Float? = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(path)
                // The duration is in milliseconds, so "90500" gives 90.5; it is null if missing or
                // not a number.
                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toFloatOrNull()?.div(1000)
            } finally {
                // Released whether or not setDataSource throws.
                release()
            }
        }
    } catch (e: RuntimeException) {
        null
    }

    private fun showRange() {
        val (start, end) = mBinding.activityTrimVideoRangeSlider.values
        mBinding.activityTrimVideoDuration.text = "${clock(start)} - ${clock(end)}"
    }

    /**
     * Whole seconds are kept and the fraction is dropped, so 75.8 shows as "1:15".
     */
    private fun clock(seconds: Float) = "%d:%02d".format(seconds.toInt() / 60, seconds.toInt() % 60)

    private fun trim() {
        val input = inputPath ?: return
        val (start, end) = mBinding.activityTrimVideoRangeSlider.values
        val output = File(cacheDir, "${intent.getStringExtra(TrimVideo.EXTRA_FILE_NAME)}.mp4")
        // Disabled so that a second tap can't start another run while FFmpeg works.
        mBinding.activityTrimVideoDoneButton.isEnabled = false
        // For range 20–80 this is -ss 20.0 and -t 60.0. -c copy copies the streams without
        // re-encoding, and -y overwrites an earlier file of the same name.
        val command = arrayOf("-y", "-ss", start.toString(), "-i", input, "-t", (end - start).toString(), "-c", "copy", output.absolutePath)
        // The callback sets the result and closes the screen once FFmpeg returns.
        FFmpeg.executeAsync(command) { _, returnCode ->
            if (returnCode == RETURN_CODE_SUCCESS) {
                setResult(RESULT_OK, Intent().putExtra(TrimVideo.EXTRA_TRIMMED_VIDEO_PATH, output.absolutePath))
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }
}
