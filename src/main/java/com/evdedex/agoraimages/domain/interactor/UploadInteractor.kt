/*
 * Uploads new media and profile images and edits media details, reporting results through subjects
 * that callers listen to. A photo or video upload first sends its metadata to the repository,
 * which answers with signed URLs; the files are then sent to those URLs as request bodies that
 * report progress. Results go out on PublishSubjects, which emit only to current subscribers, so
 * the onSuccess…, onProgressUpload and onError… listeners must be registered before an upload or
 * edit starts. All failures share one errorsStream. Every subscription is added to disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadProfileMediaRequestModel
import com.evdedex.agoraimages.data.repository.UploadRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.ImagesEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaContestUploadEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadData
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.Progress
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.evdedex.agoraimages.utils.Logger
import com.evdedex.agoraimages.utils.TextUtils
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.net.HttpURLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.evdedex.agoraimages.entitites.media.MediaType as EntityMediaType
import com.evdedex.agoraimages.entitites.upload.MediaType as UploadMediaType

/**
 * errorsStream and disposables are not declared here; they come from the supertypes.
 */
class UploadInteractor(
    owner: LifecycleOwner,
    private val uploadRepository: UploadRepository
) : BaseInteractor(owner), IUploadInteractor {

    /**
     * Receives non-contest photo results and every video result; video uploads have no contest
     * branch.
     */
    private val uploadObservable: PublishSubject<Pair<MediaDetailEntity, File>> = PublishSubject.create()
    private val editObservable: PublishSubject<MediaDetailEntity> = PublishSubject.create()
    /**
     * Receives only photo uploads whose data carries a non-empty contestId.
     */
    private val uploadInContestObservable: PublishSubject<Pair<MediaContestUploadEntity, File>> =
        PublishSubject.create<Pair<MediaContestUploadEntity, File>>()

    private val uploadProfileImage = PublishSubject.create<UserProfileEntity>()
    /**
     * Shared by photo, video and profile uploads; video covers do not report here. Values never
     * exceed 95.
     */
    private val uploadProgressObservable = PublishSubject.create<Int>()

    /**
     * The returned pair holds the JSON metadata part first and the file part second;
     * uploadProfileImage passes them to the repository in the opposite order.
     */
    private fun getProfileUploadModel(model: UploadProfileMediaRequestModel, file: File): Pair<RequestBody, MultipartBody.Part> {
        // The JSON body is tagged multipart/form-data, not a JSON content type. toMediaTypeOrNull
        // may yield null, and that null is passed on to toRequestBody.
        val requestFile = "multipart/form-data".toMediaTypeOrNull().let {
            Gson().toJson(model).toRequestBody(it)
        }

        // Progress is capped at 95 until the upload call completes
        val fileBody = Progress.ProgressRequestBody(
            file,
            "multipart/form-data",
            object : Progress.ProgressRequestBody.UploadCallbacks {
                // For example, 100 becomes 95 and 40 stays 40.
                override fun onProgressUpdate(percentage: Int) {
                    val progress = if (percentage > 95) 95 else percentage
                    uploadProgressObservable.onNext(progress)
                }
                override fun onError() {
                    Logger.d("UPLOAD", "Error")
                }
                override fun onFinish() {
                }
            })

        // The file's own name is used unchanged as the part's filename.
        val encodedFileName = file.name

        return Pair(requestFile, MultipartBody.Part.createFormData("file", encodedFileName, fileBody))
    }

    /**
     * Only the VIDEO type value selects the video path. A null data or any other type goes to
     * uploadPhoto, where data!! throws before any request is sent.
     */
    override fun uploadMedia(uploadData: MediaUploadData) {
        if (uploadData.data?.type == EntityMediaType.VIDEO.value) {
            uploadVideo(uploadData)
        } else {
            uploadPhoto(uploadData)
        }
    }

    private fun uploadPhoto(uploadData: MediaUploadData) {
        // Computed before the request starts. It decides which subject receives the result.
        val isContestUpload: Boolean = TextUtils.isNotEmpty(uploadData.data?.contestId)
        // Assigned inside flatMap, which always runs before onSuccess, so reading it in onSuccess
        // never hits an uninitialized lateinit.
        lateinit var mediaUploaded: MediaDetailEntity
        // Comes from the metadata response. A null value becomes 0 in the contest entity.
        var coinsEntity: Int? = null
        // The metadata call must finish first because its response holds the signed URL for the
        // file. A failure in either step goes to errorsStream, and nothing is emitted on the
        // success subjects.
        uploadMediaInfo(uploadData.data!!)
            .flatMap { mediaUploadEntity ->
                mediaUploaded = getUploadedMediaDetailEntity(mediaUploadEntity, uploadData.fileToUpload?.path)
                coinsEntity = mediaUploadEntity.coins
                // A null fileToUpload throws inside the flatMap lambda, and RxJava sends that
                // exception to onError.
                uploadPhotoToS3(uploadData.fileToUpload!!, mediaUploadEntity.signedUrl)
            }
            .subscribeBy(
                onError = {
                    errorsStream.onNext(it)
                },
                onSuccess = {
                    if (isContestUpload) {
                        val data = MediaContestUploadEntity(mediaUploaded, coinsEntity ?: 0)
                        uploadInContestObservable.onNext(Pair(data, uploadData.fileToUpload!!))
                    } else {
                        uploadObservable.onNext(Pair(mediaUploaded, uploadData.fileToUpload!!))
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * The video result is always sent on uploadObservable, even when a contestId is present.
     */
    private fun uploadVideo(uploadData: MediaUploadData) {
        lateinit var mediaUploaded: MediaDetailEntity
        uploadMediaInfo(uploadData.data!!)
            .flatMap { mediaUploadEntity ->
                mediaUploaded = getUploadedMediaDetailEntity(mediaUploadEntity, uploadData.fileToUpload?.path)
                // The cover and the video are sent together once the metadata response supplies
                // both signed URLs.
                uploadVideoWithCover(uploadData, mediaUploadEntity)
            }
            .subscribeBy(
                onError = {
                    errorsStream.onNext(it)
                },
                onSuccess = {
                    uploadObservable.onNext(Pair(mediaUploaded, uploadData.fileToUpload!!))
                }
            )
            .addTo(disposables)
    }

    /**
     * zip succeeds only when both uploads succeed. The result is true only when a cover was
     * actually sent; a skipped cover gives false, and uploadVideo ignores that value.
     */
    private fun uploadVideoWithCover(
        uploadData: MediaUploadData,
        mediaUploadEntity: MediaUploadEntity
    ): Single<Boolean> {
        val uploadCover =
            uploadVideoCoverToS3(uploadData.coverToUpload, mediaUploadEntity.coverSignedUrl)
        // fileToUpload!! runs when this method is called inside flatMap, so a null file becomes an
        // onError.
        val uploadVideo = uploadVideoToS3(uploadData.fileToUpload!!, mediaUploadEntity.signedUrl)
        return Single.zip(uploadCover, uploadVideo, BiFunction { coverUpload, videoUpload ->
            return@BiFunction coverUpload && videoUpload
        })
    }

    /**
     * Changes the server's media object in place and returns that same instance. If the session
     * has no profile, the object comes back untouched, including no local path.
     */
    private fun getUploadedMediaDetailEntity(
        uploadMediaEntity: MediaUploadEntity,
        mediaLocalPath: String?
    ): MediaDetailEntity {
        uploadMediaEntity.media.apply {
            val user = Session.getInstance().getProfileEntity()
            if (user != null) {
                authorLevel = user.level
                authorName = user.name
                authorUsername = user.userName
                authorProfileImage = user.profileImage
                if (!isVideo) {
                    // Any media that is not a video is cast to MediaImageDetailEntity. If it is
                    // another type, the ClassCastException surfaces through the flatMap's onError.
                    val imageEntity = this as MediaImageDetailEntity
                    // Creates the images holder when it is missing so the local file path can be
                    // stored on it.
                    if (imageEntity.images == null) imageEntity.images = ImagesEntity()
                    imageEntity.images?.localPath = mediaLocalPath
                }
            }
            return this
        }
    }

    private fun uploadMediaInfo(requestModel: UploadMediaRequestModel): Single<MediaUploadEntity> {
        return uploadRepository.uploadMediaInfo(requestModel)
    }

    private fun uploadPhotoToS3(fileToUpload: File, signedUrl: String): Single<Boolean> {
        return uploadMediaToS3(
            fileToUpload,
            signedUrl,
            "image/jpeg"
        )
    }

    private fun uploadVideoToS3(fileToUpload: File, signedUrl: String): Single<Boolean> {
        return uploadMediaToS3(
            fileToUpload,
            signedUrl,
            "video/mp4"
        )
    }

    /**
     * A cover is sent only when both the file and the URL are present. Otherwise
     * Single.just(false) lets the zip still complete.
     */
    private fun uploadVideoCoverToS3(fileToUpload: File?, signedUrl: String?): Single<Boolean> {
        return if (fileToUpload != null && TextUtils.isNotEmpty(signedUrl)) uploadMediaToS3(
            fileToUpload,
            signedUrl!!,
            "image/jpeg",
            withProgress = false
        ) else Single.just(false)
    }

    private fun uploadMediaToS3(
        fileToUpload: File,
        signedUrl: String,
        mimeType: String,
        withProgress: Boolean = true
    ): Single<Boolean> {
        // MediaType.type is only the top-level type, for example "image/jpeg" gives "image" and
        // "video/mp4" gives "video".
        val multipartBody = Progress.ProgressRequestBody(fileToUpload, mimeType.toMediaTypeOrNull()?.type, object : Progress.ProgressRequestBody.UploadCallbacks {
            override fun onProgressUpdate(percentage: Int) {
                // The cover upload passes false, so its bytes do not mix with the video's
                // percentages on the shared subject.
                if (withProgress) {
                    val progress = if (percentage > 95) 95 else percentage
                    uploadProgressObservable.onNext(progress)
                }
            }

            override fun onError() {
                Logger.d("UPLOAD", "Error")
            }

            override fun onFinish() {
            }
        })

        // A completed upload becomes true, and a failed one stays an error.
        return uploadRepository.uploadMediaToS3(multipartBody, signedUrl).toSingle { true }
    }

    /**
     * Each call adds another subscription, so calling it twice runs the callback and the analytics
     * event twice per result. The UPLOAD_PHOTO event is also sent for videos, since they emit
     * here.
     */
    override fun onSuccessUploadMedia(onSuccess: (Pair<MediaDetailEntity, File>) -> Unit) {
        uploadObservable
            .subscribe {
                onSuccess(it)
                AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.UPLOAD_PHOTO)
            }
            .addTo(disposables)
    }

    /**
     * Tracks CONTEST_PHOTO after the caller's callback has run.
     */
    override fun onSuccessUploadImageInContest(onSuccess: (Pair<MediaContestUploadEntity, File>) -> Unit) {
        uploadInContestObservable
            .subscribe {
                onSuccess(it)
                AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.CONTEST_PHOTO)
            }
            .addTo(disposables)
    }

    /**
     * Hands out the subject itself, so callers can also push values into it.
     */
    fun getProgressObservable(): PublishSubject<Int> = uploadProgressObservable

    override fun onProgressUpload(onSuccess: (Int) -> Unit) {
        uploadProgressObservable
            .subscribe {
                onSuccess(it)
            }.addTo(disposables)
    }

    /**
     * Splits the shared errorsStream in two: an HttpErrorException reports its own code, and any
     * other error reports 400. Errors from edits and profile uploads also reach this listener.
     */
    override fun onErrorUpload(onError: (Int) -> Unit) {
        errorsStream
            .filter { it is HttpErrorException }
            .map { it as HttpErrorException }
            .subscribe {
                onError(it.code)
            }.addTo(disposables)
        errorsStream
            .filter { it !is HttpErrorException }
            .subscribe {
                onError(HttpURLConnection.HTTP_BAD_REQUEST)
            }.addTo(disposables)
    }

    /**
     * The profile upload has no separate metadata step: the JSON model and the file go in one
     * multipart request. Progress comes from the file part.
     */
    override fun uploadProfileImage(file: File, userId: String) {
        val model = UploadProfileMediaRequestModel(
            userId,
            UploadMediaType.PROFILE.mediaType
        )
        val uploadModel = getProfileUploadModel(model, file)
        // Handled with onNext, so every emission from the repository stream is sent to
        // uploadProfileImage.
        uploadRepository
            .uploadProfileImage(uploadModel.second, uploadModel.first).subscribeBy(
                onError = {
                    errorsStream.onNext(it)
                },
                onNext = {
                    uploadProfileImage.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun onSuccessUploadProfileImage(onSuccess: (UserProfileEntity) -> Unit) {
        uploadProfileImage.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    /**
     * The edited media from the repository goes to editObservable, and failures go to the shared
     * errorsStream.
     */
    override fun editMedia(mediaId: String, data: EditMediaRequestModel) {
        uploadRepository
            .editMediaInfo(mediaId, data).subscribeBy(
                onError = {
                    errorsStream.onNext(it)
                },
                onSuccess = {
                    editObservable.onNext(it)
                }
            )
            .addTo(disposables)
    }

    override fun onSuccessEditMedia(onSuccess: (MediaDetailEntity) -> Unit) {
        editObservable.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    /**
     * Uses the same split as onErrorUpload on the same stream. When both are registered, every
     * error reaches both callbacks.
     */
    override fun onErrorEdit(onError: (Int) -> Unit) {
        errorsStream
            .filter { it is HttpErrorException }
            .map { it as HttpErrorException }
            .subscribe {
                onError(it.code)
            }.addTo(disposables)
        errorsStream
            .filter { it !is HttpErrorException }
            .subscribe {
                onError(HttpURLConnection.HTTP_BAD_REQUEST)
            }.addTo(disposables)
    }
}
