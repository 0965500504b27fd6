package com.evdedex.agoraimages.presentation.power.onboarding

import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import com.evdedex.agoraimages.presentation.power.IPowerMediasView

/**
 * Mvp's view for the Onboarding Fragment
 */
interface IPowerMediasOnboardingView: IPowerMediasView, IDomainErrorFragment, IBaseErrorView {

}
