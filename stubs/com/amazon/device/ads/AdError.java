// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * Why a banner did not load.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
