package com.zalribex.makedonia1x6;

import android.content.Intent;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The job that MyFirebaseMessagingService schedules for a data payload: a message check.
 */
public class MyJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters job) {
        startService(new Intent(this, MensagensCollectorService.class));
        return false; // nada mais a fazer
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
