/*
 * Shows a web page or an embedded video inside a fragment, with an optional title bar and back
 * button. The URL, title and video flag come from the fragment arguments set by newInstance. The
 * page is loaded in onResume through setWebView and replaced with a blank page in onPause, so
 * content is rebuilt each time the fragment comes back to the foreground. setUpWebViewFeatures
 * configures the view on every load and installs a client that hides parts of finished pages and
 * routes mail, chat and https links.
 */
package com.evdedex.agoraimages.presentation.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.http.SslError
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.databinding.FragmentWebViewBinding
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.optArgument
import com.evdedex.agoraimages.utils.extensions.toast
import com.evdedex.agoraimages.utils.extensions.visible

open class WebViewFragment : NewBaseFragment() {

    lateinit var mBinding: FragmentWebViewBinding
    lateinit var mActivity: FragmentActivity
    var mContext: Context? = null

    /**
     * Read from the arguments under ARG_URL; newInstance always stores it, and both setWebView
     * branches depend on it.
     */
    private val mUrl: String by argument(ARG_URL)
    private val mTitle: String? by optArgument(ARG_TITLE)
    /**
     * Falls back to false when absent, which is what the two-argument newInstance produces because
     * it never stores the flag.
     */
    private val mIsVideo: Boolean by argument(ARG_IS_VIDEO, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        // The `as` cast throws if the host activity is not an AppCompatActivity; mActivity is
        // later used for back navigation.
        mActivity = activity as AppCompatActivity
        setHasOptionsMenu(false)
        // Runs before setupListeners, so with no title the navbar is hidden before its back
        // listener is attached.
        setToolbar()
        setupListeners()
        return mBinding.root
    }

