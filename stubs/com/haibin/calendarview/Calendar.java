// Stand-in for the com.haibin.calendarview library (not served by any registry): a small
// working month view with only the members this app calls.
package com.haibin.calendarview;

/**
 * A calendar day: year, month (1-12), day of month and week day (0 = Sunday .. 6 = Saturday).
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private int week;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
