/*
 * Declares an interactor tied to a lifecycle owner that adds nothing to BaseInteractor.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.domain.BaseInteractor

class StarsInteractor(owner: LifecycleOwner) :
    BaseInteractor(owner) {

}
