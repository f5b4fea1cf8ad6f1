/*
 * Applies the language code saved in SessionHelper to the app by switching the JVM default locale
 * and the context's resources to it. restartApp also relaunches the splash screen in a new task,
 * so the whole UI is rebuilt in that language.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

import java.util.Locale;

public final class LocaleHelper {

    /**
     * The locale last applied by setLocale, read when the configuration is built.
     */
    private static Locale currentLocale;

    public static void restartApp(Context context) {
        // This method helps you to restart the app with required language values.
        updateLocale(context);
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // Clearing the task drops every open activity, so none of them keeps text in the old
        // language.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The context must be a BaseActivity, because it is cast and finished after the new
        // activity starts.
        context.startActivity(intent);
        ((BaseActivity) context).finish();
    }

    public static void updateLocale(Context context) {
        // This method helps you to update the app language.
        String languageCode = SessionHelper.getLanguageCode(context);
        setLocale(new Locale(languageCode));
        Configuration configuration = new Configuration();
        // API 17 and above use setLocale; older versions set the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(currentLocale);
        } else {
            configuration.locale = currentLocale;
        }
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    private static void setLocale(Locale locale) {
        currentLocale = locale;
        Locale.setDefault(locale);
    }
}
