/*
 * Launches the app as its manifest's launcher entry would and checks that the first screen is the
 * splash activity, still running.
 */
package com.tallavia.orderpad;

import com.tallavia.orderpad.activities.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AppStartTest extends AppTest {

    @Test
    public void launcherActivityFromManifestShowsSplashScreen() {
        Screen screen = Screen.launch();

        assertEquals(SplashActivity.class, screen.activity.getClass());
        assertFalse(screen.activity.isFinishing());
    }
}
