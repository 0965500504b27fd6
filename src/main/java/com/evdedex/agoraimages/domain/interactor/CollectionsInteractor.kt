/*
 * Wraps a collections repository so that each operation (fetch, create, rename, delete, and adding
 * or removing media) is started by one call and its outcome is delivered to callbacks registered
 * separately. Every operation subscribes to the repository's stream. It pushes success into a
 * subject kept for that operation and any failure into one shared error subject. The on… methods
 * attach listeners to those subjects, and the error listeners pick failures by type.
 * PublishSubject does not replay, so listeners must be registered before the triggering call or
 * earlier results are lost.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.NoNetworkConnectionException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.network.model.request.collections.CreateCollectionRequest
import com.evdedex.agoraimages.data.network.model.request.collections.MediaCollectionRequest
import com.evdedex.agoraimages.data.network.model.request.collections.MediaInCollectionRequestModel
import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CollectionsInteractor(val repository: CollectionsRepository) : ICollectionsInteractor {
    /**
     * Collects every subscription the class makes, both the repository calls and the registered
     * listeners, so disposing it from outside stops all delivery at once.
     */
    val disposables = CompositeDisposable()
    val errorHandler = ErrorHandlerImpl()
    /**
     * Failures from every operation land here, so one error listener hears failures from all
     * operations regardless of which call caused them.
     */
    private val errorsStream = PublishSubject.create<Throwable>()
    /**
     * Each operation gets its own subject so a success listener only receives results of that
     * operation.
     */
    private var collectionsStream = PublishSubject.create<List<CollectionEntity>>()
    private var addMediaToCollectionStream = PublishSubject.create<CollectionEntity>()
    private var createCollectionStream = PublishSubject.create<CollectionEntity>()
    private var deleteCollectionStream = PublishSubject.create<Boolean>()
    private var renameCollectionStream = PublishSubject.create<CollectionEntity>()
    private var deleteMediaFromCollectionStream = PublishSubject.create<CollectionEntity>()

    /**
     * Every call opens a new repository subscription, and updatedAt is passed through unchanged,
     * including null.
     */
    override fun getCollections(userId: String, updatedAt: Long?) {
        repository.getCollections(userId, updatedAt).subscribe(
            { collectionsStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    /**
     * Each registration adds another subscriber, so registering the same callback twice runs it
     * twice per result.
     */
    override fun onSuccessGetCollections(onSuccess: (List<CollectionEntity>) -> Unit) {
        collectionsStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    override fun addMediaToCollection(mediaId: String, collectionId: String) {
        repository.addMediaToCollections(
            collectionId,
            MediaInCollectionRequestModel(mediaId)
        ).subscribe(
            { addMediaToCollectionStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessAddMediaToCollections(onSuccess: (CollectionEntity) -> Unit) {
        addMediaToCollectionStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    /**
     * mediaIds stays null when medias is null, while an empty list becomes an empty request list,
     * so the request distinguishes the two.
     */
    override fun createCollection(collectionName: String, medias: List<String>?) {
        val mediaIds = medias?.map { MediaCollectionRequest(it) }
        repository.createCollection(CreateCollectionRequest(collectionName, mediaIds)).subscribe(
            { createCollectionStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessCreateCollection(onSuccess: (CollectionEntity) -> Unit) {
        createCollectionStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    /**
     * The entity's current name is sent as the new name, so the caller must set it on the entity
     * before calling.
     */
    override fun renameCollection(collection: CollectionEntity) {
        repository.renameCollection(collection.id, collection.name).subscribe(
            { renameCollectionStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessRenameCollection(onSuccess: (CollectionEntity) -> Unit) {
        renameCollectionStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    override fun deleteMediaFromCollection(collectionId: String, mediaId: String) {
        repository.deleteMediaFromCollection(
            collectionId,
            MediaInCollectionRequestModel(mediaId)
        ).subscribe(
            { deleteMediaFromCollectionStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessDeleteMedia(onSuccess: (CollectionEntity) -> Unit) {
        deleteMediaFromCollectionStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    /**
     * Only the id is sent, and listeners receive the repository's Boolean rather than the deleted
     * entity.
     */
    override fun deleteCollection(collection: CollectionEntity) {
        repository.deleteCollection(collection.id).subscribe(
            { deleteCollectionStream.onNext(it) },
            { errorsStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessDeleteCollection(onSuccess: (Boolean) -> Unit) {
        deleteCollectionStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    override fun onNetworkError(onError: (HttpErrorException) -> Unit) {
        errorsStream
            .filter { it is HttpErrorException }
            .map { it as HttpErrorException }
            .subscribe { onError(it) }
            .addTo(disposables)
    }

    override fun onNoInternetConnectionError(onError: (NoNetworkConnectionException) -> Unit) {
        errorsStream
            .filter { it is NoNetworkConnectionException }
            .map { it as NoNetworkConnectionException }
            .subscribe { onError(it) }
            .addTo(disposables)
    }

    override fun onUserNotAuthenticatedError(onError: (UserNotAuthenticatedException) -> Unit) {
        errorsStream
            .filter { it is UserNotAuthenticatedException }
            .map { it as UserNotAuthenticatedException }
            .subscribe { onError(it) }
            .addTo(disposables)
    }

    /**
     * Acts as the catch-all: an HttpErrorException reaches only onNetworkError listeners, while a
     * failure of any type other than the three listed reaches this callback.
     */
    override fun onGenericError(onError: (Exception) -> Unit) {
        errorsStream
            .filter {
                !(it is UserNotAuthenticatedException) &&
                        !(it is NoNetworkConnectionException) &&
                        !(it is HttpErrorException)
            }
            .map { it as Exception }
            .subscribe { onError(it) }
            .addTo(disposables)
    }

    /**
     * Converts the throwable into an ErrorEntity through errorHandler before handing it to the
     * callback.
     */
    override fun onDomainError(onError: (ErrorEntity) -> Unit) {
        errorsStream
            .filter { it is AgoraDomainException }
            .subscribe { onError(errorHandler.getError(it)) }
            .addTo(disposables)
    }

    /**
     * Runs the same domain-error conversion independently of onDomainError, so an
     * AgoraDomainException reaches both kinds of listener when both are registered.
     */
    override fun onMantainanceError(onError: () -> Unit) {
        errorsStream
            .filter { it is AgoraDomainException }
            .subscribe {
                val error = errorHandler.getError(it)
                // Other domain errors are silently ignored here; the callback fires only when the
                // mapped entity is the maintenance case.
                if (error is ErrorEntity.InMantainanceError) {
                    onError()
                }
            }
            .addTo(disposables)
    }
}
