/*
 * Shows the signed-in customer's name, email, profile picture and banner in the drawer header, and
 * lets the customer replace either image. A tap on an edit button sets editingProfilePic and opens
 * a source dialog. That starts a gallery pick or a camera capture, asking for runtime permissions
 * first when they are missing. The chosen image goes to CropImage, and the cropped file is
 * compressed to JPEG and uploaded as a multipart request. The matching callback stores the
 * returned URL in the "customerPreference" preferences and reloads the image from there.
 * editingProfilePic and imageUri go into the instance state, so the flow can finish even if the
 * fragment is recreated while another activity is on screen.
 */
package com.lorvilia.mobikul.fragment2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.databinding.NavHeaderBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavHeaderLoggedInFragment extends Fragment implements View.OnClickListener {

    /**
     * Selects the active flow: true for the profile picture, false for the banner. It decides the
     * dialog title, the crop ratio, the upload path and the callback, so onClick sets it before
     * the dialog opens.
     */
    public boolean editingProfilePic;
    /**
     * Relative upload path; onActivityResult appends the customer token to it and prefixes the
     * store base address.
     */
    public String profilePicUploadPath = "mobikulhttp/index/uploadprofilepic/customerToken/";
    public String bannerUploadPath = "mobikulhttp/index/uploadbannerpic/customerToken/";
    public NavHeaderBinding binding;
    /**
     * Output location for a camera capture, set by createImageUri before the camera starts. It is
     * the crop source when the result Intent is null, and it is cleared after each upload attempt
     * ends.
     */
    private Uri imageUri;
    /**
     * These codes also serve as permission request codes, so onRequestPermissionsResult can tell
     * whether to resume the gallery pick or the camera capture.
     */
    private int galleryRequestCode = 1;
    private int cameraRequestCode = 2;
    /**
     * On success, stores the returned URL under "customerProfileImage" and redraws the header
     * picture from preferences. Any exception in that work is logged and shown as a retry toast.
     */
    private Callback<UploadPicResponseData> profilePicCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            // The progress alert is dismissed before the isAdded check, so it is closed even when
            // the fragment has been removed.
            AlertHelper.dismissAlert(getContext());
            // getString and the binding need an attached fragment, so nothing else runs once it is
            // detached, and imageUri is then left as it was.
            if (isAdded()) {
                try {
                    ToastUtils.showToast(getContext(), getString(R2.Strings.refreshing_profile_image), Toast.LENGTH_SHORT);
                    SharedPreferences.Editor editor = SessionHelper.getEditor(getContext(), "customerPreference");
                    editor.putString("customerProfileImage", response.body().getUrl());
                    editor.apply();
                    loadProfileImage();
                } catch (Exception e) {
                    ToastUtils.showToast(getContext(), getString(R2.Strings.error_please_try_again), Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
                imageUri = null;
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            AlertHelper.dismissAlert(getContext());
            // Unlike onResponse, the failure path clears imageUri whether or not the fragment is
            // still added.
            imageUri = null;
            if (isAdded()) {
                ToastUtils.showToast(getContext(), getString(R2.Strings.error_please_try_again), Toast.LENGTH_SHORT);
            }
        }
    };
    /**
     * Mirrors profilePicCallback, but writes "customerBannerImage" and redraws the banner.
     */
    private Callback<UploadPicResponseData> bannerCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            AlertHelper.dismissAlert(getContext());
            if (isAdded()) {
                try {
                    ToastUtils.showToast(getContext(), getString(R2.Strings.refreshing_banner_image), Toast.LENGTH_SHORT);
                    SharedPreferences.Editor editor = SessionHelper.getEditor(getContext(), "customerPreference");
                    editor.putString("customerBannerImage", response.body().getUrl());
                    editor.apply();
                    loadBannerImage();
                } catch (Exception e) {
                    ToastUtils.showToast(getContext(), getString(R2.Strings.error_please_try_again), Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
                imageUri = null;
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            AlertHelper.dismissAlert(getContext());
            imageUri = null;
            if (isAdded()) {
                ToastUtils.showToast(getContext(), getString(R2.Strings.error_please_try_again), Toast.LENGTH_SHORT);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the two fields that onSaveInstanceState writes, so a capture or crop returning
        // after recreation still knows its target file and which image is being edited.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            editingProfilePic = savedInstanceState.getBoolean("editingProfilePic");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        outState.putBoolean("editingProfilePic", editingProfilePic);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R2.Layout.custom_nav_end_header_loggedin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Name and email come from the session. Both images are then loaded from preferences, so
        // the header shows whatever URLs the last upload stored.
        NavDrawerEndData endData = new NavDrawerEndData();
        endData.setCustomerName(SessionHelper.getCustomerName(getContext()));
        endData.setCustomerEmail(SessionHelper.getCustomerEmail(getContext()));
        loadProfileImage();
        loadBannerImage();
        binding.editProfilePic.setOnClickListener(this);
        binding.editBannerImage.setOnClickListener(this);
        binding.setData(endData);
    }

    /**
     * Reads the stored URL with an empty default. When it is empty, a null URL is passed along
     * with the placeholder drawable and the stored color. Exceptions are only logged.
     */
    public final void loadProfileImage() {
        try {
            String imageUrl = SessionHelper.getCustomerProfileImage(getContext(), "");
            ImageLoader.loadImage(
                    binding.navHeaderProfileImage,
                    imageUrl.isEmpty() ? null : SessionHelper.getCustomerProfileImage(getContext(), null),
                    getResources().getDrawable(R2.Drawable2.customer_profile_placeholder),
                    SessionHelper.getCustomerProfileImageColor(getContext(), "")
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the profile picture, there is no placeholder here. When no banner URL is stored, the
     * view is not touched at all.
     */
    public final void loadBannerImage() {
        try {
            String imageUrl = SessionHelper.getCustomerBannerImage(getContext(), "");
            if (!imageUrl.isEmpty()) {
                ImageLoader.loadImage(
                        binding.navHeaderBannerImage,
                        SessionHelper.getCustomerBannerImage(getContext(), null),
                        null,
                        SessionHelper.getCustomerBannerImageColor(getContext(), "")
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.Id.edit_profile_pic) {
            editingProfilePic = true;
            showImageSourceDialog();
        } else if (v.getId() == R2.Id.edit_banner_image) {
            editingProfilePic = false;
            showImageSourceDialog();
        }
    }

    private void showImageSourceDialog() {
        // The click handler matches options by their label text, not by position, so the three
        // strings must stay distinct.
        final CharSequence[] items = {
                getString(R2.Strings.choose_from_library),
                getString(R2.Strings.camera_pick),
                getString(R2.Strings.no)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (editingProfilePic) {
            builder.setTitle(getString(R2.Strings.add_profile_image));
        } else {
            builder.setTitle(getString(R2.Strings.add_banner_image));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R2.Strings.choose_from_library))) {
                    // With READ_EXTERNAL_STORAGE held, the picker opens at once. Otherwise, on API
                    // 23 and up, the permission is requested under galleryRequestCode and
                    // onRequestPermissionsResult resumes the pick. Below API 23, no request is
                    // made.
                    int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, getString(R2.Strings.choose_from_library)), galleryRequestCode);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        requestPermissions(permissions, galleryRequestCode);
                    }
                } else if (items[item].equals(getString(R2.Strings.camera_pick))) {
                    int resultWriteExternalStorage = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    int resultCamera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                    // The camera path needs both storage write and camera permission before it can
                    // hand an output file to the capture activity.
                    if (resultWriteExternalStorage == PackageManager.PERMISSION_GRANTED && resultCamera == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // createImageUri sets imageUri as a side effect, which onActivityResult
                        // uses when the camera returns no data.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                        startActivityForResult(intent, cameraRequestCode);
                    } else if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        requestPermissions(permissions, cameraRequestCode);
                    }
                } else if (items[item].equals(getString(R2.Strings.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Names the file IMG_<current millis>.jpg inside DCIM on external storage and creates that
     * folder if needed; at millis 1000 the file is DCIM/IMG_1000.jpg. On API 23 and up, the file
     * is wrapped through FileProvider with authority <package>.my.package.name.provider, which
     * must match a provider in the manifest. Below that, a plain file Uri is used. If the folder
     * can't be made, imageUri keeps its previous value.
     */
    private Uri createImageUri() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM");
        if (mediaStorageDir.isDirectory() || mediaStorageDir.mkdir()) {
            if (Build.VERSION.SDK_INT >= 23) {
                imageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".my.package.name.provider", new File(mediaStorageDir, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            } else {
                imageUri = Uri.fromFile(new File(mediaStorageDir, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            }
        }
        return imageUri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, captures and crops fall through here with no message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode || requestCode == cameraRequestCode) {
                // The gallery returns the picked Uri in data.getData(). A capture written to
                // EXTRA_OUTPUT can return with a null Intent, so the stored imageUri is used
                // instead.
                CropImage.activity(data == null ? imageUri : data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(editingProfilePic ? 1 : 3, editingProfilePic ? 1 : 2)
                        .start(getContext(), this);
            } else if (requestCode == 203) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri imgUri = result.getUri();
                try {
                    AlertHelper.showProgress(getContext());
                    // The cropped file is decoded and recompressed in memory at JPEG quality 80.
                    // If decoding yields no bitmap, compress throws and the catch below reports
                    // the error.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgUri.getPath());
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), byteArrayOutputStream.toByteArray());
                    // The image goes in the form field "file" under the cropped file's name, with
                    // store id and screen density sent as plain-text parts.
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", new File(imgUri.getPath()).getName(), requestBody);
                    RequestBody storeId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(DeviceHelper.getStoreId()));
                    RequestBody deviceDensity = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
                    if (editingProfilePic) {
                        // The final URL is the base address plus the upload path plus the customer
                        // token, and the result is handled by the callback for the image being
                        // edited.
                        ApiClient.getClient().create(ApiInterface.class).uploadImage(ApiClient.storeUrl("https://shop.example/index.php/" + profilePicUploadPath + SessionHelper.getCustomerToken(getContext())), multipartBody, storeId, deviceDensity).enqueue(profilePicCallback);
                    } else {
                        ApiClient.getClient().create(ApiInterface.class).uploadImage(ApiClient.storeUrl("https://shop.example/index.php/" + bannerUploadPath + SessionHelper.getCustomerToken(getContext())), multipartBody, storeId, deviceDensity).enqueue(bannerCallback);
                    }
                } catch (Exception e) {
                    // Any failure before the request is queued closes the progress alert that was
                    // just shown and asks the user to retry.
                    AlertHelper.dismissAlert(getContext());
                    ToastUtils.showToast(getContext(), getString(R2.Strings.error_please_try_again), Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first grant is checked for both requests. The camera request also needs the second
        // grant, CAMERA.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A camera request resumes only if CAMERA, the second entry, is also granted. Denied
            // requests start nothing and show no message.
            if (requestCode == cameraRequestCode && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
                startActivityForResult(intent, cameraRequestCode);
            } else if (requestCode == galleryRequestCode) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R2.Strings.choose_from_library)), galleryRequestCode);
            }
        }
    }
}
