/*
 * Handles the reply to a request for a downloadable product's file. On success it copies the URL,
 * file name and MIME type into DownloadHandler's static fields. It then starts the download if
 * write-storage permission is held, or requests that permission first. On failure it shows an
 * alert with the server's message. Because the details sit in static fields, they outlive this
 * subscriber and stay readable after the permission prompt.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.lorvilia.mobikul.R2;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.FileDownloader;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;

public final class DownloadHandler$1 extends ApiSubscriber {

    final DownloadHandler handler;

    public DownloadHandler$1(DownloadHandler downloadHandler, Context context) {
        super(context);
        handler = downloadHandler;
    }

    @Override
    public final void onNext(Object obj) {
        DownloadProductResponse response = (DownloadProductResponse) obj;
        super.onNext(response);
        if (response.isSuccess()) {
            // The fields are static, so each successful response overwrites the details kept from
            // the previous one.
            DownloadHandler.downloadUrl = response.getUrl();
            DownloadHandler.downloadFileName = response.getFileName();
            DownloadHandler.downloadMimeType = response.getMimeType();
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so the file is fetched at once
            // with the details just stored.
            if (ActivityCompat.checkSelfPermission(handler.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                FileDownloader.downloadFile(handler.context, DownloadHandler.downloadUrl, DownloadHandler.downloadFileName, DownloadHandler.downloadMimeType);
                return;
            }
            // Storage permission is needed before the file can be saved
            if (Build.VERSION.SDK_INT >= 23) {
                // handler.context must be an Activity for the request call. 2001 is the request
                // code that comes back with the permission result.
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                ((Activity) handler.context).requestPermissions(permissions, 2001);
                return;
            }
        } else {
            AlertHelper.showAlert(handler.context, 1, handler.context.getString(R2.Strings.something_went_wrong), response.getMessage());
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
