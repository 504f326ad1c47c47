// Stand-in for the geek Banner library (not served on Maven Central): only the members this app calls.
package com.geek.banner.loader;

/** One page of a Banner: what its ImageLoader loads (a URL, path or resource). */
public interface BannerEntry {
    Object getBannerPath();
}
