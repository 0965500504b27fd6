/*
 * Keeps process-wide video playback state for a scrolling wall and a shared disk cache for
 * streamed media. Callers read and write the mute flag, current tag, index and visible percentage
 * directly, while two maps keyed by list position hold seek positions and per-video data wrappers
 * that releaseVideo and releaseAllVideos trim. The cache is built lazily: the first
 * getCacheDataSourceFactory call creates the SimpleCache and then one CacheDataSource factory, and
 * every later call reuses both. getVideoDataForCurrentVideo turns a wall entity plus live player
 * state into a VideoDataWrapper.
 */
package com.evdedex.agoraimages.presentation.video

import android.content.Context

import androidx.media3.database.DatabaseProvider
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer

import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.utils.extensions.isNotNull
import com.evdedex.agoraimages.utils.extensions.isNull

import java.io.File

object VideoPlayerManager {
    var isMuted: Boolean = true
    var currentTag: String = ""
    /**
     * A value of -1 means no video is current, and releaseAllVideos resets it to that.
     */
    var currentVideoIndex: Int = -1
    var currentVideoVisiblePercentage: Int = 0

    /**
     * Maps a list position to a playback position, so a video can resume where it stopped;
     * releaseVideo removes entries by the same position key.
     */
    private var playingVideoSeek: HashMap<Int?, Long?> = hashMapOf()

    private var loadedVideos: HashMap<Int?, VideoDataWrapper?> = hashMapOf()

    var cache: Cache? = null
    private var cacheEvictor: CacheEvictor? = null
    private var cacheFolder: File? = null
    private var databaseProvider: DatabaseProvider? = null
    private var cacheDataSourceFactory: DataSource.Factory? = null

    fun getPlayingVideoSeek(): HashMap<Int?, Long?> {
        return playingVideoSeek
    }

    fun setPlayingVideoSeek(playingVideoSeek: HashMap<Int?, Long?>) {
        this.playingVideoSeek = playingVideoSeek
    }

    fun getLoadedVideos(): HashMap<Int?, VideoDataWrapper?> {
        return loadedVideos
    }

    fun setLoadedVideos(loadedVideos: HashMap<Int?, VideoDataWrapper?>) {
        this.loadedVideos = loadedVideos
    }

    /**
     * Empties only the two position maps and the current index; the cache, mute flag, tag and
     * visible percentage keep their values.
     */
    fun releaseAllVideos() {
        getLoadedVideos().clear()
        getPlayingVideoSeek().clear()
        currentVideoIndex = -1
    }

    fun releaseVideo(index: Int) {
        getLoadedVideos().remove(index)
        getPlayingVideoSeek().remove(index)
    }

    fun getVideoDataForCurrentVideo(
        videoData: WallItemVideoEntity?,
        player: ExoPlayer?,
        position: Int?
    ): VideoDataWrapper? {
        // Returns null unless both the player and the entity are present.
        if (player != null && videoData != null) {
            val duration = player.duration
            // Integer division truncates toward zero, so a 90500 ms duration becomes 90 seconds.
            val durationInSeconds: Long = duration / 1000

            // If the entity has no media the whole call yields null; a missing URL or author id
            // becomes an empty string.
            return videoData.media?.run {
                VideoDataWrapper(
                    videoId = id,
                    videoUrl = standardContent ?: "",
                    videoThumbnail = "",
                    orderList = position,
                    videoAuthorId = authorId ?: "",
                    videoAuthorUsername = authorUsername,
                    videoDuration = durationInSeconds,
                    videoKind = videoData.videoKind,
                    videoSoundState = if (player.volume == 0f) "OFF" else "ON",
                    contestId = customMediaData?.contestId,
                    contestTitle = customMediaData?.contestName,
                )
            }
        }

        return null
    }

    /**
     * Creates the cache on the first call only; later calls return the stored instance.
     */
    private fun getExoPlayerCache(context: Context): Cache? {
        if (isNull(cache)) {
            initializeCache(context)
        }
        return cache
    }

    private fun initializeCache(context: Context) {
        cacheFolder = File(context.cacheDir, "agora-video-cache")
        // Byte limit for the least-recently-used evictor, which drops the entries used longest ago
        // once the cache grows past it.
        val maxSize: Long = 204828800L
        cacheEvictor = LeastRecentlyUsedCacheEvictor(maxSize)
        databaseProvider = ExoDatabaseProvider(context)

        if (isNotNull(cacheFolder, cacheEvictor, databaseProvider)) {
            // SimpleCache is built from the folder, the evictor and the database provider set just
            // above.
            cache = SimpleCache(cacheFolder!!, cacheEvictor!!, databaseProvider!!)
        }
    }

    fun getCacheDataSourceFactory(context: Context): DataSource.Factory? {
        val cache = getExoPlayerCache(context)
        // The factory is built once and only after a cache exists; if cache creation failed, null
        // is returned and the next call tries again.
        if (cache != null && cacheDataSourceFactory == null) {
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setCacheKeyFactory(CacheKeyFactory.DEFAULT)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                .setCacheReadDataSourceFactory(FileDataSource.Factory())
        }
        return cacheDataSourceFactory
    }
}
