/*
 * Reads and writes the seller, pending-seller and admin flags in the "customerPreference" shared
 * preferences. Setters always store booleans and commit synchronously. Getters default to false
 * and also accept the flag stored as a string.
 */
package com.lorvilia.mobikulmp.helper;

import android.content.Context;

import com.lorvilia.mobikul.helper.SessionHelper;

public final class SellerPreferences extends SessionHelper {
    public static final String IS_SELLER = "isSeller";
    public static final String IS_PENDING_SELLER = "isPendingSeller";

    public static boolean isSeller(Context context) {
        boolean isSeller;
        try {
            // getBoolean throws ClassCastException when the key holds a String, and the catch
            // below handles that case.
            isSeller = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getBoolean(IS_SELLER, false);
        } catch (ClassCastException e) {
            // parseBoolean is true only for "true" in any letter case, so "TRUE" reads as true
            // while "yes" or "1" read as false.
            isSeller = Boolean.parseBoolean(context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString(IS_SELLER, "false"));
        }
        return isSeller;
    }

    public static void setSeller(Context context, boolean isSeller) {
        // commit() writes before returning, so an isSeller call made right after sees the new
        // value.
        getSharedPreferenceEditor(context, "customerPreference").putBoolean(IS_SELLER, isSeller).commit();
    }

    public static boolean isPendingSeller(Context context) {
        boolean isSeller;
        try {
            isSeller = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getBoolean(IS_PENDING_SELLER, false);
        } catch (ClassCastException e) {
            isSeller = Boolean.parseBoolean(context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString(IS_PENDING_SELLER, "false"));
        }
        return isSeller;
    }

    public static void setPendingSeller(Context context, boolean isSeller) {
        getSharedPreferenceEditor(context, "customerPreference").putBoolean(IS_PENDING_SELLER, isSeller).commit();
    }

    public static void setAdmin(Context context, boolean isAdmin) {
        // The admin flag uses the literal key "isAdmin", which has no constant; isAdmin must use
        // the same spelling.
        getSharedPreferenceEditor(context, "customerPreference").putBoolean("isAdmin", isAdmin).commit();
    }

    public static boolean isAdmin(Context context) {
        boolean isAdmin;
        try {
            isAdmin = context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getBoolean("isAdmin", false);
        } catch (ClassCastException e) {
            isAdmin = Boolean.parseBoolean(context.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("isAdmin", "false"));
        }
        return isAdmin;
    }
}
