/*
 * Manages one Amazon banner inside a host layout. The ad container stays collapsed to 1×1 pixel
 * until a banner loads, then expands to a 320×50 dp slot. initAllADs must run first, so that
 * initViews finds both FrameLayouts before initAmazonBanner attaches the banner to one of them.
 * MyADHandler then reloads the banner every 15 seconds until destroyADs removes the pending
 * message. AmazonAdListener updates the success flags and calls setAdLayoutVisibility on each load
 * or failure. The handler is created in the constructor, so construction must happen on a thread
 * with a Looper, such as the UI thread.
 */
package com.hd.factory.anime;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.DefaultAdListener;

public class MyADs {
    private Activity mActivity;
    private View mRootView;

    public static final String FACEBOOK_FULLAD_ID = "YOUR_FACEBOOK_FULLAD_PLACEMENT_ID";
    public static final String FACEBOOK_AD_ID_LATEST = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String FACEBOOK_AD_ID_TOP ="YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String FACEBOOK_AD_ID_VIEW = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String FACEBOOK_AD_ID_IMAGE = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String CHARTBOOST_ADID = "YOUR_CHARTBOOST_APP_ID";
    public static final String CHARTBOOST_SIG = "YOUR_CHARTBOOST_APP_SIGNATURE";
    public static final String AMAZON_ID = "YOUR_AMAZON_APP_KEY";
    /**
     * Delays in milliseconds: 1000*60*5 = 300000 (5 minutes), 1000*30 = 30000 (30 seconds),
     * 1000*60*2 = 120000 (2 minutes).
     */
    public static final int FULL_AD_SUCCESS_REFRESH_TIME = 1000 * 60 * 5;
    public static final int FULL_AD_FAILED_REFRESH_TIME = 1000 * 30;
    public static final int FULL_AD_FAILED_FACEBOOK_REFRESH_TIME = 1000 * 60 * 2;

    public static final String FACEBOOK_BANNER_ID = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    private String mFacebookBannerID = FACEBOOK_BANNER_ID;

    private FrameLayout mAdLayout;
    private FrameLayout.LayoutParams normalLayoutParams;
    private FrameLayout.LayoutParams zeroLayoutParams;
    /**
     * True when any ad source has loaded; setAdLayoutVisibility uses it to expand the container,
     * and isADSuccess exposes it to callers.
     */
    private boolean adSuccess = false;
    private boolean adINMOBISuccess = false;
    private boolean adFACEBOOKSuccess = false;
    private boolean adAMAZONSuccess = false;

    public AdLayout mAmazonBanner;
    private FrameLayout mAmazonLayout;
    /**
     * As an inner class instance it holds this MyADs, and its queued reload messages keep it alive
     * until destroyADs removes them.
     */
    MyADHandler myADHandler;

    /**
     * With no root view, initViews looks up the ad layouts in the activity's content view.
     */
    public MyADs(Activity aActivity) {
        myADHandler = new MyADHandler();

        mActivity = aActivity;
        mRootView = null;
    }

    /**
     * With a root view, initViews searches that view's hierarchy instead of the activity's.
     */
    public MyADs(Activity aActivity,View aRootView) {
        myADHandler = new MyADHandler();
        mActivity = aActivity;
        mRootView = aRootView;
    }

    public void setFacebookBannerId(String aFacebookBannerID) {
        this.mFacebookBannerID = aFacebookBannerID;
    }

    protected void initAllADs() {
        initViews();
        initAmazonBanner();
    }

    /**
     * Converts the 320×50 dp banner size to pixels; at density 2.0 that is 640×100 px. The
     * container starts at 1×1, so nothing shows until a load succeeds. If R.id.ad_layout is
     * missing from the searched hierarchy, findViewById returns null and the setLayoutParams call
     * throws.
     */
    protected void initViews() {
        int width = toPixelUnits(320);
        int height = toPixelUnits(50);
        normalLayoutParams = new FrameLayout.LayoutParams(width , height);
        zeroLayoutParams = new FrameLayout.LayoutParams(1, 1);

        if (mRootView != null) {
            mAdLayout = mRootView.findViewById(R.id.ad_layout);
            mAmazonLayout = mRootView.findViewById(R.id.amazonAdLayout);
        } else {
            mAdLayout = mActivity.findViewById(R.id.ad_layout);
            mAmazonLayout = mActivity.findViewById(R.id.amazonAdLayout);
        }
        mAdLayout.setLayoutParams(zeroLayoutParams);
    }

    /**
     * The null check lets this run before initViews has assigned mAdLayout; the view is shrunk to
     * 1×1 rather than removed, so its children stay attached.
     */
    protected void hiddenADLayout() {
        if (mAdLayout != null) {
        mAdLayout.setLayoutParams(zeroLayoutParams);
        }
    }

    protected void showADLayout() {
        if (mAdLayout != null) {
        mAdLayout.setLayoutParams(normalLayoutParams);
        }
    }

    public boolean isADSuccess() {
        return adSuccess;
    }

