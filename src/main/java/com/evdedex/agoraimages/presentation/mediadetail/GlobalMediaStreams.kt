/*
 * Holds app-wide RxJava PublishSubjects that broadcast media upload progress, additions, updates,
 * deletions, upload errors and powered events. As a singleton object, every emitter and subscriber
 * shares the same subjects. A subscriber only sees items emitted after it subscribes.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.subjects.PublishSubject

import java.io.File

import kotlin.Pair

object GlobalMediaStreams {

    val mediaUploadingStream: PublishSubject<Pair<File,Int>> = PublishSubject.create()
    val mediaAddedStream: PublishSubject<MediaDetailEntity> = PublishSubject.create()
    val mediaUpdatedStream: PublishSubject<MediaDetailEntity> = PublishSubject.create()
    val mediaDeletedStream: PublishSubject<MediaDetailEntity> = PublishSubject.create()

    val mediaUploadErrorstream: PublishSubject<Throwable> = PublishSubject.create()
    val mediaPoweredStream: PublishSubject<MediaDetailEntity> = PublishSubject.create()
}
