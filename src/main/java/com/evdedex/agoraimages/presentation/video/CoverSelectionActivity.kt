/*
 * Lets the user pick a cover frame from a video and returns that frame's image path to the caller.
 * onCreate first runs an FFmpeg compress command on the video at path, writing to a "_cover_video"
 * file, and only a successful run binds the layout. Scrubbing the player's time bar seeks the
 * player and records the position in lastFramePosition. Tapping done grabs the frame at that
 * position from the original path, saves it to a file and returns the file's path under COVER_KEY
 * with RESULT_OK. The toolbar's navigation button returns RESULT_CANCELED instead.
 */
package com.evdedex.agoraimages.presentation.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.TimeBar
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.ActivityCoverSelectionBinding
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.FfmpegUtils
import com.evdedex.agoraimages.utils.extensions.extra
import com.evdedex.agoraimages.utils.extensions.getFileFromBitmap
import com.evdedex.agoraimages.utils.extensions.isVideo
import com.evdedex.agoraimages.utils.video.TrimmerUtils
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_CANCEL
import com.arthenica.mobileffmpeg.Config.RETURN_CODE_SUCCESS
import com.arthenica.mobileffmpeg.FFmpeg
import java.io.File
import kotlin.math.abs

class CoverSelectionActivity : BaseActivity() {

    /**
     * Read from the "path" extra that getCallingIntent sets; it is both the FFmpeg input and the
     * source of the cover frame.
     */
    private val path: String by extra("path")
    private lateinit var mBinding: ActivityCoverSelectionBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: BaseActivity
    /**
     * Stays empty when path is not a video, and then no FFmpeg run happens.
     */
    var outputPath: String = ""
    /**
     * Time bar position in milliseconds; it starts at 0, so done without scrubbing takes the frame
     * at time zero.
     */
    private var lastFramePosition: Long = 0
    private lateinit var menuDone: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCoverSelectionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mContext = this
        mActivity = this
        setVideoCompression()
        setToolbar()
        setProgressListener()
    }

    private fun setVideoCompression() {
        if (File(path).isVideo()) {
            // For "/v/clip.mp4" this gives "/v/clip_cover_video." plus the extension TrimmerUtils
            // reports; a path not ending in exactly ".mp4" keeps its whole name before the suffix.
            val finalOutputFile =
                File(
                    path.removeSuffix(".mp4") + "_cover_video." + TrimmerUtils.getFileExtension(
                        mContext, Uri.fromFile(File(path))
                    )
                )

            outputPath = finalOutputFile.toString()
            execFFmpegBinary(FfmpegUtils.getCompressCommand(outputPath, path))
        }
    }

    override fun onResume() {
        super.onResume()
        SessionLifecycleManager.setCurrentScene(scene)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player may be null, so the safe call skips release in that case.
        mBinding.itemVideoExoplayer.player?.release()
    }

    override fun getContainerId(): Int {
        return -1
    }

    override val scene: String
        get() = "VIDEO_COVER"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuDone = menu.findItem(R.id.action_done)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_done) {
            val mmr = MediaMetadataRetriever()
            try {
                // Frames are read from the original path, not from the compressed output.
                mmr.setDataSource(path)
                val bmFrame =
                    mmr.getFrameAtTime(lastFramePosition * 1000) // unit in microsecond

                // When no frame is returned, coverPath is null but the result is still RESULT_OK.
                val fileFromBitmap =
                    if (bmFrame != null) bmFrame.getFileFromBitmap(
                        this
                    ) else null
                val coverPath: String? = fileFromBitmap?.path
                val returnIntent = Intent()
                returnIntent.putExtra(COVER_KEY, coverPath)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } catch (e: Exception) {
                Log.e("MEDIADATARETRIEVER", "Exception: " + e.message)
            } finally {
                // Runs on both the success and the failure path, after finish has been requested.
                mmr.release()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun setToolbar() {
        setSupportActionBar(mBinding.toolbar)
        val actionBar = supportActionBar
        actionBar.apply {
            try {
                actionBar?.setDisplayHomeAsUpEnabled(true)
                actionBar?.setDisplayShowHomeEnabled(true)
                actionBar?.title = getString(R.string.Video_Cover_NavBar_Title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Called only from the FFmpeg success branch; it binds the original path, not outputPath.
     */
    private fun bindViews() {
        mBinding.path = path
        mBinding.executePendingBindings()
    }

    private fun setProgressListener() {
        val timeBar: DefaultTimeBar =
            mBinding.itemVideoExoplayer.findViewById(R.id.exo_progress)

        timeBar.addListener(object :
            TimeBar.OnScrubListener { //To listen to the progress of the progress bar
            override fun onScrubStart(timebar: TimeBar, position: Long) {
                Log.d("COVER", "Start. timebar: $timebar, position: $position")
            }

            override fun onScrubMove(timebar: TimeBar, position: Long) {
                updateFrame(position)
                Log.d(
                    "COVER",
                    "Move. timebar: $timebar, position: $position, lastposition: $lastFramePosition"
                )
            }

            override fun onScrubStop(timebar: TimeBar, position: Long, canceled: Boolean) {
                Log.d("COVER", "Stop. timebar: $timebar, position: $position")
            }
        })
    }

    private fun updateFrame(position: Long) {
        // Skips seeks for small moves: from 0, a move to 80 is ignored, while a move to 150 seeks
        // and becomes the new last position.
        if (abs(position - lastFramePosition) > 100) {
            lastFramePosition = position
            mBinding.itemVideoExoplayer.player?.seekTo(position)
        }
    }

    companion object {
        const val COVER_KEY = "cover_path"
        const val COVER_SELECTION_REQUEST_CODE = 2534

        fun getCallingIntent(context: Context, path: String): Intent =
            Intent(
                context,
                CoverSelectionActivity::class.java
            ).apply {
                putExtra("path", path)
            }
    }

    private fun execFFmpegBinary(command: Array<String>) {
        try {
            // Runs asynchronously. Success binds the views, cancel only hides the dialog, and any
            // other code deletes the partial output first.
            FFmpeg.executeAsync(command) { executionId: Long, returnCode: Int ->
                when (returnCode) {
                    RETURN_CODE_SUCCESS -> {
                        hideProcessingDialog()
                        bindViews()
                    }
                    RETURN_CODE_CANCEL -> {
                        hideProcessingDialog()
                    }
                    else -> {
                        // Failed run: discard the partial output and stop processing
                        val outputFile = File(outputPath)
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }

                        // Any return code other than success or cancel ends processing.
                        hideProcessingDialog()
                    }
                }
            }
        } catch (e: Exception) {
            // Errors thrown while starting the command are only printed, so nothing is bound.
            e.printStackTrace()
        }
    }

}
