/*
 * Serves an order download dialog in two roles. As a date-picker listener it writes the chosen
 * start or end date into the dialog binding's range object. Its downloadReceiver checks a finished
 * download by looking up downloadId in DownloadManager, so that field must hold the enqueued
 * download's id before the broadcast arrives. When the download row is missing or not successful,
 * the receiver logs a warning and shows a short toast.
 */
package com.lorvilia.mobikulmp.seller;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikulmp.dialog.OrderDownloadDialogFragment;

public final class PrintReportListener implements DobPickerFragment.DateSetListener {
    /**
     * This is 0 until it is assigned, and the receiver filters by whatever value it holds when the
     * broadcast arrives.
     */
    public long downloadId;
    public OrderDownloadDialogFragment fragment;

    public PrintReportListener(OrderDownloadDialogFragment fragment) {
        this.fragment = fragment;
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = dm.query(query);

            // Because of short-circuit evaluation, the status column is read only when moveToFirst
            // found a row, so an empty cursor never reaches getInt.
            if (!c.moveToFirst() || DownloadManager.STATUS_SUCCESSFUL != c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {

                Log.w("DEBUG", "There are no printable documents related to selected date range.");

                Toast.makeText(context, "There are no printable documents related to selected date range.", Toast.LENGTH_SHORT).show();
            }
            // The cursor is closed on both the failure and the success path.
            c.close();
        }
    };

    // request code 3 sets the start date, 4 the end date
    @Override
    public void onDateChosen(int year, int month, int day, int requestCode) {
        // Codes other than 3 and 4 are ignored, and the range object from the binding is changed
        // in place.
        switch (requestCode) {
            case 3:
                fragment.binding.getRange()
                        .setDateFrom(DeviceHelper.formatDate(year, month, day));
                break;
            case 4:
                fragment.binding.getRange()
                        .setDateTo(DeviceHelper.formatDate(year, month, day));
                break;
        }
    }

}
