/*
 * Stand-in for Firebase JobDispatcher's Google Play driver (see FirebaseJobDispatcher): it only
 * holds the context that starts the scheduled services.
 */
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver {

    final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }
}
