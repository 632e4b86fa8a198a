/*
 * Stand-in for the Google Analytics Tracker (com.google.android.gms.analytics.Tracker), which
 * cannot be had from the registries: nothing is sent anywhere; the hits given to send() are kept
 * in memory and can be read with getHits() (for tests).
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();

    public void send(Map<String, String> params) {
        hits.add(new HashMap<>(params));
    }

    /**
     * The hits sent so far, oldest first.
     */
    public List<Map<String, String>> getHits() {
        return hits;
    }
}
