/*
 * Stand-in for Firebase JobDispatcher's JobParameters (see FirebaseJobDispatcher): the app reads
 * none of its members.
 */
package com.firebase.jobdispatcher;

public class JobParameters {
}
