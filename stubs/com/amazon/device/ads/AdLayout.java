// A stand-in for Amazon's Mobile Ads SDK, which no registry here serves: no network, no ad content.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. loadAd reports to the listener later on the main thread: loaded once an app key
 * is set with AdRegistration.setAppKey, else failed.
 */
public class AdLayout extends FrameLayout implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DefaultAdListener listener = new DefaultAdListener();

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        final String key = AdRegistration.appKey;
        mainHandler.post(() -> {
            if (key == null || key.isEmpty()) {
                listener.onAdFailedToLoad(this, new AdError("No app key: call AdRegistration.setAppKey first"));
            } else {
                listener.onAdLoaded(this, new AdProperties());
            }
        });
        return true;
    }
}
