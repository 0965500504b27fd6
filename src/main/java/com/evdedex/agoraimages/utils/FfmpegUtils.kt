package com.evdedex.agoraimages.utils

object FfmpegUtils {

    /** FFmpeg arguments that re-encode the video at inputPath into a smaller H.264 file at outputPath. */
    fun getCompressCommand(outputPath: String, inputPath: String): Array<String> = arrayOf(
        "-y", "-i", inputPath,
        "-c:v", "libx264", "-preset", "ultrafast", "-crf", "28",
        "-c:a", "copy",
        outputPath
    )
}
