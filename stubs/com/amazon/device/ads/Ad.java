// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * The banner that a listener is told about.
 */
public interface Ad {
}
