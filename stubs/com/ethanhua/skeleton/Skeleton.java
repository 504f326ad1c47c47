// Stand-in for the Skeleton placeholder library (not served on Maven Central): only the members this app calls.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    /** Starts building a placeholder that takes the place of this view while its data loads. */
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
