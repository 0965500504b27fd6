/*
 * Supplies the user list fragment and a pagination behavior as ordered Koin parameters. Both are
 * captured at construction, so repeated invocations yield holders with the same objects.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUserFollowsListFragmentInteractor(private val fragment: UserListFragment, private val userListPaginationBehavior: UserListPaginationBehavior) : Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder = parametersOf(fragment, userListPaginationBehavior)
}
