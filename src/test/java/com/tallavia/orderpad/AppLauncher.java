package com.tallavia.orderpad;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server, then the app from its manifest as Android
 * would, and prints each screen it shows. Left out of the test run (see pom.xml); started by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void start() {
        Screen screen = Screen.launch();
        screen.printEach = true;
        screen.settle(Long.getLong("settle.ms", 5000));
        System.out.println(screen.describe());
    }
}
