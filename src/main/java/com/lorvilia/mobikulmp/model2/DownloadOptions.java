package com.lorvilia.mobikulmp.model2;

import android.databinding.BaseObservable;

/**
 * Date range for downloading all invoice or shipping slips. Both dates start empty (never null)
 * and are set through the setters so the date fields follow (ids 138 from, 158 to).
 */
@SuppressWarnings("unused")
public final class DownloadOptions extends BaseObservable {

    public String dateFrom = "";
    public String dateTo = "";

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
        notifyPropertyChanged(138);
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
        notifyPropertyChanged(158);
    }
}
