/*
 * Holds the four text fields of one scheduled service as Gson reads them from JSON. Every field,
 * including position and date, is kept as a string exactly as received, with no parsing.
 */
package com.lorvilia.mobikul.model.balance.schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scheduled service: position, date, seller and professional.
 */
public class ScheduleOptionItem {

    @SerializedName("position")
    @Expose
    private String position;
    /**
     * Any date format has to be handled by the code that reads it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("sellerName")
    @Expose
    private String sellerName;
    @SerializedName("professional")
    @Expose
    private String professional;

    public String getPosition() {
        return position;
    }

    public String getDate() {
        return date;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getProfessional() {
        return professional;
    }
}
