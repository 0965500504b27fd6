/*
 * Shows a web view fragment inside a container layout. onCreate sets the layout first, then reads
 * the "title" extra and then attaches the fragment, because the container has to exist before the
 * fragment goes into it.
 */
package com.evdedex.agoraimages.presentation.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.FragmentUtils

class WebViewActivity : AppCompatActivity() {

    lateinit var mWebViewFragment: WebViewFragment

    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        getExtraInfo()
        instantiateFragment()
        loadView()
    }

    private fun getExtraInfo() {
        intent.getStringExtra("title")
        // The !! makes the "title" extra required: starting this activity without it throws
        // NullPointerException.
        title = intent.getStringExtra("title")!!
    }

    private fun instantiateFragment() {
    }

    private fun loadView() {
        FragmentUtils.setFragmentForActivity(supportFragmentManager, mWebViewFragment, R.id.activity_webview_container_frame_layout)
    }
}
