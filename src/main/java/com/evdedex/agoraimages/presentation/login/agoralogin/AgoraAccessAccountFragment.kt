package com.evdedex.agoraimages.presentation.login.agoralogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.databinding.FragmentAgoraAccesAccountBinding
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity

/**
 * The signup and login tabs (AgoraLoginPagerAdapter). WelcomeActivity reuses one instance and sets
 * the "type" argument to the tab to open before each time it adds it.
 */
class AgoraAccessAccountFragment : NewBaseFragment() {

    private lateinit var mBinding: FragmentAgoraAccesAccountBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agora_acces_account, container, false)
        val pager = mBinding.fragmentAgoraAccesAccountViewpager
        pager.adapter = AgoraLoginPagerAdapter(childFragmentManager, 2)
        mBinding.fragmentAgoraAccesAccountTabLayout.apply {
            tabUiModels = mutableListOf(
                TabViewUiModel(getString(R.string.Login_SignUp_Label)),
                TabViewUiModel(getString(R.string.Login_LogIn_Label))
            )
            setupWithViewPager(pager)
            setTabView(context)
        }
        return mBinding.root
    }

    /**
     * The tab asked for is set once the pager's own saved page has been restored, so that it
     * holds when this reused instance is shown again.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val type = arguments?.getString(WelcomeActivity.ACCESS_TYPE_KEY)
        mBinding.fragmentAgoraAccesAccountViewpager.currentItem = if (type == WelcomeActivity.TYPE_LOGIN) 1 else 0
    }

    /** Back is handled: WelcomeActivity then pops this screen and shows the welcome one again. */
    override fun onFragmentBackButtonPressed(): Boolean = true

    companion object {
        fun newInstance() = AgoraAccessAccountFragment()
    }
}
