/*
 * Lets Picasso load a still frame from a local video by handling URIs with the videoframe scheme,
 * reading the frame through MediaMetadataRetriever.
 */
package com.evdedex.agoraimages.presentation.upload

import android.media.MediaMetadataRetriever
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

class PicassoVideoFrameRequestHandler : RequestHandler() {

    companion object {
        const val SCHEME = "videoframe"
    }

    override fun canHandleRequest(data: Request): Boolean {
        return SCHEME == data.uri.scheme
    }

    // The URI path is the video file; the fragment is the frame time in microseconds.
    override fun load(data: Request, networkPolicy: Int): Result? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(data.uri.path)
            val bitmap = retriever.getFrameAtTime(data.uri.fragment!!.toLong())
            return if (bitmap == null) null else Result(bitmap, Picasso.LoadedFrom.DISK)
        } finally {
            // Releasing in finally frees the retriever even when setDataSource or the frame read
            // throws.
            retriever.release()
        }
    }
}
