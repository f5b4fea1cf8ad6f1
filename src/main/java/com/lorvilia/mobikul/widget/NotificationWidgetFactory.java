/*
 * Supplies the rows of an app widget collection, one row per banner image URL in the list given at
 * construction. Each row inflates the notification item layout and loads its image through Glide,
 * waiting until the bitmap arrives; if the load fails, the row is returned without an image. The
 * list is kept as given and cleared when the factory is destroyed.
 */
package com.lorvilia.mobikul.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.lorvilia.mobikul.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public final class NotificationWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    private Context context;
    private int appWidgetId;
    private ArrayList<String> banners;

    public NotificationWidgetFactory(Context context, Intent intent, ArrayList<String> data) {
        this.context = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        banners = data;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public final void onDestroy() {
        banners.clear();
    }

    @Override
    public final int getCount() {
        return banners.size();
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.app_widget_item_notification);

        try {
            // submit().get() blocks this thread until Glide has decoded the bitmap or the load has
            // failed.
            Bitmap bitmap = Glide.with(context).asBitmap().load(banners.get(position)).submit().get();
            view.setImageViewBitmap(R.id.notification_banner_iv, bitmap);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the widget host show its default loading view.
        return null;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        // A row's position also serves as its id, and hasStableIds reports these ids as stable.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
