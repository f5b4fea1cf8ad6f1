/*
 * Date-picker callback that writes the chosen date into the sign-up handler's shared calendar. It
 * then shows the date, formatted with the pattern given at construction, in the fragment's
 * date-of-birth field.
 */
package com.lorvilia.mobikul.handler;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SignUpHandler$1 implements DatePickerDialog.OnDateSetListener {
    final SignUpHandler handler;
    final String dateFormat;

    public SignUpHandler$1(SignUpHandler tos, String str) {
        handler = tos;
        dateFormat = str;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        handler.calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, which is what Calendar.MONTH expects, so it is set unchanged;
        // picking March gives 2.
        handler.calendar.set(Calendar.MONTH, monthOfYear);
        handler.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps digits and month names in English whatever the device locale is.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        handler.fragment.binding.dob.setText(sdf.format(handler.calendar.getTime()));
    }

}
