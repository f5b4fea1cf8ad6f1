package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.fragment2.NavHeaderLoggedInFragment;
import com.lorvilia.mobikul.helper.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/**
 * C59 to C65: signing in, signing up and signing out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private StoreServer store;
    private HomeActivity home;

    @Before
    public void startApp() throws Exception {
        store = AppRunner.startStore();
        home = AppRunner.startApp(false);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    @Test
    public void signInWithEmailAndPassword() {
        HomeActivity signedIn = AppRunner.signIn(home, "amal@mail.example", "Secret123");
        assertEquals(store.catalog().customerByEmail("amal@mail.example").token, SessionHelper.getCustomerToken(signedIn));
        View header = signedIn.getSupportFragmentManager().findFragmentByTag(NavHeaderLoggedInFragment.class.getSimpleName()).getView();
        assertTrue(AppRunner.texts(header).contains("Amal Haddad"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginAndSignUpActivity login = AppRunner.openSignIn(home);
        ((TextView) login.findViewById(R.id.email)).setText("amal@mail.example");
        ((TextView) login.findViewById(R.id.password)).setText("Secret124");
        AppRunner.click(AppRunner.withText(login.findViewById(R.id.password).getRootView(), login.getString(R.string.signin_action_title)));
        AppRunner.waitFor(() -> AppRunner.withText(login.getWindow().getDecorView(), "Invalid login or password.") != null);
        assertFalse(login.isFinishing());
        assertFalse(SessionHelper.isLoggedIn(login));
    }
}
