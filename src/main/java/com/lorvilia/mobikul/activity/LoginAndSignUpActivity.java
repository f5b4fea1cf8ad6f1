/*
 * Hosts a two-page pager with sign-in first and sign-up second, opening on the page named in the
 * intent. When the intent marks a social login and carries Google account or Facebook profile
 * data, createLoginData builds a CreateAccountFormDataParcelable before the pages exist. That form
 * and the social type are passed to SignUpFragment.newInstance. LoginPagerAdapter keeps the pages
 * and their titles in matching order.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.WindowManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.ViewPagerBaseBinding;
import com.lorvilia.mobikul.fragment2.CartCallback;
import com.lorvilia.mobikul.fragment2.SignUpFragment;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAndSignUpActivity extends BaseActivity {

    public ViewPagerBaseBinding binding;
    /**
     * Stays null unless social data arrived, and must be set before the sign-up fragment is
     * created in onCreate.
     */
    public CreateAccountFormDataParcelable formData;
    /**
     * Taken from the "isSocial" extra; 0 when that extra is absent.
     */
    public int socialType = 0;
    public String loginFrom = "";
    public GoogleSignInAccount googleAccount;
    public JSONObject facebookUserData;
    /**
     * Index of the first page shown: 0 is sign-in and 1 is sign-up, following the order pages are
     * added below.
     */
    private int selectedPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_or_sign_up);
        enableHomeUp();
        // Any exception while reading extras, such as malformed Facebook JSON, is only logged. The
        // pages are still built with whatever fields were set before it.
        try {
            final Bundle extras;
            if ((extras = getIntent().getExtras()) != null) {
                if (getIntent().hasExtra("selectPage")) {
                    selectedPage = extras.getInt("selectPage");
                }
                if (getIntent().hasExtra("isSocial")) {
                    socialType = extras.getInt("isSocial");
                    if (getIntent().hasExtra("googleUserData")) {
                        googleAccount = getIntent().getParcelableExtra("googleUserData");
                        loginFrom = "google";
                        createLoginData(loginFrom);
                    }
                    // If both Google and Facebook data are present, the Facebook form replaces the
                    // Google one because it is built second.
                    if (getIntent().hasExtra("facebookUserData")) {
                        facebookUserData = new JSONObject(getIntent().getStringExtra("facebookUserData"));
                        loginFrom = "facebook";
                        createLoginData(loginFrom);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setToolbarTitle("");
        final LoginAndSignUpActivity.LoginPagerAdapter adapter = new LoginAndSignUpActivity.LoginPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CartCallback(), getString(R.string.signin_action_title));
        new SignUpFragment();
        // formData and socialType are read here, so the extras parsing above has to run first.
        adapter.addFragment(SignUpFragment.newInstance(socialType, formData), getString(R.string.signup_action_title));
        binding.viewPager.setAdapter(adapter);
        // Applied after setAdapter, so the index refers to the pages just added.
        binding.viewPager.setCurrentItem(selectedPage);

    }

    /**
     * Fills a new form from the stored social data for the given source. Any other source leaves
     * the form empty.
     */
    public void createLoginData(String source) {
        formData = new CreateAccountFormDataParcelable();
        switch (source) {
            case "google":
                formData.setLoginFrom("google");
                formData.setFirstName(googleAccount.getGivenName());
                formData.setLastName(googleAccount.getFamilyName());
                formData.setEmailAddr(googleAccount.getEmail());
                // String.valueOf turns a missing photo URL into the text "null" rather than a null
                // reference.
                formData.setPictureURL(String.valueOf(googleAccount.getPhotoUrl()));
                // A generated password is stored, since social sign-ups supply none.
                formData.setPassword(DeviceHelper.generatePassword());
                break;
            case "facebook":
                try {
                    new StringBuilder("createLoginData: facebook data cretaed at login and signup").append(facebookUserData.getString("first_name"));
                    formData.setLoginFrom("facebook");
                    formData.setFirstName(facebookUserData.getString("first_name"));
                    formData.setLastName(facebookUserData.getString("last_name"));
                    formData.setPassword(DeviceHelper.generatePassword());
                    formData.setEmailAddr(facebookUserData.getString("email"));
                    if (facebookUserData.has("gender")) {
                        // Gender is 1 for "male" in any letter case and 2 for any other value; it
                        // stays unset when the key is missing.
                        formData.setGender(!facebookUserData.getString("gender").equalsIgnoreCase("male") ? 2 : 1);
                    }
                    // A missing key throws JSONException, which is logged and leaves the later
                    // fields unset. For example, with no "email" key, neither the email, gender
                    // nor picture is set.
                    JSONObject jsonObject = facebookUserData.getJSONObject("picture").getJSONObject("data");
                    formData.setPictureURL(jsonObject.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fragments and titles live in two lists filled together by addFragment, so index i in each
     * belongs to the same page.
     */
    final class LoginPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the added pages throws from the list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }
}
