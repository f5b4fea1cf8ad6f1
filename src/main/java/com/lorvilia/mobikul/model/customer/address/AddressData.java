/*
 * Holds one customer address as Gson reads it and as the address form then edits it through the
 * setters. String fields stay null when their key is absent, while regionId and the two default
 * flags fall back to 0 and false. The country id, region id and default flags have getters only,
 * and AddressFormResponseData reads them when it builds the JSON to save.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An address as the address form edits it.
 */
public class AddressData {

    @SerializedName("prefix")
    @Expose
    private String prefix;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("middlename")
    @Expose
    private String middlename;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("suffix")
    @Expose
    private String suffix;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("fax")
    @Expose
    private String fax;
    /**
     * One entry per street line. The save path in AddressFormResponseData builds the street array
     * from the activity's street adapter, not from this list.
     */
    @SerializedName("street")
    @Expose
    private List<String> street;
    @SerializedName("city")
    @Expose
    private String city;
    /**
     * Free-text region, required and sent when the chosen country has no state data; otherwise
     * saving takes the region from the picked state.
     */
    @SerializedName("region")
    @Expose
    private String region;
    /**
     * 0 when the key is absent. getSelectedStatePositionFromAddressData matches this id, or the
     * region name, against the selected country's states.
     */
    @SerializedName("regionId")
    @Expose
    private int regionId;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    /**
     * Matched against the CountryData ids to preselect the country; when null or empty, the form's
     * default country is used instead.
     */
    @SerializedName("countryId")
    @Expose
    private String countryId;
    /**
     * Saving sends these two flags as default_billing and default_shipping, with true as 1 and
     * false as 0.
     */
    @SerializedName("isDefaultBilling")
    @Expose
    private boolean isDefaultBilling;
    @SerializedName("isDefaultShipping")
    @Expose
    private boolean isDefaultShipping;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public List<String> getStreet() {
        return street;
    }

    public void setStreet(List<String> street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountryId() {
        return countryId;
    }

    public boolean isIsDefaultBilling() {
        return isDefaultBilling;
    }

    public boolean isIsDefaultShipping() {
        return isDefaultShipping;
    }
}
