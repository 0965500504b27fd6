package com.evdedex.agoraimages.presentation

import android.Manifest
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.utils.AgoraModalsManager
import com.evdedex.agoraimages.utils.navigation.Navigator
import java.util.Objects

abstract class BaseActivity : AppCompatActivity() {
    var mBaseProgressDialog: ProgressDialog? = null
    val navigator = Navigator()
    private val NOTIFICATION_PERMISSION_CODE = 123
    /**
     * Created during construction, before onCreate, with this activity passed twice and its
     * fragment manager.
     */
    open var agoraModalsManager: AgoraModalsManager = AgoraModalsManager(this, this, supportFragmentManager)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        // Dismissed whenever the activity leaves the foreground, so the dialog is not left showing
        // over a paused screen.
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog!!.dismiss()
        }
        super.onPause()
    }

    override fun onStop() {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog!!.dismiss()
        }
        // Code that reads intent.data after the activity restarts finds null instead of the same
        // data again.
        intent?.data = null

        super.onStop()
    }

    override fun onBackPressed() {
        val baseFragment = activeFragment

        // The active fragment gets first chance at back. With no active fragment, or when its
        // handler returns true, the default back handling runs.
        if (baseFragment != null && !baseFragment.onFragmentBackButtonPressed()) {
            // On the last entry, finish instead of popping to an empty container.
            if (supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                supportFragmentManager.beginTransaction()
                    .remove(baseFragment) // Remove the current fragment
                    .commit()
                // The remove commit is asynchronous; the immediate pop then runs synchronously and
                // shows the previous entry.
                supportFragmentManager.popBackStackImmediate() // Go to the old one
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Other request codes are left to super only.
        if (requestCode == NOTIFICATION_PERMISSION_CODE) {
            // The results array can be empty when the request is interrupted, so emptiness counts
            // as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this,
                    "Permission granted now you can receive notis",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this,
                    "Oops you just denied the permission",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    protected fun requestUserLoggedIn() {
        // Finish after navigating so back does not return to a screen that needs a login.
        if (!Session.getInstance().isUserLoggedIn) {
            navigator.navigateToWelcomeActivity(this)

            finish()
        }
    }

    private fun isLastActivity(): Boolean {
        val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager

        val tasks = manager.getRunningTasks(10)

        var islastactivity = false
        // True only when the first returned task holds exactly one activity and it is this class.
        if (tasks[0].numActivities == 1) {
            islastactivity =
                tasks[0].topActivity?.className == this.javaClass.name
        }

        return islastactivity
    }

    abstract fun getContainerId(): Int

    open val scene: String? get() = null

    /**
     * Retrieves a BaseFragment object if it is the current fragment, and null otherwise.
     */
    val activeFragment: BaseFragment?
        get() {
            if (supportFragmentManager.backStackEntryCount == 0) {
                return null
            }

            // Get the back stack fragment id.
            val backStackEntry =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            // Back stack entries must be named with their fragment's tag. A tagged fragment that
            // is not a BaseFragment makes this cast throw.
            return supportFragmentManager.findFragmentByTag(backStackEntry.name) as BaseFragment?
        }

    /**
     * This method asks for aeech of the given permissions, only allowing to continuea operation
     * whe all the nessesary permissions are available
     * If any permission is missing, the request is sent to the user who can choose to enabke it
     * fro the app settings (in case that it has been explicitely disabled) or to approve it
     * @param reqCode the code of the operation requesting permission, to be later used in
     * onRequestPermissionsResult
     * @param permissions whitelist of permissions to ask
     * @return true if ALL the permissions are granted, false otherwise
     */
    protected fun checkPermission(reqCode: Int, vararg permissions: String?): Boolean {
        // An empty list counts as not granted, so a request is still sent. A null entry throws.
        val permissionAllow: Boolean = permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(this, it!!) ==
                    PackageManager.PERMISSION_GRANTED
        }

        return if (permissionAllow) {

            true

        } else {
            // Requests every listed permission again, not only the missing ones.
            ActivityCompat.requestPermissions(this, permissions, reqCode)

            false
        }
    }

    /**
     * Checks if all the provided permissions are granted
     */
    protected fun isPermissionOk(vararg results: Int): Boolean {
        // No results at all counts as granted.
        return results.none { r -> r != PackageManager.PERMISSION_GRANTED }
    }

    /**
     * This method asks for permissions to use storage
     * @param reqCode the code of the operation requesting permission, to be later used in
     * onRequestPermissionsResult
     * @return true if ALL the permissions are granted, false otherwise
     */
    protected fun checkStoragePermission(reqCode: Int): Boolean {
        // API 33 and above use media permissions in place of the storage ones.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above (API 33)
            checkPermission(
                reqCode,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            checkPermission(
                reqCode,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    fun showProcessingDialog() {
        // Avoids stacking a second dialog on top of one already shown.
        if (mBaseProgressDialog?.isShowing == true) {
            return
        }

        // Indeterminate and not cancelable, so back cannot dismiss it.
        mBaseProgressDialog = ProgressDialog.show(this, null, null, true, false)

        // A transparent window background leaves only the custom spinner layout visible.
        Objects.requireNonNull(mBaseProgressDialog!!.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBaseProgressDialog!!.setContentView(R.layout.custom_spinner)
    }

    fun hideProcessingDialog() {
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog!!.isShowing) {
                mBaseProgressDialog?.dismiss()
            }
        }
    }

    protected open fun loadActivityExtras() {
    }

    private fun insertDeveloperView() {
    }
}
