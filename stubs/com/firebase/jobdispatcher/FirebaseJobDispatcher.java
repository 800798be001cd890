/*
 * Stand-in for Firebase JobDispatcher, which no registry serves: Google Play's scheduler is a
 * device service. Here scheduling a job starts the job's service at once, through the driver's
 * context. Only the members the app calls.
 */
package com.firebase.jobdispatcher;

import android.content.Intent;

public class FirebaseJobDispatcher {

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public void schedule(Job job) {
        driver.context.startService(new Intent(driver.context, job.service));
    }
}
