/*
 * Packs the user list fragment and the followers pagination behavior into a Koin parameter holder.
 * The explicit return type fixes invoke to ParametersHolder, matching the declared Function0 type.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUserFollowersListFragmentInteractor(private val fragment: UserListFragment, private val userListPaginationBehavior: UserListPaginationBehavior) : Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder = parametersOf(fragment, userListPaginationBehavior)
}
