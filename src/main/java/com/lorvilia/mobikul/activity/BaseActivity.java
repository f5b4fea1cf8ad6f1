package com.lorvilia.mobikul.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.AppDatabaseHelper;
import com.lorvilia.mobikul.helper.CartSyncTask;
import com.lorvilia.mobikul.helper.ConnectivityReceiver;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;

/**
 * Base for the app's activities. It applies the locale, registers a connectivity receiver for the
 * offline cart prompt, and owns the subscriptions and network calls that are cancelled in
 * onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityListener {

    public com.lorvilia.mobikul.helper.ConnectivityReceiver connectivityReceiver;
    public MenuItem cartMenuItem, balanceMenuItem;
    public Gson gson;
    public com.muddzdev.styleabletoast.StyleableToast apiCall;
    public SweetAlertDialog sweetDialog;
    public AppDatabaseHelper offlineCartHelper;

    /**
     * Subscriptions added here are disposed in onDestroy. It is created with the activity, so it
     * is never null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    private boolean inForeground;
    private boolean syncPromptMissed;


    /**
     * Overriding the attachBaseContext method to wrap the context with ViewPump
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before any view is inflated, so every inflation by this activity
        // goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate before setContentView, so their layouts inflate under the
        // updated locale.
        LocaleHelper.updateLocale(this);
        // Subclasses call this again after setting their content view.
        enableHomeUp();
        gson = new Gson();
        offlineCartHelper = new AppDatabaseHelper(this);
        connectivityReceiver = new com.lorvilia.mobikul.helper.ConnectivityReceiver();
        connectivityReceiver.addListener(this);
        // Each activity instance registers its own receiver and gets its own callback. onDestroy
        // unregisters it to pair with this call.
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

    }

    /**
     * Enables the home button of the action bar
     */
    protected final void enableHomeUp() {
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * @param title title to set in Action Bar
     */
    public final void setToolbarTitle(String title) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(title);
    }

    /**
     * Looks up the action bar when one is present
     */
    protected final void setupToolbar() {
        if (getSupportActionBar() != null)
            getSupportActionBar();
    }

    /**
     * Function to inflate the menu main
     *
     * @param menu menu passed to inflate with the xml
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // menu_main must define menu_item_cart, and its icon must be a LayerDrawable. Otherwise
        // the next line throws.
        cartMenuItem = menu.findItem(R.id.menu_item_cart);
        DeviceHelper.updateCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
        return true;
    }

    /**
     * Function for menu click listener
     *
     * @param item item in the menu
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After one of the ids below is handled, the result of super is still returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_item_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
            case R.id.menu_item_balance:
                startActivity(new Intent(this, BalanceActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Overriding onResume to reapply the locale and refresh the cart badge
     */
    @Override
    public void onResume() {
        super.onResume();
        inForeground = true;
        // Reapplied on each resume so that a locale change made elsewhere is picked up on return.
        LocaleHelper.updateLocale(this);

        // cartMenuItem is null until onCreateOptionsMenu runs. It stays null in subclasses that do
        // not inflate menu_main, and then the badge refresh is skipped.
        if (cartMenuItem != null)
            DeviceHelper.updateCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));

        // A prompt held back while this activity was hidden is shown now.
        if (syncPromptMissed) {
            syncPromptMissed = false;
            onConnectivityChanged();
        }
    }

    @Override
    public void onPause() {
        inForeground = false;
        super.onPause();
    }

    /**
     * Stores the count under "cartCount" in "customerPreference". The badge is redrawn from
     * SessionHelper.getCartCount, not from the argument.
     */
    public final void updateCartCount(int cartCount) {
        SessionHelper.getPreferenceEditor(this, "customerPreference").putInt("cartCount", cartCount).apply();
        if (cartMenuItem != null)
            DeviceHelper.updateCartBadge(this, (LayerDrawable) cartMenuItem.getIcon(), SessionHelper.getCartCount(this));
    }

     /**
     * Overriding onDestroy to cancel all requests before destroying the activity
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose every subscription still held by the activity
        // clear() disposes every held subscription and leaves the container usable.
        this.disposables.clear();
        // cancelAll takes no argument, so it is not limited to calls this activity started.
        // Only the task's last screen runs it: a screen closing over another would cancel the
        // reload that the screen below has started.
        if (isTaskRoot()) ApiClient.getDispatcher().cancelAll();

        if (apiCall != null) apiCall.cancel();
        // The listener is removed before the receiver is unregistered. unregisterReceiver pairs
        // with the registration in onCreate and throws if the receiver is not registered.
        connectivityReceiver.removeListener(this);
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onConnectivityChanged() {
        // Called on every connectivity broadcast. This method does not check whether a connection
        // is now present, only whether this activity is in the foreground and the offline cart
        // holds items. A hidden activity keeps the prompt for its next resume.
        syncPromptMissed = !inForeground;
        if (inForeground && offlineCartHelper.getCartItemCount() > 0L) {
            AlertHelper
                    .showConfirmAlert(this, 0, getString(R.string.offline_bag), getString(R.string.sync_cart_with_server_body_message), getString(R.string
                                    .sync_now), getString(R.string.clear),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public final void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    ToastUtils.showToast(BaseActivity.this, BaseActivity.this.getString(R.string.syncing_in_bg), Toast.LENGTH_LONG);
                                    // The sync runs in a CartSyncTask, and the toast tells the
                                    // user it continues in the background.
                                    new CartSyncTask(BaseActivity.this).execute();
                                }
                            },
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public final void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Clearing discards the offline cart items without syncing
                                    // them.
                                    BaseActivity.this.offlineCartHelper.clearCart();
                                }
                            });
        }
    }

}
