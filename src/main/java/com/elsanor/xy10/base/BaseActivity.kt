/*
 * Base for view-binding activities: onCreate builds the binding through createBinding and sets its
 * root as content. checkCameraPermission either routes the type at once or requests the camera
 * with the type as request code. onRequestPermissionsResult then routes a granted request through
 * the same onCameraPermission switch.
 */
package com.elsanor.xy10.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/** Sets the binding's root as content. */
abstract class BaseActivity<T : ViewBinding> : FragmentActivity() {
    /**
     * Lateinit, so reading it before onCreate throws.
     */
    lateinit var binding: T

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
    }

    /**
     * Type 1 reports a granted camera permission through onPermissionGranted, type 0 through
     * onPermissionReady. Without the permission it is asked for first, with the type as request
     * code.
     */
    fun checkCameraPermission(type: Int) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            onCameraPermission(type)
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), type)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty result array reaches neither hook.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onCameraPermission(requestCode)
        }
    }

    private fun onCameraPermission(type: Int) {
        // Any type other than 0 and 1 is ignored, whether granted at once or after asking.
        when (type) {
            1 -> onPermissionGranted()
            0 -> onPermissionReady()
        }
    }

    open fun onPermissionGranted() {}

    open fun onPermissionReady() {}
}
