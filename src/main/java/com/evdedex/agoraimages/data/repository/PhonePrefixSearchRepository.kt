/*
 * Serves phone prefix lookups from a JSON raw resource that is parsed into an in-memory list on
 * the first call to getPrefixList. Later calls reuse that list and filter it with a
 * case-insensitive substring match on country name, country code or prefix number. Each call emits
 * exactly one list through Observable.just.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.google.gson.Gson
import io.reactivex.Observable

class PhonePrefixSearchRepository(
    private val context: Context
): IPhonePrefixSearchRepository{

    /**
     * The locale is read once at construction, and every later query is lowercased with it.
     */
    private val currentLocale = Locale.current
    private val allPrefixes: MutableList<PhonePrefixEntity> = mutableListOf()

    override fun getPrefixList(query: String): Observable<List<PhonePrefixEntity>> {
        // Emptiness is the only sign that the list is loaded, so a resource that parses to no
        // entries is read again on every call.
        if (allPrefixes.isEmpty()) {
            initializePrefixList()
        }

        // The empty check runs before trimming, so a query of only spaces takes the filter branch,
        // trims to "", and matches every entry because contains("") is true. For example, " Spa "
        // becomes "spa" and matches the country name "Spain" after it is lowercased, while prefix
        // numbers are compared without being lowercased.
        return if (query.isEmpty()) {
            // Return all prefixes
            Observable.just(allPrefixes)
        } else {
            // Filter prefixes based on the query (country name, country code or prefix number)
            val filteredList = allPrefixes.filter { prefix ->
                prefix.countryName.toLowerCase(currentLocale).contains(
                    query.toLowerCase(currentLocale).trim()
                ) || prefix.countryCode.toLowerCase(currentLocale).contains(
                    query.toLowerCase(currentLocale).trim()
                ) || prefix.prefix.contains(query.toLowerCase(currentLocale).trim())
            }
            Observable.just(filteredList)
        }
    }

    private fun initializePrefixList() {
        val rawFileContent = context.resources.openRawResource(R.raw.international_prefix)
            .bufferedReader()
            .use { it.readText() }
        // Clearing first makes the list hold only the parsed resource, with no entries left over
        // from an earlier load.
        allPrefixes.clear()
        allPrefixes.addAll(Gson().fromJson(rawFileContent, Array<PhonePrefixEntity>::class.java).toList())
    }

}
