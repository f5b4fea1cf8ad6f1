/*
 * Shows the signed-in customer's dashboard: profile and banner images from the session, the email,
 * and three tabs in a pager. It also lets the customer replace either image. An edit click records
 * the target and a dialog offers gallery or camera, asking for runtime permissions where needed.
 * The result goes to the cropper, and the cropped file is compressed and uploaded.
 * ProfileImageUploadCallback or BannerImageUploadCallback then stores the new URL and calls
 * loadProfileImage or loadBannerImage. isProfileImageEdit and pendingImageUri carry state between
 * these steps and survive recreation through the saved instance state.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.AccountTabsPagerAdapter;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.databinding.ProfileBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerDashboardActivity extends BaseActivity {
    /**
     * The customer token is concatenated directly after each path's trailing slash when the upload
     * URL is built.
     */
    public String profileUploadPath = "mobikulhttp/index/uploadprofilepic/customerToken/"
            , bannerUploadPath = "mobikulhttp/index/uploadbannerpic/customerToken/";
    /**
     * Holds the uri the camera was told to write to. onActivityResult uses it when the result
     * intent is null, and both upload callbacks clear it.
     */
    Uri pendingImageUri;
    private ProfileBinding binding;
    /**
     * True while the profile image is being replaced and false for the banner. It selects the
     * dialog title, crop ratio, upload path and callback.
     */
    private boolean isProfileImageEdit;
    /**
     * The same codes serve both startActivityForResult and requestPermissions, so each result
     * handler tells the gallery and camera flows apart by these numbers.
     */
    private int pickRequestCode = 1;
    private int cameraRequestCode = 2;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera or cropper is in front; without these
        // values, the capture uri and the chosen target would be lost on return.
        outState.putParcelable("pendingImageUri", pendingImageUri);
        outState.putBoolean("isProfileImageEdit", isProfileImageEdit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout and loaders run, so later result callbacks see the values
        // from before recreation.
        if (savedInstanceState != null) {
            pendingImageUri = savedInstanceState.getParcelable("pendingImageUri");
            isProfileImageEdit = savedInstanceState.getBoolean("isProfileImageEdit");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_dashboard);
        setSupportActionBar(binding.toolbar);
        enableHomeUp();

        loadProfileImage();
        loadBannerImage();
        binding.customerEmail.setText(SessionHelper.getCustomerEmail(this));
        binding.viewPager.setAdapter(new AccountTabsPagerAdapter(getSupportFragmentManager(), this));
        // A limit of 2 keeps all three tab pages alive whichever one is showing, so switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.tabs.setupWithViewPager(binding.viewPager);
        try {
            // Page 0 shows first, so its icon starts in the dark variant to match onPageSelected.
            // getTabAt returns null if there are fewer tabs, which the catch absorbs.
            binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_address_book_wrapper_dark));
            binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_order_wrapper));
            binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_vector_review_wrapper));
        } catch (NullPointerException e) {
            Log.e("DEBUG", "SETTING UP ICON FOR DASHBOARD TABS ");
            e.printStackTrace();
        }
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean titleHidden = false;
            int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first offset callback, once the layout has been
                // measured, and then cached.
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the range when fully
                // collapsed; with a range of 300, an offset of -300 sums to 0 and the title
                // appears.
                if (totalScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.setTitle(getResources().getString(R.string.customer_dashboard_activity_title));
                    titleHidden = true;
                } else {
                    // The blank title is set only on the first step away from full collapse, not
                    // on every scroll event.
                    if (titleHidden) {
                        binding.collapsingToolbar.setTitle(" ");
                        titleHidden = false;
                    }
                }
            }
        });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The selected tab gets its dark icon and the other two get the plain ones. Positions
            // outside 0 to 2 change nothing.
            switch (position) {
                case 0:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper_dark));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper));
                    break;
                case 1:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper_dark));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper));
                    break;
                case 2:
                    binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper));
                    binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_order_wrapper));
                    binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper_dark));
                    break;
            }
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with no items added shows an empty options menu.
        return true;
    }

    public void loadProfileImage() {
        try {
            // An empty stored URL is passed as null, together with the profile placeholder
            // drawable and the stored colour.
            ImageLoader.loadImage(binding.profileImage, SessionHelper.getCustomerProfileImage(this, "").isEmpty() ? null : SessionHelper.getCustomerProfileImage(this, null)
                    , getResources().getDrawable(R.drawable.customer_profile_placeholder), SessionHelper.getCustomerProfileImageColor(this, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadBannerImage() {
        try {
            // With no stored banner URL nothing is loaded, and the banner view keeps what it
            // already shows, since no placeholder is passed.
            if (!SessionHelper.getCustomerBannerImage(this, "").isEmpty()) {
                ImageLoader.loadImage(binding.bannerImage, SessionHelper.getCustomerBannerImage(this, null)
                        , null, SessionHelper.getCustomerBannerImageColor(this, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickEditProfilePic(View view) {
        isProfileImageEdit = true;
        showImageSourceDialog();
    }

    public void onClickEditBannerImage(View view) {
        isProfileImageEdit = false;
        showImageSourceDialog();
    }

    private void showImageSourceDialog() {
        // Each branch below compares the tapped label with these same string resources, so the
        // item order can change without breaking the branches.
        final CharSequence[] items = {getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.no)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (isProfileImageEdit) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.choose_from_library))) {
                    // With permission granted the gallery opens at once. Otherwise, on Android
                    // 6.0+, permission is requested under the pick code and
                    // onRequestPermissionsResult opens the gallery.
                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        galleryIntent.setType("image/*");
                        startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.choose_from_library)), pickRequestCode);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pickRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.camera_pick))) {
                    // The camera path needs both storage-write and camera permission. The
                    // millisecond timestamp in the file name keeps each capture distinct.
                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the photo into DCIM; the uri is kept for the crop step
                        File root = new File(Environment.getExternalStorageDirectory() + "/DCIM");
                        if (root.isDirectory() || root.mkdir()) {
                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                               // From Android 6.0 up, the camera gets a FileProvider content uri,
                               // whose authority must match the provider the app declares. Older
                               // versions get a plain file uri.
                               pendingImageUri = FileProvider.getUriForFile(CustomerDashboardActivity.this,
                                       getApplicationContext().getPackageName() + ".my.package.name.provider",
                                       new File(root, "IMG_"
                                               + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                           }
                           else
                           {
                               pendingImageUri = Uri.fromFile(new File(root, "IMG_"
                                       + String.valueOf(System.currentTimeMillis()) + ".jpg"));

                           }
                        }
                        // With EXTRA_OUTPUT set, the camera saves the full image at
                        // pendingImageUri rather than returning it in the result.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);

                        startActivityForResult(takePictureIntent, cameraRequestCode);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, cameraRequestCode);
                    }
                } else if (items[item].equals(getString(R.string.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode || requestCode == cameraRequestCode) {
                // A gallery pick returns the image in data. A camera capture with EXTRA_OUTPUT may
                // return no intent, so the remembered uri is used.
                Uri imageUri = data == null ? pendingImageUri : data.getData();
                // The crop ratio is 1:1 for the profile image and 3:2 for the banner: with
                // isProfileImageEdit false this calls setAspectRatio(3, 2).
                CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(isProfileImageEdit ? 1 : 3, !isProfileImageEdit ? 2 : 1)
                        .start(this);
            } else if (requestCode == 203) {
                // 203 is the request code of the crop activity
                Uri selectedImageUri = CropImage.getActivityResult(data).getUri();
                try {
                    // The progress alert opens before the work starts. The callback dismisses it,
                    // or the catch does if building the request throws, for example when
                    // decodeFile returns null and compress fails.
                    AlertHelper.showProgress(this);
                    Bitmap bitmap = BitmapFactory.decodeFile(selectedImageUri.getPath());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The cropped image is re-encoded as JPEG at quality 80 and held in memory as
                    // bytes.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), stream.toByteArray());
                    // The image goes in a form field named "file", using the cropped file's name
                    // as the filename.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(selectedImageUri.getPath()).getName(), fileReqBody);
                    // The device id and screen density go as plain-text parts beside the image.
                    RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(DeviceHelper.getDeviceId()));
                    RequestBody deviceRatio = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
                    if (isProfileImageEdit) {
                        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
                        // The URL is the store base, the profile path and the customer token,
                        // passed through ApiClient.storeUrl. The callback receives this activity
                        // so it can refresh the view.
                        service.uploadImage(ApiClient.storeUrl("https://www.store.example/index.php/" + profileUploadPath + SessionHelper.getCustomerToken(this)), part, deviceId, deviceRatio)
                                .enqueue(new ProfileImageUploadCallback(this));
                    } else {
                        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
                        // Same request as above, but with the banner path and the banner callback.
                        service.uploadImage(ApiClient.storeUrl("https://www.store.example/index.php/" + bannerUploadPath + SessionHelper.getCustomerToken(this)), part, deviceId, deviceRatio)
                                .enqueue(new BannerImageUploadCallback(this));
                    }
                } catch (Exception ex) {
                    AlertHelper.dismissAlert(this);
                    ToastUtils.showToast(this, getString(R.string.error_please_try_again), Toast.LENGTH_SHORT);
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            // 0 is PERMISSION_GRANTED, and both results must be granted. Like the dialog path,
            // this launch sets EXTRA_OUTPUT.
            if (grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
                final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File root = new File(Environment.getExternalStorageDirectory() + "/DCIM");
                if (root.isDirectory() || root.mkdir()) {
                    // The dialog requests permissions only on Android 6.0+, so this launch uses a
                    // FileProvider uri, as the dialog does there.
                    pendingImageUri = FileProvider.getUriForFile(CustomerDashboardActivity.this,
                            getApplicationContext().getPackageName() + ".my.package.name.provider",
                            new File(root, "IMG_"
                                    + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingImageUri);
                }
                startActivityForResult(takePictureIntent, cameraRequestCode);
            }
        } else if (requestCode == pickRequestCode) {
            // Reached after the storage permission prompt closes, this opens the same gallery
            // chooser as the dialog, under the pick code.
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            galleryIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.choose_from_library)), pickRequestCode);
        }
    }
}
