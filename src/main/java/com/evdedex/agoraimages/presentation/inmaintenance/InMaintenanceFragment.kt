/*
 * Runs a polling loop for the maintenance screen. The presenter's callback subscribes to
 * checkerStream through getBackendStatus, and each emission triggers one backend check.
 * onCreateView emits once to start the loop. When the result still reports maintenance, or the
 * check fails, another emission is posted five seconds later. A false result navigates on to the
 * base navigation activity.
 */
package com.evdedex.agoraimages.presentation.inmaintenance

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentInMaintenanceBinding
import com.evdedex.agoraimages.tracking.SessionLifecycleManager

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * InMaintenance Fragment
 */
class InMaintenanceFragment : NewBaseFragment(), IInMaintenanceFragment {

    companion object {
        fun newInstance() = InMaintenanceFragment()
    }

    /******************************
     * CLASS ATTRIBUTES
     ******************************/

    private lateinit var mBinding: FragmentInMaintenanceBinding

    /**
     * Items carry no data: each onNext only tells every subscriber to run its check once.
     */
    private var checkerStream = PublishSubject.create<Any>()

    /******************************
     * LIFECYCLE METHODS
     ******************************/

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_in_maintenance, container, false)
        // A PublishSubject does not replay, so this start signal triggers a check only if
        // getBackendStatus subscribed earlier.
        checkerStream.onNext(Any())
        SessionLifecycleManager.setCurrentScene(getScene())
        return mBinding.root
    }

    override fun getBackendStatus(func: () -> Unit) {
        val checker: Disposable = checkerStream.subscribe {
            func()
        }
        // Tying the subscription to the inherited disposables lets the base fragment dispose it
        // together with its other streams.
        checker.addTo(disposables)
    }

    override fun onSuccessCheckMaintenance(isInMaintenance: Boolean) {
        if (isInMaintenance) {
            // Handler() uses the calling thread's looper, and the delay schedules the next check
            // 5000 ms later.
            Handler().postDelayed({
                checkerStream.onNext(Any())
            }, 5000L)
        } else {
            navigateToWall()
        }
    }

    override fun onErrorCheckMaintenance() {
        // Failures retry on the same five-second schedule, so an error does not stop the loop.
        Handler().postDelayed({
            checkerStream.onNext(Any())
        }, 5000L)
    }

    private fun navigateToWall() {
        // Does nothing when the fragment is detached from its activity or when navigator is null.
        activity?.let { navigator?.navigateToBaseNavigationActivity(it) }
    }

    override fun getScene(): String {
        // Passed to SessionLifecycleManager in onCreateView as the current scene.
        return "IN_MANTAINANCE"
    }
}
