/*
 * Checks which MySharedPreferences setters raise MyDatas.needUpdateAllViews: saving a WPS flag at
 * its default value leaves it false, saving the US WPS flag at the other value sets it, and the AD
 * flag does not set it.
 */
package com.hd.factory.anime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharedPreferencesTest {

    @Test
    public void onlyAChangedViewFlagMarksTheViewsForUpdate() {
        MySharedPreferences prefs = new MySharedPreferences(RuntimeEnvironment.getApplication());
        MyDatas.needUpdateAllViews = false;
        // Saving the default value is expected to count as no change.
        prefs.setShowWPSs4Check(MyDatas.isShow4CheckDefault);
        assertFalse(MyDatas.needUpdateAllViews);
        prefs.setShowWPSs4Check4USCountry(!MyDatas.isShow4CheckDefault);
        assertTrue(MyDatas.needUpdateAllViews);

        MyDatas.needUpdateAllViews = false;
        // The flag is cleared first, so only this call could set it, and the AD setter leaves it
        // false.
        prefs.setShowAD4Check(!MyDatas.isShow4CheckDefault);
        assertFalse(MyDatas.needUpdateAllViews);
    }
}
