/*
 * Gives Rx-based fragments a shared disposable bag and default handling for the error callbacks of
 * IBaseErrorView. Subscriptions added to disposables are released in onDestroy. Most error
 * handlers first check that the fragment is added or alive. They then hide the loading dialog,
 * show a snackbar, or navigate to the maintenance or welcome screen through the activity's
 * navigator.
 */
package com.evdedex.agoraimages.basemvp.rx

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.navigation.Navigator
import io.reactivex.disposables.CompositeDisposable

abstract class NewBaseFragment: BaseFragment(), IBaseErrorView {

    /**
     * onDestroy calls dispose rather than clear, so anything added after that is disposed at once.
     */
    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun createPresenter() {}

    override fun getScreenName(): Int {
        return 0
    }

    override fun getFragmentNavigation(): BaseFragment.FragmentNavigation? {
        // The as? cast yields null instead of throwing when the host activity is of another type.
        return activity as? BaseFragment.FragmentNavigation
    }

    override fun getNavigationActivity(): BaseNavigationActivity?  {
        return context as? BaseNavigationActivity
    }

    override fun getNavigator(): Navigator? {
        return (activity as? BaseActivity)?.navigator
    }

    /**
     * True only while active and before state is saved, so navigation and snackbars are skipped
     * after onSaveInstanceState.
     */
    fun isAlive() = isActive() && !isStateSaved

    override fun onNoInternetConnectionError() {
        if(isAdded) {
            hideLoadingDialog()
            val message = resources.getString(R.string.Generic_NoConnectionError)
            snackbar(message)
        }
    }

    override fun onMantainanceError() {
        showInMaintenanceScreen()
    }

    private fun showInMaintenanceScreen() {
        val navigator = getNavigator()
        // requireContext throws when the fragment is not attached to a context.
        navigator?.navigateToInMaintenance(requireContext())
    }

    override fun onNetworkError(exception: HttpErrorException) {
        if (isAlive()) {
            hideLoadingDialog()
            snackbar(getString(R.string.Generic_FatalError))
        }
    }

    override fun onUserNotAuthenticatedError(userNotAuthenticatedException: UserNotAuthenticatedException) {
        if (isAlive()) {
            getNavigator()?.navigateToWelcomeActivity(this)
        }
    }

    override fun onGenericError() {
        if (isAlive()) {
            snackbar(getString(R.string.Generic_Error))
        }
    }
}
