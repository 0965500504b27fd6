/*
 * Shows any supplied view inside a blank fragment layout and lets callers take over back presses.
 * newInstance stores an optional scene string in the arguments, and getScene reads it back through
 * sceneArg. setView must be called before onCreateView for the view to be shown. doOnBackPressed
 * replaces the default back handling, which pops the fragment from a BaseNavigationActivity, with
 * the supplied action.
 */
package com.evdedex.agoraimages.basemvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentEmptyBinding
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.optArgument

class EmptyFragment : NewBaseFragment() {

    companion object {
        val TAG = EmptyFragment::class.java.simpleName
        fun newInstance(scene: String? = null) = EmptyFragment().also {
            it.arguments = Bundle().apply {
                // A null or empty scene is not put in the bundle.
                if(TextUtils.isNotEmpty(scene)) {
                    putString("scene", scene)
                }
            }
        }
    }

    private val sceneArg: String? by optArgument("scene")

    lateinit var mBinding : FragmentEmptyBinding

    private var mView: View? = null

    fun setView(view: View) {
        mView = view
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty, container, false)
        // The view from setView is reused on every onCreateView. Removing it from its current
        // parent first avoids adding a view that already has a parent.
        mView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            mBinding.emptyFragmentContainer.addView(it)
        }
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        if (activity is BaseNavigationActivity) {
        }
    }

    /**
     * Stays false until doOnBackPressed runs. It guards onBackPressedAction, which is lateinit and
     * would throw if it were read before being set.
     */
    private var manageBackNavigation = false

    private lateinit var onBackPressedAction: () -> Unit

    fun doOnBackPressed(func: () -> Unit) {
        manageBackNavigation = true
        onBackPressedAction = func
    }

    /**
     * Returns true when the custom action handled the press. Otherwise it pops the fragment from a
     * BaseNavigationActivity and returns what the base class returns.
     */
    override fun onFragmentBackButtonPressed(): Boolean {
        return if (manageBackNavigation) {
            onBackPressedAction()
            true
        } else {
            if (activity is BaseNavigationActivity) {
                (activity as BaseNavigationActivity).popFragment()
            }
            super.onFragmentBackButtonPressed()
        }
    }

    override fun getScene(): String? {
        return sceneArg
    }
}
