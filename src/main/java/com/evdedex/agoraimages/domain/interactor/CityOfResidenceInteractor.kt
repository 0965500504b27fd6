/*
 * Forwards city search results from the repository to a callback through a PublishSubject, and
 * sends failures to the inherited errorsStream. Register both callbacks before calling
 * searchCities, since nothing is replayed.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.CityOfResidenceRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.location.LocationEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CityOfResidenceInteractor(owner: LifecycleOwner,
                                private val cityOfResidenceRepository: CityOfResidenceRepository
) : BaseInteractor(owner), ICityOfResidenceInteractor {

    private val searchCityItemsObservable: PublishSubject<List<LocationEntity>> = PublishSubject.create()

    /**
     * Overlapping searches are not cancelled, so each result is forwarded as the repository emits
     * it.
     */
    override fun searchCities(text: String) {
        cityOfResidenceRepository.getSearchCities(text).subscribe({
                    searchCityItemsObservable.onNext(it)
                }, {
                    errorsStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun searchCitiesResult(onSuccess: (data: List<LocationEntity>) -> Unit) {
        searchCityItemsObservable.subscribe {
            onSuccess(it)
        }
                .addTo(disposables)

    }

    /**
     * errorsStream is shared across the interactor, so onError receives any error sent to it, not
     * only search failures.
     */
    override fun onSearchCitiesError(onError: (error: Throwable) -> Unit) {
        errorsStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }
}
