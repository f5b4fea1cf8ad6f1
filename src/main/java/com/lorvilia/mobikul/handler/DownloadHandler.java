/*
 * Holds the Context used by DownloadHandler$1. Static fields, shared by every instance, keep the
 * URL, file name and MIME type of the last successful download reply.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;

public final class DownloadHandler {

    public static String downloadUrl;
    public static String downloadFileName;
    public static String downloadMimeType;
    public Context context;

    public DownloadHandler(Context context) {
        this.context = context;
    }
}
