package com.quarador.sznc.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stack of the app's open activities. BaseActivity adds each one in onCreate; finished and
 * destroyed activities are dropped from the stack whenever it is read.
 */
public class AppManager {
    private static final List<Activity> activityStack = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Whether an activity of that class may be opened now: true unless the top (most recent open)
     * activity of the stack is already of that class.
     */
    public static synchronized boolean selectActivity(Class<?> cls) {
        prune();
        return activityStack.isEmpty() || !activityStack.get(activityStack.size() - 1).getClass().equals(cls);
    }

    /**
     * Finishes every activity in the stack and empties it.
     */
    public static synchronized void finishAllActivity() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    private static void prune() {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.isFinishing() || activity.isDestroyed()) {
                iterator.remove();
            }
        }
    }
}
