/*
 * Wraps a single integer, videosProcessing, in a data class.
 */
package com.evdedex.agoraimages.entitites.media

data class ProcessingVideosEntity(val videosProcessing: Int)
