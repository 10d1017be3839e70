// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * A banner size; the stand-in draws no banner, so it is only a token.
 */
public class AdSize {
    public static final AdSize SIZE_320x50 = new AdSize();

    private AdSize() {
    }
}
