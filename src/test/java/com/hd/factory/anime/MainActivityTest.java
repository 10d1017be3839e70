/*
 * Drives MainActivity under Robolectric and checks what its onCreate leaves behind: a banner sized
 * 320x50 dp inside ad_layout, a successful load, and the wps and feature tables in the database.
 * The tests also cover the failure callback collapsing the banner, the 15-second reload loop that
 * destroy stops, and MyADs built against a detached root view. setUp resets three static MyDatas
 * strings so each test starts from the same inputs rather than whatever an earlier test left
 * behind.
 */
package com.hd.factory.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        MyDatas.isShowAll = "0";
        MyDatas.isShowAD = "0";
        MyDatas.isShowOtherAD = "0";
    }

    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        // loadAd reports its result through a post to the main looper, so without this idle the
        // listener has not run yet and isADSuccess would not reflect the load.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    private FrameLayout banner(View in) {
        // The banner is expected as the first child of the amazonAdLayout container; assertSame
        // then checks that it is the very object MyADs holds.
        return (FrameLayout) ((ViewGroup) in.findViewById(R.id.amazonAdLayout)).getChildAt(0);
    }

    @Test
    public void startingLoadsTheBannerAndOpensTheDatabase() {
        MainActivity activity = start().get();
        ViewGroup.LayoutParams size = activity.findViewById(R.id.ad_layout).getLayoutParams();
        float density = activity.getResources().getDisplayMetrics().density;
        // The size is in pixels, so dp is scaled by density: at density 2.0 the expected layout is
        // 640 by 100.
        assertEquals(Math.round(320 * density), size.width);
        assertEquals(Math.round(50 * density), size.height);
        assertSame(activity.myADs.mAmazonBanner, banner(activity.getWindow().getDecorView()));
        assertTrue(activity.myADs.isADSuccess());

        // sqlite_master lists one row per table, so a count of 2 shows that both wps and feature
        // were created when the database was opened.
        Cursor tables = MySQLiteHelper.getInstance(activity).getReadableDatabase().query("sqlite_master",
                null, "type = ? AND name IN (?, ?)", new String[] {"table", "wps", "feature"}, null, null, null);
        assertEquals(2, tables.getCount());
        tables.close();
    }

    @Test
    public void aFailedLoadCollapsesTheBanner() {
        MyADs ads = start().get().myADs;
        // AmazonAdListener is an inner class of MyADs, so it is created on this instance and its
        // failure callback is called directly.
        ads.new AmazonAdListener().onAdFailedToLoad(ads.mAmazonBanner, new AdError("no fill"));
        ViewGroup.LayoutParams size = ads.mAmazonBanner.getRootView().findViewById(R.id.ad_layout).getLayoutParams();
        // A failed load shrinks ad_layout to 1 by 1 pixel rather than to 0.
        assertEquals(1, size.width);
        assertEquals(1, size.height);
        assertFalse(ads.isADSuccess());
    }

    private long loads() {
        // Each successful load writes exactly this message under Debug.TAG, so counting matching
        // lines counts loads.
        return ShadowLog.getLogsForTag(Debug.TAG).stream().filter(l -> l.msg.equals("Amazon AD SUCCESS")).count();
    }

    @Test
    public void theBannerReloadsEvery15SecondsUntilTheActivityIsDestroyed() {
        ActivityController<MainActivity> app = start();
        MyADs.MyADHandler handler = app.get().myADs.myADHandler;
        // The count taken after start already includes the first load, so after 15 seconds exactly
        // one more is expected.
        long loads = loads();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(loads + 1, loads());
        assertTrue(handler.hasMessages(MyADs.MyADHandler.MSG_SHOW_AMAZON_AD));

        // Destroying the activity must remove the pending reload message, or the handler would
        // keep loading after the activity is gone.
        app.pause().stop().destroy();
        assertFalse(handler.hasMessages(MyADs.MyADHandler.MSG_SHOW_AMAZON_AD));
    }

    @Test
    public void adsMadeWithARootViewFindTheirViewsInIt() {
        // A plain Activity runs no MainActivity setup, so the only ads are the ones made here from
        // an inflated root that is attached to no window.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.main, null);
        MyADs ads = new MyADs(activity, root);
        ads.initAllADs();
        assertSame(ads.mAmazonBanner, banner(root));
        ads.destroyADs();
    }
}
