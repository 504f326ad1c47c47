// Stand-in for the MPAndroidChart library (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
