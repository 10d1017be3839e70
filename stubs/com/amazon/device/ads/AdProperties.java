// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

/**
 * What a loaded banner is; the stand-in serves no content, so it holds nothing.
 */
public class AdProperties {
}
