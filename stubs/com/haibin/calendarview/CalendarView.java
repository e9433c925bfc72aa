/*
 * Stand-in for the calendar library's CalendarView (com.haibin.calendarview), which no registry
 * here serves. The platform CalendarView draws the months, pages between them and takes the taps;
 * this class reports them to the listeners that PlanFragment sets, with months from 1 to 12: a
 * tapped day as a clicked date, preceded by a month change when the day lies in another month.
 * It starts on today, the day that getCurYear, getCurMonth and getCurDay give. The marks are kept
 * but not drawn, since the platform view cannot draw them.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends android.widget.CalendarView {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private OnDateSelectedListener onDateSelectedListener;
    private OnMonthChangeListener onMonthChangeListener;
    private List<Calendar> schemes = new ArrayList<>();
    private int shownYear = getCurYear();
    private int shownMonth = getCurMonth();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDate(System.currentTimeMillis());
        super.setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                moveTo(year, month + 1);
                if (onDateSelectedListener != null) {
                    Calendar calendar = new Calendar();
                    calendar.setYear(year);
                    calendar.setMonth(month + 1);
                    calendar.setDay(dayOfMonth);
                    onDateSelectedListener.onDateSelected(calendar, true);
                }
            }
        });
    }

    private void moveTo(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        shownYear = year;
        shownMonth = month;
        if (onMonthChangeListener != null) onMonthChangeListener.onMonthChange(year, month);
    }

    private static int today(int field) {
        return java.util.Calendar.getInstance().get(field);
    }

    public int getCurYear() {
        return today(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    /** Moves the calendar to the same day of the shown month in the given year. */
    public void showYearSelectLayout(int year) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(getDate());
        date.set(java.util.Calendar.YEAR, year);
        setDate(date.getTimeInMillis());
        moveTo(year, date.get(java.util.Calendar.MONTH) + 1);
    }

    public void setSchemeDate(List<Calendar> schemes) {
        this.schemes = schemes;
    }
}
