/*
 * Turns a date chosen in a DatePickerDialog into text on the AccountInfoActivity reached through
 * FingerprintAuth. It first writes the pick into the shared Calendar, then formats that calendar
 * with the given pattern.
 */
package com.lorvilia.mobikul.handler;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date-picker dialog listener.
 *
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final Calendar calendar;
    final FingerprintAuth fingerprintAuth;
    final String pattern;

    public DateSetListener(FingerprintAuth fingerprintAuth, Calendar calendar, String pattern) {
        this.fingerprintAuth = fingerprintAuth;
        this.calendar = calendar;
        this.pattern = pattern;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker's month is zero-based like Calendar.MONTH, so month 0 is January in both and
        // no +1 is needed. Fields other than year, month and day keep whatever the shared calendar
        // held before.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Shows the picked date
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        // The formatter uses Locale.US, so digits and month names do not follow the device
        // language. The text goes into the binding's emailField.
        fingerprintAuth.activity.binding.emailField.setText(dateFormat.format(calendar.getTime()));
    }
}
