/*
 * Gives Koin the user list fragment and the pagination behavior chosen for it, fragment first. It
 * has the same shape as the followers and follows variants, so only the behavior passed in
 * differs.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUserDiscoverListFragmentInteractor(private val fragment: UserListFragment, private val userListPaginationBehavior: UserListPaginationBehavior) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment, userListPaginationBehavior)
}
