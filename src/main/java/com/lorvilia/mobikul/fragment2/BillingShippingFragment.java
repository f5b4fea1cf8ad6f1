/*
 * Drives the checkout form for billing and shipping addresses. Once the activity exists, it loads
 * the address data from the server into addressData and fills every spinner and street-line list
 * from it. It also attaches the selection listeners, which write choices back into that same
 * object, and binds it to the layout. A separate path, started by requestLocation, checks location
 * settings and asks for network location fixes. It reverse-geocodes the first fix and writes the
 * result into the billing or shipping fields, as chosen by shippingMode. addressData stays null
 * until the server replies, so listeners and location filling rely on that reply having arrived.
 */
package com.lorvilia.mobikul.fragment2;

import android.Manifest;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.BillingShippingInfoBinding;
import com.lorvilia.mobikul.handler.ShippingMethodHandler;
import com.lorvilia.mobikul.helper.AddressHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillingShippingFragment extends Fragment implements LocationListener {

    /**
     * Set in onCreateView; every later method reaches the views through it.
     */
    public BillingShippingInfoBinding binding;
    /**
     * Null until the server reply arrives in onActivityCreated; all listeners and
     * fillAddressFields read and write this one object.
     */
    public BillingShippingInfoData addressData;
    /**
     * Set by the latest requestLocation call; fillAddressFields reads it to pick the shipping
     * (true) or billing (false) fields.
     */
    public boolean shippingMode = false;
    /**
     * Null until requestLocation runs, which is why onResume and onDestroy check it before use.
     */
    public LocationManager locationManager;

    public static BillingShippingFragment newInstance() {
        return new BillingShippingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_billing_shipping, container, false);
        binding.setHandler(new ShippingMethodHandler(getContext(),BillingShippingFragment.this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AlertHelper.showProgress(getContext());
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The call runs on an IO thread and its reply is handled on the main thread, since onNext
        // touches views. Customer id, store id and token come from the saved session.
        apiService.getBillingShippingInfoData(0, 0, SessionHelper.getCustomerId(getContext()), SessionHelper.getStoreId(getContext()), SessionHelper.getCustomerToken(getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BillingShippingInfoData>(getContext()) {

                    @Override
                    public void onNext(BillingShippingInfoData response) {
                        super.onNext(response);
                        addressData = response;
                        addressData.setContext(getContext());
                        // Runs after setContext and before getAddressList feeds the two address
                        // spinners below. The next two lines copy isIsVirtual into the host, so
                        // the host must be a CheckoutActivity or the cast throws.
                        addressData.initAddressList();
                        ((CheckoutActivity) getContext()).checkoutBinding.setLoggedIn(addressData.isIsVirtual());
                        ((CheckoutActivity) getContext()).isVirtual = addressData.isIsVirtual();
                        // A logged-in customer's name and email come from the session. The name is
                        // split on single spaces and only the first two words are kept. "Ann Lee
                        // Park" gives first name "Ann" and last name "Lee"; a one-word name gives
                        // an empty last name.
                        if (SessionHelper.isLoggedIn(getContext())) {
                            String name = SessionHelper.getCustomerName(getContext());
                            String[] parts = name.split(" ");
                            addressData.setFirstName(parts[0]);
                            addressData.setLastName(parts.length > 1 ? parts[1] : "");
                            addressData.setBillingEmail(SessionHelper.getCustomerEmail(getContext()));
                        }

                        // Both address spinners share the one list returned by getAddressList.
                        binding.regionSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getAddressList()));
                        binding.secondSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getAddressList()));

                        // Each optional spinner gets an adapter and listener only when its field
                        // is visible, has options and the option list is not empty. stateSpinner
                        // and taxSpinner take the billing prefix and suffix; extraSpinner1 and
                        // extraSpinner3 take the shipping prefix and suffix from the same lists.
                        if (addressData.isIsPrefixVisible() && addressData.isPrefixHasOptions() && addressData.getPrefixOptions().size() > 0) {
                            binding.stateSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getPrefixOptions()));
                            binding.stateSpinner.setOnItemSelectedListener(new BillingPrefixListener(BillingShippingFragment.this));
                        }
                        if (addressData.isIsSuffixVisible() && addressData.isSuffixHasOptions() && addressData.getSuffixOptions().size() > 0) {
                            binding.taxSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getSuffixOptions()));
                            binding.taxSpinner.setOnItemSelectedListener(new BillingSuffixListener(BillingShippingFragment.this));
                        }
                        if (addressData.isIsPrefixVisible() && addressData.isPrefixHasOptions() && addressData.getPrefixOptions().size() > 0) {
                            binding.extraSpinner1.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getPrefixOptions()));
                            binding.extraSpinner1.setOnItemSelectedListener(new ShippingPrefixListener(BillingShippingFragment.this));
                        }
                        if (addressData.isIsSuffixVisible() && addressData.isSuffixHasOptions() && addressData.getSuffixOptions().size() > 0) {
                            binding.extraSpinner3.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getSuffixOptions()));
                            binding.extraSpinner3.setOnItemSelectedListener(new ShippingSuffixListener(BillingShippingFragment.this));
                        }
                        // The country name list is built once and shared by both country spinners.
                        // Its positions must line up with getCountryData, which the country
                        // listeners index by the same position.
                        addressData.initCountryNameList();
                        binding.countrySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getCountryNameList()));
                        // The listener is attached before setSelection, so selecting the saved
                        // country also runs it and fills the matching state spinner.
                        binding.countrySpinner.setOnItemSelectedListener(new BillingCountryListener(BillingShippingFragment.this));
                        binding.countrySpinner.setSelection(addressData.getSelectedCountryPositionFromAddressData());
                        // The shipping country spinner repeats this setup with
                        // ShippingCountryListener, starting at the same saved country.
                        binding.regionSpinner2.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressData.getCountryNameList()));
                        binding.regionSpinner2.setOnItemSelectedListener(new ShippingCountryListener(BillingShippingFragment.this));
                        binding.regionSpinner2.setSelection(addressData.getSelectedCountryPositionFromAddressData());
                        // Billing (itemsList) and shipping (extraList) street lists start empty
                        // and are sized by getStreetLineCount; fillAddressFields later replaces
                        // them with geocoded lines.
                        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.itemsList.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<String>(), addressData.getStreetLineCount()));
                        setBillingStreetLines(new ArrayList<String>());
                        binding.extraList.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.extraList.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<String>(), addressData.getStreetLineCount()));


                        // Only guests get the email check; a logged-in customer's email already
                        // comes from the session.
                        if (!SessionHelper.isLoggedIn(getContext())) {
                            binding.noteEdit.setOnFocusChangeListener(new EmailFocusListener(BillingShippingFragment.this));
                        }
                        setShippingStreetLines(new ArrayList<String>());

                        // Binding comes last so the layout reads addressData after every setter
                        // above. executePendingBindings applies it at once instead of on the next
                        // frame.
                        binding.setBillingShippingInfo(addressData);
                        binding.executePendingBindings();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base ApiSubscriber handling runs here, so the form stays
                        // unfilled and addressData stays null.
                        super.onError(e);
                    }
                });

        // Set straight away, independent of whether the request has finished.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView v, int horizontalScroll, int scrollX, int oldHorizontalScroll, int scrollY) {
                // By the callback's argument order, scrollX holds the new vertical offset and
                // scrollY the previous one, so a negative difference means an upward scroll. The
                // button also shows within 100 px of the bottom. With content 2000 px tall and an
                // 800 px view, the limit is 2000 - 800 - 100 = 1100, so an offset of 1150 shows
                // it.
                if ((scrollX - scrollY < 0) || scrollX > binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    binding.continueButton.animate().alpha(1.0f)
                            .translationY(0)
                            .setInterpolator(new DecelerateInterpolator(1.4f));
                } else {
                    // Scrolling down away from the bottom fades the button out and slides it down
                    // by its own height.
                    binding.continueButton.animate().alpha(0.0f)
                            .translationY(binding.continueButton.getHeight())
                            .setInterpolator(new AccelerateInterpolator(1.4f));
                }
            }
        });


    }

    /**
     * Entry point for filling an address from the device location; shipping chooses which half of
     * the form fillAddressFields will write.
     */
    public final void requestLocation(boolean shipping) {
        shippingMode = shipping;
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);


        // Without fine-location permission, it asks for it with request code 1001 and returns, so
        // this call starts no location work. The rationale toast comes first only when Android
        // reports that one is due.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.showToast(getContext(), getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG);
            }

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1001);
            return;
        } else {
            startLocationUpdates();
        }

    }

    private void startLocationUpdates() {
        // A Play services client is built only for the settings check and is disconnected in its
        // callback.
        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
        LocationRequest mLocationRequest = LocationRequest.create();
        // Priority 100 is the library's high-accuracy level. Like the 10 s interval and 1 s
        // fastest interval, it only feeds the settings check, because the actual updates below
        // come from LocationManager.
        mLocationRequest.setPriority(100);
        mLocationRequest.setInterval(10 * 1000);
        mLocationRequest.setFastestInterval(1000);
        LocationSettingsRequest.Builder mLocationSettingsRequestBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        mLocationSettingsRequestBuilder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, mLocationSettingsRequestBuilder.build())
                .setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result rawResult) {
                // The client is needed only for the check, so it is released as soon as the result
                // arrives.
                mGoogleApiClient.disconnect();
                LocationSettingsResult result = (LocationSettingsResult) rawResult;
                Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings are fine. A cancellable wait dialog is stored on the host
                    // BaseActivity and shown. Then network-provider updates start with no minimum
                    // time or distance, and either fine or coarse permission is enough for that.
                    case LocationSettingsStatusCodes.SUCCESS:
                        ((BaseActivity) getContext()).sweetDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
                        ((BaseActivity) getContext()).sweetDialog.setTitleText(getContext().getString(R.string.please_wait));
                        ((BaseActivity) getContext()).sweetDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorAccent));
                        ((BaseActivity) getContext()).sweetDialog.setCancelable(true);
                        ((BaseActivity) getContext()).sweetDialog.show();
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, BillingShippingFragment.this);
                            return;
                        }
                        break;
                    // The system dialog to change location settings opens with request code 2002,
                    // and its answer is delivered to the activity.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        //Location needs to be enabled,
                        try {
                            status.startResolutionForResult(getActivity(), 2002);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Any other status, such as settings that cannot be changed, only shows a
                    // generic snackbar.
                    default:
                        //Something else went wrong
                        SnackbarUtils.showSnackbar(getActivity(), getContext().getString(R.string.something_went_wrong)).show();
                }

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped until requestLocation has created locationManager; if GPS is off when the screen
        // returns, the current alert is dismissed.
        if (null != locationManager)
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                AlertHelper.dismissAlert(getContext());


    }

    @Override
    public void onDestroy() {
        // Unregisters the fragment so the location manager stops calling it after destruction;
        // skipped if requestLocation never ran.
        if (null != locationManager)
            locationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Handles a network-provider fix by reverse-geocoding it to at most one address and filling
     * the form from it.
     */
    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Geocoder geoCoder = null;
        try {
            new StringBuilder().append(latitude).append("-------").append(longitude);
            geoCoder = new Geocoder(getContext(), Locale.getDefault());
            // Geocoding can throw, for example with no network. The exception is caught below and
            // the fix is dropped, with updates still registered.
            List<Address> address = geoCoder.getFromLocation(latitude, longitude, 1);
            // A fix with no matching address fills nothing but still reaches the permission check
            // and clean-up below.
            if (address != null && !address.isEmpty())
                fillAddressFields(address.get(0));
            // If fine permission is missing, for example when only coarse was granted, it is
            // requested again with code 1001. The method then returns before removing updates, so
            // further fixes keep arriving. Both branches request it; the rationale branch only
            // adds a toast.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtils.showToast(getContext(), getString(R.string.access_needed_to_fill_address), Toast.LENGTH_LONG);
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1001);
                    return;
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1001);
                    return;
                }

            }
            // With fine permission held, the wait alert closes and updates are removed, so only
            // one fix is used per request.
            AlertHelper.dismissAlert(getContext());
            locationManager.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    /**
     * Writes a geocoded address into the shipping or billing fields, chosen by shippingMode, then
     * rebinds so the layout shows them.
     */
    private void fillAddressFields(Address address) {
        if (shippingMode) {
            addressData.setShippingStateValue(address.getAdminArea());
            // City falls back to the admin area when the address has no locality.
            if (address.getLocality() == null) {
                addressData.setShippingCity(address.getAdminArea());
            } else {
                addressData.setShippingCity(address.getLocality());
            }
            addressData.setShippingPostCode(address.getPostalCode());
            // Looks up the spinner position by country code. A result of 0 leaves the spinner
            // unchanged, so the first country in the list is never selected this way.
            int index = AddressHelper.getCountryIndex(addressData.getCountryData(), address.getCountryCode());
            if (index != 0) {
                binding.regionSpinner2.setSelection(index);
            }
            List<String> streets = new ArrayList<>();
            streets.add(address.getThoroughfare());
            streets.add(address.getSubThoroughfare());
            streets.add(address.getAddressLine(3));
            streets.add(address.getSubLocality());
            // The state spinner is matched to the admin area ignoring case. The loop does not stop
            // at a match, so the last match wins.
            for (int i = 0; i < binding.extraSpinner2.getCount(); i++) {
                if (binding.extraSpinner2.getItemAtPosition(i).toString().equalsIgnoreCase(address.getAdminArea())) {
                    binding.extraSpinner2.setSelection(i);
                }
            }
            setShippingStreetLines(streets);
            binding.cancelButton.setEnabled(false);
        } else {
            // The billing branch mirrors the shipping one, using countrySpinner, zoneSpinner,
            // itemsList and saveButton.
            addressData.setBillingStateValue(address.getAdminArea());
            if (address.getLocality() == null) {
                addressData.setBillingCity(address.getAdminArea());
            } else {
                addressData.setBillingCity(address.getLocality());
            }
            addressData.setBillingPostCode(address.getPostalCode());
            int index = AddressHelper.getCountryIndex(addressData.getCountryData(), address.getCountryCode());
            if (index != 0) {
                binding.countrySpinner.setSelection(index);
            }
            List<String> streets = new ArrayList<>();
            streets.add(address.getThoroughfare());
            streets.add(address.getSubThoroughfare());
            streets.add(address.getAddressLine(3));
            streets.add(address.getSubLocality());
            for (int i = 0; i < binding.zoneSpinner.getCount(); i++) {
                if (binding.zoneSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(address.getAdminArea())) {
                    binding.zoneSpinner.setSelection(i);
                }
            }
            setBillingStreetLines(streets);
            binding.saveButton.setEnabled(false);
        }
        // The setters above change only addressData; rebinding makes the layout read the new
        // values.
        binding.setBillingShippingInfo(addressData);
    }

    /**
     * Each call gives the list a new layout manager and a new StreetAddressAdapter, so whatever
     * the old adapter held is dropped in favour of streets.
     */
    private void setShippingStreetLines(List<String> streets) {
        binding.extraList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.extraList.setAdapter(new StreetAddressAdapter(getContext(), streets, addressData.getStreetLineCount()));
    }

    /**
     * Billing twin of setShippingStreetLines, working on itemsList.
     */
    private void setBillingStreetLines(List<String> streets) {
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsList.setAdapter(new StreetAddressAdapter(getContext(), streets, addressData.getStreetLineCount()));
    }
}
