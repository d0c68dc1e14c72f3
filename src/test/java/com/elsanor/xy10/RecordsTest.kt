/*
 * Drives the record features under Robolectric: the calendar page of MainActivity, manual entry in
 * CustomeAddActivity, the per-type RecordListActivity, and the XybSqlitBean store read through
 * XybLookSqliteType and xybLookSqlite. Private helpers open the calendar tab, hit a day cell by
 * placing it in a seven-column grid of square cells, and turn the last intent an activity started
 * into a RecordListActivity. The calendar tests work on days of the real current month, while the
 * query tests use fixed dates. Records are written with save before a screen is tapped or drawn,
 * so each check reads what the store already holds.
 */
package com.elsanor.xy10

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsanor.xy10.sqlit.XybAddSqlite
import com.elsanor.xy10.sqlit.XybSqlitBean
import com.elsanor.xy10.sqlit.xybLookSqlite
import com.elsanor.xy10.ui.MainActivity
import com.elsanor.xy10.ui.ahome.RecordListActivity
import com.elsanor.xy10.ui.ahome.test.RecordTestOneResultActivity
import com.elsanor.xy10.ui.brecord.CustomeAddActivity
import com.elsanor.xy10.util.AppPrefs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Read once per test instance; the calendar tests assume the run stays in the month of this
     * value.
     */
    private val today = LocalDate.now()

    /**
     * Gives the given day of today's month in yyyy-MM-dd form, as LocalDate.toString prints it;
     * withDayOfMonth throws for a day past the month's end, and only days 1 to 3 and today are
     * passed.
     */
    private fun dayKey(day: Int) = today.withDayOfMonth(day).toString()

    /**
     * Inserts one record stamped with the current time, with the date stored as given. The
     * insert's callback must report true, or the assertion inside it fails the test when it runs.
     */
    private fun save(activity: Activity, type: Int, addType: Int, one: Float, two: Float, date: String) {
        XybAddSqlite(activity, XybSqlitBean(type, addType, one, two, System.currentTimeMillis(), date)) {
            assertTrue(it)
        }
    }

    /** The main screen on its record calendar. */
    private fun recordPage() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        it.get().findViewById<View>(R.id.tab_record).performClick()
        // Lets work posted by the tab switch run before the caller uses the page.
        idleFor(100)
    }

    /**
     * The month grid is the calendar's first child; tapDay and the colour test use its width to
     * size cells.
     */
    private fun monthView(main: Activity) = main.findViewById<ViewGroup>(R.id.calendarView).getChildAt(0)

    /** Taps the cell of this month's day on the calendar. */
    private fun tapDay(main: Activity, day: Int) {
        val month = monthView(main)
        // Gives the column of this month's 1st, with Sunday as 0, since Calendar.DAY_OF_WEEK runs
        // from 1 for Sunday to 7.
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val size = month.width / 7
        // For example, a 1st on a Wednesday gives first 3, so day 10 is cell 12, in column 5 and
        // row 1; with a width of 700 the size is 100 and the tap lands at (550, 150). Rows reuse
        // the column size, so cells are taken to be square.
        val cell = first + day - 1
        val x = (cell % 7 * size + size / 2).toFloat()
        val y = (cell / 7 * size + size / 2).toFloat()
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap; idleFor then lets the popup or
        // activity start that the tap causes run.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        idleFor(1000)
    }

    /**
     * Turns the most recent intent that intentOwner started into a RecordListActivity and returns
     * its list. The intent is consumed, so each call needs a fresh start. Calls with other
     * arguments, such as listOf(70f, 85f), still resolve to the standard library function.
     */
    private fun listOf(intentOwner: Activity): RecyclerView {
        val list = Robolectric.buildActivity(RecordListActivity::class.java,
            shadowOf(intentOwner).nextStartedActivity).setup().get()
        idle()
        return list.findViewById(R.id.record_list)
    }

    @Test
    fun emptyDayOffersManualEntryWhoseRecordTheSummaryCardThenShows() {
        val page = recordPage()
        val main = page.get()
        // A tap on an empty day shows a popup with an add button instead of opening a list.
        tapDay(main, today.dayOfMonth)
        // The button lives in a popup on the window, so it is found through the decor view rather
        // than the content view.
        main.windowView<View>(R.id.add_done_button)!!.performClick()
        idleFor(1000)
        val addIntent = shadowOf(main).nextStartedActivity
        assertEquals(CustomeAddActivity::class.java.name, addIntent.component!!.className)
        assertEquals(today.toString(), addIntent.getStringExtra(main.getString(R.string.app_intent_input_track_date1)))

        val add = Robolectric.buildActivity(CustomeAddActivity::class.java, addIntent).setup().get()
        idle()
        add.binding.btnSave.performClick()
        assertTrue(add.isFinishing)
        // Saving with the screen's defaults must leave exactly one manual record (query type 2)
        // for today and remember record type 0.
        val saved = query(add, 2, today.toString()).single()
        assertEquals(0, AppPrefs.get(add)!!.getInt("lastRecordType", -1))

        // The summary card is checked only after a stop and restart, which gives the page its
        // chance to reread the store.
        page.pause().stop().restart().resume()
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.content_layout).visibility)
        // Values show as whole numbers followed by a space.
        assertEquals("${saved.valueOne.toInt()} ", main.findViewById<TextView>(R.id.first_text).text)
        assertEquals("${saved.valueTwo.toInt()} ", main.findViewById<TextView>(R.id.second_text).text)
        assertEquals(today.toString(), main.findViewById<TextView>(R.id.third_text).text)
        // Tapping the card opens the result screen with the record as JSON under data; only the id
        // is compared.
        main.findViewById<View>(R.id.content_layout).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(RecordTestOneResultActivity::class.java.name, open.component!!.className)
        assertEquals(saved.id, Gson().fromJson(open.getStringExtra("data"), XybSqlitBean::class.java).id)
    }

    @Test
    fun dayWithTwoRecordsOpensItsList() {
        val main = recordPage().get()
        save(main, 0, 0, 120f, 80f, today.toString())
        save(main, 0, 1, 130f, 85f, today.toString())
        // With two records on the day, the tap starts the list screen instead of showing the add
        // popup.
        tapDay(main, today.dayOfMonth)
        assertEquals(2, listOf(main).adapter!!.itemCount)
    }

    @Test
    fun monthArrowsChangeTheHeader() {
        val main = recordPage().get()
        val header = main.findViewById<TextView>(R.id.header_text)
        assertEquals("${today.year}年${today.monthValue}月", header.text)
        // first_image steps back one month and second_image forward one, so two forward taps from
        // the previous month land on the next month. The header shows the year, 年, the month
        // without zero padding, then 月.
        main.findViewById<View>(R.id.first_image).performClick()
        val previous = today.minusMonths(1)
        assertEquals("${previous.year}年${previous.monthValue}月", header.text)
        main.findViewById<View>(R.id.second_image).performClick()
        main.findViewById<View>(R.id.second_image).performClick()
        val next = today.plusMonths(1)
        assertEquals("${next.year}年${next.monthValue}月", header.text)
    }

    @Test
    fun listsShowTheirOwnRecords() {
        val main = recordPage().get()
        save(main, 0, 0, 120f, 80f, today.toString())
        save(main, 0, 1, 130f, 85f, today.toString())
        save(main, 1, 1, 75f, 97f, today.toString())

        // Of today's three records only the one with type 0 and addType 1 is manual, so the
        // fifth_layout list has one row labelled 手动添加.
        main.findViewById<View>(R.id.fifth_layout).performClick()
        val manual = listOf(main)
        assertEquals(1, manual.adapter!!.itemCount)
        assertEquals("手动添加", manual.getChildAt(0).findViewById<TextView>(R.id.item_1_view_text).text)

        // fourth_layout lists the type 0 records, of which two are dated today.
        main.findViewById<View>(R.id.fourth_layout).performClick()
        assertEquals(2, listOf(main).adapter!!.itemCount)

        // Type 1 opens its own list; the row shows valueOne as a whole number plus a space and
        // valueTwo as a Float string.
        AppPrefs.showRecords(main, 1, null)
        val heart = listOf(main).getChildAt(0)
        assertEquals("75 ", heart.findViewById<TextView>(R.id.item_2_view_text).text)
        assertEquals("97.0", heart.findViewById<TextView>(R.id.item_3_view_text).text)
    }

    /**
     * NATIVE graphics makes draw rasterise real pixels, which the pixel checks need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun calendarCellsAreColouredFromTheDaysRecords() {
        val main = recordPage().get()
        save(main, 0, 0, 150f, 80f, dayKey(1))
        save(main, 0, 0, 85f, 70f, dayKey(2))
        save(main, 0, 0, 120f, 80f, dayKey(3))
        val month = monthView(main)
        val bitmap = Bitmap.createBitmap(month.width, month.height, Bitmap.Config.ARGB_8888)
        month.draw(Canvas(bitmap))
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val size = month.width / 7
        // Each day holds one type 0 record whose values pick its colour: 150/80 gives red, 85/70
        // green, and 120/80 the blue #02BAF4.
        val expected = mapOf(1 to "#FF0000", 2 to "#00FF00", 3 to "#02BAF4")
        for ((day, colour) in expected) {
            val cell = first + day - 1
            // just inside the top edge of the cell's filled square, above the day number
            val pixel = bitmap.getPixel(cell % 7 * size + size / 2, cell / 7 * size + 12)
            assertEquals("day $day", Color.parseColor(colour), pixel)
        }
    }

    @Test
    fun queriesFilterByTypeManualEntryAndDate() {
        // A bare Activity is enough, because the store is reached directly and not through a
        // screen.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        save(activity, 0, 0, 120f, 80f, "2024-03-05")
        save(activity, 0, 1, 130f, 85f, "2024-03-05")
        save(activity, 1, 1, 75f, 97f, "2024-03-05")
        save(activity, 0, 1, 110f, 70f, "2024-03-06")

        // Type 0 matches all three type 0 records, type 2 narrows them to those with addType 1
        // (valueTwo 85 and 70), and a date narrows either one to that day.
        assertEquals(3, query(activity, 0, null).size)
        assertEquals(listOf(70f, 85f), query(activity, 2, null).map { it.valueTwo }.sorted())
        assertEquals(2, query(activity, 0, "2024-03-05").size)
        assertEquals(listOf(85f), query(activity, 2, "2024-03-05").map { it.valueTwo })
        // Type 1 has only the record dated the 5th, so the query for the 6th comes back empty.
        assertEquals(listOf(75f), query(activity, 1, "2024-03-05").map { it.valueOne })
        assertTrue(query(activity, 1, "2024-03-06").isEmpty())

        // xybLookSqlite reports whether any record exists on a date, and its callbacks must run
        // before the assertion, in call order. The assertion expects false when the 6th is looked
        // up through the application context.
        val found = mutableListOf<Boolean>()
        xybLookSqlite(activity, "2024-03-06") { found += it }
        xybLookSqlite(activity, "2024-03-07") { found += it }
        xybLookSqlite(app(), "2024-03-06") { found += it }
        assertEquals(listOf(true, false, false), found)
    }

    @Test
    fun recordDateIsDerivedFromItsTimeUnlessGiven() {
        // 23:30 in the system zone is close to midnight, so the derived date matches only if the
        // bean formats the time in that same zone.
        val time = LocalDate.of(2024, 3, 5).atTime(23, 30).atZone(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
        // A null or empty date falls back to the derived date; any other string is kept as given.
        assertEquals("2024-03-05", XybSqlitBean(0, 0, 1f, 1f, time, null).addDateStr)
        assertEquals("2024-03-05", XybSqlitBean(0, 0, 1f, 1f, time, "").addDateStr)
        assertEquals("2020-01-01", XybSqlitBean(0, 0, 1f, 1f, time, "2020-01-01").addDateStr)
    }
}
