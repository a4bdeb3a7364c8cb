package com.mirerio.stagmobile;

import android.app.Activity;
import android.app.Application;

public class MainApplication extends Application {
    private static MainApplication instance;

    // The screen on top, set by each activity when it resumes.
    Activity currentActivity;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
