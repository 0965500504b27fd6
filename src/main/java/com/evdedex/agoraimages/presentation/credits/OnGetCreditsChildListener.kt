/*
 * Callback stored by GetCreditsBaseFragment for a changed string pair.
 */
package com.evdedex.agoraimages.presentation.credits

import kotlin.Pair

interface OnGetCreditsChildListener {
    fun onValueChanged(value: Pair<String, String>)
}
