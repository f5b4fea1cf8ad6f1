/*
 * Drives the seller add or edit product screen of SellerAddProductActivity. It pushes hint and
 * form fragments, shows a date picker that writes into a text field, and lets the user pick a
 * product image from the gallery or the camera. Results and permission answers come back to the
 * activity under request code 105 for the gallery and 106 for the camera. Its upload callback
 * appends MediaEntry objects to the activity's product image list, and its save callback stores
 * the returned product id and reloads the product.
 */
package com.lorvilia.mobikulmp.seller;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.dialog.HintDialogFragment;
import com.lorvilia.mobikulmp.form.AddProductFormFragment;
import com.lorvilia.mobikulmp.form.EditProductImageFragment;
import com.lorvilia.mobikulmp.model2.MediaEntry;
import com.lorvilia.mobikulmp.model2.ProductRef;
import com.youclub.app.R;

import java.io.File;
import java.security.SecureRandom;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SellerProductImagePresenter {
    public String uploadPath = "mobikulmphttp/product/UploadProductImage/sellerId/";
    /**
     * Holds the slot number from the most recent pickImage call.
     */
    public int    imageSlot;
    public SellerAddProductActivity activity;
    /**
     * Set by createCameraImageUri, and it keeps its earlier value (null at first) when the DCIM
     * folder can't be made.
     */
    public Uri imageUri;
    public SellerProductImagePresenter(SellerAddProductActivity activity) {
        this.activity = activity;
    }

    public final void showUploadFragment(boolean addMode, String message) {
        // The hint appears only in add mode with a non-null, non-empty message, and in every other
        // case the method does nothing.
        if (addMode && (message != null) && (!message.isEmpty())) {
            DeviceHelper.hideKeyboard(this.activity);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            HintDialogFragment newFragment = HintDialogFragment.newInstance(message);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            // The hint is added on top of main_container rather than replacing it, and the
            // back-stack entry lets Back remove it.
            fragmentTransaction.add(R.id.main_container, newFragment, HintDialogFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(HintDialogFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        }
    }

    // show DatePickerDialog
    public final void showDatePicker(final View view) {
        // The listener captures this one Calendar, so the dialog opens on the current date and the
        // picked values overwrite its fields before formatting.
        final java.util.Calendar c = java.util.Calendar.getInstance();
        DatePickerDialog.OnDateSetListener pickerDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                c.set(java.util.Calendar.YEAR, year);
                // The picker's month is zero-based like Calendar.MONTH, so it is stored without
                // conversion.
                c.set(java.util.Calendar.MONTH, month);
                c.set(java.util.Calendar.DAY_OF_MONTH, day);
                // The text is day, short month name, a comma and a four-digit year, using US month
                // names whatever the device language.
                java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("dd MMM, yyyy", java.util.Locale.US);
                ((EditText)view).setText(df.format(c.getTime()));
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.AlertDialogTheme,
                pickerDateListener, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH),
                c.get(java.util.Calendar.DAY_OF_MONTH));
        // DatePickerDialog is itself a click listener, and its positive button passes the picked
        // date on to pickerDateListener, so both buttons are given the dialog.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.dialog_ok),
                datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.dialog_cancel),
                datePickerDialog);
        datePickerDialog.show();
    }

    public final void pickImage(int slotNum) {
        // The slot is stored before the dialog opens, because the pick finishes later through the
        // activity's result path.
        this.imageSlot = slotNum;
        showImageSourceDialog();
    }

    public final void showImageDetail(int idx) {
        // An index at or beyond the image count does nothing, so an empty slot opens no editor.
        if (activity.product.productData.images.size() > idx) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            EditProductImageFragment newFragment = EditProductImageFragment.newInstance(activity.product.productData.images.get(idx));
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Unlike the other fragments, this one goes into android.R.id.content, the activity's
            // root content view, without animations.
            fragmentTransaction.add(android.R.id.content, newFragment, EditProductImageFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(EditProductImageFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        }
    }

    private void showImageSourceDialog() {
        // The third entry dismisses the dialog, and onClick finds the tapped option by comparing
        // its text with these resource strings.
        final CharSequence options[] = { activity.getString(R.string.choose_from_library),
                activity.getString(R.string.camera_pick),
                activity.getString(R.string.no) };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.please_choose));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(activity.getString(R.string.choose_from_library))) {
                    // With read permission, the gallery opens through a chooser and reports back
                    // under code 105.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent libImage = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        libImage.setType("image/*");
                        activity.startActivityForResult(
                                Intent.createChooser(libImage, activity.getString(R.string.choose_from_library)),
                                105);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        activity.requestPermissions(permissions, 105);
                    }
                } else if (options[item].equals(activity.getString(R.string.camera_pick))) {
                    // The camera needs both storage-write and camera permission, and if either is
                    // missing both are requested under code 106.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent cameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the full-size photo to this URI, and the same URI
                        // is kept in imageUri for when the result arrives.
                        cameraImage.putExtra(MediaStore.EXTRA_OUTPUT, createCameraImageUri());

                        activity.startActivityForResult(cameraImage, 106);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        activity.requestPermissions(permissions, 106);
                    }
                } else if (options[item].equals(activity.getString(R.string.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public final Uri createCameraImageUri() {
        // Captured photos go into the DCIM folder at the root of external storage.
        File baseFile = new File(Environment.getExternalStorageDirectory() + "/DCIM");
        // mkdir runs only when the folder is missing, and if it fails no new URI is made.
        if (baseFile.isDirectory() || baseFile.mkdir()) {
            // From M onward, a content URI comes from FileProvider under the app package name plus
            // ".my.package.name.provider". getUriForFile throws if no provider is declared with
            // that authority. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The name is "IMG_" plus the current time in milliseconds plus ".jpg", so each
                // capture gets a new name.
                File file = new File(baseFile, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");

                imageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext()
                        .getPackageName() + ".my.package.name.provider", file);
            } else {
                imageUri = Uri.fromFile(
                        new File(baseFile, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            }
        }
        return imageUri;
    }

    /**
     * Reads the MediaStore DATA column of a content URI and returns the first row's file path. The
     * selection and its arguments are passed through as the query's where clause. It returns null
     * when the resolver gives no cursor or the cursor has no rows.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver()
                    .query(contentUri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the projection column is absent, instead of
                // returning -1.
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block closes the cursor on the return path and on an exception alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public final void showProductFragment(String addProductFormCode) {
        // Unlike showUploadFragment, this always pushes the form, with the keyboard hidden and the
        // same animations and back-stack entry.
        DeviceHelper.hideKeyboard(this.activity);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        AddProductFormFragment newFragment = AddProductFormFragment.newInstance(addProductFormCode);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.add(R.id.main_container, newFragment, AddProductFormFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(AddProductFormFragment.class.getSimpleName() + "backstack");
        fragmentTransaction.commit();
    }

    public Callback<UploadPicResponseData> uploadImageCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            // The enabled flag is cleared for every reply, and onFailure clears it too, so it is
            // reset on every outcome.
            activity.binding.setEnabledFlag(false);
            if (response.body() == null) {
                return;
            }
            // The server message is shown whether or not the upload succeeded.
            ToastUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                MediaEntry entry = new MediaEntry();
                entry.mediaType = response.body().getType();
                entry.file = response.body().getFile();
                entry.url = response.body().getUrl();

                // Builds an id on the client side: eight characters from the alphabet below, then
                // one digit.
                Random rand = new SecureRandom();
                String alphabets = "abcdefghjklmnopqrstuvwxyzABCDEFGHJKMNOPQRSTUVWXYZ1234567890";
                String productId = "";
                int alphabetIdx;
                for (int i = 0; i < 8; i++) {
                    // nextDouble is below 1, so the index stays within the string. For example,
                    // 0.5 times the alphabet's 59 characters gives 29.5, which truncates to index
                    // 29, the letter 'E'.
                    alphabetIdx = (int) (rand.nextDouble() * alphabets.length());
                    productId = productId + alphabets.substring(alphabetIdx, alphabetIdx + 1);
                }
                String numbers = "1234567890";
                alphabetIdx = (int) (rand.nextDouble() * numbers.length());
                // With 0.5 again, 0.5 times 10 gives index 5, which is '6', so each id is nine
                // characters long.
                entry.id = productId + numbers.substring(alphabetIdx, alphabetIdx + 1);

                // Only the first uploaded image is given every image role and becomes the base
                // image (index 1). Later images are only appended.
                if (activity.product.productData.images.size() == 0) {
                    for (int i = 0; i < activity.product.imageRoles.size(); i++) {
                        activity.product.imageRoles.get(i).id = entry.id;
                    }
                    activity.binding.setIndexValue(1);
                }
                // The entry is appended after the size check, because adding first would make the
                // list non-empty and no image would ever get the roles.
                activity.product.productData.images.add(entry);
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            // After the error is reported, the flag is cleared as in onResponse.
            NetworkErrorHandler.handleError(t, activity);
            activity.binding.setEnabledFlag(false);
        }
    };

    public Callback<ProductRef> saveProductCallback = new Callback<ProductRef>() {
        @Override
        public void onResponse(Call<ProductRef> call, Response<ProductRef> response) {
            // The alert is dismissed first, so even an empty reply clears it.
            AlertHelper.dismissAlert(activity);
            if (response.body() == null) {
                return;
            }
            ToastUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG);
            if (response.body().isSuccess()) {
                // On success the returned id replaces the activity's productId, and the view model
                // is cleared. The screen is retitled for editing before fetchProduct runs, so a
                // newly saved product is then shown in edit mode.
                activity.productId = response.body().productId;
                activity.binding.setProductViewModel(null);
                activity.setToolbarTitle(activity.getString(R.string.activity_title_seller_edit_product));
                activity.fetchProduct();
            }
        }

        @Override
        public void onFailure(Call<ProductRef> call, Throwable t) {
            // On a network failure the alert is not dismissed here, unlike in onResponse.
            NetworkErrorHandler.handleError(t, activity);
        }
    };
}
