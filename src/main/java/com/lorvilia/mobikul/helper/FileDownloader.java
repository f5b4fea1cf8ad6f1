/*
 * Hands a file download to Android's DownloadManager. The URL is resolved through
 * ApiClient.storeUrl, and the value from SettingsHolder is sent as the authKey header. The file is
 * saved under its given name in the public Downloads folder, with a notification shown while it
 * runs and after it completes. A missing URL, name or type, or any failure while building or
 * enqueuing the request, shows a toast instead.
 */
package com.lorvilia.mobikul.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;

public final class FileDownloader {
    public static void downloadFile(Context context, String fileUrl, String fileName, String fileType) {
        if (context == null || fileUrl == null || fileName == null || fileType == null) {
            ToastUtils.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT);
        } else {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ApiClient.storeUrl(fileUrl)));
                request.setDescription(context.getResources().getString(R.string.download_started));
                request.setTitle(fileName);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                // The returned object is discarded; only getStoredValue supplies the header value.
                SettingsHolder.getInstance();
                request.addRequestHeader("authKey", SettingsHolder.getStoredValue());
                request.setMimeType(fileType);
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG);
            }
        }
    }
}
