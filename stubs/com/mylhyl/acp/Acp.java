// Stand-in for the Acp permission library (not served on Maven Central): only the members this app calls.
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions. When all are already held the listener hears onGranted() at once;
 * otherwise the missing ones are asked of the user through the activity (a headless fragment
 * launches the system request, so no activity needs declaring) and the answer is reported.
 * A context that is not a FragmentActivity cannot ask, so the missing ones are reported denied.
 */
public class Acp {

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (context instanceof FragmentActivity) {
            AcpFragment.ask((FragmentActivity) context, missing.toArray(new String[0]), listener);
        } else {
            listener.onDenied(missing);
        }
    }
}
