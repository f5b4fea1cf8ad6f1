/*
 * Shows a date picker dialog for a date and reports the chosen date to a listener. newInstance
 * puts the listener in a static field and puts the starting date and a type code in the arguments.
 * onCreateDialog opens the dialog at that date, and onDateSet forwards the choice together with
 * the type code.
 */
package com.lorvilia.mobikul.fragment2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

public class DobPickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Static, so the most recent newInstance call decides which listener every instance reports
     * to, including one restored after recreation.
     */
    private static DateSetListener listener;

    public static DobPickerFragment newInstance(DateSetListener listener,String dob,int dobType) {
        DobPickerFragment.listener = listener;
        Bundle args = new Bundle();
        DobPickerFragment fragment = new DobPickerFragment();
        args.putString("dobValue", dob);
        args.putInt("dobType", dobType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Description:             opens the picker at the stored date, or at today when it can't be parsed
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            String dob = getArguments().getString("dobValue");
            String[] rawDobString = dob.split(" ");
            String[] rawDobSplittedArray = rawDobString[0].split("-");
            // For example, "1990-05-17 10:00:00" keeps "1990-05-17" and passes 1990, 5 and 17 as
            // year, month and day. A null value, a missing part or a non-numeric part throws and
            // lands in the catch.
            return new DatePickerDialog(getActivity(), this, Integer.parseInt(rawDobSplittedArray[0]), Integer.parseInt(rawDobSplittedArray[1]), Integer.parseInt(rawDobSplittedArray[2]));
        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }
    }

    /**
     * Description:             Dialog box returns data when selection gets completed
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        listener.onDateChosen(year, month, day, getArguments().getInt("dobType"));
    }

    public interface DateSetListener {
        void onDateChosen(int year, int month, int day,int dobType);
    }
}
