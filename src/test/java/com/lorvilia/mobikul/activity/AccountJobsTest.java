/*
 * Drives the app through Robolectric against a local store server to check each way of signing in,
 * signing up, resetting a password and logging out. Each test gets a fresh store from startStore
 * and a home screen reached from the launcher in English, and the store is stopped after the test.
 * Tests that change the catalogue do so before the screen that reads it is opened. The private
 * helpers reach the guest drawer's entries, leave the sign-in screen after a refusal, and log out
 * to a guest home screen that later steps start from. Assertions check both the app's session and
 * the store's catalogue.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.CreateAccountFormBinding;
import com.lorvilia.mobikul.databinding.ForgotPasswordBinding;
import com.lorvilia.mobikul.fragment.ForgotPasswordFragment;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedInFragment;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedOutFragment;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import store.Catalog;
import store.StoreServer;

/**
 * Signing in, signing up and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set anew before each test and stopped after it, so no test sees another test's customers or
     * settings.
     */
    private StoreServer store;
    /**
     * Replaced in emailSignInAfterARefusedMobileNumber, where the app is started again.
     */
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        // The store must start first: startStore sets the system property that points the app at
        // it before the app's first screen opens.
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        // JUnit runs this after a failed test too, so a failure leaves no store running.
        store.stop();
    }

    /** The text of the toast shown last ("" for none). */
    private static String toast() {
        // The empty string lets waitFor compare with equals before any toast has shown, without a
        // null check.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Clicks one of the ways to sign in that the drawer offers a guest. */
    private void clickGuestDrawer(int label) {
        // The guest header fragment sits in the end drawer, and tap needs its views shown.
        AppRunner.openDrawer(home, Gravity.END);
        View header = home.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()).getView();
        // A label that is not shown gives null from withText, and tap then throws.
        AppRunner.tap(AppRunner.withText(header, home.getString(label)));
    }

    @Test
    public void signInWithEmailAndPassword() {
        HomeActivity signedIn = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        // The token the app keeps must be exactly the one the store issued for that customer.
        assertEquals(store.catalog().customerByEmail("amal@mail.example").token, SessionHelper.getCustomerToken(signedIn));
        View header = signedIn.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedInFragment.class.getSimpleName()).getView();
        assertTrue(AppRunner.texts(header).contains("Amal Haddad"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The fields are set directly, without AppRunner.type's shown check.
        LoginAndSignUpActivity login = AppRunner.openSignIn(home);
        ((TextView) login.findViewById(R.id.email)).setText("amal@mail.example");
        ((TextView) login.findViewById(R.id.password)).setText("Secret124");
        // click presses the first visible view inside the label that has a click listener.
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.password).getRootView(), login.getString(R.string.signin_action_title)));
        AppRunner.waitFor(() -> AppRunner.withText(login.getWindow().getDecorView(), "Invalid login or password.") != null);
        // A refused sign-in leaves the screen open and keeps no session.
        assertFalse(login.isFinishing());
        assertFalse(SessionHelper.isLoggedIn(login));
    }

    /** Signs in with a mobile number that no customer has, and waits for the refusal. */
    private static void signInWithARefusedNumber(LoginAndSignUpActivity login) {
        ((TextView) login.findViewById(R.id.email)).setText("0790000000");
        ((TextView) login.findViewById(R.id.password)).setText("Secret123");
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.password).getRootView(), login.getString(R.string.signin_action_title)));
        // This waits on the screen's own error text; it does not wait on a toast.
        AppRunner.waitFor(() -> AppRunner.withText(login.getWindow().getDecorView(), "Invalid login or password.") != null);
    }

    /** With sign-in by mobile number: a refused number, then the right e-mail and password. */
    @Test
    public void emailSignInAfterARefusedMobileNumber() {
        // The app starts again and takes the store's setting from its home page.
        store.catalog().mobileLoginEnable = true;
        // Opening the splash screen again makes the app read the store's home page, with
        // mobileLoginEnable now set; follow then opens the home screen that the splash starts.
        home = AppRunner.follow(AppRunner.open(new Intent(home, SplashScreenActivity.class)));
        LoginAndSignUpActivity login = AppRunner.openSignIn(home);
        // The helper leaves the password field holding the right password, so only the e-mail is
        // changed for the second try.
        signInWithARefusedNumber(login);
        ((TextView) login.findViewById(R.id.email)).setText("amal@mail.example");
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.password).getRootView(), login.getString(R.string.signin_action_title)));
        // Only the session is awaited; the screen may still be closing.
        AppRunner.waitFor(() -> SessionHelper.isLoggedIn(login));
    }

    /** Logs out from the customer drawer and confirms: the home screen opens again, with the guest's drawer. */
    private static HomeActivity logOut(HomeActivity signedIn) {
        AppRunner.openDrawer(signedIn, Gravity.END);
        // customerMenuEntry checks each adapter row for the label and throws if no row shows it.
        AppRunner.tap(AppRunner.customerMenuEntry(signedIn, signedIn.getString(R.string.logout)));
        // The confirm button's id comes from the SweetAlert library's own R class.
        AppRunner.tap(signedIn.sweetDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // Logging out starts a new home screen, which follow opens.
        HomeActivity guest = AppRunner.follow(signedIn);
        AppRunner.waitFor(() -> guest.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedOutFragment.class.getSimpleName()) != null);
        return guest;
    }

    @Test
    public void logOutFromTheDrawer() {
        HomeActivity guest = logOut(AppRunner.signIn(home, "amal@mail.example", "Secret123"));
        assertFalse(SessionHelper.isLoggedIn(guest));
        // The store clears the customer's token on logout; that request answers on the main looper
        // later, so this waits instead of asserting at once.
        AppRunner.waitFor(() -> store.catalog().customerByEmail("amal@mail.example").token == null);
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginAndSignUpActivity login = AppRunner.openSignIn(home);
        ((TextView) login.findViewById(R.id.email)).setText("amal@mail.exampel");
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.email).getRootView(), login.getString(R.string.forgot_password)));
        AppRunner.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag(ForgotPasswordFragment.class.getSimpleName()) != null);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(ForgotPasswordFragment.class.getSimpleName());
        // The binding gives the dialog's e-mail field, which is read here and then changed.
        ForgotPasswordBinding form = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("amal@mail.exampel", form.emailField.getText().toString());
        AppRunner.click(AppRunner.withText(dialog.getView(), login.getString(R.string.submit)));
        AppRunner.waitFor(() -> "There is no account with this email address.".equals(toast()));
        // A refused reset keeps the dialog open so the address can be corrected.
        assertTrue(dialog.getDialog().isShowing());
        form.emailField.setText("amal@mail.example");
        AppRunner.click(AppRunner.withText(dialog.getView(), login.getString(R.string.submit)));
        // The fragment is no longer added once the dialog closes after the accepted reset.
        AppRunner.waitFor(() -> !dialog.isAdded());
        // Exactly one reset is recorded, for the corrected address only.
        assertEquals(Collections.singletonList("amal@mail.example"), store.catalog().passwordResets);
    }

    @Test
    public void createAnAccount() {
        // This store requires a suffix chosen from its options.
        store.catalog().accountForm.suffix = "req";
        // With a required suffix these three are the spinner's only entries, at positions 0 to 2.
        store.catalog().accountForm.suffixOptions.addAll(Arrays.asList("Jr", "Sr", "PhD"));
        // It signs in by mobile number, so the form asks for one.
        store.catalog().mobileLoginEnable = true;
        clickGuestDrawer(R.string.sign_up);
        // Sign-up opens the same screen as sign-in, but on the pager's second page (index 1).
        LoginAndSignUpActivity login = AppRunner.follow(home);
        assertEquals(1, login.binding.viewPager.getCurrentItem());
        // FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus the pager id
        // and the position, so ":1" is the sign-up page.
        CreateAccountFormBinding form = ((SignUpFragment) login.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")).binding;
        // The store's form settings show the optional fields and the shop choice.
        AppRunner.waitFor(() -> form.sellerCheckBox.getVisibility() == View.VISIBLE && form.dob.getVisibility() == View.VISIBLE);
        form.firstName.setText("Huda");
        form.lastName.setText("Nasser");
        // Differs from an existing customer's address only in letter case; the first submit must
        // be refused with the store's duplicate message.
        form.emailAddr.setText("Amal@mail.example");
        form.password.setText("Sunrise7");
        form.confirmPassword.setText("Sunrise7");
        // type throws unless the mobile field is shown and enabled, which it is here because
        // mobileLoginEnable is set.
        AppRunner.type(form.mobile, "0791234567");
        // The optional prefix's entries follow a blank one.
        form.prefixSpinner.setSelection(4);
        // Gender position 2 is stored as the value 2.
        form.genderSpinner.setSelection(2);
        // A required suffix has no blank entry.
        form.suffixSpinner.setSelection(2);
        // Clicking the field opens the picker as the latest dialog, which is read back on the next
        // line.
        form.dob.performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May: the field then shows 05/17/1990.
        birthday.updateDate(1990, 4, 17);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> form.dob.getText().length() > 0);
        assertEquals("05/17/1990", form.dob.getText().toString());
        AppRunner.click(form.submitButton);
        // The store refuses the duplicate, so the screen stays open for a corrected address.
        AppRunner.waitFor(() -> AppRunner.withText(form.getRoot().getRootView(), "There is already an account with this email address.") != null);
        form.emailAddr.setText("huda@mail.example");
        AppRunner.click(form.submitButton);
        // The second submit succeeds, and the sign-up screen closes.
        AppRunner.waitFor(login::isFinishing);
        Catalog.Customer customer = store.catalog().customerByEmail("huda@mail.example");
        assertEquals("Sunrise7", customer.password);
        assertEquals("05/17/1990", customer.dob);
        // Prefix position 4 follows the blank entry and is the option stored as Dr.
        assertEquals("Dr", customer.prefix);
        // Suffix position 2 is the third option, PhD.
        assertEquals("PhD", customer.suffix);
        assertEquals(2, customer.gender);
        assertEquals("0791234567", customer.mobile);
        // Signing up also signs the new customer in with the token the store issued.
        assertEquals(customer.token, SessionHelper.getCustomerToken(login));
        assertEquals("Huda Nasser", SessionHelper.getCustomerName(login));
    }

    @Test
    public void signInWithAFingerprint() {
        // The device: a sensor with an enrolled finger, a secured lock screen, the permission granted.
        ShadowFingerprintManager sensor = Shadow.extract(home.getSystemService(FingerprintManager.class));
        // Hardware plus one enrolled finger is what FingerprintManager reports as a usable sensor.
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(home.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // A first sign-in with the password ties the fingerprint to the account. The store also
        // signs in by mobile number (the home page after logging out says so).
        store.catalog().mobileLoginEnable = true;
        // The password sign-in that ties the fingerprint to the account must come before logOut,
        // because later only the fingerprint signs in.
        HomeActivity guest = logOut(AppRunner.signIn(home, "omar@mail.example", "Secret123"));
        LoginAndSignUpActivity login = AppRunner.openSignIn(guest);
        // A refused number goes before the finger.
        signInWithARefusedNumber(login);
        // Choosing fingerprint sign-in hides the e-mail and password fields, as the next assertion
        // checks.
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.email).getRootView(), login.getString(R.string.enable_fingerprint_login)));
        assertEquals(View.GONE, login.findViewById(R.id.manual_login_container).getVisibility());
        // The shadow calls the app's authentication callback as a success.
        sensor.authenticationSucceeds();
        AppRunner.waitFor(login::isFinishing);
        // The fingerprint must yield the same account's token as the earlier password sign-in.
        assertEquals(store.catalog().customerByEmail("omar@mail.example").token, SessionHelper.getCustomerToken(login));
    }

    @Test
    public void signUpWithGoogle() {
        clickGuestDrawer(R.string.login_with_google);
        Intent request = shadowOf(home).getNextStartedActivity();
        // The drawer entry starts Google's sign-in activity, which is answered by hand below.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.getAction());
        // Google's answer: the account, parcelled as the sign-in service sends it.
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's position, which finishObjectHeader needs to write
        // the object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 4, "layla@mail.example", false);
        SafeParcelWriter.writeString(parcel, 11, "Layla", false);
        SafeParcelWriter.writeString(parcel, 12, "Karim", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // The parcel is rewound so CREATOR reads from the start of what was written.
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        // The result is handed back as the system does, with the account under the extra that the
        // sign-in client reads.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        LoginAndSignUpActivity login = AppRunner.follow(home);
        AppRunner.waitFor(login::isFinishing);
        Catalog.Customer customer = store.catalog().customerByEmail("layla@mail.example");
        // The store creates the customer from the names Google returned.
        assertEquals("Layla Karim", customer.firstname + " " + customer.lastname);
        assertEquals(customer.token, SessionHelper.getCustomerToken(login));
    }

    /** Facebook's Graph service: answers the app's "me" request with the account that signed in. */
    @Implements(GraphRequest.class)
    public static class GraphService {
        /**
         * The "id" matches the user id given to the AccessToken in signUpWithFacebook.
         */
        static final String ME = "{\"id\":\"10\",\"name\":\"Sami Aziz\",\"first_name\":\"Sami\",\"last_name\":\"Aziz\","
                + "\"email\":\"sami@mail.example\",\"picture\":{\"data\":{\"url\":\"\"}}}";

        @RealObject
        private GraphRequest request;

        @Implementation
        public GraphRequestAsyncTask executeAsync() throws IOException {
            // Requests on any other path are not run at all.
            if ("me".equals(request.getGraphPath())) {
                // No network is used: the SDK parses the connection's body as the response and
                // passes it to the request's callback before this returns.
                GraphRequest.executeConnectionAndWait(new HttpURLConnection(new URL("https://graph.facebook.com/me")) {
                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(ME.getBytes(StandardCharsets.UTF_8));
                    }

                    @Override
                    public int getResponseCode() {
                        return HTTP_OK;
                    }

                    // Connecting does nothing, so the body comes only from getInputStream.
                    @Override
                    public void connect() {
                    }

                    @Override
                    public void disconnect() {
                    }

                    @Override
                    public boolean usingProxy() {
                        return false;
                    }
                }, Collections.singletonList(request));
            }
            return null;
        }
    }

    @Test
    @Config(shadows = GraphService.class, instrumentedPackages = "com.facebook")
    public void signUpWithFacebook() throws Exception {
        clickGuestDrawer(R.string.login_with_facebook);
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), request.getComponent().getClassName());
        // Facebook's answer, made as its login screen makes it: the request it got, with a token.
        Parcelable asked = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The user id "10" matches the "id" that GraphService answers with.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "10", Arrays.asList("public_profile", "email"), null, null, null, null, null);
        // createTokenResult is not public, so reflection builds the result the way Facebook's
        // login screen does.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", asked.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, asked, token)));
        // The answered login starts the sign-in screen, which closes once the store has signed the
        // new customer in.
        LoginAndSignUpActivity login = AppRunner.follow(home);
        AppRunner.waitFor(login::isFinishing);
        Catalog.Customer customer = store.catalog().customerByEmail("sami@mail.example");
        // The customer's names come from GraphService's "me" answer.
        assertEquals("Sami Aziz", customer.firstname + " " + customer.lastname);
        assertEquals(customer.token, SessionHelper.getCustomerToken(login));
    }
}
