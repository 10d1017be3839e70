// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * The app-wide settings that every AdLayout reads when it loads. The stand-in has no log and no
 * test ads, so the two switches change nothing.
 */
public final class AdRegistration {
    static String appKey;

    private AdRegistration() {
    }

    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }
}
