/*
 * Lets a customer fill in an address, starting from the form data loaded for the billing address
 * id passed in the intent. The code builds prefix, suffix, country and region spinners from that
 * data and binds it to the layout with an AddressSaveHandler. Spinner choices are written back
 * into the shared addressFormData object, which the binding and the street-line adapter also read.
 * requestLocation checks the runtime permission, then the device location settings through Google
 * Play services, and then listens for network-provider updates. onLocationChanged reverse-geocodes
 * a fix into street lines, region, city, postcode and country. Request codes 1001 and 2002 lead
 * back into that location path.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.AddressFormBinding;
import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.helper.AddressHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class NewAddressActivity extends BaseActivity implements LocationListener {

    public AddressFormBinding binding;
    /**
     * Read from the intent; 0 is the default, and with 0 the customer's name is prefilled into the
     * form.
     */
    public int billingAddressId = 0;

    /**
     * Null until the form reply arrives; the spinner listeners, setupStreetFields and
     * onLocationChanged all read and change this one object.
     */
    AddressFormResponseData addressFormData;
    /**
     * Stays null until requestLocation runs, which is why onResume and onDestroy check it before
     * use.
     */
    LocationManager locationManager;
    /**
     * Set false before each request for updates and true on the first location callback; both
     * 30-second timers read it to decide whether to give up.
     */
    boolean locationFound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address);
        enableHomeUp();
        setTitle(getIntent().getStringExtra("activityTitle"));
        billingAddressId = getIntent().getIntExtra("billingAddressId", 0);
        AlertHelper.showProgress(this);
        ApiClient.getClient().create(ApiInterface.class).getAddressFormData(0,0,SessionHelper.getCustomerToken(this), SessionHelper.getStoreId(this), billingAddressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {

                    @Override
                    public void onNext(Object o) {
                        AddressFormResponseData json = (AddressFormResponseData) o;
                        super.onNext(json);
                        addressFormData = json;
                        // Selected positions are initialised before the prefix and suffix spinners
                        // read them with setSelection.
                        addressFormData.initPrefixSelectedItemPosition();
                        addressFormData.initSuffixSelectedItemPosition();

                        // Initializing prefix
                        if (addressFormData.getIsPrefixVisible() && addressFormData.isPrefixHasOptions() && addressFormData.getPrefixOptions().size() > 0) {
                            // An optional prefix gets an empty first entry so the user can choose
                            // none: options A and B give ["", A, B] when not required and [A, B]
                            // when required.
                            List<String> prefixList = new ArrayList<>();
                            if (!addressFormData.getIsPrefixRequired()) {
                                prefixList.add("");
                            }
                            for (int i = 0; i < addressFormData.getPrefixOptions().size(); i++) {
                                prefixList.add(addressFormData.getPrefixOptions().get(i));
                            }

                            binding.prefixSpinner.setAdapter(new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, prefixList));
                            binding.prefixSpinner.setSelection(addressFormData.getPrefixSelectedItemPosition());
                            binding.prefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the chosen text itself, which is the empty string
                                    // when the blank entry is picked.
                                    addressFormData.setPrefixValue(parent.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                        // Initializing suffix
                        if (addressFormData.getIsSuffixVisible() && addressFormData.isSuffixHasOptions() && addressFormData.getSuffixOptions().size() > 0) {
                            // Built the same way as the prefix list, with an empty first entry
                            // only when a suffix is not required.
                            List<String> suffixList = new ArrayList<>();
                            if (!addressFormData.getIsSuffixRequired()) {
                                suffixList.add("");
                            }
                            for (int i = 0; i < addressFormData.getSuffixOptions().size(); i++) {
                                suffixList.add(addressFormData.getSuffixOptions().get(i));
                            }

                            binding.suffixSpinner.setAdapter(new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, suffixList));
                            binding.suffixSpinner.setSelection(addressFormData.getSuffixSelectedItemPosition());
                            binding.suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    addressFormData.setSuffixValue(parent.getSelectedItem().toString());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }

                        // Initializing country spinner
                        addressFormData.initCountryNameList();
                        binding.countrySpinner.setAdapter(new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressFormData.getCountryNameList()));
                        // Preselects the country taken from the loaded address, and this selection
                        // fires the listener below.
                        binding.countrySpinner.setSelection(addressFormData.getSelectedCountryPositionFromAddressData());
                        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The position is stored first, because the state list and the
                                // hasStateData flag both depend on the country at that position.
                                addressFormData.setSelectedCountryPosition(position);
                                if (addressFormData.getCountryData().get(position).getStates() != null) {
                                    // Initializing state/region
                                    addressFormData.setHasStateData(true);
                                    // The region spinner gets a new adapter and listener each time
                                    // a country with states is selected, and the stored region is
                                    // preselected again.
                                    binding.regionSpinner.setAdapter(new ArrayAdapter<>(NewAddressActivity.this, android.R.layout.simple_spinner_dropdown_item, addressFormData.getStateNameList(position)));
                                    binding.regionSpinner.setSelection(addressFormData.getSelectedStatePositionFromAddressData());
                                    binding.regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            addressFormData.setSelectedStatePosition(position);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                } else {
                                    addressFormData.setHasStateData(false);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        // New address: prefill the customer's name
                        if (billingAddressId == 0) {
                            // Only for a new address, the name fields from the top level of the
                            // reply are copied into the address data that the form binds to.
                            addressFormData.getAddressData().setPrefix(json.getPrefixValue());
                            addressFormData.getAddressData().setFirstname(json.getFirstName());
                            addressFormData.getAddressData().setLastname(json.getLastName());
                            addressFormData.getAddressData().setSuffix(json.getSuffixValue());
                        }

                        // Binding happens only after all spinner data is ready; setupStreetFields
                        // comes last because it reads the street list and line count from
                        // addressFormData.
                        binding.setAddressFormData(addressFormData);
                        binding.setHandler(new AddressSaveHandler(NewAddressActivity.this));
                        binding.executePendingBindings();
                        setupStreetFields();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        binding.scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView v, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) {
                // A diff of 0 or more means scrolling down or not moving. Example: content 2000 px
                // and viewport 800 px give a limit of 1100, so at scrollY 500 the button hides and
                // at 1150 it shows again.
                int diff = scrollY - oldScrollY;
                if (diff >= 0 && scrollY <= binding.scrollContainer.getChildAt(0).getHeight() - binding.scrollContainer.getHeight() - 100) {
                    binding.saveButton.animate().alpha(0)
                            .translationY(binding.saveButton.getHeight())
                            .setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.saveButton.animate().alpha(1)
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call from the current street list and line count. It runs
     * after the form loads and again after geocoding replaces the street list.
     */
    private void setupStreetFields() {
        binding.streetAddressList.setLayoutManager(new LinearLayoutManager(NewAddressActivity.this));
        binding.streetAddressList.setAdapter(new StreetAddressAdapter(
                NewAddressActivity.this,
                addressFormData.getAddressData().getStreet(),
                addressFormData.getStreetLineCount()
        ));
    }

    public final void requestLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without fine-location permission, the code may show a rationale toast and then asks for
        // the permission with code 1001; onRequestPermissionsResult calls this method again on
        // grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ) {
                ToastUtils.showToast(this, getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG);
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            // This client is used only for the settings check and is disconnected as soon as the
            // result comes back.
            final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The request is for high accuracy, every 10 seconds at most and every 1 second at
            // fastest. It is only used to check whether device settings meet it.
            mLocationRequest.setInterval(10 * 1000);
            mLocationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback() {
                @Override
                public final void onResult(Result result) {
                    Status status = ((LocationSettingsResult) result).getStatus();
                    mGoogleApiClient.disconnect();
                    // SUCCESS starts location updates, RESOLUTION_REQUIRED opens the system dialog
                    // that returns through onActivityResult with code 2002, and any other status
                    // shows a generic snackbar.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // The progress dialog is stored in the inherited sweetDialog field and
                            // can be cancelled by the user.
                            sweetDialog = new SweetAlertDialog(NewAddressActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                            sweetDialog.setTitleText(getString(R.string.please_wait));
                            sweetDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorAccent));
                            sweetDialog.setCancelable(true);
                            sweetDialog.show();

                            // Either fine or coarse location permission is enough to listen to the
                            // network provider.
                            if (ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                try {
                                    locationFound = false;
                                    // A minimum time and distance of 0 ask for every update;
                                    // onLocationChanged removes the listener after the first one
                                    // that it handles with permission held.
                                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, NewAddressActivity.this);
                                    // Give up after 30 seconds if no city was found
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // No fix, or a fix that left the city null or empty,
                                            // counts as a failure here, and the listener is removed.
                                            if (!locationFound || addressFormData.getAddressData().getCity() == null || addressFormData.getAddressData().getCity().isEmpty()) {
                                                try {
                                                    AlertHelper.dismissAlert(NewAddressActivity.this);
                                                    ToastUtils.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
                                                    locationManager.removeUpdates(NewAddressActivity.this);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }, 30000);
                                } catch (SecurityException e) {
                                    // A revoked permission logs, closes the dialog shown above
                                    // and tells the user.
                                    Log.i("DEBUG", "fail to request location update, ignore", e);
                                    AlertHelper.dismissAlert(NewAddressActivity.this);
                                    ToastUtils.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
                                } catch (IllegalArgumentException e) {
                                    new StringBuilder("network provider does not exist, ").append(e.getMessage());
                                    // A missing network provider ends the same way as a revoked
                                    // permission: the dialog closes and the user gets a toast.
                                    AlertHelper.dismissAlert(NewAddressActivity.this);
                                    ToastUtils.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
                                }
                            }
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // The user's answer comes back in onActivityResult under request
                                // code 2002.
                                status.startResolutionForResult(NewAddressActivity.this, 2002);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            SnackbarUtils.showSnackbar(NewAddressActivity.this, getString(R.string.something_went_wrong)).show();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to the screen, if the GPS provider is off, any progress alert is dismissed.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertHelper.dismissAlert(this);
        }
    }

    /**
     * Unlike the timer in requestLocation, this one checks only locationFound, so a fix that
     * yields no city still counts as success.
     */
    private void postLocationTimeout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any fix within 30 seconds cancels the give-up path; with none, the alert closes,
                // a toast shows and updates are removed.
                if (!locationFound) {
                    try {
                        AlertHelper.dismissAlert(NewAddressActivity.this);
                        ToastUtils.showToast(NewAddressActivity.this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
                        locationManager.removeUpdates(NewAddressActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 30000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            // Removes this listener so the location manager no longer calls it after the activity
            // is destroyed.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Set before geocoding, so the timers treat this fix as found even if geocoding below
        // fails.
        locationFound = true;
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        try {
            new StringBuilder().append(lat).append("-------").append(lng);
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            // At most one result is requested. An empty list makes get(0) throw, and the catch
            // below turns that into the same failure toast.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null) {
                // Street lines are filled by fixed index as noted and replace any lines already
                // entered; setupStreetFields then rebuilds the list to show them.
                List<String> streetData = new ArrayList<>();
                streetData.add(addresses.get(0).getThoroughfare());     // 0 Street
                streetData.add(addresses.get(0).getSubThoroughfare());  // 1 House Number
                streetData.add(addresses.get(0).getAddressLine(3));     // 2 City
                streetData.add(addresses.get(0).getSubLocality());      // 3 Area
                addressFormData.getAddressData().setStreet(streetData);
                setupStreetFields();
                addressFormData.getAddressData().setRegion(addresses.get(0).getAdminArea());
                // City falls back to the admin area when the geocoder gives no locality.
                if (addresses.get(0).getLocality() == null) {
                    addressFormData.getAddressData().setCity(addresses.get(0).getAdminArea());
                } else {
                    addressFormData.getAddressData().setCity(addresses.get(0).getLocality());
                }
                // The region is matched case-insensitively against the spinner's current entries;
                // if several entries match, the last one stays selected.
                for (int i = 0; i < binding.regionSpinner.getCount(); i++) {
                    if (binding.regionSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(addresses.get(0).getAdminArea())) {
                        binding.regionSpinner.setSelection(i);
                    }
                }
                addressFormData.getAddressData().setPostcode(addresses.get(0).getPostalCode());
                addressFormData.getAddressData().setPostcode(addresses.get(0).getPostalCode());
                int countryPosition = AddressHelper.getCountryPosition(addressFormData.getCountryData(), addresses.get(0).getCountryCode());
                // A country position of 0 leaves the country spinner as it is. A changed selection
                // runs the country listener, which can rebuild the region spinner after the match
                // above.
                if (countryPosition != 0) {
                    binding.countrySpinner.setSelection(countryPosition);
                }
                // Rebinding pushes the new city, region and postcode values into the form fields.
                binding.setAddressFormData(addressFormData);
                binding.backFab.setEnabled(false);
            } else {
                ToastUtils.showToast(this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(R.string.unable_to_get_exact_address), Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
        // If neither location permission is held any more, the permission is requested again with
        // code 1001; otherwise the progress alert closes and updates stop, so only this fix is
        // used.
        if (ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.showToast(this, getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG);
            }

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);

        } else {
            // Remove location updates when location is found
            AlertHelper.dismissAlert(this);
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1001 is handled: a grant reruns the whole requestLocation path, and a denial
        // does nothing.
        switch (requestCode) {
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2002:
                // Reaching code 2002 means requestLocation already ran, so locationManager is set;
                // on OK the progress alert shows, updates restart and the 30-second timer is
                // posted.
                if (resultCode == Activity.RESULT_OK) {
                    AlertHelper.showProgress(this);
                    if (ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(NewAddressActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Without any location permission the method returns early, and the
                        // progress alert shown above stays open.
                        return;
                    }
                    locationFound = false;
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, NewAddressActivity.this);
                    postLocationTimeout();
                }
                break;
        }
    }
}
