// Stand-in for the AMap search service client (com.amap.api:search): plain-http calls to its REST host, only what the app calls.
package com.amap.api.services.geocoder;

/** The answer of a forward geocoding query, which the app never starts. */
public class GeocodeResult {
}
