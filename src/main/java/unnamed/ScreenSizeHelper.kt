package unnamed

import android.content.Context

object ScreenSizeHelper {
    /** The screen's height in pixels. */
    fun GetMainScreenDefaultHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
