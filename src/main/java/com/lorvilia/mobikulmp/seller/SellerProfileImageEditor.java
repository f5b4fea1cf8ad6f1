/*
 * Drives image editing on the seller profile edit screen: picking a library or camera image,
 * showing an image in a fragment, and deleting a logo or banner through the deleteSellerImage
 * call. pickImage and confirmImageDelete record the target in imageType, and deleteCallback later
 * reads it to choose which field of the screen's profile model to clear. The library and camera
 * launches use request codes 105 and 106, the same codes as their permission requests.
 * uploadCallback clears the pending files after an upload response.
 */
package com.lorvilia.mobikulmp.seller;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.NetworkErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.dialog.HintDialogFragment;
import com.youclub.app.R;

import java.io.File;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is used to handle the image picker procedure, the image viewing and deleting procedure and
 * the upload response on the {@link SellerProfileEditActivity} screen.
 */

public final class SellerProfileImageEditor {

    public SellerProfileEditActivity activity;
    /**
     * Holds the type from the latest pickImage or confirmImageDelete call; a later call overwrites
     * it, so a delete response that is still outstanding acts on the newer type.
     */
    public String imageType;
    /**
     * This is the camera's output location, set by createCameraImageUri.
     */
    public Uri cameraImageUri;
    /**
     * In this class these two are only reset to null, by uploadCallback after an upload response.
     */
    public File pendingCropFile;
    public File pendingFile;

    public SellerProfileImageEditor(SellerProfileEditActivity activity) {
        this.activity = activity;
    }

