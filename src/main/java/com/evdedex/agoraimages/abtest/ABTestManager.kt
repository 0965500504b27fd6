/*
 * Reads and writes A/B test values, choosing user or app preferences from each test's
 * ABTest.prefsFile and falling back to its default.
 */
package com.evdedex.agoraimages.abtest

import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs

class ABTestManager(private val userPrefs: UserPrefs, private val appPrefs: AppPrefs) {

    fun <T> getABTest(name: String): T? {
        // Names unknown to ABTest give a null prefsFile, so they are read from app preferences.
        var abTestValue: Any? = if (ABTest.fromValue(name)?.prefsFile == ABTestConstants.USER) {
            userPrefs.getABTestValue(name)
        } else {
            appPrefs.getABTestValue(name)
        }

        if (abTestValue == null) {
            // Stays null for an unknown name with no stored value.
            abTestValue = ABTest.fromValue(name)?.defaultValue
        }

        // This cast is unchecked, so a wrong T fails where the caller uses the value. For example,
        // ForceLoginSignup with nothing stored returns the String "FALSE".
        return abTestValue as T?
    }

    fun saveABTest(abTest: ABTest, value: String) {
        if (abTest.prefsFile == ABTestConstants.USER) {
            userPrefs.setABTestValue(abTest.abTestName, value)
        } else {
            appPrefs.setABTestValue(abTest.abTestName, value)
        }
    }
}
