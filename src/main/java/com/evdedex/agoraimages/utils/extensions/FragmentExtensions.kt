/*
 * Fragment helpers for short user messages, nested fragment lookup and lazily read arguments. The
 * toast and snackbar helpers use the fragment's context or view at the time of the call. The
 * argument delegates read the arguments bundle only on first access of the delegated property, so
 * they can be declared as fields before the arguments are set.
 */
package com.evdedex.agoraimages.utils.extensions

import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdedex.agoraimages.R
import com.google.android.material.snackbar.Snackbar

val TYPE_DEFAULT_SNACKBAR = 0

val TYPE_WHITE_SNACKBAR = 1

fun Fragment.toast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}

fun Fragment.toast(strResource: Int) {
    Toast.makeText(context, getString(strResource), Toast.LENGTH_LONG).show()
}

/**
 * Nothing is shown when the fragment has no view or when type matches neither constant.
 */
fun Fragment.snackbar(text: String, type: Int = TYPE_DEFAULT_SNACKBAR) {
    view?.let { view ->
        if (type == TYPE_DEFAULT_SNACKBAR) {
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).apply {
                setTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
                this.view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.agora_black
                    )
                )
            }

            val textView =
                snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            // Lets long messages wrap over up to five lines.
            textView.maxLines = 5
            snackbar.show()
        } else if (type == TYPE_WHITE_SNACKBAR) {
            val snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG).apply {
                setTextColor(ContextCompat.getColor(view.context, R.color.agora_error_red))
                this.view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.agora_white
                    )
                )
            }

            val textView =
                snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            textView.maxLines = 5
            snackbar.show()
        }
    }
}

/**
 * Depth-first: each fragment's own tag is checked before its children are searched, and the first
 * match in list order wins.
 */
fun Fragment.findInnerFragmentByTagRecursively(tag: String, fragmentManager: FragmentManager): Fragment? {
    for (subFragment in fragmentManager.fragments) {
        if (subFragment.tag == tag) return subFragment

        val answer = findInnerFragmentByTagRecursively(tag, subFragment.childFragmentManager)
        if (answer != null) return answer
    }
    return null
}

/**
 * Throws on first access when the key is missing or its value is null.
 */
inline fun <T> Fragment.argument(key: String) = lazy {
    this.arguments?.get(key) as? T
        ?: throw IllegalStateException("Intent argument $key is missing")
}

inline fun <T> Fragment.optArgument(key: String) = lazy {
    this.arguments?.get(key) as? T
}

/**
 * Falls back to default when the key is missing or holds a value of another type.
 */
inline fun <reified T : Any> Fragment.argument(key: String, default: T) = lazy {
    this.arguments?.get(key) as? T ?: default
}
