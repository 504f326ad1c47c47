// Stand-in for the Acp permission library (not served on Maven Central): only the members this app calls.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    /** Every permission asked for is held. */
    void onGranted();

    /** The permissions the user did not grant. */
    void onDenied(List<String> permissions);
}
