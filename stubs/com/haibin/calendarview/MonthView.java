/*
 * Stand-in for com.haibin.calendarview (see Calendar): one month of day cells, seven to a row
 * from Sunday. Subclasses draw each cell; a tap on a day selects it.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws only this month's days, through onDrawSelected and onDrawText with hasScheme false;
 * onDrawScheme is never called and the result of onDrawSelected is ignored, whereas the library
 * draws schemes for marked days.
 */
public abstract class MonthView extends View {
  /** This month's day text. */
  protected final Paint D = new Paint(Paint.ANTI_ALIAS_FLAG);
  /** Other days' text. */
  protected final Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
  protected int mItemWidth;
  protected int mItemHeight;
  private CalendarView calendarView;
  private int year;
  private int month;
  private Calendar selected;

  public MonthView(Context context) {
    super(context);
    float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
    D.setTextAlign(Paint.Align.CENTER);
    D.setTextSize(textSize);
    t.setTextAlign(Paint.Align.CENTER);
    t.setTextSize(textSize);
    t.setColor(Color.GRAY);
  }

  protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

  protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
      boolean hasScheme);

  protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
      boolean hasScheme, boolean isSelected);

  void setup(CalendarView calendarView, int year, int month) {
    this.calendarView = calendarView;
    this.year = year;
    this.month = month;
    requestLayout();
    invalidate();
  }

  int getYear() {
    return year;
  }

  int getMonth() {
    return month;
  }

  /** Blank cells before day 1. */
  private int firstOffset() {
    return new Calendar(year, month, 1).getWeek();
  }

  private int daysInMonth() {
    java.util.Calendar date = java.util.Calendar.getInstance();
    date.clear();
    date.set(year, month - 1, 1);
    return date.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    mItemWidth = MeasureSpec.getSize(widthMeasureSpec) / 7;
    mItemHeight = mItemWidth;
    int rows = (firstOffset() + daysInMonth() + 6) / 7;
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int offset = firstOffset();
    int days = daysInMonth();
    for (int day = 1; day <= days; day++) {
      Calendar calendar = new Calendar(year, month, day);
      int x = (offset + day - 1) % 7 * mItemWidth;
      int y = (offset + day - 1) / 7 * mItemHeight;
      boolean isSelected = selected != null && selected.compareTo(calendar) == 0;
      if (isSelected) {
        onDrawSelected(canvas, calendar, x, y, false);
      }
      onDrawText(canvas, calendar, x, y, false, isSelected);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
      int cell = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
      int day = cell - firstOffset() + 1;
      if (day >= 1 && day <= daysInMonth()) {
        selected = new Calendar(year, month, day);
        invalidate();
        calendarView.onDayClick(selected);
      }
    }
    return true;
  }
}
