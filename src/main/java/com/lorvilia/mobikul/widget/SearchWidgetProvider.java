/*
 * Draws every placed search widget with one clickable area. Tapping it opens HomeActivity with an
 * "action" extra holding Intent.ACTION_SEARCH for that activity to read.
 */
package com.lorvilia.mobikul.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.HomeActivity;

public class SearchWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {

            Intent intent = new Intent(context, HomeActivity.class);
            intent.putExtra("action", Intent.ACTION_SEARCH);
            // Every id uses request code 0, no flags and an identical intent, so all instances
            // share the same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.search_widget);
            views.setOnClickPendingIntent(R.id.search, pendingIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
