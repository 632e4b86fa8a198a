package com.tallavia.orderpad;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests of the app as its users run it: the stand-in server is up and the app points at it; after
 * each test its screens and services end.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** A local port where no server listens. */
    static final String CLOSED = "http://127.0.0.1:1/";

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @After
    public void endApp() {
        Screen.closeAll();
        TestServer.get().useForApp();
    }
}
