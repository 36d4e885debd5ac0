/*
 * Builds an AlertDialog holding a DatePicker above a TimePicker inside a ScrollView, both set from
 * one Calendar filled from the given Date. Pressing OK reads the pickers and passes their values
 * to the listener; Cancel only dismisses.
 */
package com.pribevia.twitter_style_memo.util.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog picking a date and a time at once: a DatePicker above a TimePicker, both starting at the
 * given date. OK hands the picked values to the listener (month zero-based, as DatePicker gives it).
 */
public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateTimeSetListener {
        void onDateTimeSet(DatePicker datePicker, TimePicker timePicker, int year, int month, int day, int hourOfDay, int minute);
    }

    /**
     * May be null, in which case OK just closes the dialog.
     */
    private final OnDateTimeSetListener mListener;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public DateTimePickerDialog(Context context, OnDateTimeSetListener listener, Date date, boolean is24HourView) {
        super(context);
        mListener = listener;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        mDatePicker = new DatePicker(context);
        // No change listener is needed, because the values are read only when OK is pressed.
        mDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(is24HourView);
        // HOUR_OF_DAY runs 0 to 23 whatever is24HourView says; the flag only changes how the
        // picker shows the hour.
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(mDatePicker);
        layout.addView(mTimePicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        // The scroll view lets both pickers be reached when the dialog is too short to show them
        // together.
        setView(scrollView);

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mListener != null) {
            // Clearing focus makes a picker take any value still being typed into its text field
            // before the getters below read it.
            mDatePicker.clearFocus();
            mTimePicker.clearFocus();
            mListener.onDateTimeSet(mDatePicker, mTimePicker, mDatePicker.getYear(), mDatePicker.getMonth(),
                    mDatePicker.getDayOfMonth(), mTimePicker.getHour(), mTimePicker.getMinute());
        }
    }
}
