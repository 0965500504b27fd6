/*
 * Checks and requests Android runtime permissions. Each public request method builds a permission
 * list and goes through request. If every permission is already held, request answers at once.
 * Otherwise it registers a one-off launcher on the activity's result registry, launches it, and
 * turns the per-permission answers into a single granted-or-denied call on the caller's listener.
 */
package com.evdedex.agoraimages.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions and reports the user's answer to a listener, through the
 * activity's result registry.
 */
object PermissionsRequester {

    interface OnPermissionsRequestedListener {
        fun onPermissionsGranted()
        fun onSomePermissionDenied()
    }

    interface OnSinglePermissionRequestedListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /** API 33 and above read media through the media permissions instead of storage. */
    private val storagePermissions: Array<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * Makes each registry key unique, as permissions_0, permissions_1 and so on, so overlapping
     * requests get separate launchers.
     */
    private var requestCount = 0

    /**
     * False for a null context; true only if every listed permission is held.
     */
    private fun isGranted(context: Context?, vararg permissions: String) = context != null &&
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    fun checkIfUserHasStoragePermissionGranted(context: Context?) = isGranted(context, *storagePermissions)

    fun checkIfUserHasLocationPermissionGranted(context: Context?) =
        isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

    private fun request(activity: FragmentActivity, permissions: Array<String>, onResult: (Boolean) -> Unit) {
        if (isGranted(activity, *permissions)) return onResult(true)
        val registry = activity.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registered without a lifecycle owner, so the launcher unregisters itself once its result
        // arrives; the var lets the callback reach the launcher that register returns.
        launcher = registry.register("permissions_${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // An empty result, as when the request is interrupted, counts as denied; otherwise
            // every permission must be granted.
            onResult(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(permissions)
    }

    fun requestCameraAndStoragePermissions(activity: FragmentActivity?, listener: OnPermissionsRequestedListener) {
        // With no activity there is no registry to ask through, so the listener hears a denial
        // straight away.
        if (activity == null) return listener.onSomePermissionDenied()
        // One request covers camera and storage: on API 33 and above that is CAMERA,
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and all three must be granted.
        request(activity, arrayOf(Manifest.permission.CAMERA, *storagePermissions)) { granted ->
            if (granted) listener.onPermissionsGranted() else listener.onSomePermissionDenied()
        }
    }

    fun requestFineLocationPermission(activity: FragmentActivity?, listener: OnSinglePermissionRequestedListener) {
        if (activity == null) return listener.onPermissionDenied()
        request(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) { granted ->
            if (granted) listener.onPermissionGranted() else listener.onPermissionDenied()
        }
    }
}
