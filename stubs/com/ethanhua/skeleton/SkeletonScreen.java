// Stand-in for the Skeleton placeholder library (not served on Maven Central): only the members this app calls.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    /** Takes the placeholder away and puts the real view back. */
    void hide();
}
