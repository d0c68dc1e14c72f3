package com.elsanor.xy10.base

import android.app.Application

/**
 * The app's base Application: it registers the handler that shows the hot-start ad, which keeps
 * in hasStartedOnce whether the app has already been in the foreground.
 */
open class CustomApp : Application() {
    var hasStartedOnce = false

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this))
    }
}