    /**
     * This asks for confirmation and then deletes the seller image of the given type
     *
     * @param type the type of the image to delete
     */
    public final void confirmImageDelete(String type) {
        // The type is stored before the alert so deleteCallback can read it; it must not be null,
        // because deleteCallback switches on it.
        imageType = type;
        AlertHelper.showConfirmAlert(activity,
                3
                , activity.getString(R.string.warning_are_you_sure)
                , activity.getString(R.string.deleted_image)
                , activity.getString(R.string.message_deleted)
                , activity.getString(R.string.dialog_cancel)
                , new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public final void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The progress alert stays up until deleteCallback's onResponse dismisses
                        // it.
                        AlertHelper.showProgress(activity);
                        ApiClient.getClient().create(MpApiInterface.class)
                                .deleteSellerImage(SessionHelper.getStoreId(activity), SessionHelper.getCustomerId(activity), imageType)
                                .enqueue(deleteCallback);
                        // The confirmation closes as soon as the request is queued, without
                        // waiting for the response.
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }, null);
    }

    /**
     * This opens the {@link HintDialogFragment} for the given image url, if there is one.
     *
     * @param imageUrl url of the image
     */
    public final void openFragmentFor(String imageUrl) {
        // A null or empty url does nothing.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            DeviceHelper.hideKeyboard(activity);
            FragmentManager fragManager = activity.getSupportFragmentManager();
            HintDialogFragment frag = HintDialogFragment.newInstance(imageUrl);

            FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
            // These are the enter and exit animations for adding, then pop-enter and pop-exit for
            // when Back removes the fragment.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right
                    , R.anim.exit_to_left
                    , R.anim.enter_from_left
                    , R.anim.exit_to_right);

            // add, not replace, keeps the current content beneath the fragment, and the back stack
            // entry lets Back remove it.
            fragmentTransaction.add(R.id.main_container, frag, HintDialogFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(HintDialogFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        }
    }

    /**
     * This shows the dialog to pick image, from camera or external source, and handles pick event for the different OS version procedure
     *
     * @param type the type of the image to pick
     */
    public final void pickImage(String type) {
        DeviceHelper.hideKeyboard(activity);
        imageType = type;
        showImageSourceDialog();
    }

    private void showImageSourceDialog() {
        final CharSequence[] options = {activity.getString(R.string.choose_from_library),
                activity.getString(R.string.camera_pick), activity.getString(android.R.string.cancel)};
        AlertDialog.Builder builder;
        // From N on, the dialog uses the app's AlertDialogTheme style; earlier versions get the
        // default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        } else {
            builder = new AlertDialog.Builder(activity);
        }
        builder.setTitle(activity.getString(R.string.please_choose));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int item) {
                // Items are matched by text, so an item equal to none of the three strings does
                // nothing.
                if (options[item].equals(activity.getString(R.string.choose_from_library))) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        activity.startActivityForResult(Intent.createChooser(intent
                                , activity.getString(R.string.choose_from_library)), 105);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String[] perArrays = new String[]{permission};
                        // Before M, permissions are granted at install, so no runtime request is
                        // made; this request reuses 105, the library code.
                        activity.requestPermissions(perArrays, 105);
                    }
                } else if (options[item].equals(activity.getString(R.string.camera_pick))) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes the photo to this URI rather than returning it in the
                        // result.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCameraImageUri());

                        activity.startActivityForResult(intent, 106);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        String permission2 = Manifest.permission.CAMERA;
                        String[] perArrays = new String[]{permission1, permission2};
                        // Both permissions go in one request under 106, the camera code.
                        activity.requestPermissions(perArrays, 106);
                    }
                } else if (options[item].equals(activity.getString(android.R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Builds a DCIM/IMG_<millis>.jpg target, such as IMG_1234.jpg at millis 1234, stores it in
     * cameraImageUri and returns it.
     */
    public final Uri createCameraImageUri() {
        File root4Camera = new File(Environment.getExternalStorageDirectory() + "/DCIM");

        if (root4Camera.isDirectory()) {
            // From M on, the URI comes from FileProvider, whose authority must match a provider
            // declared for the app, or getUriForFile throws IllegalArgumentException; earlier
            // versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraImageUri = FileProvider.getUriForFile(
                        activity,
                        activity.getApplicationContext().getPackageName() + ".my.package.name.provider",
                        new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            } else {
                cameraImageUri = Uri.fromFile(new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
            }
        } else {
            // mkdir makes DCIM only; if it fails, cameraImageUri is not reassigned and its
            // previous value, null on a first call, is returned.
            if (root4Camera.mkdir()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraImageUri = FileProvider.getUriForFile(activity,
                            activity.getApplicationContext().getPackageName() + ".my.package.name.provider",
                            new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                } else {
                    cameraImageUri = Uri.fromFile(new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                }
            }
        }
        return cameraImageUri;
    }

    //deleteSellerImage
    Callback<BaseModel> deleteCallback = new Callback<BaseModel>() {

        @Override
        public final void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            // The progress alert is dismissed before the body is checked, so it closes whatever
            // the result.
            AlertHelper.dismissAlert(activity);
            BaseModel model = response.body();
            // A missing body clears nothing. Only a successful result clears a field.
            if (model != null && model.getSuccess()) {
                // Types other than logo and banner match no case and change nothing.
                switch (imageType) {
                    case "logo":
                        activity.binding.getFilterItem().profileImage = "";
                        // notifyPropertyChanged with a binding id makes data binding refresh the
                        // views bound to that property after the field is cleared.
                        activity.binding.getFilterItem().notifyPropertyChanged(123);
                        break;
                    case "banner":
                        activity.binding.getFilterItem().bannerImage = "";
                        activity.binding.getFilterItem().notifyPropertyChanged(126);
                        break;
                }
            }
        }

        @Override
        public final void onFailure(Call<BaseModel> call, Throwable t) {
            // A failure leaves the model unchanged and goes to the shared network error handler.
            NetworkErrorHandler.handleError(t, activity);
        }
    };

    public Callback<BaseModel> uploadCallback = new Callback<BaseModel>() {

        @Override
        public final void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
            // A missing body skips the toast, but the pending files are still cleared below.
            AlertHelper.dismissAlert(activity);
            BaseModel model = response.body();
            if (model != null) {
                ToastUtils.showToast(activity, model.getMessage(), Toast.LENGTH_LONG);
            }
            // Both files are cleared after any response, whatever the server said; onFailure
            // leaves them set.
            pendingCropFile = null;
            pendingFile = null;
        }

        @Override
        public final void onFailure(Call<BaseModel> call, Throwable t) {
            NetworkErrorHandler.handleError(t, activity);
        }
    };
}
