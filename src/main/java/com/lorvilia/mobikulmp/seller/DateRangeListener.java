/*
 * Receives dates from the date picker and writes them, formatted by DeviceHelper, into an
 * OrderStatusItem used as a date range. The description field takes the start date and the comment
 * field takes the end date.
 */
package com.lorvilia.mobikulmp.seller;

import android.content.Context;

import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikulmp.dialog.OrderFilterDialogFragment;
import com.lorvilia.mobikulmp.model.OrderStatusItem;

public final class DateRangeListener implements DobPickerFragment.DateSetListener {
    public Context context;
    public OrderFilterDialogFragment dateFragment;
    /**
     * The same OrderStatusItem is updated in place, so whoever holds it sees each chosen date at
     * once.
     */
    public OrderStatusItem rangeModel;

    public DateRangeListener(Context context, OrderFilterDialogFragment dateFragment, OrderStatusItem dateRangeModel) {
        this.context = context;
        this.dateFragment = dateFragment;
        this.rangeModel = dateRangeModel;
    }

    // request code 3 sets the start of the range, 4 the end
    @Override
    public void onDateChosen(int year, int month, int day, int requestCode) {
        // A request code other than 3 or 4 matches no case and leaves the model unchanged.
        switch (requestCode) {
            case 3:
                rangeModel.setDescription(DeviceHelper.formatDate(year, month, day));
                break;

            case 4:
                rangeModel.setComment(DeviceHelper.formatDate(year, month, day));
                break;
        }
    }
}
