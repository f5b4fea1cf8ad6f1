/*
 * Carries sign-up details from a social login, such as names, e-mail, gender, picture and
 * password, between Android components as a Parcelable. Gson can also fill it from the annotated
 * keys. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * Android uses CREATOR to rebuild instances from a Parcel.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up data taken from a social login, handed to the sign-up form.
 */
public class CreateAccountFormDataParcelable implements Parcelable {

    /**
     * Android finds this public static field by the name CREATOR when unparceling. newArray only
     * allocates a typed array of the given size.
     */
    public static final Creator<CreateAccountFormDataParcelable> CREATOR = new Creator<CreateAccountFormDataParcelable>() {
        @Override
        public CreateAccountFormDataParcelable createFromParcel(Parcel in) {
            return new CreateAccountFormDataParcelable(in);
        }

        @Override
        public CreateAccountFormDataParcelable[] newArray(int size) {
            return new CreateAccountFormDataParcelable[size];
        }
    };

    @SerializedName("loginFrom")
    @Expose
    private String loginFrom;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("emailAddr")
    @Expose
    private String emailAddr;
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("pictureURL")
    @Expose
    private String pictureURL;
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * Lets code build an empty instance and fill it through the setters.
     */
    public CreateAccountFormDataParcelable() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: loginFrom, first name, last name, e-mail,
     * gender as an int, picture URL, password. Adding or moving a field on one side only shifts
     * every later read onto the wrong value.
     */
    protected CreateAccountFormDataParcelable(Parcel in) {
        loginFrom = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        emailAddr = in.readString();
        gender = in.readInt();
        pictureURL = in.readString();
        password = in.readString();
    }

    /**
     * This write order is the contract with the Parcel constructor. Every field is a String or an
     * int, so flags needs no handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginFrom);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailAddr);
        dest.writeInt(gender);
        dest.writeString(pictureURL);
        dest.writeString(password);
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * loginFrom is set here and travels through the parcel with the other fields.
     */
    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
