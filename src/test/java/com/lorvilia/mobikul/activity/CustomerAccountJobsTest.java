package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.Catalog;
import store.StoreServer;

/**
 * C66 to C78: the signed-in customer's account area.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAccountJobsTest {

    private StoreServer store;
    private HomeActivity home;
    private Catalog.Customer amal;

    @Before
    public void signIn() throws Exception {
        store = AppRunner.startStore();
        home = AppRunner.signIn(AppRunner.startApp(false), "amal@mail.example", "Secret123");
        amal = store.catalog().customerByEmail("amal@mail.example");
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Opens the customer drawer's entry with that text. */
    private <T extends Activity> T fromDrawer(int text) {
        RecyclerView menu = home.binding.navigationView;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (AppRunner.texts(AppRunner.row(menu, i)).contains(home.getString(text))) {
                AppRunner.click(AppRunner.row(menu, i));
                return AppRunner.follow(home);
            }
        }
        throw new AssertionError("no drawer entry " + home.getString(text));
    }

    @Test
    public void accountInfoIsSaved() {
        AccountInfoActivity form = fromDrawer(R.string.account_info);
        TextView lastName = form.findViewById(R.id.last_name);
        AppRunner.waitFor(() -> "Haddad".equals(lastName.getText().toString()));
        lastName.setText("Haddad-Nasser");
        ((Spinner) form.findViewById(R.id.gender)).setSelection(2);
        form.findViewById(R.id.save).performClick();
        AppRunner.waitFor(() -> "Haddad-Nasser".equals(amal.lastname));
        assertEquals(2, amal.gender);
        AppRunner.waitFor(() -> "Amal Haddad-Nasser".equals(SessionHelper.getCustomerName(form)));
    }
}
