package com.lorvilia.mobikul.helper;

/**
 * Singleton that keeps the last stored string value.
 */
public final class SettingsHolder {

    /**
     * Instance of {@link SettingsHolder}.
     */
    private static SettingsHolder instance;

    /**
     * The last stored value.
     */
    private static String storedValue = "";

    /**
     * APIs which serves a Singleton pattern.
     * If {@link #instance} is not present, its creates one.
     * Else it return the same.
     * @return The shared instance.
     */
    public static SettingsHolder getInstance() {

        // Create a new instance if not present.
        if(instance == null) {
            instance = new SettingsHolder();
        }

        // Return the instance.
        return instance;
    }

    /**
     * Return the stored value.
     * @return storedValue.
     */
    public static String getStoredValue() {
        // The value is static, so it is shared regardless of instance. getInstance is not needed
        // to read or write it.
        return storedValue;
    }

    /**
     * Set the newly stored value.
     * @param storedValue String to be set.
     */
    public static void setStoredValue(String storedValue) {
        // Null is stored as given, and getStoredValue then returns null.
        SettingsHolder.storedValue = storedValue;
    }
}
