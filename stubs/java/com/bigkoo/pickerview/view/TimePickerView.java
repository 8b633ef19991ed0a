package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stands in for Android-PickerView's TimePickerView (not served by the registry): year, month and
 * day columns (those that type shows), kept within the range; without a range 1900-2100.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Context context, String title, boolean[] type, Calendar start, Calendar end,
                          OnTimeSelectListener listener) {
        super(context, title);
        this.listener = listener;
        this.start = start != null ? start : at(1900, 1, 1);
        this.end = end != null ? end : at(2100, 12, 31);
        year = addColumn();
        month = addColumn();
        day = addColumn();
        year.setVisibility(type[0] ? View.VISIBLE : View.GONE);
        month.setVisibility(type[1] ? View.VISIBLE : View.GONE);
        day.setVisibility(type[2] ? View.VISIBLE : View.GONE);
        year.setMinValue(this.start.get(Calendar.YEAR));
        year.setMaxValue(this.end.get(Calendar.YEAR));
        year.setOnValueChangedListener((p, old, now) -> limit());
        month.setOnValueChangedListener((p, old, now) -> limit());
    }

    public void setDate(Calendar date) {
        Calendar c = date.before(start) ? start : date.after(end) ? end : date;
        year.setValue(c.get(Calendar.YEAR));
        limit();
        month.setValue(c.get(Calendar.MONTH) + 1);
        limit();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    private void limit() {
        boolean firstYear = year.getValue() == start.get(Calendar.YEAR);
        boolean lastYear = year.getValue() == end.get(Calendar.YEAR);
        month.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        int days = at(year.getValue(), month.getValue(), 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean firstMonth = firstYear && month.getValue() == start.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month.getValue() == end.get(Calendar.MONTH) + 1;
        day.setMinValue(firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1);
        day.setMaxValue(lastMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    @Override
    public void returnData() {
        // The View passed is always null here, whereas the library passes the clicked confirm
        // view.
        listener.onTimeSelect(at(year.getValue(), month.getValue(), day.getValue()).getTime(), null);
    }
}
