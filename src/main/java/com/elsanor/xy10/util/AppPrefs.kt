package com.elsanor.xy10.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.elsanor.xy10.ui.ahome.RecordListActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors

/** The app's preferences, its background queue, the record list and date keys. */
object AppPrefs {
    private const val PREFS_NAME = "xy10_prefs"
    private val worker = Executors.newSingleThreadExecutor()

    /** The app's preferences for an Activity or a Context; null for anything else. */
    fun get(objc: Any): SharedPreferences? {
        return (objc as? Context)?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** Runs the block off the main thread; blocks run one at a time, in order. */
    fun execute(context: Context, block: () -> Unit) {
        worker.execute(block)
    }

    /** Keeps the type and date of the record just added. */
    fun update(context: Context, type: Int, date: String?) {
        get(context)?.edit(commit = true) {
            putInt("lastRecordType", type)
            putString("lastRecordDate", date)
        }
    }

    /** Opens the list of XybLookSqliteType(type, date); a null date lists every date. */
    fun showRecords(activity: Activity, type: Int, date: String?) {
        val intent = Intent(activity, RecordListActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("date", date)
        activity.startActivity(intent)
    }

    /** Today's date key, yyyy-MM-dd, as records store it. */
    fun defaultKey(): String {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    object NumberFormatter {
        /** One decimal with a dot, so that toFloat reads it back. */
        fun format(value: Float): String {
            return String.format(Locale.US, "%.1f", value)
        }

        /** The tag a retest's record is saved under: today's date key. */
        fun extraValue(): String {
            return defaultKey()
        }
    }
}
