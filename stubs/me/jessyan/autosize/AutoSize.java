// Stand-in for the AndroidAutoSize library (not served on Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Watches every activity as it is created and passes it through the adapt listener. The density
 * itself is left as the system set it (no rescaling of the screen).
 */
public final class AutoSize {

    private static Application watched;

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (application == watched) {
            return;
        }
        watched = application;
        application.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
                        if (listener != null) {
                            listener.onAdaptBefore(activity, activity);
                            listener.onAdaptAfter(activity, activity);
                        }
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
    }
}
