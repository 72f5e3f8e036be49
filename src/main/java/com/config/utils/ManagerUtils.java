/*
 * Lazily created singleton that collects activities as they register and finishes them all
 * together on exit. The getter is synchronized, but the list operations are not.
 */
package com.config.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理一组Activity，exit时一起关闭
 */
public class ManagerUtils {

    private static ManagerUtils mInstance;
    private List<Activity> mActivities = new ArrayList<>();

    public static synchronized ManagerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ManagerUtils();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void exit() {
        for (Activity activity : mActivities) {
            activity.finish();
        }
        // Clearing after finishing means a later exit does not finish the same activities again.
        mActivities.clear();
    }
}
