package com.lorvilia.mobikul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.fragment2.DobPickerFragment;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedInFragment;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import keystore.AndroidKeyStoreProvider;
import store.StoreServer;

/**
 * Runs the app as a user does: the stand-in store, the launcher, the screens it opens.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /**
     * Starts the stand-in store on the catalogue that the run names (system property "catalog")
     * and points the app at it.
     */
    public static StoreServer startStore() throws IOException {
        StoreServer store = StoreServer.start(Paths.get(System.getProperty("catalog", StoreServer.DEFAULT_CATALOG.toString())));
        System.setProperty(ApiClient.STORE_URL_SETTING, store.baseUrl());
        return store;
    }

    /**
     * Runs the main looper until the condition holds: requests run on other threads and answer
     * on the main one.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Opens the activity that the given one started, once it has started one.
     */
    public static <T extends Activity> T follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(next[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the launcher to the home screen: the first start asks for the language.
     */
    public static HomeActivity startApp(boolean arabic) {
        // No Google Play services here: binding to the advertising id service fails, as it does on such
        // a device (else the Facebook SDK waits for it for good, on a thread of AsyncTask's pool).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // The device's keystore, which the system installs in the app's process.
        AndroidKeyStoreProvider.install();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        tap(arabic ? splash.binding.arabicRadio : splash.binding.englishRadio);
        tap(splash.binding.continueButton);
        return follow(splash);
    }

    /**
     * Opens a drawer of the home screen as a user does: the toolbar's menu button for the start
     * drawer, the account item for the end one. Nothing draws frames here, so the drawer's slide is
     * stepped as drawing does.
     */
    public static void openDrawer(HomeActivity home, int gravity) {
        if (gravity == Gravity.START) {
            for (int i = 0; i < home.binding.toolbar.getChildCount(); i++) {
                View child = home.binding.toolbar.getChildAt(i);
                if (home.binding.toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                    click(child);
                }
            }
        } else {
            shadowOf(home).clickMenuItem(R.id.menu_item_customer);
        }
        for (int i = 0; i < 100 && !home.binding.drawerLayout.isDrawerOpen(gravity); i++) {
            home.binding.drawerLayout.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Opens the sign-in screen from the drawer's login entry, as a guest does.
     */
    public static LoginAndSignUpActivity openSignIn(HomeActivity home) {
        openDrawer(home, Gravity.END);
        View header = home.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()).getView();
        tap(withText(header, home.getString(R.string.login)));
        return follow(home);
    }

    /**
     * Signs in on the sign-in screen with the e-mail and password, waits until the app holds the
     * customer's session, hands the screen's result back to the drawer as the system does and
     * returns the home screen that the app then opens, once it shows the signed-in drawer.
     */
    public static HomeActivity signIn(HomeActivity home, String email, String password) {
        LoginAndSignUpActivity login = openSignIn(home);
        View page = login.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        type(page.findViewById(R.id.email), email);
        type(page.findViewById(R.id.password), password);
        tap(withText(page, login.getString(R.string.signin_action_title)));
        waitFor(() -> login.isFinishing() && !SessionHelper.getCustomerToken(login).isEmpty());
        shadowOf(home).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        HomeActivity next = follow(home);
        waitFor(() -> next.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedInFragment.class.getSimpleName()) != null);
        return next;
    }

    /**
     * Taps the entry of the signed-in drawer's customer menu that shows the label and opens the
     * screen that it starts.
     */
    public static <T extends Activity> T openFromDrawer(HomeActivity home, int label) {
        openDrawer(home, Gravity.END);
        RecyclerView menu = home.binding.navigationView;
        int row = 0;
        while (!texts(row(menu, row)).contains(home.getString(label))) {
            row++;
        }
        tap(row(menu, row));
        return follow(home);
    }

    /**
     * Opens the cart from the toolbar's cart item and waits until it shows what the store answered.
     */
    public static CartActivity openCart(Activity from) {
        shadowOf(from).clickMenuItem(R.id.menu_item_cart);
        CartActivity cart = follow(from);
        waitFor(() -> cart.cartDetails != null);
        return cart;
    }

    /**
     * The entry of the signed-in customer's drawer menu that shows the text.
     */
    public static View customerMenuEntry(HomeActivity home, String text) {
        openDrawer(home, Gravity.END);
        RecyclerView menu = home.binding.navigationView;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (texts(row(menu, i)).contains(text)) {
                return row(menu, i);
            }
        }
        throw new AssertionError("no customer menu entry " + text);
    }

    /**
     * The texts that the activity's screen shows.
     */
    public static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Waits until the activity's screen shows the text.
     */
    public static void waitToShow(Activity activity, String text) {
        waitFor(() -> shown(activity).contains(text));
    }

    /**
     * The texts that a screen shows, in the order of its views.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Clicks the view, or the first shown view inside it that reacts to a click.
     */
    public static boolean click(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the view as a user does: it must be shown (it and every parent visible). A check box
     * toggles itself.
     */
    public static void tap(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        if (view instanceof CompoundButton) {
            view.performClick();
        } else if (!click(view)) {
            throw new AssertionError("nothing to tap: " + view);
        }
    }

    /**
     * Types the text into a field that the screen shows and that takes input.
     */
    public static void type(TextView field, String text) {
        if (!field.isShown() || !field.isEnabled()) {
            throw new AssertionError("not shown or not enabled: " + field);
        }
        field.setText(text);
    }

    /**
     * The row of a list at the position, laid out as the list shows it.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The first shown view that carries the text.
     */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a date in the date picker that the field opens. */
    public static void pickDate(FragmentActivity activity, View field, int year, int month, int day) {
        AppRunner.click(field);
        AppRunner.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(DobPickerFragment.class.getSimpleName()) != null);
        DobPickerFragment picker = (DobPickerFragment) activity.getSupportFragmentManager().findFragmentByTag(DobPickerFragment.class.getSimpleName());
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(DobPickerFragment.class.getSimpleName()) == null);
    }

    /** The last download handed to the system's DownloadManager. */
    public static DownloadManager.Request lastDownload(Activity activity) {
        ShadowDownloadManager manager = shadowOf((DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE));
        AppRunner.waitFor(() -> manager.getRequestCount() > 0);
        return manager.getRequest(manager.getRequestCount() - 1);
    }

    /** Fetches a download as the DownloadManager does, with its headers: the status and the body. */
    public static String fetch(DownloadManager.Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) {
            connection.setRequestProperty(header.first, header.second);
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        byte[] body = new byte[1 << 16];
        int n = 0;
        for (int read; (read = in.read(body, n, body.length - n)) > 0; ) {
            n += read;
        }
        return connection.getResponseCode() + " " + new String(body, 0, n, StandardCharsets.ISO_8859_1);
    }

    /**
     * Draws the activity's window into a PNG file.
     */
    public static void screenshot(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Answers the picture picker that the screen started with a new picture of that size, and then
     * the cropper that it starts with the cropped picture.
     */
    public static void pickAndCropPicture(Activity activity, String name, int width, int height) throws IOException {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity screen = shadowOf(activity);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        screen.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }
}
