/*
 * Tests uploading from Alice's profile in Robolectric. openUpload opens the upload screen from the
 * profile toolbar, ProfileSteps.pick answers its content picker, and acceptTermsAndUpload ticks
 * the terms and presses the upload button. Videos are files whose mime type, duration and first
 * frame are registered with ShadowMediaMetadataRetriever. The trim and cover screens are run
 * through ProfileSteps.answer, which hands their results back to the upload screen. newMedia reads
 * the media the stub created for u1 during the test, and the tests check their type, title, status
 * and stored files.
 */
package com.evdedex.agoraimages.presentation.upload

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.profile.ProfileSteps
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.press
import com.evdedex.agoraimages.presentation.video.CoverSelectionActivity
import com.evdedex.agoraimages.utils.video.TrimVideo
import com.evdedex.agoraimages.utils.video.TrimVideoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** Upload from the profile's "+" button: a photo, a trimmed video with its cover, and what stops them. */
@RunWith(RobolectricTestRunner::class)
class UploadTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /** Alice's upload screen, opened from her profile, with the picker open. */
    private fun openUpload(): Activity {
        val main = ProfileSteps.openOwnProfile(backend, "alice@example.com")
        ProfileSteps.tap(main, R.id.view_navigation_bar_right_seconday_iv)
        // follow gives the screen the tap started. The 300 ms settle lets it set up and open its
        // picker before a test answers it.
        return AppDriver.follow(main)!!.also { AppDriver.settle(300) }
    }

    /** A video file of [millis] that the media retriever reads as such. */
    private fun video(millis: Long): Uri {
        // The file's bytes are not a real video, so describeVideo tells the retriever shadow what
        // to report for this path.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "clip$millis.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        describeVideo(file.path, millis)
        return Uri.fromFile(file)
    }

    private fun describeVideo(path: String, millis: Long) {
        // Registers, for this path, a video/mp4 mime type, a duration of millis and a 32×48 frame
        // at time 0. Code reading the file through MediaMetadataRetriever then sees a video of
        // that length.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString())
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888))
    }

    private fun acceptTermsAndUpload(upload: Activity) {
        val root = upload.window.decorView
        // Clicking the terms text ticks its checkbox. press then taps the first enabled view with
        // a click listener inside the upload button.
        AppDriver.click(root, upload.getString(R.string.TermsAndConditions_CheckBox))
        press(root, R.id.fragment_upload_progress_button)
    }

    /** Medias the backend made during the test (seeded ones have short ids). */
    private fun newMedia() = backend.edit { media.filter { it.authorId == "u1" && it.id.length == 36 } }

    @Test
    fun aPhotoIsUploadedWithItsTitle() {
        val upload = openUpload()
        ProfileSteps.pick(upload, ProfileSteps.photo())
        assertTrue(AppDriver.settle { AppDriver.shows(upload, upload.getString(R.string.Upload_SubmitButton)) })
        ProfileSteps.type(upload.window.decorView, R.id.fragment_upload_title_et, "Tram stop")
        acceptTermsAndUpload(upload)
        // The screen finishing with RESULT_OK is how it reports a done upload.
        assertTrue(AppDriver.settle { upload.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        val media = newMedia().single()
        // Width 64 comes from the 64×48 JPEG that ProfileSteps.photo writes.
        assertEquals(listOf("IMAGE", "Tram stop", "ACTIVE", 64), listOf(media.type, media.title, media.status, media.width))
        // The stub's files must hold the uploaded bytes under the media's file key.
        assertTrue(backend.edit { files.containsKey(media.file) })
    }

    @Test
    fun aRecreatedUploadScreenIsOneScreenThatStillUploads() {
        AppDriver.logIn(backend, "alice@example.com")
        val intent = UploadActivity.getCallingIntent(RuntimeEnvironment.getApplication())
        val state = Bundle()
        // Starts the screen, saves its state into the Bundle and destroys it. The next line builds
        // a new screen from that Bundle, as the system recreates an activity.
        AppDriver.launch(UploadActivity::class.java, intent).saveInstanceState(state).pause().stop().destroy()
        val upload = Robolectric.buildActivity(UploadActivity::class.java, intent).setup(state).get()
        AppDriver.settle(300)
        // Restoring must leave exactly one UploadFragment, not a restored one plus a new one.
        assertEquals(1, upload.supportFragmentManager.fragments.count { it is UploadFragment })
        ProfileSteps.pick(upload, ProfileSteps.photo())
        assertTrue(AppDriver.settle { AppDriver.shows(upload, upload.getString(R.string.Upload_SubmitButton)) })
        ProfileSteps.type(upload.window.decorView, R.id.fragment_upload_title_et, "Tram stop")
        acceptTermsAndUpload(upload)
        assertTrue(AppDriver.settle { upload.isFinishing })
        assertEquals("Tram stop", newMedia().single().title)
    }

    @Test
    fun uploadCanBeTappedOnlyWhileTheTermsAreAccepted() {
        val upload = openUpload()
        ProfileSteps.pick(upload, ProfileSteps.photo())
        val root = upload.window.decorView
        val submit = upload.getString(R.string.Upload_SubmitButton)
        val terms = upload.getString(R.string.TermsAndConditions_CheckBox)
        assertTrue(AppDriver.settle { AppDriver.shows(upload, submit) })
        val button = AppDriver.find(root) { it.id == R.id.fragment_upload_progress_button }!!
        // Tappable means the button holds an enabled view with a click listener, the same view
        // ProfileSteps.press looks for.
        val tappable = { AppDriver.find(button) { it.hasOnClickListeners() && it.isEnabled } != null }
        // The terms start unticked, and each click on their text toggles them, so the button goes
        // off, on, then off.
        assertFalse(tappable())
        AppDriver.click(root, terms)
        assertTrue(tappable())
        AppDriver.click(root, terms)
        assertFalse(tappable())
        AppDriver.settle(300)
        // After a short wait no new media exists, so nothing was uploaded.
        assertTrue(newMedia().isEmpty())
    }

    @Test
    fun thePickerOffersVideosAsWellAsPhotos() {
        val picker = ProfileSteps.startedForResult(openUpload()) { it.action == Intent.ACTION_GET_CONTENT }!!.intent
        // The picker accepts any type and narrows it through EXTRA_MIME_TYPES to images and
        // videos.
        assertEquals("*/*", picker.type)
        assertEquals(listOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
    }

    @Test
    fun aTrimmedVideoIsUploadedWithItsCover() {
        val upload = openUpload()
        // A 15,000 ms clip, which goes on to trimming.
        ProfileSteps.pick(upload, video(15_000))
        val trimmer = ProfileSteps.answer(upload, TrimVideoActivity::class.java) { trim ->
            AppDriver.click(trim.window.decorView, trim.getString(R.string.Generic_Continue_Button))
            AppDriver.settle { trim.isFinishing }
            // The trimmed file is new to the retriever shadow, so it is described too, with 15,000
            // ms. This happens inside work, before answer hands the result back.
            describeVideo(TrimVideo.getTrimmedVideoPath(shadowOf(trim).resultIntent)!!, 15_000)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).resultCode)
        ProfileSteps.answer(upload, CoverSelectionActivity::class.java) { cover ->
            AppDriver.settle(500)
            // After 500 ms on the cover screen, taps its toolbar's done item.
            shadowOf(cover).clickMenuItem(R.id.action_done)
        }
        // The video flow has its own submit button text, separate from the photo one.
        assertTrue(AppDriver.settle { AppDriver.shows(upload, upload.getString(R.string.UploadVideo_Submit_Button)) })
        acceptTermsAndUpload(upload)
        assertTrue(AppDriver.settle { upload.isFinishing })
        val media = newMedia().single()
        assertEquals(listOf("VIDEO", "ACTIVE"), listOf(media.type, media.status))
        // Both the video file and its cover must be stored in the stub.
        assertTrue(backend.edit { files.containsKey(media.file) && files.containsKey(media.cover) })
    }

    @Test
    fun aVideoShorterThanTheMinimumIsRefused() {
        val upload = openUpload()
        // At 5,000 ms the clip is short enough to be refused, where the 15,000 ms clip above went
        // on to trimming.
        ProfileSteps.pick(upload, video(5_000))
        val title = upload.getString(R.string.UploadVideo_MinVideoLength_Popup_Title)
        // Waits for the latest dialog to show the minimum-length title.
        assertTrue(AppDriver.settle { ShadowDialog.getLatestDialog()?.let { AppDriver.visibleTexts(it.window!!.decorView).contains(title) } == true })
        // The refused clip must not have opened the trim screen.
        assertNull(ProfileSteps.startedForResult(upload) { it.component?.className == TrimVideoActivity::class.java.name })
    }
}
