/*
 * Drives the launch flow: on a first start the splash screen routes to the welcome guide. The
 * guide's start button stores "isfrist" as false and opens the main screen with its four tabs. A
 * second splash start then goes straight to the main screen. The steps must run in this order,
 * because the last check depends on the flag that the guide click stored.
 */
package com.quarador.sznc;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.ui.splash.SplashActivity;
import com.quarador.sznc.ui.splash.WelcomeGuideActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenAndLaterStartsSkipIt() {
        SplashActivity splash = open(SplashActivity.class, new Intent());
        Intent guideIntent = next(splash);
        assertEquals(WelcomeGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        WelcomeGuideActivity guide = open(WelcomeGuideActivity.class, guideIntent);
        guide.findViewById(R.id.tv_guide_start).performClick();
        assertFalse((boolean) MSPUtils.get("isfrist", true));
        Intent mainIntent = next(guide);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, mainIntent);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((RadioButton) tabs.getChildAt(0)).getText().toString());

        // A fresh splash run now reads the flag cleared above, so it skips the guide.
        SplashActivity again = open(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
