/*
 * Edits the seller profile. It loads the form data, binds it with an image-editor view model, and
 * fills a country spinner whose choice sets the form's country and a flag image URL. Picking an
 * image is a chain of results. A granted permission with code 105 opens the image library, and
 * code 106 opens the camera. onActivityResult then passes the image to the cropper, and the crop
 * result (code 203) is stored as a logo or banner file and shown in the matching view. The view
 * model's imageType and cameraImageUri carry the state between these steps.
 */
package com.lorvilia.mobikulmp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.binding.FilterBinding;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model2.SellerProfile;
import com.lorvilia.mobikulmp.seller.SellerProfileImageEditor;
import com.youclub.app.R;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerProfileEditActivity extends BaseActivity {
    public FilterBinding binding;
    /**
     * Null until the form response arrives.
     */
    SellerProfile formData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_profile_edit);
        // The progress dialog stays open until formCallback dismisses it.
        AlertHelper.showProgress(this);
        ApiClient.getClient().create(MpApiInterface.class)
                .getsellerProfileFormData(SessionHelper.getCustomerToken(this), SessionHelper.getStoreId(this))
                .enqueue(formCallback);
    }

    private retrofit2.Callback<SellerProfile> formCallback = new Callback<SellerProfile>() {
        @Override
        public void onResponse(Call<SellerProfile> call, Response<SellerProfile> response) {
            // Dismissed before the body is checked, so a failed or empty response does not leave
            // the dialog open.
            AlertHelper.dismissAlert(SellerProfileEditActivity.this);
            if (response.body() != null && response.body().isSuccess()) {
                formData = response.body();
                binding.setFilterItem(formData);
                binding.setFilterViewModel(new SellerProfileImageEditor(SellerProfileEditActivity.this));

                // Titles are kept in the same order as countryList, so a spinner position is also
                // the index of the country entry.
                ArrayList<String> titles = new ArrayList<>();
                for (int i = 0; i < formData.countryList.size(); i++) {
                    titles.add(formData.countryList.get(i).label);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SellerProfileEditActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, titles);
                binding.periodSpinner.setAdapter(adapter);
                binding.periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Selecting position 2, for example, stores the value of countryList entry
                        // 2 and builds the flag URL from that value plus ".png".
                        formData.country = formData.countryList.get(position).value;
                        binding.setSelectedPeriod(formData.flagImageUrl + "/" + formData.country + ".png");
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Preselects the saved country, so the listener above sets the country and flag
                // once the spinner reports the selection.
                binding.periodSpinner.setSelection(formData.getCountryIndex());
            }
        }

        @Override
        public void onFailure(Call<SellerProfile> call, Throwable t) {
            NetworkErrorHandler.handleError(t, SellerProfileEditActivity.this);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The first grant result is checked for both codes. Code 105 opens the image library and
        // 106 opens the camera, and the same codes come back in onActivityResult.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 105:
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickIntent.setType("image/*");
                    startActivityForResult(Intent.createChooser(pickIntent, getString(R.string.choose_from_library)), 105);
                    break;

                case 106:
                    // The camera also needs the second grant, CAMERA.
                    if (grantResults.length < 2 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes to a URI made by the view model. onActivityResult falls
                    // back to the stored cameraImageUri when the result carries no data.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, binding.getFilterViewModel().createCameraImageUri());
                    startActivityForResult(cameraIntent, 106);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 106 || requestCode == 105) {
                SellerProfileImageEditor activity = binding.getFilterViewModel();
                Uri crop_uri;
                // A camera capture with an output URI can return null data, so the stored camera
                // URI is used instead.
                if (null == data) {
                    crop_uri = activity.cameraImageUri;
                } else {
                    crop_uri = data.getData();
                }
                CropImage.ActivityBuilder cropImage = CropImage.activity(crop_uri).setGuidelines(CropImageView.Guidelines.ON);
                // Crops default to a square ratio, and a banner uses 4:1.
                int ax = 1;
                int ay = 1;
                if (activity.imageType.equals("banner")) {
                    ax = 4;
                    ay = 1;
                }
                if (activity.imageType.equals("banner")) {
                }
                // The cropper reports back to the view model's activity with request code 203,
                // handled below.
                cropImage.setAspectRatio(ax, ay).start(activity.activity);

            } else if (requestCode == 203) {
                SellerProfileImageEditor activity = binding.getFilterViewModel();

                Uri uri;
                // The cropped image's URI replaces cameraImageUri and becomes the file that is
                // shown.
                uri = CropImage.getActivityResult(data).getUri();
                activity.cameraImageUri = uri;
                // A logo goes to pendingCropFile and one image view, and a banner goes to
                // pendingFile and another. Any other imageType leaves both unchanged.
                switch (activity.imageType) {
                    case "logo":
                        activity.pendingCropFile = new File(activity.cameraImageUri.getPath());
                        ImageLoader.loadImageFile(activity.activity.binding.calendarIcon, activity.pendingCropFile);
                        break;
                    case "banner":
                        activity.pendingFile = new File(activity.cameraImageUri.getPath());
                        ImageLoader.loadImageFile(activity.activity.binding.icon, activity.pendingFile);
                        break;
                }
            }
        }
    }
}
