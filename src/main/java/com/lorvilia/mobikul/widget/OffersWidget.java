/*
 * Keeps the offers home-screen widget in step with the store's notification banners. An
 * ACTION_APPWIDGET_UPDATE broadcast, sent by the system or by the widget's own refresh button,
 * starts a network request on an IO thread. On the main thread, the banner URLs of a successful
 * response are collected into the banners field, and onUpdate redraws every placed instance. For
 * each instance, onUpdate either hands the list to AppWidgetService or shows the empty view linked
 * to the splash screen.
 */
package com.lorvilia.mobikul.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.SplashScreenActivity;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.NotificationList;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OffersWidget extends AppWidgetProvider {

    /**
     * Set only by a successful fetch and null before that. super.onReceive runs first, so a system
     * update is drawn from whatever this field holds at that moment, before the new request
     * returns.
     */
    ArrayList<String> banners;

    @Override
    public void onReceive(final Context context, Intent intent) {
        super.onReceive(context, intent);

        if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // The request carries the store id, the screen width and the display density; it runs
            // on Schedulers.io() and delivers results on the main thread.
            ApiRequests.getNotificationsList2(SessionHelper.getStoreId(context), DeviceHelper.getScreenWidth(), context.getResources().getDisplayMetrics().density).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(context) {
                @Override
                public final void onNext(Object response) {
                    NotificationResponseData responseData = (NotificationResponseData) response;
                    super.onNext(responseData);
                    if (responseData.getSuccess()) {
                        // A fresh list replaces the old one, so banners from an earlier response
                        // never mix with the new ones.
                        banners = new ArrayList<>();

                        for (NotificationList data : responseData.getNotificationList()) {
                            banners.add(data.getBanner());
                        }
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, OffersWidget.class));
                        // The redraw is skipped when no instance of this widget is placed.
                        if (appWidgetIds.length > 0) {
                            OffersWidget.this.onUpdate(context, appWidgetManager, appWidgetIds);
                        }
                    }
                }

                @Override
                public final void onError(Throwable e) {
                    super.onError(e);
                    // On failure only a toast is shown, and the widget keeps its current views.
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.offers_widget);

            // The refresh button sends the update action back to this provider, so tapping it
            // starts a new fetch; the intent carries no widget ids.
            Intent intent = new Intent(context, getClass());
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            widget.setRemoteAdapter(R.id.refresh, intent);
            widget.setOnClickPendingIntent(R.id.refresh, pendingIntent);

            if (banners != null && banners.size() > 0) {

                widget.setViewVisibility(R.id.empty_view, View.GONE);

                Intent serviceIntent = new Intent(context, AppWidgetService.class);
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // The banner list reaches AppWidgetService as an intent extra, and the service
                // reads it back with getStringArrayListExtra.
                serviceIntent.putExtra("widgetData", banners);
                serviceIntent.putExtra("widgetType", "offers");
                widget.setRemoteAdapter(R.id.offers_view_flipper, serviceIntent);
            } else {

                widget.setViewVisibility(R.id.empty_view, View.VISIBLE);

                Intent activityIntent = new Intent(context, SplashScreenActivity.class);
                // When there are no banners, tapping the empty view opens SplashScreenActivity.
                PendingIntent activityPendingIntent = PendingIntent.getActivity(context, 0, activityIntent, 0);
                widget.setRemoteAdapter(R.id.empty_view, activityIntent);
                widget.setOnClickPendingIntent(R.id.empty_view, activityPendingIntent);
            }

            appWidgetManager.updateAppWidget(appWidgetId, widget);
        }
    }
}
