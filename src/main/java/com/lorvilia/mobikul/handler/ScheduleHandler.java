/*
 * Opens the schedule screen for a balance entry, building the intent from the context the handler
 * was created with.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.ScheduleActivity;
import com.lorvilia.mobikul.adapter.BalanceAdapter;
import com.lorvilia.mobikul.databinding.BalanceItemBinding;

public final class ScheduleHandler {

    private final BalanceAdapter adapter;
    private final BalanceItemBinding scheduleData;
    public final Context context;
    private int count = 0;

    public ScheduleHandler(Context context, BalanceAdapter adapter, BalanceItemBinding scheduleData) {
        this.context = context;
        this.adapter = adapter;
        this.scheduleData = scheduleData;
    }

    /**
     * Puts the id in the balanceId extra and the localized schedule title in activityTitle, then
     * starts ScheduleActivity from the stored context.
     */
    public final void openSchedule(int id) {
        Intent intent = new Intent(context, ScheduleActivity.class);

        intent.putExtra("balanceId", id);
        intent.putExtra("activityTitle", context.getString(R.string.title_activity_schedule));
        context.startActivity(intent);
    }
}
