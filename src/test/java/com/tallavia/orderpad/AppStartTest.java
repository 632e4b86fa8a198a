package com.tallavia.orderpad;

import com.tallavia.orderpad.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityFromManifestShowsSplashScreen() {
        Screen screen = Screen.launch();

        assertEquals(SplashActivity.class, screen.activity.getClass());
        assertFalse(screen.activity.isFinishing());
    }
}
