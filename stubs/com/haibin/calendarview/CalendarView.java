// Stand-in for the com.haibin.calendarview library (not served by any registry): a small
// working month view with only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One-month calendar grid: a row of weekday names (Sunday first), then weeks of seven
 * cells with blanks before the 1st. Starts on the current month with today selected;
 * tapping a day selects it, scrollToPre / scrollToNext change month, scrollToCalendar
 * jumps to a date.
 */
public class CalendarView extends LinearLayout {

    /** Selection callbacks; isClick is true only for a tap on a day. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = 0xFF8C6CF5;
    private static final int DAY_TEXT = 0xFF333333;
    private static final int HEADER_TEXT = 0xFF999999;

    private final int cellHeight;
    private int year;
    private int month; // 1-12
    private int selectedDay;
    private TextView[] dayCells = new TextView[0]; // index = day - 1
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        cellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** A new Calendar for the selected day, with the week day filled in (0 = Sunday). */
    public Calendar getSelectedCalendar() {
        java.util.Calendar c = monthStart();
        c.set(java.util.Calendar.DAY_OF_MONTH, selectedDay);
        Calendar result = new Calendar();
        result.setYear(year);
        result.setMonth(month);
        result.setDay(selectedDay);
        result.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY);
        return result;
    }

    /** Shows the month of that date with that day selected. */
    public void scrollToCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        selectedDay = day;
        buildMonth();
    }

    /** Shows the previous month, keeping the day number (clamped to the month's length). */
    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Shows the next month, keeping the day number (clamped to the month's length). */
    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = monthStart();
        c.add(java.util.Calendar.MONTH, delta);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        selectedDay = Math.min(selectedDay, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        buildMonth();
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    private java.util.Calendar monthStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    /** Rebuilds all rows for the current year and month. */
    private void buildMonth() {
        removeAllViews();
        LinearLayout header = newRow();
        for (String name : WEEK_NAMES) {
            TextView tv = newCell();
            tv.setText(name);
            tv.setTextColor(HEADER_TEXT);
            header.addView(tv);
        }
        addView(header);

        java.util.Calendar c = monthStart();
        int blanks = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        dayCells = new TextView[days];
        int cells = (blanks + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = newRow();
                addView(row);
            }
            TextView tv = newCell();
            int day = i - blanks + 1;
            if (day >= 1 && day <= days) {
                tv.setText(String.valueOf(day));
                tv.setClickable(true);
                tv.setOnClickListener(this::onDayClick);
                dayCells[day - 1] = tv;
            }
            row.addView(tv);
        }
        updateHighlight();
    }

    private void onDayClick(View v) {
        selectedDay = Integer.parseInt(((TextView) v).getText().toString());
        updateHighlight();
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), true);
        }
    }

    private void updateHighlight() {
        for (int i = 0; i < dayCells.length; i++) {
            boolean sel = i + 1 == selectedDay;
            dayCells[i].setBackgroundColor(sel ? SELECTED_BG : Color.TRANSPARENT);
            dayCells[i].setTextColor(sel ? Color.WHITE : DAY_TEXT);
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        return row;
    }

    private TextView newCell() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return tv;
    }
}
