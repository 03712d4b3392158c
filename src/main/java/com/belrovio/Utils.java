/*
 * Holds the Application set by init for code that has no context, and starts activities by class.
 */
package com.belrovio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        // getApp returns null until this runs.
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    public static void toActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }
}
