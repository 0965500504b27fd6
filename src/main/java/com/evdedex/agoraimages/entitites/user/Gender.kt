/*
 * Lists three genders, each paired with a lowercase string form.
 */
package com.evdedex.agoraimages.entitites.user

enum class Gender(val type: String){
    MALE("male"),
    FEMALE("female"),
    UNKNOWN("unknown")
}
