/*
 * Stand-in for the calendar library com.haibin.calendarview, which no registry serves: a small
 * working replacement with only the members this app calls, under the names it calls them.
 * One day of the grid; month runs 1 to 12, week 0 (Sunday) to 6 (Saturday).
 */
package com.haibin.calendarview;

public class Calendar implements Comparable<Calendar> {
  private final int year;
  private final int month;
  private final int day;

  public Calendar(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  public int getWeek() {
    java.util.Calendar date = java.util.Calendar.getInstance();
    date.clear();
    date.set(year, month - 1, day);
    return date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
  }

  public boolean isCurrentDay() {
    java.util.Calendar now = java.util.Calendar.getInstance();
    return year == now.get(java.util.Calendar.YEAR)
        && month == now.get(java.util.Calendar.MONTH) + 1
        && day == now.get(java.util.Calendar.DAY_OF_MONTH);
  }

  /** True for today. */
  public boolean p() {
    return isCurrentDay();
  }

  @Override
  public int compareTo(Calendar other) {
    if (year != other.year) {
      return Integer.compare(year, other.year);
    }
    if (month != other.month) {
      return Integer.compare(month, other.month);
    }
    return Integer.compare(day, other.day);
  }
}
