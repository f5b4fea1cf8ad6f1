package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A country of the address form with its states, if it has a state list.
 */
public class CountryData {

    @SerializedName("countryId")
    @Expose
    private String countryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("states")
    @Expose
    private List<StateData> states;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public List<StateData> getStates() {
        return states;
    }
}
