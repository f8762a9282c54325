package com.raltanix.app.data.local

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** Asks the app's home-screen widgets, if any are placed, to redraw their survey state. */
object WidgetRefresher {
    fun refresh(context: Context) {
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName))
    }
}