    /**
     * Picks one of three modes: a built player page when mIsVideo is set, an empty-state frame
     * when the URL is empty, otherwise a direct load of the URL. It is open so subclasses can
     * replace the loading step.
     */
    protected open fun setWebView() {
        setUpWebViewFeatures()
        if (mIsVideo) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            val videoWidth = dm.widthPixels
            // Keeps a 16:9 frame across the full screen width, e.g. a 1080 px wide display gives
            // 1080 * 9 / 16 = 607 px (integer division drops the .5).
            val videoHeight = dm.widthPixels * 9 / 16
            // Takes everything after the first "=", so "watch?v=abc" yields "abc"; with no "="
            // indexOf returns -1 and the whole URL is used.
            val videoId = mUrl.substring(mUrl.indexOf("=") + 1, mUrl.length)
            val videoSize = java.lang.String.format(
                "width:'%d', height:'%d',videoId: '%s'",
                videoWidth,
                videoHeight,
                videoId
            )

            // The script loads the YouTube player API, which calls onYouTubePlayerAPIReady once
            // ready; that builds a player in the "player" div using the width, height and id
            // formatted above.
            val html =
                "<!DOCTYPE html><html><head>" +
                        " <style>" +
                        "body{margin: 0; background-color: #000;}" +
                        " iframe{}" +
                        " #player{margin-top: 300px;}" +
                        "</style>" +
                        "</head><body>" +
                        " <div id=\"player\"></div>" +
                        " <script>" +
                        "var tag=document.createElement('script');" +
                        " tag.src=\"https://www.youtube.com/player_api\";" +
                        " var firstScriptTag=document.getElementsByTagName('script')[0];" +
                        " firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);" +
                        " var player; function onYouTubePlayerAPIReady() {" +
                        "player = new YT.Player('player', {" +
                        videoSize + ", " +
                        "events:{'onReady': onPlayerReady,}});}" +
                        "function onPlayerReady(event){}" +
                        "</script>" +
                        "</body></html>"
            mBinding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        } else if (mUrl.isEmpty()) {
            mBinding.webView.gone()
            mBinding.fragmentWebviewProgress.gone()
            mBinding.fragmentWebviewEmptyViewFrame.visible()
        } else {
            mBinding.webView.visible()
            mBinding.fragmentWebviewEmptyViewFrame.gone()
            mBinding.webView.loadUrl(mUrl)
        }
    }

    protected open fun setUpWebViewFeatures() {
        // JavaScript must stay on both for the player page and for the hiding script injected in
        // onPageFinished.
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.setSupportZoom(true)
        mBinding.webView.settings.loadWithOverviewMode = true
        mBinding.webView.settings.useWideViewPort = true
        mBinding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webView.webChromeClient = WebChromeClient()
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Runs after each page load: hides the progress bar, then injects a script that hides
            // the elements with ids header-outer, cookie-notice and footer-outer when they exist.
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.fragmentWebviewProgress.visibility = View.GONE
                mBinding.webView.loadUrl(
                    "javascript:(window.onload = function() { " +
                            "var element = document.getElementById('header-outer'); if (element) element.style.display='none'; " +
                            "var element = document.getElementById('cookie-notice'); if (element) element.style.display='none'; " +
                            "var element = document.getElementById('footer-outer'); if (element) element.style.display='none';" +
                            "})()"
                )

            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling refuses the load on any certificate error, so such pages never
                // display.
                handler?.cancel()
            }

            // Every branch returns true, so the WebView never follows a link by itself; only the
            // cases below act on it.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request != null && request.url.toString()
                        .startsWith("mailto:")
                ) {
                    // The mail link's recipient, subject, cc and body are copied into a plain-text
                    // send intent for an external app to handle.
                    val mailTo = MailTo.parse(request.url.toString())
                    val email = Intent(Intent.ACTION_SEND)
                    email.type = "text/plain"
                    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                    email.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                    email.putExtra(Intent.EXTRA_CC, mailTo.cc)
                    email.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                    context?.startActivity(email)
                    // Reloads the current page after handing the mail link off to another app.
                    view?.reload()
                    return true
                } else if (request != null && request.url.toString()
                        .startsWith("whatsapp://")
                ) {
                    // The chat link is not followed; instead the current page URL is shared as
                    // text to a fixed package, and a toast is shown if no activity can receive it.
                    view?.stopLoading()
                    try {
                        try {
                            val sendIntent = Intent("android.intent.action.SEND")
                            sendIntent.type = "text/plain"
                            sendIntent.setPackage("com.whatsapp")
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT, view?.url + "  - Shared from webview "
                            )
                            startActivity(sendIntent)

                        } catch (e: ActivityNotFoundException) {
                            toast("Whatsapp have not been installed")
                        }
                    } catch (e: Throwable) {

                    }
                    return true

                } else {
                    // Only https links are reloaded inside this same view; any other scheme is
                    // swallowed because the method still returns true.
                    if (request != null && request.url.toString()
                            .startsWith("https://")
                    ) view?.loadUrl(
                        request.url.toString()
                    )
                    return true
                }
            }
        }
    }

    private fun setToolbar() {
        // A null title means a full-screen page with no navbar; otherwise the navbar gets a back
        // icon and the title, and its right icon is hidden.
        if (mTitle == null) {
            hideAppBar()
        } else {
            mBinding.fragmentWebViewNavbar.setLeftButtonDrawable(R.drawable.ic_back)
            mBinding.fragmentWebViewNavbar.setNavTitle(mTitle ?: "")
            mBinding.fragmentWebViewNavbar.hideRightIcon()
        }
    }

    private fun setupListeners() {
        // Inside WelcomeActivity the fragment is on the fragment back stack, so popping it returns
        // to the previous fragment; other hosts get a normal back press.
        mBinding.fragmentWebViewNavbar.setLeftIconOnClickListener {
            if (activity is WelcomeActivity) {
                parentFragmentManager.popBackStack()
            } else {
                mActivity.onBackPressed()
            }
        }

        // Published each time the view is created.
        RxBus.publish("", EventIDs.MODAL_BACK_NAV.id)
    }

    private fun showErrorDialog(title: String?, message: String?, context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton("Cancel") { _, _ -> mActivity.onBackPressed() }
        builder.setPositiveButton("Retry") { _, _ ->
            parentFragmentManager.beginTransaction().detach(this)
                .attach(this).commit()
        }
        builder.create().show()
    }

    fun hideAppBar() {
        mBinding.fragmentWebViewNavbar.gone()
    }

    override fun onPause() {
        super.onPause()
        // Swaps in a blank page so the current page or video does not keep running while the
        // fragment is paused; onResume loads it again.
        mBinding.webView.loadUrl("about:blank")
    }

    override fun onResume() {
        super.onResume()
        // Loading happens here, not in onCreateView, so returning from the background reloads the
        // page after the blank page set in onPause.
        setWebView()
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_IS_VIDEO = "isVideo"

        private const val TAG = "WebViewFragment"

        fun getTAG() = TAG

        /**
         * Stores all three arguments under the same keys the delegates read; isVideo defaults to
         * false.
         */
        fun newInstance(url: String, title: String?, isVideo: Boolean = false): WebViewFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            args.putBoolean("isVideo", isVideo)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
        /**
         * Leaves ARG_IS_VIDEO unset, so mIsVideo falls back to its default of false.
         */
        fun newInstance(url: String, title: String?): WebViewFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
