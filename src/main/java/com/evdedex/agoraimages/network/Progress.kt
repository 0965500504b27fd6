/*
 * Streams a file into an OkHttp request body 2048 bytes at a time and reports upload progress to
 * an UploadCallbacks listener. It sends a percentage after every chunk written to the sink, then
 * onFinish after the last chunk. If a read or write fails, it calls onError just before rethrowing
 * the failure.
 */
package com.evdedex.agoraimages.network

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Upload progress.
 */
class Progress {

    /**
     * A file request body that reports, while it is written out, the share already sent in percent.
     */
    class ProgressRequestBody(
        private val file: File,
        private val contentType: String?,
        private val callbacks: UploadCallbacks
    ) : RequestBody() {

        interface UploadCallbacks {
            fun onProgressUpdate(percentage: Int)
            fun onError()
            fun onFinish()
        }

        override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

        override fun contentLength(): Long = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            val buffer = ByteArray(BUFFER_SIZE)
            var sent = 0L
            try {
                file.inputStream().use { input ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        sink.write(buffer, 0, read)
                        sent += read
                        // Multiplying before dividing keeps whole percents in Long arithmetic: a
                        // 5000-byte file gives 40 after the first 2048-byte chunk. A zero total
                        // reports 100 instead of dividing by zero.
                        callbacks.onProgressUpdate(if (total > 0) (100 * sent / total).toInt() else 100)
                    }
                }
            } catch (e: Exception) {
                callbacks.onError()
                // Rethrown so the call itself still fails after the listener is told.
                throw e
            }
            callbacks.onFinish()
        }

        companion object {
            private const val BUFFER_SIZE = 2048
        }
    }
}
