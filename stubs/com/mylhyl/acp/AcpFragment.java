// Stand-in for the Acp permission library (not served on Maven Central): only the members this app calls.
package com.mylhyl.acp;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Headless fragment that runs one system permission request and then removes itself. */
public class AcpFragment extends Fragment {

    private static final String KEY_PERMISSIONS = "acp_permissions";

    private AcpListener listener;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    List<String> denied = new ArrayList<>();
                    for (String permission : getArguments().getStringArray(KEY_PERMISSIONS)) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    AcpListener l = listener;
                    finish();
                    if (l == null) {
                        return;
                    }
                    if (denied.isEmpty()) {
                        l.onGranted();
                    } else {
                        // Denied permissions go straight to onDenied in this stub, while the Acp
                        // library can first show its rationale and denied dialogs, including a way
                        // to open the app settings.
                        l.onDenied(denied);
                    }
                }
            });

    static void ask(FragmentActivity activity, String[] permissions, AcpListener listener) {
        AcpFragment fragment = new AcpFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, KEY_PERMISSIONS + System.identityHashCode(fragment))
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // re-created by the system after the asking screen was gone: nobody waits for an answer
            finish();
            return;
        }
        launcher.launch(getArguments().getStringArray(KEY_PERMISSIONS));
    }

    private void finish() {
        listener = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
