/*
 * Publishes the Application as a static singleton; since the Application lives as long as the
 * process, holding it statically keeps no screen alive.
 */
package com.ixvebex.quickfind;

import android.app.Application;

/**
 * The application object. getInstance() serves code that has no Context at hand, such as
 * CommonUtils; it is set in onCreate, so it is null before the application starts.
 */
public class FindApplication extends Application {
    private static FindApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static FindApplication getInstance() {
        return instance;
    }
}
