/*
 * Handles a choice from the image source list on the add product screen, matching the chosen item
 * by its text. The library choice opens a chooser under request code 105, and the camera choice
 * writes a target into the activity's imageUri and starts capture under code 106. When permissions
 * are missing on M or later, it requests them under the same code instead of launching.
 */
package com.lorvilia.mobikulmp.seller;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.youclub.app.R;

import java.io.File;

public final class GalleryPickDialogListener implements DialogInterface.OnClickListener {
    final ProductGalleryImagePicker picker;
    /**
     * These are the labels shown in the dialog; onClick reads options[item], so an index outside
     * this array throws.
     */
    final CharSequence[] options;

    public GalleryPickDialogListener(ProductGalleryImagePicker picker, CharSequence[] items) {
        this.picker = picker;
        this.options = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        // Items are matched by text, not by index, so an item equal to none of the three strings
        // does nothing.
        if (options[item].equals(picker.activity.getString(R.string.choose_from_library))) {
            if (ContextCompat.checkSelfPermission(picker.activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                picker.activity.startActivityForResult(Intent.createChooser(intent
                        , picker.activity.getString(R.string.choose_from_library)), 105);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Before M, permissions are granted at install, so no runtime request is made
                // there; this request reuses 105, the chooser's code.
                String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                String[] perArrays = new String[]{permission};
                picker.activity.requestPermissions(perArrays, 105);
            }
        } else if (options[item].equals(picker.activity.getString(R.string.camera_pick))) {
            // Capture needs both write storage, for the output file, and the camera.
            if (ContextCompat.checkSelfPermission(picker.activity
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(picker.activity
                    , Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File root4Camera = new File(Environment.getExternalStorageDirectory()
                        + "/DCIM");

                // Files are named IMG_<millis>.jpg; at millis 1234 the file is DCIM/IMG_1234.jpg.
                if (root4Camera.isDirectory()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From M on, a FileProvider content URI is used; its authority must match
                        // a provider declared for the app, or getUriForFile throws
                        // IllegalArgumentException.
                        picker.activity.imageUri = FileProvider.getUriForFile(
                                picker.activity
                                , picker.activity
                                        .getApplicationContext().getPackageName()
                                        + ".my.package.name.provider"
                                , new File(root4Camera, "IMG_"
                                        + String.valueOf(System
                                        .currentTimeMillis()) + ".jpg"));
                    } else {
                        picker.activity.imageUri = Uri.fromFile(new File(root4Camera
                                , "IMG_"
                                + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                    }
                } else {
                    // mkdir makes only DCIM itself; if it fails, imageUri keeps whatever value it
                    // held before, and that value is passed as the output.
                    if (root4Camera.mkdir()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            picker.activity.imageUri = FileProvider.getUriForFile(
                                    picker.activity,
                                    picker.activity.getApplicationContext().getPackageName()
                                            + ".my.package.name.provider",
                                    new File(root4Camera, "IMG_"
                                            + String.valueOf(System
                                            .currentTimeMillis()) + ".jpg"));
                        } else {
                            picker.activity.imageUri = Uri.fromFile(new File(root4Camera,
                                    "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
                        }
                    }
                }

                intent.putExtra(MediaStore.EXTRA_OUTPUT, picker.activity.imageUri);

                // With EXTRA_OUTPUT set, the camera writes the photo to imageUri rather than
                // returning it in the result.
                picker.activity.startActivityForResult(intent, 106);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String permission1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                String permission2 = Manifest.permission.CAMERA;
                String[] perArrays = new String[]{permission1, permission2};
                // Both permissions go in one request under 106, the camera's code.
                picker.activity.requestPermissions(perArrays, 106);
            }
        } else if (options[item]
                .equals(picker.activity.getString(R.string.no))) {
            dialog.dismiss();
        }
    }
}
