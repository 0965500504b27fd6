/*
 * Shows a web page whose address comes from a parameter looked up by key. The key comes from the
 * fragment arguments and is pushed into getParamStream in onViewCreated. Whatever callback was
 * passed to getParamUrl receives it and starts the lookup. The result comes back through
 * onSuccessGetParamUrl, which localizes the value and loads it, or through onErrorGetParamUrl,
 * which leaves the screen and shows an error message.
 */
package com.evdedex.agoraimages.presentation.webview

import android.os.Bundle
import android.view.View

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.utils.LocaleUtils
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.toLocalizedUrl

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

/**
 * Generic class to show onscreen param info.
 */
class ParamWebViewFragment : WebViewFragment(), IParamWebViewFragment {

    private val mParamKey: String by argument(ARG_PARAM_KEY)
    private var mLocaleLang: String? = null
    /**
     * A PublishSubject does not replay earlier items, so getParamUrl must be subscribed before
     * onViewCreated emits; otherwise the key is dropped and no lookup starts.
     */
    private val getParamStream = PublishSubject.create<String>()

    companion object {

        val TAG: String = ParamWebViewFragment::class.java.simpleName
        const val ARG_PARAM_KEY = "paramKey"

        /**
         * Provide required data with a constructor.
         *
         * @param title The title of the webview to display on the toolbar
         * @param paramKey The key of the param which contains the html to show.
         *
         * @return [ParamWebViewFragment] with proper arguments.
         */
        fun newInstance(paramKey: String, title: String): ParamWebViewFragment {
            val args = Bundle()
            args.putString(ARG_PARAM_KEY, paramKey)
            args.putString("title", title)
            val fragment = ParamWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Web view features are set up again on every resume, not only once after the view is created.
     */
    override fun onResume() {
        super.onResume()
        setWebView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mLocaleLang = LocaleUtils.getCurrentLocaleLanguage(requireContext())
        getParamStream.onNext(mParamKey)
    }

    /**
     * The subscription is added to disposables. Its error branch repeats the cleanup in
     * onErrorGetParamUrl: it hides the loading dialog, pops the back stack and shows a snackbar.
     */
    override fun getParamUrl(func: (String) -> Unit) {
        getParamStream.subscribeBy(
            onError = {
                    hideLoadingDialog()
                    parentFragmentManager.popBackStack()
                    snackbar(getString(R.string.Generic_FatalError))
                },
            onNext = {
                    func(it)
                }
        ).addTo(disposables)
    }

    override fun onSuccessGetParamUrl(data: ParamsEntity) {
        // The body runs only when isAlive() returns true; otherwise the result is dropped and the
        // loading dialog is left as it is.
        if (isAlive()) {
            hideLoadingDialog()
            val url = data.value.toLocalizedUrl(context)
            mBinding.webView.loadUrl(url)
        }
    }

    override fun onErrorGetParamUrl(error: Throwable) {
        if (isAlive()) {
            hideLoadingDialog()
            parentFragmentManager.popBackStack()
            snackbar(getString(R.string.Generic_FatalError))
        }
    }

    override fun setWebView() {
        setUpWebViewFeatures()
    }
}
