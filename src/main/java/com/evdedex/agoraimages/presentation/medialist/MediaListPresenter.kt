/*
 * Connects a media list view to its interactors once, when the lifecycle reaches ON_CREATE. View
 * requests to load medias are forwarded to the media list interactor, and requests to send a
 * verification email go to the user profile interactor. Loaded medias and domain errors from both
 * interactors are routed back to the view.
 */
package com.evdedex.agoraimages.presentation.medialist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ContestInteractor
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor

class MediaListPresenter(val view : IMediaListFragment,
                         val mediaListInteractor: MediaListInteractor,
                         val userProfileInteractor: UserProfileInteractor,
                         val contestInteractor: ContestInteractor? = null) : BasePresenter(view, mediaListInteractor), LifecycleObserver {

    /**
     * Runs automatically only when this presenter is registered as an observer of a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize(){
        // Base setup from BasePresenter runs before any callback is wired.
        super.initialize()
        // The view calls this lambda with a SearchMediaRequestModel whenever it needs a page of
        // medias.
        view.getMedias {
            mediaListInteractor.getMedias(it)
        }
        mediaListInteractor.onSuccessGetMedias {
            view.onSuccessGetMedias(it)
        }
        mediaListInteractor.onDomainError {
            view.onDomainError(it)
        }
        view.sendVerificationEmail {
            userProfileInteractor.sendVerificationEmail()
        }
        @Suppress("DuplicatedCode")
        mediaListInteractor.onDomainError {
            view.onDomainError(it)
        }
        userProfileInteractor.onDomainError {
            view.onDomainError(it)
        }

    }
}
