/*
 * Declares a click callback that can itself travel inside a Parcel.
 */
package com.evdedex.agoraimages.entitites.settings

import android.os.Parcelable

interface SettingsClickListener : Parcelable {

    fun onClick()
}
