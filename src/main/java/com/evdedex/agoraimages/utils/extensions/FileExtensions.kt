/*
 * Reads a media file's metadata with MediaMetadataRetriever into a string-keyed map, and the two
 * type checks look only at that map's mimetype entry. Most keys are added only when the retriever
 * returns a value that parses, but fps and orientation are set even when their inputs are missing.
 * A failure is logged and whatever was gathered so far is returned, so callers must treat every
 * key as optional.
 */
package com.evdedex.agoraimages.utils.extensions

import android.media.MediaMetadataRetriever
import android.util.Log
import java.io.File

/**
 * False when the mimetype is missing, including when the file could not be read.
 */
fun File.isVideo(): Boolean {
    return getMetadata()["mimetype"]?.toString()?.startsWith("video") ?: false
}

fun File.isImage(path: String): Boolean {
    return getMetadata()["mimetype"]?.toString()?.startsWith("image") ?: false
}

fun File.getMetadata(): HashMap<String, Any> {

    val retriever = MediaMetadataRetriever()
    val map = hashMapOf<String, Any>()
    val path = absolutePath
    try {
        // Throws for an unreadable or unsupported path, and the catch below turns that into an
        // empty map.
        retriever.setDataSource(path)

        // image
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH)?.toIntOrNull()
            ?.let {
                map["image_width"] = it
            }
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT)?.toIntOrNull()
            ?.let {
                map["image_height"] = it
            }

        // video and image
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)?.let {
            map["mimetype"] = it
        }

        // video
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrNull()
        duration?.let {
            map["duration"] = it
        }
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)?.let {
            map["has_video"] = (it == "yes")
        }
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)?.let {
            map["has_audio"] = (it == "yes")
        }
        val rotation =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull()
        rotation?.let {
            map["rotation"] = it
        }
        val frameCount =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                ?.toLongOrNull()
        frameCount?.let {
            map["frame_count"] = it
        }
        // Frames per second as a whole number: 300 frames over 10000 ms gives 300*1000/10000 = 30.
        // A missing frame count gives 0, and a missing duration divides by 1.
        val fps = ((frameCount ?: 0L) * 1000L) / (duration ?: 1L)
        map["fps"] = fps

        var videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toIntOrNull()
        var videoHeight =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull()
        // A rotation of 90 or 270 means the frame is stored on its side, so width and height are
        // swapped to make width the smaller: 1920x1080 at 90 becomes 1080x1920, portrait. Any
        // other rotation, including none, keeps width the larger and is labelled landscape.
        val orientation = if (rotation == 90 || rotation == 270) {
            if (isNotNull(videoWidth, videoHeight)) {
                if (videoWidth!! > videoHeight!!) {
                    val tmp = videoWidth
                    videoWidth = videoHeight
                    videoHeight = tmp
                }
            }
            "portrait"
        } else {
            if (isNotNull(videoWidth, videoHeight)) {
                if (videoWidth!! < videoHeight!!) {
                    val tmp = videoWidth
                    videoWidth = videoHeight
                    videoHeight = tmp
                }
            }
            "landscape"
        }
        map["orientation"] = orientation

        videoWidth?.let {
            map["video_width"] = it
        }

        videoHeight?.let {
            map["video_height"] = it
        }

    } catch (ex: Exception) {
        Log.e("FileExtensions", "getMetadata($path): ${ex.message}")
    } finally {
        // Errors from release are ignored, and returning from finally hands back the partial map
        // whatever happened before.
        runCatching { retriever.release() }
        return map
    }
}
