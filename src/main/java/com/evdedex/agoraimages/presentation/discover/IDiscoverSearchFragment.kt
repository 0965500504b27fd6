/*
 * Joins the domain-error and base-error view contracts for the discover search screen and adds no
 * members.
 */
package com.evdedex.agoraimages.presentation.discover

import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IDiscoverSearchFragment : IDomainErrorFragment, IBaseErrorView
