/*
 * Stand-in for com.haibin.calendarview (see Calendar): a month grid that starts at the current
 * month. Its day cells are drawn by the MonthView subclass that the layout names in the app's
 * month_view attribute.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Builds its MonthView by reflection from the month_view attribute and throws
 * IllegalStateException when that attribute is missing or names no such class, unlike the library,
 * which falls back to its default month view; selection is reported only for taps, with isClick
 * true, and onCalendarOutOfRange is never called.
 */
public class CalendarView extends FrameLayout {
  public interface OnMonthChangeListener {
    void onMonthChange(int year, int month);
  }

  public interface OnCalendarSelectListener {
    void onCalendarOutOfRange(Calendar calendar);

    void onCalendarSelect(Calendar calendar, boolean isClick);
  }

  private final MonthView monthView;
  private final int curYear;
  private final int curMonth;
  private OnMonthChangeListener monthChangeListener;
  private OnCalendarSelectListener calendarSelectListener;

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    java.util.Calendar now = java.util.Calendar.getInstance();
    curYear = now.get(java.util.Calendar.YEAR);
    curMonth = now.get(java.util.Calendar.MONTH) + 1;
    int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
    TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
    String monthViewClass = values.getString(0);
    values.recycle();
    try {
      monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class)
          .newInstance(context);
    } catch (ReflectiveOperationException | NullPointerException e) {
      throw new IllegalStateException("month_view must name a MonthView subclass", e);
    }
    monthView.setup(this, curYear, curMonth);
    addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public int getCurYear() {
    return curYear;
  }

  public int getCurMonth() {
    return curMonth;
  }

  public void setOnMonthChangeListener(OnMonthChangeListener listener) {
    monthChangeListener = listener;
  }

  public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
    calendarSelectListener = listener;
  }

  /** Goes to the previous month. */
  public void o() {
    showMonth(monthView.getMonth() == 1 ? monthView.getYear() - 1 : monthView.getYear(),
        monthView.getMonth() == 1 ? 12 : monthView.getMonth() - 1);
  }

  /** Goes to the next month. */
  public void m() {
    showMonth(monthView.getMonth() == 12 ? monthView.getYear() + 1 : monthView.getYear(),
        monthView.getMonth() == 12 ? 1 : monthView.getMonth() + 1);
  }

  private void showMonth(int year, int month) {
    monthView.setup(this, year, month);
    if (monthChangeListener != null) {
      monthChangeListener.onMonthChange(year, month);
    }
  }

  void onDayClick(Calendar day) {
    if (calendarSelectListener != null) {
      calendarSelectListener.onCalendarSelect(day, true);
    }
  }
}
