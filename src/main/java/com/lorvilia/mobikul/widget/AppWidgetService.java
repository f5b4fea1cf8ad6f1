/*
 * Gives each widget collection view its row factory, chosen by the "widgetType" extra of the
 * binding intent. Only "offers" is handled; it gets a NotificationWidgetFactory fed with the
 * "widgetData" banner list, and any other type gets null.
 */
package com.lorvilia.mobikul.widget;

import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViewsService;

public class AppWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        String widgetType = intent.getStringExtra("widgetType");

        switch (widgetType) {
            case "offers":
                return new NotificationWidgetFactory(getApplicationContext(), intent, intent.getStringArrayListExtra("widgetData"));
        }

        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }
}
