/*
 * Declares the calls between the phone-prefix search screen and its caller: a success callback
 * with the prefix list, an error callback, and getPhonePrefixList.
 */
package com.evdedex.agoraimages.presentation.editProfile.phoneNumber

import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IPhonePrefixSearchFragment: IBaseErrorView {
    fun onSuccessGetPhonePrefixList(prefixes: List<PhonePrefixEntity>)

    fun getPhonePrefixList(func: (String) -> Unit)

    fun onErrorGetPhonePrefixList()
}
