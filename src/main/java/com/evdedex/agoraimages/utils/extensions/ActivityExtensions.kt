/*
 * Adds Activity helpers: lazy readers of intent extras, a delayed-action shortcut and a long
 * toast.
 */
package com.evdedex.agoraimages.utils.extensions

import android.app.Activity
import android.widget.Toast
import com.evdedex.agoraimages.utils.actions.DelayedAction

/**
 * Throws on first access, not at declaration, when the extra is absent or has another type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Activity.extra(key: String) = lazy { intent?.extras?.get(key) as? T ?: throw IllegalStateException("Intent extra ${key} is missing") }

@Suppress("UNCHECKED_CAST")
fun <T : Any> Activity.optExtra(key: String) = lazy { intent?.extras?.get(key) as? T }

/**
 * Returns the stored value without any cast, and uses default only when the key is missing.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Activity.extra(key: String, default: Any) = lazy { intent?.extras?.get(key) ?: default }

fun Activity.executeWithDelay(func: () -> Unit, delay: Long) {
    DelayedAction()
        .doAction(func)
        .withDelay(delay)
        .execute()
}

fun Activity.toast(strResource: Int) {
    Toast.makeText(this, getString(strResource), Toast.LENGTH_LONG).show()
}
