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
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.adapter.SellerProductLinkAdapter;
import com.youclub.app.R;

import java.io.File;

/**
 * This class updates the items of the {@link SellerProductLinkAdapter} of the {@link SellerAddProductActivity}
 * screen and launches the dialog to pick a file from the library or the camera.
 */

public final class ProductImagePicker {
    /**
     * This is public so ProductRowDeleteListener can reach the activity's link adapter through
     * this picker.
     */
    public SellerAddProductActivity activity;

    public ProductImagePicker(SellerAddProductActivity activity) {
        this.activity = activity;
    }

    /**
     * This method sets the product text to the adapter at given position for {@link SellerAddProductActivity} screen
     *
     * @param pos position of the item in the adapter
     * @param val text to set
     */
    public final void setItemText(int pos, String val) {
        ((SellerProductLinkAdapter) activity.binding.secondList.getAdapter())
                .productLinks.get(pos).setLinkType(val);
    }

    /**
     * This method sets the second text of the item at given position for {@link SellerAddProductActivity} screen
     *
     * @param pos position of the item in the adapter
     * @param val text to set
     */
    public final void setItemHint(int pos, String val) {
        ((SellerProductLinkAdapter) activity.binding.secondList.getAdapter())
                .productLinks.get(pos).setSampleType(val);
    }

    /**
     * This method sets the editPosition and uploadType of the activity class, useful when callback comes after successfully image selection
     *
     * @param pos  This is the position of the image to selected
     * @param type This is the upload type
     */
    public final void setPendingTarget(int pos, String type) {
        // The row and upload type are stored on the activity before the dialog opens. The picked
        // file arrives later in the activity's result callback, which needs to know which row it
        // belongs to.
        activity.editPosition = pos;
        activity.uploadType = type;
        showImageSourceDialog();
    }

    private void showImageSourceDialog() {
        // The click handler matches options by their text. If two of these strings resolved to the
        // same text, the first matching branch would always win.
        final CharSequence[] options = {activity.getString(R.string.choose_from_library),
                activity.getString(R.string.camera_pick), activity.getString(R.string.no)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.please_choose));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(activity.getString(R.string.choose_from_library))) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");
                        // Request code 105 is shared by the library pick and its permission
                        // request, so results for both arrive under the same code.
                        activity.startActivityForResult(Intent.createChooser(intent
                                , activity.getString(R.string.choose_from_library)), 105);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Runtime permission requests exist only from API 23. Below that, a
                        // missing permission means the click does nothing.
                        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                        String[] perArrays = new String[]{permission};
                        activity.requestPermissions(perArrays, 105);
                    }
                } else if (options[item].equals(activity.getString(R.string.camera_pick))) {
                    // The camera needs both storage write and camera permission. If either is
                    // missing, both are requested together under code 106.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // The capture target is a new timestamped JPEG in DCIM on external
                        // storage, for example IMG_1500000000000.jpg.
                        File root4Camera = new File(Environment.getExternalStorageDirectory() + "/DCIM");

                        if (root4Camera.isDirectory()) {
                            // From API 23 on, the camera gets a FileProvider content URI. The
                            // authority, package name plus this suffix, must match a provider
                            // declared for the app, or getUriForFile throws.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                activity.imageUri = FileProvider.getUriForFile(activity,
                                        activity.getApplicationContext().getPackageName()
                                                + ".my.package.name.provider",
                                        new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                            } else {
                                activity.imageUri = Uri.fromFile(new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                            }
                        } else {
                            // When DCIM does not exist and cannot be created, imageUri is not
                            // reassigned and keeps whatever value it held before this click.
                            if (root4Camera.mkdir()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    activity.imageUri = FileProvider.getUriForFile(activity,
                                            activity.getApplicationContext().getPackageName()
                                                    + ".my.package.name.provider",
                                            new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                                } else {
                                    activity.imageUri = Uri.fromFile(new File(root4Camera, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                                }
                            }
                        }

                        // The URI stays in activity.imageUri, so the file location is still known
                        // when the result for code 106 comes back.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);

                        activity.startActivityForResult(intent, 106);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        String permission2 = Manifest.permission.CAMERA;
                        String[] perArrays = new String[]{permission1, permission2};
                        activity.requestPermissions(perArrays, 106);
                    }
                } else if (options[item].equals(activity.getString(R.string.no))) {
                    // Cancelling only closes the dialog. The editPosition and uploadType set
                    // earlier stay on the activity.
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
}