    /**
     * Registers the app key with the Amazon SDK and creates a 320×50 banner that fills the width
     * of mAmazonLayout. It then starts the reload loop with an immediate load. mAmazonBanner is
     * assigned before addView, so if mAmazonLayout is null the banner field is non-null but has no
     * listener and no loop starts; the exception is only printed.
     */
    public void initAmazonBanner() {
        try {
        AdRegistration.enableLogging(false);
        AdRegistration.enableTesting(false);
        AdRegistration.setAppKey(AMAZON_ID);

        mAmazonBanner = new AdLayout(mActivity,AdSize.SIZE_320x50);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mAmazonBanner.setLayoutParams(lp);
        mAmazonLayout.addView(mAmazonBanner);
        // The listener is set before the first loadAd, so every load result reaches
        // setAdLayoutVisibility.
        mAmazonBanner.setListener(new AmazonAdListener());
        myADHandler.setMsgShowAmazonAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands the container when adSuccess is set, then decides what is shown. If the Amazon
     * banner loaded, its layout is brought to the front of mAdLayout; otherwise the container
     * shrinks back to 1×1. MyDatas.isShowOtherAD is parsed as an integer, so a non-numeric value
     * throws NumberFormatException. The 0 case and the default case apply the same rule.
     */
    protected void setAdLayoutVisibility() {
        if (adSuccess) {
            mAdLayout.setLayoutParams(normalLayoutParams);
        }
        int intIsShowOtherAd = Integer.parseInt(MyDatas.isShowOtherAD);
        switch (intIsShowOtherAd) {
            case 0:
                if (adAMAZONSuccess) {
                    Debug.v("***MAIN SHOW Facebook:amazon");
                    mAdLayout.bringChildToFront(mAmazonLayout);
                } else {
                    Debug.v("***MAIN SHOW NOTHING>..........");
                    mAdLayout.setLayoutParams(zeroLayoutParams);
                }
                break;
            default:
                if (adAMAZONSuccess) {
                    Debug.v("***MAIN SHOW Facebook:amazon");
                    mAdLayout.bringChildToFront(mAmazonLayout);
                } else {
                    Debug.v("***MAIN SHOW NOTHING>..........");
                    mAdLayout.setLayoutParams(zeroLayoutParams);
                }
                break;
        }
    }

    /**
     * Queues MSG_SHOW_FACEBOOK_FULLAD after aDelayedTime milliseconds; MyADHandler takes no action
     * for that message.
     */
    public void showFacebookFullAD(int aDelayedTime) {
        myADHandler.setMsgShowFacebookFulladDelayed(aDelayedTime);
    }

    /**
     * Stops further reloads by removing queued MSG_SHOW_AMAZON_AD messages; the banner view itself
     * stays attached.
     */
    public void destroyADs() {
        if (myADHandler != null) {
            myADHandler.removeAmazonAd();
        }
    }

    /**
     * Rounds dp × density to the nearest pixel; for example, 50 dp at density 1.5 gives 75 px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    class AmazonAdListener extends DefaultAdListener {

        /**
         * A successful load marks both Amazon and overall success before the container is
         * re-evaluated.
         */
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            adAMAZONSuccess = true;
            adSuccess = true;
            setAdLayoutVisibility();
            Debug.v("Amazon AD SUCCESS");
        }

        /**
         * After a failure, adSuccess stays true only if adINMOBISuccess or adFACEBOOKSuccess is
         * set. setAdLayoutVisibility then collapses the container, because adAMAZONSuccess is now
         * false.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
            adAMAZONSuccess = false;
            if (adINMOBISuccess || adFACEBOOKSuccess) {
                adSuccess = true;
            } else {
                adSuccess = false;
            }
            setAdLayoutVisibility();
            Debug.v("Amazon AD FAILED"+error.getMessage());
        }

        @Override
        public void onAdExpanded(Ad ad) {
            Debug.v("Ad expanded.");
        }


        @Override
        public void onAdCollapsed(Ad ad) {
            Debug.v("Ad collapsed.");
        }
    }
    /**
     * Handles both message types on the looper of the thread that created it.
     */
    class MyADHandler extends Handler {

        static final int MSG_SHOW_FACEBOOK_FULLAD = 0;
        static final int MSG_SHOW_AMAZON_AD = 1;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // MSG_SHOW_AMAZON_AD re-enters setMsgShowAmazonAd, which loads and re-posts the same
            // message, forming a loop that only removeAmazonAd breaks.
            switch (msg.what) {
                case MSG_SHOW_FACEBOOK_FULLAD:
                    break;
                case MSG_SHOW_AMAZON_AD:
                    setMsgShowAmazonAd();
                    break;
            }
        }

        public void setMsgShowFacebookFulladDelayed(int aDelayTime) {
            this.sendEmptyMessageDelayed(MSG_SHOW_FACEBOOK_FULLAD, aDelayTime);
        }
        // Loads a banner now and schedules the next reload in 15 seconds
        public void setMsgShowAmazonAd() {
            if (mAmazonBanner != null) {
                mAmazonBanner.loadAd();
            }
            // 1000*15 = 15000 ms. The message is posted even when mAmazonBanner is null, so the
            // loop keeps running without loading anything.
            this.sendEmptyMessageDelayed(MSG_SHOW_AMAZON_AD, 1000*15);
        }
        public void removeAmazonAd() {
            this.removeMessages(MSG_SHOW_AMAZON_AD);
        }

    }
}
