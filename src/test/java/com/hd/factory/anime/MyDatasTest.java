/*
 * Checks how MyDatas.setNeed4Check turns isShowAll, isShowAD, the SIM country and the first-open
 * time into three flags, and that they are saved through MySharedPreferences. check sets the
 * inputs, runs setNeed4Check and asserts all three flags, tagging each assertion with the inputs
 * so a failure shows which case broke. Other tests cover the folder choice in setDoneFolder and
 * how inputStream2String joins lines.
 */
package com.hd.factory.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MyDatasTest {
    /**
     * One hour in milliseconds, 3,600,000, used to backdate the saved first-open time.
     */
    private static final long HOUR = 60 * 60 * 1000;
    private Context context;
    private MySharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new MySharedPreferences(context);
    }

    private void check(String all, String ad, String country, boolean wps, boolean wps4us, boolean ad4check) {
        MyDatas.isShowAll = all;
        MyDatas.isShowAD = ad;
        // The SIM country comes from the shadowed TelephonyManager, so each case can switch it
        // without a device.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso(country);
        MyDatas.setNeed4Check(context);
        String at = all + "," + ad + "," + country;
        assertEquals(at, wps, MyDatas.isShowWPS4Check);
        assertEquals(at, wps4us, MyDatas.isShowWPS4USCheck);
        assertEquals(at, ad4check, MyDatas.isShowAD4Check);
    }

    @Test
    public void flagsFollowIsShowAllIsShowADAndTheSimCountry() {
        // "-1" turns every flag on and "1" turns every flag off whatever the country; "-2" sets
        // the two later flags only for us.
        check("-1", "-1", "fr", true, true, true);
        check("1", "1", "us", false, false, false);
        check("-2", "-2", "us", false, true, true);
        check("-2", "-2", "fr", false, false, false);
        // RENEW_DATE is long past, so 0 leaves only the listed countries' first hours.
        check("0", "0", "sg", false, true, true);
        // A country outside the listed ones gets no flag under "0".
        check("0", "0", "fr", false, false, false);
    }

    @Test
    public void listedCountriesLoseTheirWindowsAsHoursSinceFirstOpenPass() {
        // Five hours after first open, us under "0" keeps only the AD flag; at 25 hours it keeps
        // none, while "-2" still gives it the AD flag but not the US one.
        prefs.saveFirstTimeOpenThisApp(System.currentTimeMillis() - 5 * HOUR);
        check("0", "0", "us", false, false, true);
        prefs.saveFirstTimeOpenThisApp(System.currentTimeMillis() - 25 * HOUR);
        check("0", "0", "us", false, false, false);
        check("-2", "-2", "us", false, false, true);
    }

    @Test
    public void firstOpenTimeIsSavedAndFlagsLandInThePreferences() {
        check("1", "1", "fr", false, false, false);
        // With no saved first-open time, setNeed4Check stores the current time, checked here to
        // within five seconds.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs.getFirstTimeOpenThisApp()) < 5000);
        assertFalse(prefs.isShowWPSs4Check());
        assertFalse(prefs.isShowWPSs4Check4USCountry());
        assertFalse(prefs.isShowAD4Check());
        // Both WPS flags are false, so the folder falls through to DONE_FOLDER.
        assertEquals(MyDatas.DONE_FOLDER, MyDatas.myDoneFolder);
    }

    @Test
    public void aFlagThatIsNotAnIntegerLeavesThePreferencesUnsaved() {
        // A value that is not an integer must stop setNeed4Check before it stores anything, so the
        // showAD4Check key never appears in the shared file.
        MyDatas.isShowAll = "yes";
        MyDatas.setNeed4Check(context);
        assertFalse(context.getSharedPreferences("shared", Context.MODE_PRIVATE).contains("showAD4Check"));
    }

    @Test
    public void doneFolderPrefersPreThen4US() {
        // DONE_PRE_FOLDER wins whenever isShowWPS4Check is set, even with the US flag also set.
        MyDatas.isShowWPS4Check = true;
        MyDatas.isShowWPS4USCheck = true;
        MyDatas.setDoneFolder();
        assertEquals(MyDatas.DONE_PRE_FOLDER, MyDatas.myDoneFolder);
        MyDatas.isShowWPS4Check = false;
        MyDatas.setDoneFolder();
        assertEquals(MyDatas.DONE_4US_FOLDER, MyDatas.myDoneFolder);
        MyDatas.isShowWPS4USCheck = false;
        MyDatas.setDoneFolder();
        assertEquals(MyDatas.DONE_FOLDER, MyDatas.myDoneFolder);
    }

    @Test
    public void inputStream2StringJoinsLinesOrGivesNullOnFailure() {
        // Lines ending in \n and \r\n are joined with no separator, and the accented character
        // survives, so the bytes are read as UTF-8.
        byte[] text = "first\nsécond\r\nthird".getBytes(StandardCharsets.UTF_8);
        assertEquals("firstsécondthird", MyDatas.inputStream2String(new ByteArrayInputStream(text)));
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        };
        // A stream whose read fails yields null rather than a partial string or an exception.
        assertNull(MyDatas.inputStream2String(failing));
    }
}
