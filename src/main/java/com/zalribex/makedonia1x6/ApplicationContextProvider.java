package com.zalribex.makedonia1x6;

import android.app.Application;
import android.content.Context;

/**
 * The Application named in the manifest. Keeps the application context for the classes that have
 * none of their own at hand (MensagensTask, MyFirebaseMessagingService, BootUpReceiver,
 * MensagensListAdapter).
 */
public class ApplicationContextProvider extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
