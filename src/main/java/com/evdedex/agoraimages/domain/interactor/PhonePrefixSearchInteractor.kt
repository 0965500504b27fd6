/*
 * Fetches phone prefixes from the repository and relays each result or error to listener callbacks
 * through hot subjects, one success and one error subject per query. Listeners must be registered
 * before a query is started, because a PublishSubject does not replay values emitted before
 * subscription. Every subscription is added to the inherited disposables.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.repository.IPhonePrefixSearchRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class PhonePrefixSearchInteractor(
    owner: LifecycleOwner,
    private val prefixRepository: IPhonePrefixSearchRepository
) : BaseInteractor(owner), IPhonePrefixSearchInteractor {

    /**
     * Each call to a registration method adds another subscriber, so registering twice runs the
     * callback twice for each result.
     */
    private val getPrefixesObservable = PublishSubject.create<List<PhonePrefixEntity>>()
    private val errorPrefixesObservable = PublishSubject.create<Throwable>()

    private val getPrefixForCountryObservable = PublishSubject.create<PhonePrefixEntity>()
    private val errorGetPrefixForCountryObservable = PublishSubject.create<Throwable>()

    /**
     * No scheduler is applied here, so results are delivered on whatever thread the repository
     * emits on.
     */
    override fun getPhonePrefixes(query: String) {
        prefixRepository.getPrefixList(query)
            .subscribe(
                { getPrefixesObservable.onNext(it) },
                { errorPrefixesObservable.onNext(it) }
            ).addTo(disposables)
    }

    override fun onSuccessGetPhonePrefixes(onSuccess: (prefixes: List<PhonePrefixEntity>) -> Unit) {
        getPrefixesObservable
            .subscribe { onSuccess(it) }
            .addTo(disposables)
    }

    /**
     * The Throwable is dropped, so listeners only learn that the query failed.
     */
    override fun onErrorGetPhonePrefixes(onError: () -> Unit) {
        errorPrefixesObservable
            .subscribe { onError() }
            .addTo(disposables)
    }

    /**
     * The country string is also used as the search query. The match on countryCode ignores case
     * under Locale.ROOT, so "de" selects an entry with code "DE" whatever the device locale.
     */
    override fun getPhonePrefixForCountry(country: String) {
        prefixRepository.getPrefixList(country)
            .subscribe(
                { prefixes ->
                    // A missing country is thrown here and ends up in the error consumer below
                    val entity = prefixes.firstOrNull { it.countryCode.toLowerCase(Locale.ROOT) == country.toLowerCase(Locale.ROOT) }
                        ?: throw AgoraDomainException(1, "Prefix not found for country $country")

                    getPrefixForCountryObservable.onNext(entity)
                },
                { errorGetPrefixForCountryObservable.onNext(it) }
            ).addTo(disposables)
    }

    override fun onSuccessGetPhonePrefixForCountry(onSuccess: (prefixEntity: PhonePrefixEntity) -> Unit) {
        getPrefixForCountryObservable
            .subscribe { onSuccess(it) }
            .addTo(disposables)
    }

    override fun onErrorGetPhonePrefixForCountry(onError: () -> Unit) {
        errorGetPrefixForCountryObservable
            .subscribe { onError() }
            .addTo(disposables)
    }

}
