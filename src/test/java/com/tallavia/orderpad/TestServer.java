package com.tallavia.orderpad;

import stubs.server.StandInServer;

/** The stand-in server of stubs/server, started once on a free port, the app pointed at it. */
public class TestServer {

    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            server = StandInServer.start(Integer.getInteger("standin.port", 0));
            server.useForApp();
        }
        return server;
    }
}
