package com.hd.factory.anime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start, not a test: runs MainActivity under Robolectric past one 15-second reload and prints
 * the app's Debug.v lines and the banner's size. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        ViewGroup.LayoutParams size = app.get().findViewById(R.id.ad_layout).getLayoutParams();
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag(Debug.TAG)) {
            System.out.println(line.msg);
        }
        System.out.println("banner loaded: " + app.get().myADs.isADSuccess() + ", ad_layout: " + size.width + "x" + size.height + " px");
        app.pause().stop().destroy();
    }
}
