package com.elsanor.xy10

import android.app.Activity
import android.os.Looper
import android.view.View
import com.elsanor.xy10.sqlit.XybLookSqliteType
import com.elsanor.xy10.sqlit.XybSqlitBean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.net.URI
import java.nio.file.Paths
import java.time.Duration

fun app(): App = RuntimeEnvironment.getApplication() as App

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until the condition holds, for up to timeoutMillis of real time. */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

/** A view on the activity's window, popups included. */
fun <T : View> Activity.windowView(id: Int): T? = window.decorView.findViewById(id)

/** The records that XybLookSqliteType(type, date) finds. */
fun query(activity: Activity, type: Int, date: String?): List<XybSqlitBean> {
    var found = emptyList<XybSqlitBean>()
    XybLookSqliteType(activity, type, date) { found = it }
    return found
}

fun nextStarted(activity: Activity): String? =
    shadowOf(activity).nextStartedActivity?.component?.className

/** The replacement server on the address that the build gives the app (xy10.server). */
fun startServer() = AppServer(URI(System.getProperty("xy10.server")).port, Paths.get("stubs/server/switches.json"))
