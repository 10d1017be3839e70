// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * A listener that ignores every event; override the ones wanted.
 */
public class DefaultAdListener {

    public void onAdLoaded(Ad ad, AdProperties adProperties) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }

    public void onAdExpanded(Ad ad) {
    }

    public void onAdCollapsed(Ad ad) {
    }
}
