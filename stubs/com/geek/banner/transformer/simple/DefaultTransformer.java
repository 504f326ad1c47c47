// Stand-in for the geek Banner library (not served on Maven Central): only the members this app calls.
package com.geek.banner.transformer.simple;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The plain sliding change of page: pages keep their normal look while they move. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
